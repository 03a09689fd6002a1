package com.zomato.chatsdk.activities.helpers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A page of the image preview: the picked file's image, shown whole. */
class ImagePreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView? = itemView.findViewById(ChatSdkIds.imagePreviewItemImage)

    fun setData(data: LocalMediaData) {
        ViewUtils2.loadImage(imageView, data.uri.toString())
    }
}
