package com.zomato.sushilib.utils.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Provides outlines for Sushi-styled corner radius.
 * Maintains one instance and changes internals of this instance.
 * @param shapeType  0 draws a circle
 *             1 (default) draws a round rectangle with [radius] on all corners
 *
 * @param radius optional custom radius
 *
 * @param usePadding whether the outline is inset by the view's padding
 * */
class SushiViewOutlineProvider(
    private val shapeType: Int = 1,
    var radius: Float = 0f,
    private var usePadding: Boolean = false
) : ViewOutlineProvider() {

    /**
     * Bounds of the last outline computed; they stay 0 until getOutline has been called with a
     * view.
     */
    var left = 0
        private set
    var top = 0
        private set
    var right = 0
        private set
    var bottom = 0
        private set

    override fun getOutline(view: View?, outline: Outline?) {
        view?.let {
            left = if (usePadding) it.paddingLeft else 0
            top = if (usePadding) it.paddingTop else 0
            // Right and bottom are edges, not sizes. A 100-wide view with padding 8 on each side
            // gives left 8 and right 92.
            right = it.width - if (usePadding) it.paddingRight else 0
            bottom = it.height - if (usePadding) it.paddingBottom else 0


            // For a circle, fit a square of the smaller dimension around the center
            if (shapeType == 0) {
                // Example: bounds 0,0,100,60 give minDim 60, centre (50, 30) and circle bounds
                // 20,0,80,60. An odd minDim loses one pixel to integer division.
                val minDim = minOf(right - left, bottom - top)
                val centerX = (right + left) / 2
                val centerY = (bottom + top) / 2
                left = centerX - minDim / 2
                top = centerY - minDim / 2
                right = centerX + minDim / 2
                bottom = centerY + minDim / 2
            }

            // Set an oval or a rounded rectangle outline
            when (shapeType) {
                // Any shapeType other than 0 or 1 leaves the outline untouched.
                0 -> outline?.setOval(left, top, right, bottom)

                1 -> outline?.setRoundRect(left, top, right, bottom, radius)
            }
        }
    }
}
