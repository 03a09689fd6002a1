/*
 * Shrinks and slightly fades ViewPager2 pages as they move off centre, and hides pages more than
 * one page width away by setting their alpha to zero.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    private val minScale = 0.98f
    private val minAlpha = 0.95f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1 -> view.alpha = 0f
            position <= 1 -> {
                // Scale never drops below 0.98, so from |position| 0.02 onward it stays at 0.98.
                // For example, a 1000×500 page at position 0.5 gets margins 10 and 5, translationX
                // 12.5 and alpha 0.95, while position 0 gives scale and alpha 1.
                val scaleFactor = max(minScale, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                view.translationX = if (position < 0) (horzMargin - vertMargin / 2) else (horzMargin + vertMargin / 2)
                // Scale the page down
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Fade the page relative to its size.
                view.alpha = minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha)
            }
            else -> {
                // (1,+Infinity] This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
