/*
 * Draws a connector at the left edge of each item whose LineArcDecorationData has a color: a
 * vertical line that ends in a quarter arc, or runs the full height when extendsToBottom is set.
 * getItemOffsets reserves left, right and top space for those items. onDraw walks the visible
 * children and reads each item through an AdapterViewTypes adapter. It then updates one shared
 * Paint with that item's color and stroke width and calls drawConnector. The Paint is created on
 * the first decorated item and reused after that.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.init.AppInitConfig
import com.zomato.ui.snippet.core.CoreColors
import com.zomato.ui.snippet.core.CoreDimens

class LineArcItemDecoration(private var leftSpacing: Int = AppInitConfig.dimenPixels(CoreDimens.defaultSpacing ),
                            private var rightSpacing: Int = AppInitConfig.dimenPixels(CoreDimens.defaultSpacing ),
                            private var topSpacing: Int = AppInitConfig.dimenPixels(CoreDimens.defaultSpacing )) :
        RecyclerView.ItemDecoration() {

    private var paint:Paint? = null
    /**
     * Fixed from leftSpacing at construction, and used as the arc's bounding-box side, so the
     * arc's own radius is half of it.
     */
    private val arcRadius: Float = leftSpacing.toFloat()
    private val arcRect = RectF()


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val ap = parent.adapter as? AdapterViewTypes ?: return
        val m = ap.getItem(position)

        (m as? LineArcDecorationData)?.apply {
            if (color  != null) {
                outRect.left = leftSpacing
                outRect.right = rightSpacing
                outRect.top = topSpacing
            }

        }

    }



    private fun drawConnector(canvas: Canvas, childView: View, bottomView: Boolean) {
        // Nothing is drawn until onDraw has created the Paint.
        if( paint == null) return

        // For y = 100, height = 80, topSpacing = 16: childTop = 84 (top of the reserved gap),
        // childBottom = 140 (the view's middle), and bottommostY = 180 (the view's bottom).
        val childTop = childView.y - topSpacing
        val childBottom = (childView.height/2).toFloat() + topSpacing + childTop
        val bottommostY = childView.height + childTop + topSpacing

        // Centres the line in the left gap, for example 8 when leftSpacing is 16, which gives the
        // arc box (8, 124, 24, 140) in the example above.
        val left = leftSpacing / 2f
        //draw arc on canvas
        arcRect.set( RectF(left, childBottom - arcRadius,
        (left + arcRadius), childBottom))
        //draw arc
        canvas.drawArc(arcRect, 90f, 90f, false, paint!!)

        // Stopping at childBottom - arcRadius/2, which is 132 in the example, joins the line to
        // the arc's left end, since a 90° sweep from 90° traces the box's lower-left quarter.
        val yOne  = if (!bottomView) childBottom - arcRadius / 2f else bottommostY
        //draw line on canvas after rect
        canvas.drawLine(left, childTop, left, yOne, paint!!)


    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (i in 0 until parent.childCount) {
            val childView: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(childView)
            // An adapter that is not AdapterViewTypes ends the whole pass, not just this child.
            val ap = parent.adapter as? AdapterViewTypes ?: return
            val m = ap.getItem(position)
            (m as? LineArcDecorationData)?.apply lineData@{
                if (color != null){

                    if (paint == null) {
                        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = this@lineData.color ?: ThemeColors.getColor(childView.context, CoreColors.defaultColor)
                            strokeWidth = this@lineData.strokeWidth ?: 4f
                            style = Paint.Style.STROKE
                        }
                    } else {
                        paint?.color = this@lineData.color ?: ThemeColors.getColor(childView.context, CoreColors.defaultColor)
                        // Each decorated item sets its own values on the shared Paint before
                        // drawing, so an earlier item's settings don't carry over, and the stroke
                        // falls back to 4 pixels.
                        paint?.strokeWidth = this@lineData.strokeWidth ?: 4f
                    }
                    drawConnector(canvas, childView, this@lineData.extendsToBottom ?: false)


                }

            }
        }
    }


}
