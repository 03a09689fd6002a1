/*
 * Creates the row views for type 43 image-text items, giving each the renderer's one interaction.
 * The view width goes only to the base renderer, and nothing in this file sets the view's size.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetType43Interaction

/** Renders ImageTextSnippetDataType43 items; every view it creates shares the interaction. */
class ImageTextViewRendererType43(
    private val interaction: ImageTextSnippetType43Interaction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType43>(ImageTextSnippetDataType43::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType43> {
        // The interaction is passed by name, not by position.
        val view = ImageTextSnippetType43(parent.context, interaction = interaction)
        // The same view is given as both the row's view and the receiver of its data.
        return ViewHolder(view, view)
    }
}
