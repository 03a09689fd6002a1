/*
 * Creates the row views for type 26 image-text items. Every view shares the renderer's one
 * listener and gets RecyclerView layout params before the list measures it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26

/** Shows ImageTextSnippetDataType26 rows, each tap handed to [listener]. */
class ImageTextSnippetType26VR(
    private val listener: ImageTextSnippetType26.Listener? = null
) : BaseViewRenderer<ImageTextSnippetDataType26>(ImageTextSnippetDataType26::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType26> {
        val view = ImageTextSnippetType26(parent.context, listener = listener)
        // The row spans the list's width and is as tall as its content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view serves as the row's view and as the consumer of its data.
        return ViewHolder(view, view)
    }
}
