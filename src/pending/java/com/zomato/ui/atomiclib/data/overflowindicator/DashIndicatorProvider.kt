/*
 * Draws overflow indicators as rectangles, with the dash dimensions and colours read from
 * AtomicLibInit when the provider is built. drawIndicator passes straight through to
 * drawIndicatorItem. getCurrentIndex() serves as the dash length and dashWidth as its thickness.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import com.zomato.ui.atomiclib.ColorRes
import com.zomato.ui.atomiclib.DimenRes
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx

open class DashIndicatorProvider : BaseIndicatorProvider() {
    /**
     * Dimensions and colors are read from AtomicLibInit once, when the provider is constructed.
     */
    private var dashWidth = AtomicLibInit.getDimensionPixelSize(DimenRes.dash_indicator_width)
    private val firstItemOffset = AtomicLibInit.getDimensionPixelSize(DimenRes.dash_indicator_first_offset).toFloat()
    override val primaryColor = AtomicLibInit.getColor(ColorRes.dash_indicator_primary)
    override val secondaryColor = AtomicLibInit.getColor(ColorRes.dash_indicator_secondary)

    /**
     * Keys 4 down to 1 map to pixel sizes that shrink with the key, converted from dp on every
     * read.
     */
    override val sizeMap: Map<Int, Int>
        get() = mapOf(4 to 12f.dpToPx(), 3 to 9f.dpToPx(), 2 to 6.75f.dpToPx(), 1 to 3f.dpToPx())

    override val offsetX: Float
        get() {
        // Index 0 starts at the fixed firstItemOffset. Other indices are shifted left by half the
        // dash width.
        return if (index == 0){
            firstItemOffset
        } else {
            index + (getCurrentIndex() / 2f) - (dashWidth / 2f)
        }
    }

    override fun drawIndicator(
        canvas: Canvas?,
        offsetX: Float,
        offsetY: Float,
        dashOffset: Int,
        index: Int?,
        boundsValue: Int
    ) {
        drawIndicatorItem(canvas, offsetX, offsetY, dashOffset, index, boundsValue)
    }

    override fun drawIndicatorItem(
        canvas: Canvas?,
        offsetX: Float,
        offsetY: Float,
        dashOffset: Int,
        index: Int?,
        boundsValue: Int,
        roundedAlignment:Boolean
    ) {
        // Example: offsetX 50, dashOffset 10, currentIndex 12 and dashWidth 3 give a rect from
        // (40, offsetY) to (52, offsetY + 3).
        val sx = offsetX
        val sy = offsetY
        val xOffset = sx - dashOffset
        val endX = xOffset + getCurrentIndex()
        val endY = sy + dashWidth
        canvas?.drawRect(xOffset, sy, endX, endY, if (index == MAX_DOT_SIZE) getHighlightPaint() else getNormalPaint())
    }

    override val minSize: Int
        get() = 4.5f.dpToPx()

    protected fun getDashWidth(): Int = dashWidth

    companion object
}
