/*
 * Draws a separator whose shape is chosen by an integer type: horizontal solid lines (0, 2, 5),
 * rows of dots (1, 8), dashes (4), a vertical line (6), a vertical column of dots (3) and a line
 * with a triangular notch (7). readAttributes fills the type, indent flags and color from XML in
 * init; onMeasure picks a size per type and, for the horizontal types other than 2, turns the
 * indent into layout margins once; onDraw then draws from the view's width and height. The setters
 * change these fields and invalidate.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.utils.ViewUtils

class ZSeparator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Selects both the measured size in onMeasure and the drawing in onDraw; values outside 0 to 8
     * measure to zero and draw nothing.
     */
    var separatorType: Int = 0
    /**
     * When set, onMeasure uses the separatorIndent dimension on that side instead of the view's
     * own padding; the both-side flag forces it on both sides.
     */
    private var leftIntented: Boolean = false
    private var rightIntented: Boolean = false
    private var bothSideIntented = false
    /**
     * Falls back to AtomDefaults.separatorColor when the attribute is absent; type 2 ignores it.
     */
    private var separatorColor: Int = 0
    private val paint = Paint()


    init {
        readAttributes(attrs, context)
    }

    private fun readAttributes(attrs: AttributeSet?, context: Context) {
        // recycle sits in finally so the typed array is returned even if reading an attribute
        // throws.
        val typedArray = context.obtainStyledAttributes(attrs, AtomStyleable.zSeparator)
        try {
            separatorType = typedArray.getInt(AtomStyleable.zSeparatorType, 0)
            leftIntented = typedArray.getBoolean(AtomStyleable.zSeparatorLeftIndent, false)
            rightIntented = typedArray.getBoolean(AtomStyleable.zSeparatorRightIndent, false)
            bothSideIntented = typedArray.getBoolean(AtomStyleable.zSeparatorBothSideIndent, false)
            separatorColor = typedArray.getColor(
                            AtomStyleable.zSeparatorColor,
                            ContextCompat.getColor(context, AtomDefaults.separatorColor)
                    )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * onMeasure runs many times, so this flag keeps the indent from being added to the margins on
     * every pass; it is set only once margins were actually applied.
     */
    private var marginApplied = false
    private fun applyMargins(left: Int, right: Int) {
        val lp = layoutParams
        // Only margin-capable layout params can take the indent; with other params nothing changes
        // and later passes try again.
        if (!marginApplied && lp is ViewGroup.MarginLayoutParams) {
            lp.setMargins(
                    lp.leftMargin + left,
                    lp.topMargin,
                    lp.rightMargin + right,
                    lp.bottomMargin
            )
            requestLayout()
            marginApplied = true
        }
    }

    /**
     * Builds a fresh stroke paint on each call for the notched menu line, always in the default
     * separator color.
     */
    fun getMenuSeparatorPaint(): Paint {
        val paint = Paint()
        paint.strokeWidth = ViewUtils.getDimensionPixelSize(context, AtomicConstants.menuSeparatorStrokeWidth).toFloat()
        paint.pathEffect = null
        paint.color = ContextCompat.getColor(context, AtomDefaults.separatorColor)
        paint.style = Paint.Style.STROKE
        return paint
    }

    /**
     * Traces a baseline at the bottom with an upward triangular notch starting one indent from the
     * left. For indent 16, notch width 8 and height 8 the points are (0,8), (16,8), (24,0),
     * (32,8), then (width,8).
     */
    fun getMenuSeparatorPath(): Path {
        val path = Path()
        val margin = ViewUtils.getDimensionPixelSize(context, AtomicConstants.separatorIndent)
        val x1 = margin + ViewUtils.getDimensionPixelSize(context, AtomicConstants.menuSeparatorNotchWidth)
        val y = ViewUtils.getDimensionPixelSize(context, AtomicConstants.menuSeparatorHeight)
        val x2 = margin + ViewUtils.getDimensionPixelSize(context, AtomicConstants.menuSeparatorNotchWidth) * 2

        path.moveTo(0f, y.toFloat())
        path.lineTo(margin.toFloat(), y.toFloat())

        path.moveTo(margin.toFloat(), y.toFloat())
        path.lineTo(x1.toFloat(), 0f)

        path.moveTo(x1.toFloat(), 0f)
        path.lineTo(x2.toFloat(), y.toFloat())

        path.moveTo(x2.toFloat(), y.toFloat())
        path.lineTo(width.toFloat(), y.toFloat())
        return path
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height

        // Pixel sizes are truncated to whole pixels; at density 2 the radius is 3 px, the diameter
        // 6 and the small-dot gap 6.
        val radius = ViewUtils.dpToPx(context, 1.5f).toInt()
        val subtextRadius = ViewUtils.dpToPx(context, 0.8f).toInt()
        val dotRecGap = ViewUtils.dpToPx(context, 3f).toInt()
        val diameter = radius * 2
        val subTextDiameter = subtextRadius * 2

        when (separatorType) {
            // horizontal solid line
            0, 5 -> {
                paint.color = separatorColor
                // A stroke as thick as the view, drawn along its middle, fills the whole height.
                paint.strokeWidth = height.toFloat()
                canvas.drawLine(
                        0f, height.toFloat() / 2, width.toFloat(),
                        height.toFloat() / 2, paint
                )
            }
            // horizontal row of dots
            1 -> {
                paint.color = separatorColor
                // Each dot takes a diameter plus a one-radius gap, and adding one radius to the
                // width pays for the gap missing after the last dot. For width 100 and radius 3
                // this gives 103 / 9 = 11 dots and a leftover margin of (100 - 66 - 30) / 2 = 2,
                // so centers run from 5 to 95.
                val noOfCircles = (width + radius) / (diameter + radius)
                val fillerMargin = (width - diameter * noOfCircles - radius * (noOfCircles - 1)) / 2

                var i = fillerMargin + radius
                while (i <= width - fillerMargin - radius) {
                    canvas.drawCircle(
                            i.toFloat(), measuredHeight / 2f,
                            radius.toFloat(), paint
                    )
                    // Three radii per step is one diameter plus the one-radius gap, 9 px at radius
                    // 3.
                    i += radius + radius + radius
                }
            }
            // horizontal solid line in the fixed secondary color
            2 -> {
                // Uses the fixed tab separator color, not separatorColor.
                paint.color = ContextCompat.getColor(context, AtomDefaults.tabsSeparatorColor)
                paint.strokeWidth = height.toFloat()
                canvas.drawLine(
                        0f, height.toFloat() / 2, width.toFloat(),
                        height.toFloat() / 2, paint
                )
            }
            // vertical column of dots
            3 -> {
                paint.color = separatorColor
                // Same counting as the dot row but along the height, with dots centered
                // horizontally.
                val noOfCircles = (height + radius) / (diameter + radius)
                val fillerMargin = (height - diameter * noOfCircles - radius * (noOfCircles - 1)) / 2

                var i = fillerMargin + radius
                while (i <= height - fillerMargin - radius) {
                    canvas.drawCircle(
                            measuredWidth.toFloat() / 2,
                            i.toFloat(),
                            radius.toFloat(),
                            paint
                    )
                    i += radius + radius + radius
                }
            }
            // horizontal dashes
            4 -> {
                paint.color = separatorColor
                paint.strokeWidth = height.toFloat()
                // Dashes are one diameter long with a one-radius gap; the paint's default butt cap
                // keeps each dash exactly that long. They start at the margin itself, not a radius
                // in.
                val noOfCircles = (width + radius) / (diameter + radius)
                val fillerMargin = (width - noOfCircles * diameter - radius * (noOfCircles - 1)) / 2

                var i = fillerMargin
                while (i <= width - fillerMargin - radius) {
                    canvas.drawLine(
                            i.toFloat(), height.toFloat() / 2,
                            (i + diameter).toFloat(), height.toFloat() / 2, paint
                    )
                    i += radius + radius + radius
                }
            }
            // vertical solid line
            6 -> {
                paint.color = separatorColor
                paint.strokeWidth = width.toFloat()
                canvas.drawLine(
                        width.toFloat() / 2, 0f, width.toFloat() / 2,
                        height.toFloat(), paint
                )
            }
            // menu separator with a notch
            7 -> {
                val itemSeparatorPath = getMenuSeparatorPath()
                // A separate paint from getMenuSeparatorPaint; the field paint is not touched for
                // this type.
                val paint = getMenuSeparatorPaint()
                canvas.drawPath(itemSeparatorPath, paint)
            }
            // horizontal row of small dots
            8 -> {
                // Both sizes are truncated, so on a very low-density screen they can both round to
                // 0, and the count below would divide by zero.
                if (subTextDiameter + dotRecGap == 0) {
                    return
                }
                paint.color = separatorColor
                // Same layout as type 1 with the small radius and the 3 dp gap: at density 2 the
                // radius is 1 and the gap 6, so width 100 gives 106 / 8 = 13 dots with margin 1
                // and centers from 2 to 98.
                val noOfCircles = (width + dotRecGap) / (subTextDiameter + dotRecGap)
                val fillerMargin =
                        (width - subTextDiameter * noOfCircles - dotRecGap * (noOfCircles - 1)) / 2

                var i = fillerMargin + subtextRadius
                while (i <= width - fillerMargin - subtextRadius) {
                    canvas.drawCircle(
                            i.toFloat(),
                            measuredHeight / 2f,
                            subtextRadius.toFloat(),
                            paint
                    )
                    i += subtextRadius + dotRecGap + subtextRadius
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth = widthMeasureSpec
        var measuredHeight = 0

        // Without an indent flag the view's own padding is used, so left padding becomes extra
        // left margin for the margin-applying types.
        val paddingLeft = if (leftIntented.not() && bothSideIntented.not()) {
            paddingLeft
        } else {
            ViewUtils.getDimensionPixelSize(context, AtomicConstants.separatorIndent)
        }

        val paddingRight = if (rightIntented.not() && bothSideIntented.not()) {
            paddingRight
        } else {
            ViewUtils.getDimensionPixelSize(context, AtomicConstants.separatorIndent)
        }

        when (separatorType) {
            // Type 5 is the thick variant of the solid line; resolveSize keeps the dimension
            // unless the parent forces or caps the height.
            0, 4, 5 -> {
                val height =
                        if (separatorType == 5) {
                            AtomicConstants.separatorHeightLarge
                        } else {
                            AtomicConstants.separatorHeight
                        }
                measuredHeight =
                        resolveSize(ViewUtils.getDimensionPixelSize(context, height), heightMeasureSpec)
                // Indents become margins rather than drawing offsets, so onDraw can always draw
                // from 0 to the full width.
                applyMargins(paddingLeft, paddingRight)
            }
            7 -> {
                measuredHeight =
                        resolveSize(
                                ViewUtils.getDimensionPixelSize(context, AtomicConstants.menuSeparatorHeight),
                                heightMeasureSpec
                        )
                applyMargins(paddingLeft, paddingRight)
            }
            1 -> {
                measuredHeight =
                        resolveSize(ViewUtils.getDimensionPixelSize(context, AtomicConstants.dotSeparatorHeight), heightMeasureSpec)
                applyMargins(paddingLeft, paddingRight)
            }
            8 -> {
                measuredHeight =
                        resolveSize(ViewUtils.getDimensionPixelSize(context, AtomicConstants.subtextDotSeparatorHeight), heightMeasureSpec)
                applyMargins(paddingLeft, paddingRight)
            }
            6 -> {
                measuredWidth =
                        resolveSize(ViewUtils.getDimensionPixelSize(context, AtomicConstants.verticalSeparatorWidth), widthMeasureSpec)
                measuredHeight = heightMeasureSpec + (paddingTop + paddingBottom)
            }
            3 -> {
                measuredWidth =
                        resolveSize(ViewUtils.getDimensionPixelSize(context, AtomicConstants.verticalDotSeparatorWidth), widthMeasureSpec)
                measuredHeight = heightMeasureSpec + (paddingTop + paddingBottom)
            }
            2 -> {
                // Type 2 takes a fixed width from a dimension plus the left and right values, and
                // its height includes vertical padding; it never applies margins.
                measuredWidth = ViewUtils.getDimensionPixelSize(context, AtomicConstants.bothIndentSeparatorWidth) +
                        (paddingLeft + paddingRight)
                measuredHeight = resolveSize(
                        ViewUtils.getDimensionPixelSize(context, AtomicConstants.bothIndentSeparatorHeight) + paddingTop +
                                paddingBottom, heightMeasureSpec
                )
            }
            else -> {
                // Unknown types take no space.
                measuredWidth = 0
                measuredHeight = 0
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Only invalidates; the new flag is read at the next measure pass and changes no margins once
     * they have been applied.
     */
    fun setBothSideIntented(value: Boolean) {
        bothSideIntented = value
        invalidate()
    }

    fun setSeparatorColor(color: Int) {
        separatorColor = color
        invalidate()
    }

    /**
     * Redraws at once, but the size for the new type is computed only when a measure pass runs.
     */
    fun setZSeparatorType(type: Int) {
        separatorType = type
        invalidate()
    }
}
