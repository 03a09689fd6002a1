/*
 * Renders LocalMediaData items in a recycler list by inflating the image preview layout into a new
 * ImagePreviewViewHolder and passing each bound item to that holder's setData.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class ImagePreviewItemVR : BindingViewRenderer<LocalMediaData, ImagePreviewViewHolder>(LocalMediaData::class.java) {
    override fun bindView(item: LocalMediaData, holder: ImagePreviewViewHolder?) {
        // The holder may be null; then only the base binding runs and no data reaches a view.
        super.bindView(item, holder)
        holder?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): ImagePreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ChatLayouts.imagePreviewItemLayout, parent, false)
        return ImagePreviewViewHolder(view)
    }
}
