/*
 * Supplies V2TextSnippetType83View cells for V2TextSnippetDataType83 items. It uses the base
 * renderer's default span count and hands the optional interaction to each view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetType83View.V2TextSnippetType83Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetType83View

/**
 * ViewRenderer for [V2TextSnippetType83View].
 */
class V2TextSnippetType83VR(
    private val interaction: V2TextSnippetType83Interaction? = null
) : BaseViewRenderer<V2TextSnippetDataType83>(V2TextSnippetDataType83::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2TextSnippetDataType83> {
        // The interaction may be null, which is its default, and is passed through unchanged; the
        // one view is used as both ViewHolder arguments.
        val v2TextSnippetType83View = V2TextSnippetType83View(context = parent.context, interaction = interaction)
        return ViewHolder(v2TextSnippetType83View, v2TextSnippetType83View)
    }
}
