package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** The holder of an image bubble; its renderer reaches the bubble's snippet to change its image. */
class ImageBubbleViewHolder<T>(
    itemView: View,
    private val snippet: DataConsumer<T>?
) : ViewHolder<T>(itemView, snippet) {
    fun getSnippet(): DataConsumer<T>? = snippet
}
