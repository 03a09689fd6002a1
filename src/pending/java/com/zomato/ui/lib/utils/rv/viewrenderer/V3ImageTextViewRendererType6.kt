/*
 * Creates a V3ImageTextSnippetType6View for each V3ImageTextSnippetType6Data row and passes the
 * view's own interaction type straight through. Binding is left wholly to the base renderer, since
 * rebindView is not overridden here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View.V3ImageTextSnippetType6Interaction

/**
 * The [V3ImageTextViewRendererType6] is a view renderer for V3ImageTextSnippetType6 of ImageText Org
 */

class V3ImageTextViewRendererType6(
    private val interaction: V3ImageTextSnippetType6Interaction? = null
) : BaseViewRenderer<V3ImageTextSnippetType6Data>(V3ImageTextSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetType6Data> {
        // The view gets the parent's context and the possibly null interaction, and one instance
        // fills both ViewHolder arguments.
        val uiType5 = V3ImageTextSnippetType6View(parent.context, interaction = interaction)
        return ViewHolder(uiType5, uiType5)
    }
}
