package com.zomato.ui.atomiclib.utils.video.toro

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The share (0 to 1) of this row's height that shows in the list, below the top [offset] pixels of
 * the list that something else covers; 0 for a row with no height.
 */
fun View.getVisibleAreaFraction(rv: RecyclerView, offset: Int): Float {
    if (height <= 0) return 0f
    val visibleTop = maxOf(top, offset)
    val visibleBottom = minOf(bottom, rv.height)
    return (visibleBottom - visibleTop).coerceAtLeast(0).toFloat() / height
}
