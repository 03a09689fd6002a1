/*
 * Draws line-shaped page dots under a horizontal RecyclerView that has two or more items.
 * getItemOffsets reserves edgePadding under each child. onDrawOver resizes the dots to the screen
 * width and paints every dot in the inactive color. It then overlays the selected color on the
 * first visible page, split with the next page by the eased scroll fraction. Both passes share one
 * Paint and the dotSize and dotSpacing fields.
 */
package indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.melneren.ScreenUtils
import kotlin.math.max
import kotlin.math.min

class PageIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val selectedColor = Color.parseColor("#FF7E8B")
    private val inactiveColor = Color.parseColor("#EBEBEB")
    private val edgePadding = 16.dp
    private val strokeWidth = 4.dp2f
    /**
     * Recomputed at the start of every onDrawOver, before either draw method reads them.
     */
    private var dotSize = 32.dp2f
    private var dotSpacing = 16.dp2f
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    /**
     * Each draw method sets the color before drawing; round caps extend each line by half of
     * strokeWidth at both ends.
     */
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@PageIndicatorDecoration.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0

        if (itemCount < 2) {
            return
        }
        outRect.bottom = edgePadding
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0

        if (itemCount < 2) {
            return
        }

        // Calculate indicator positions and scale per item count.
        val maxDotSize = 32.dp2f

        val screenWidth = ScreenUtils.getScreenWidth(parent.context)
        // Dots of size d spaced d / 2 apart take (3 * count - 1) * d / 2 pixels,
        // so size them to fit the screen width minus 20dp on each side.
        val allowedDotSize = (screenWidth - density * 2 * 20) * 2 / (3 * itemCount - 1)
        // At 1080 px and density 3, four items allow (1080 - 120) * 2 / 11 ≈ 174.5 px, which is
        // capped to dotSize 96 and spacing 24; twenty items allow ≈ 32.5, giving spacing 16.3.
        dotSize = min(maxDotSize, allowedDotSize * 1f)
        dotSpacing = min(maxDotSize / 4, allowedDotSize / 2f)

        // For four dots of 96 with spacing 24 the row is 456 px, centered within the
        // RecyclerView's own width.
        val totalWidth = dotSize * itemCount + max(0, itemCount - 1) * dotSpacing
        val startX = (parent.width - totalWidth) / 2f
        // The line sits edgePadding above the bottom, in the band getItemOffsets keeps free.
        val indicatorYPos = parent.height - edgePadding / 1f

        // Check if the current View has an active item, draw the indicator accordingly.
        drawInactiveIndicators(c, startX, indicatorYPos, itemCount)
        // Throws unless the layout manager is a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // With no visible item the inactive dots stay drawn but nothing is highlighted.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }
        // Find the view of the active page.
        val activeChild = layoutManager.findViewByPosition(activePosition)

        val left = activeChild!!.left
        val width = activeChild.width

        // As the first visible page scrolls left, left goes from 0 toward -width, so the fraction
        // runs from 0 to 1; easing maps 0.25 to about 0.15 and keeps 0.5 as 0.5.
        val progress = interpolator.getInterpolation(-left / width.toFloat())
        drawActiveIndicator(c, startX, indicatorYPos, activePosition, progress, itemCount)
    }

    private fun drawActiveIndicator(
        c: Canvas,
        startX: Float,
        startY: Float,
        activePosition: Int,
        progress: Float,
        itemCount: Int,
    ) {
        paint.color = selectedColor

        val itemWidth = dotSize + dotSpacing

        if (progress == 0f) {
            // No swipe. Draw a normal indicator.
            val highlightStart = startX + itemWidth * activePosition
            c.drawLine(
                highlightStart,
                startY,
                highlightStart + dotSize,
                startY,
                paint,
            )
        } else {
            // With dotSize 96 and progress 0.25, the last 72 px of this dot and the first 24 px of
            // the next are lit, 96 px in total.
            val highlightStart = startX + itemWidth * activePosition

            // Calculate partial highlight on the left.
            val partialLength = dotSize * progress
            c.drawLine(
                highlightStart + partialLength,
                startY,
                highlightStart + dotSize,
                startY,
                paint,
            )

            // Draw partial highlight on the right.
            if (activePosition < itemCount - 1) {
                // Only reached when a next dot exists, so on the last page only the shrinking part
                // is drawn.
                val nextHighlightStart = highlightStart + itemWidth
                c.drawLine(
                    nextHighlightStart,
                    startY,
                    nextHighlightStart + partialLength,
                    startY,
                    paint,
                )
            }
        }
    }

    /**
     * Steps by dotSize + dotSpacing from startX, the same step drawActiveIndicator uses, so
     * highlights land on these dots.
     */
    private fun drawInactiveIndicators(c: Canvas, startX: Float, startY: Float, itemCount: Int) {
        paint.color = inactiveColor

        // width of item indicator including padding
        val itemWidth = dotSize + dotSpacing

        var currentX = startX

        for (i in 0 until itemCount) {
            c.drawLine(currentX, startY, currentX + dotSize, startY, paint)
            currentX += itemWidth
        }
    }

    private companion object {
        private val density: Float = Resources.getSystem().displayMetrics.density
        /**
         * dp truncates, so at density 2.625, 4.dp is 10 while 4.dp2f is 10.5.
         */
        private inline val Int.dp: Int
            get() = (this * density).toInt()
        private inline val Int.dp2f: Float
            get() = this * density
    }
}
