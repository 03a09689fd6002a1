package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth-scrolls to an item and stops with it at the start, centre or end of the list, as the
 * alignment (a ScrollAlignment value) says; any other value centres it.
 */
class CenterSmoothScroller(context: Context, private val alignment: String) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        when (alignment) {
            ScrollAlignment.START.value -> boxStart - viewStart
            ScrollAlignment.END.value -> boxEnd - viewEnd
            else -> (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
}
