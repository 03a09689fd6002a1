/*
 * Creates the row views for type 13 image-text items, each tied to the renderer's one interaction.
 * The view width is only handed to the base renderer; nothing in this file sizes the view by it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetType13

/** Renders ImageTextSnippetDataType13 items; every view it creates shares the interaction. */
class ImageTextViewRendererType13(
    private val interaction: ImageTextSnippetType13.Interaction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType13>(ImageTextSnippetDataType13::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType13> {
        val view = ImageTextSnippetType13(parent.context, interaction = interaction)
        // The same view is passed twice, as the row's view and as the one that takes each bound
        // item.
        return ViewHolder(view, view)
    }
}
