/*
 * Renders GalleryPhoto items in a view-type adapter by inflating the gallery photo layout into a
 * GalleryItemViewHolder that carries the optional listener, then delegating each bind to that
 * holder.
 */
package com.zomato.android.zmediakit.feedbackMediaSnippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class GalleryItemSnippetVR(
    private val listener: GalleryItemViewHolder.GalleryItemListener? = null
): BindingViewRenderer<GalleryPhoto, GalleryItemViewHolder>(GalleryPhoto::class.java) {

    override fun bindView(
        item: GalleryPhoto,
        holder: GalleryItemViewHolder?
    ) {
        super.bindView(item, holder)
        // A null holder skips binding after the base call.
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): GalleryItemViewHolder {
        // The view is not attached to the parent here because the RecyclerView attaches item views
        // itself.
        val viewRoot = LayoutInflater.from(parent.context).inflate(
            R.layout.snippet_gallery_photo_item,
            parent,
            false
        )
        return GalleryItemViewHolder(viewRoot, listener)
    }
}
