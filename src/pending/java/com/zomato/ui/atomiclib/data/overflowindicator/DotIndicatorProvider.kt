/*
 * Draws overflow indicators with getCurrentIndex() as the reference size. drawIndicator traces a
 * right-pointing triangle scaled by getSizeForIndex, and drawIndicatorItem draws a circle of the
 * given size. Both use the highlight paint only when the index equals MAX_DOT_SIZE. Colours come
 * from AtomicLibInit when the provider is built.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Path
import com.zomato.ui.atomiclib.ColorRes
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx

class DotIndicatorProvider : BaseIndicatorProvider() {
    override val primaryColor = AtomicLibInit.getColor(ColorRes.dot_indicator_primary)
    override val secondaryColor = AtomicLibInit.getColor(ColorRes.dot_indicator_secondary)

    override val sizeMap: Map<Int, Int>
        get() = mapOf(4 to 6f.dpToPx(), 3 to 6f.dpToPx(), 2 to 4.5f.dpToPx(), 1 to 2f.dpToPx())

    override val offsetX: Float
        get() = index + (getCurrentIndex() / 2f)

    override fun drawIndicator(
        canvas: Canvas?,
        offsetX: Float,
        offsetY: Float,
        dotOffset: Int,
        index: Int?,
        size: Int
    ) {
        // The triangle is centred within a currentIndex-wide slot around offsetY. Example:
        // currentIndex 12 at index 2 gives size 9, so xOffset is offsetX + 1.5 - dotOffset and the
        // shape spans offsetY - 4.5 to offsetY + 4.5. The tip sits at sy + 4, because 9 / 2 is
        // integer division.
        val indicatorSize = getSizeForIndex(index)
        val center = getCurrentIndex()
        val xOffset = offsetX + (center - indicatorSize) / 2f - dotOffset
        val dotWidth = indicatorSize.toFloat()
        val sy = offsetY - (dotWidth / 2f)
        val ey = sy + dotWidth
        val ex = xOffset + dotWidth

        // Create the triangle path
        val shape = Path().apply {
            close()
            moveTo(xOffset, sy)
            lineTo(xOffset, ey)
            lineTo(ex, sy + (indicatorSize / 2))
            lineTo(xOffset, sy)
        }

        canvas?.drawPath(
            shape,
            if (index == MAX_DOT_SIZE) getHighlightPaint() else getNormalPaint()
        )
    }

    override fun drawIndicatorItem(
        canvas: Canvas?,
        offsetX: Float,
        offsetY: Float,
        dotOffset: Int,
        index: Int?,
        dotSize: Int,
        roundedAlignment: Boolean
    ) {
        // Example: offsetX 20, currentIndex 12 and dotOffset 4 put the centre at x = 22, and a
        // dotSize of 6 gives radius 3.
        val cx = offsetX + (getCurrentIndex() /2f) - dotOffset
        val cy = offsetY
        val radius = dotSize / 2f
        canvas?.drawCircle(
            cx,
            cy,
            radius,
            if (index == MAX_DOT_SIZE) getHighlightPaint() else getNormalPaint()
        )
    }

    /**
     * Indices 4 and 3 keep the full currentIndex, 2 scales it to 75% and 1 to 60%, both truncated.
     * Example: 12 gives 9 and 7 (7.2 truncated). Any other index, null included, keeps the full
     * size.
     */
    private fun getSizeForIndex(index: Int?): Int {
        return when (index) {
            MAX_DOT_SIZE -> (getCurrentIndex())
            MAX_DOT_SIZE - 1 -> (getCurrentIndex())
            MAX_DOT_SIZE - 2 -> (getCurrentIndex() * 0.75).toInt()
            MAX_DOT_SIZE - 3 -> (getCurrentIndex() * 0.6).toInt()
            else -> getCurrentIndex()
        }
    }

    override val minSize: Int
        get() = 5f.dpToPx()

    companion object
}
