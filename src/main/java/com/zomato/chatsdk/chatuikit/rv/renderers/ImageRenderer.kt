package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.rv.viewholders.ImageBubbleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

/** A renderer of image bubbles: its holder hands each item to the bubble's snippet. */
abstract class ImageRenderer<T>(type: Class<T>) : BindingViewRenderer<T, ImageBubbleViewHolder<T>>(type) {
    override fun bindView(item: T, holder: ImageBubbleViewHolder<T>?) {
        holder?.bind(item)
    }
}
