/*
 * Holds the current index and two anti-aliased paints for the dash and dot providers. When
 * drawing, subclasses use the highlight paint if the index equals MAX_DOT_SIZE, and the normal
 * paint otherwise.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Paint

abstract class BaseIndicatorProvider : OverflowIndicator {
    override var currentIndex = 0
    private val normalPaint = Paint().apply { isAntiAlias = true }
    private val highlightPaint = Paint().apply { isAntiAlias = true }

    /**
     * The value becomes the paint's ARGB colour as given, so callers pass a resolved colour int.
     */
    override fun setNormalColor(colorResId: Int) {
        normalPaint.color = colorResId
    }

    override fun setHighlightColor(colorResId: Int) {
        highlightPaint.color = colorResId
    }

    protected fun getNormalPaint(): Paint {
        return normalPaint
    }

    fun getHighlightPaint(): Paint {
        return highlightPaint
    }

    companion object {
        // Index value that is drawn with the highlight paint
        const val MAX_DOT_SIZE = 4
    }
}
