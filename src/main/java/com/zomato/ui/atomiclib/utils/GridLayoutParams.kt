package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives a list row the width of its share of a grid: the whole row for one column at full width,
 * else the screen width times the fraction, divided among the columns. The height wraps the row.
 */
fun View.setLayoutParamsForGrid(widthFraction: Float, spanCount: Int) {
    val width = if (widthFraction >= 1f && spanCount <= 1) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        (resources.displayMetrics.widthPixels * widthFraction / spanCount.coerceAtLeast(1)).toInt()
    }
    layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}
