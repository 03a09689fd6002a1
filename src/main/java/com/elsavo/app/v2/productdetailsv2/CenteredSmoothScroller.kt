package com.elsavo.app.v2.productdetailsv2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteredSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * snapPreference is ignored and the item is always centered. Example: box 0..1000 and item
     * 100..200 give 500 - 150 = 350.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Center of the parent box
        val boxCenter = boxStart + (boxEnd - boxStart) / 2

        // Center of the item
        val itemCenter = viewStart + (viewEnd - viewStart) / 2

        // Distance to move so item is centered
        return boxCenter - itemCenter
    }
}
