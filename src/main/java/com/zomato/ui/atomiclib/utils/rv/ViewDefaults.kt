package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives a list row full width and wrapped height where it has no layout params yet.
 */
fun View.setupDefaults() {
    if (layoutParams == null) {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
