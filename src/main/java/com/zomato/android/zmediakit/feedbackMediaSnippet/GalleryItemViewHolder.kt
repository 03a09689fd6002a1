package com.zomato.android.zmediakit.feedbackMediaSnippet

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * One photo tile of ZGalleryPhotoRow: the photo, and a cross that removes it. A tap on the tile or
 * the cross goes to the listener with the tile's position.
 */
class GalleryItemViewHolder(
    itemView: View,
    private val listener: GalleryItemListener?
) : RecyclerView.ViewHolder(itemView) {

    interface GalleryItemListener {
        fun onPhotoClicked(data: GalleryPhoto, position: Int)
        fun onAddPhotoClicked()
        fun getMaxPhotoCount(): Int
        fun onPhotoRemoveClicked(data: GalleryPhoto, position: Int)
    }

    private val photo: ImageView = itemView.findViewById(R.id.galleryPhoto)
    private val removeButton: View = itemView.findViewById(R.id.galleryPhotoRemove)

    fun bind(item: GalleryPhoto) {
        ViewUtils2.loadImage(photo, item.mediaPath)
        itemView.setOnClickListener { listener?.onPhotoClicked(item, bindingAdapterPosition) }
        removeButton.setOnClickListener { listener?.onPhotoRemoveClicked(item, bindingAdapterPosition) }
    }
}
