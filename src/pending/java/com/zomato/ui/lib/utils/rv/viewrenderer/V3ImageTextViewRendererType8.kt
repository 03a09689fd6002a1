/*
 * Creates a V3ImageTextSnippetType8View for each V3ImageTextSnippetType8Data row, with the
 * interaction type taken from V3ImageTextSnippetType8Contract. Rebinding is left to the base
 * renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Contract.V3ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8View

/**
 * The [V3ImageTextViewRendererType8] is a view renderer for V3ImageTextSnippetType8 of ImageText Org
 */

class V3ImageTextViewRendererType8(
    private val interaction: V3ImageTextSnippetType8Interaction? = null
) : BaseViewRenderer<V3ImageTextSnippetType8Data>(V3ImageTextSnippetType8Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetType8Data> {
        // A new view is built on every call with the parent's context and the optional
        // interaction, which stays null unless the caller supplies one; that view fills both
        // ViewHolder arguments.
        val uiType5 = V3ImageTextSnippetType8View(parent.context, interaction = interaction)
        return ViewHolder(uiType5, uiType5)
    }
}
