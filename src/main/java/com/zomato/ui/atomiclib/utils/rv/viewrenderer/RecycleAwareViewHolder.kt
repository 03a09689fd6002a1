package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that releases what it holds (images, players) when the adapter recycles it.
 */
interface RecycleAwareViewHolder<T> {
    fun onRecycled(holder: RecyclerView.ViewHolder)
}
