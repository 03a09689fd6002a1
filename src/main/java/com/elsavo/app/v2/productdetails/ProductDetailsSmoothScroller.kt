/*
 * Scrolls so the target view's centre meets the list's centre, ignoring snap preference; box
 * 0..800 and view 900..1000 give 400 - 950 = -550.
 */
package com.elsavo.app.v2.productdetails

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ProductDetailsSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return ((boxStart + (boxEnd - boxStart) / 2) -
            (viewStart + (viewEnd - viewStart) / 2))
    }
}
