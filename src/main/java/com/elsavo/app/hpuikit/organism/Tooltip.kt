/*
 * Turns the collected settings into a padded TextView and measures it against the container's
 * width, or the screen's. It then places the view beside the anchor's on-screen position by side
 * and alignment, keeps it horizontally inside the container, and shows it in a non-focusable
 * PopupWindow at those coordinates. The bubble is a BubbleDrawable set as the TextView's
 * background. show reserves arrowHeight of padding on the side facing the anchor, and the drawable
 * draws the arrow in that band, pointing at the anchor's centre. Popup is the path that click and
 * timed dismissal both go through.
 */
package com.elsavo.app.hpuikit.organism

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tooltip pointing at an anchor view: the text (with an optional icon before it) on a rounded
 * bubble whose arrow points at the anchor, shown in a PopupWindow beside the anchor.
 */
object Tooltip {

    /** The side of the anchor that the tooltip shows on. */
    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    /** Where the tooltip lines up along the anchor: its start, its centre or its end. */
    enum class Alignment { START, CENTER, END }

    /** A new builder; attach names the activity and the anchor. */
    val builder: Builder
        get() = Builder()

    /** A new builder for the anchor, kept inside the container's bounds. */
    fun builder(activity: Activity, container: ViewGroup, anchor: View): Builder =
        Builder().attach(activity, anchor).container(container)

    /** A tooltip that is showing (or was asked to show). */
    class Popup internal constructor(private val window: PopupWindow) {
        // The isShowing check lets a click and the auto-dismiss timer both call this without
        // dismissing twice.
        fun dismiss() {
            if (window.isShowing) window.dismiss()
        }
    }

    /**
     * Holds mutable settings with defaults, and each setter returns this builder. Nothing is built
     * until show, which makes a new TextView and window from the current values.
     */
    class Builder {
        private var activity: Activity? = null
        private var anchor: View? = null
        private var container: ViewGroup? = null
        private var text: CharSequence? = null
        private var icon: Drawable? = null
        private var showIcon = true
        private var showArrow = true
        private var dismissOnClick = false
        private var outsideTouchable = false
        private var autoDismiss = false
        private var autoDismissDelayMs = 0L
        /**
         * The order is left, top, right, bottom; show adds the arrow's band to one of them.
         */
        private var padding = intArrayOf(0, 0, 0, 0)
        private var cornerRadius = 0f
        private var arrowWidth = 0
        private var arrowHeight = 0
        private var borderColor = Color.TRANSPARENT
        private var borderWidth = 0f
        private var alignment = Alignment.CENTER
        /**
         * By default the tooltip sits below the anchor, centred on it.
         */
        private var position = Position.BOTTOM
        private var margin = 0
        private var backgroundColor = Color.BLACK
        private var textColor = Color.WHITE
        private var textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        private var textSize = 14f
        private var typeface: Typeface? = null
        /**
         * The gap between the icon and the text, set only through setTextPadding.
         */
        private var iconPadding = 0
        private var shadow = false

        /**
         * attach is the only way to set the anchor, which show requires.
         */
        fun attach(activity: Activity, anchor: View) = apply { this.activity = activity; this.anchor = anchor }
        fun container(container: ViewGroup) = apply { this.container = container }
        fun text(text: CharSequence?) = apply { this.text = text }
        fun icon(icon: Drawable?) = apply { this.icon = icon }
        fun showIcon(show: Boolean) = apply { showIcon = show }
        fun showArrow(show: Boolean) = apply { showArrow = show }
        fun dismissOnClick(dismiss: Boolean) = apply { dismissOnClick = dismiss }
        fun autoDismiss(dismiss: Boolean, delayMs: Long) = apply { autoDismiss = dismiss; autoDismissDelayMs = delayMs }
        fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply { padding = intArrayOf(left, top, right, bottom) }
        fun cornerRadius(radius: Int) = apply { cornerRadius = radius.toFloat() }
        fun arrowWidth(width: Int) = apply { arrowWidth = width }
        fun arrowHeight(height: Int) = apply { arrowHeight = height }
        fun border(color: Int, width: Float) = apply { borderColor = color; borderWidth = width }
        fun alignment(alignment: Alignment) = apply { this.alignment = alignment }
        fun position(position: Position) = apply { this.position = position }
        fun margin(margin: Int) = apply { this.margin = margin }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }
        fun textColor(color: Int) = apply { textColor = color }
        fun textSize(unit: Int, size: Float) = apply { textSizeUnit = unit; textSize = size }
        fun typeface(typeface: Typeface?) = apply { this.typeface = typeface }

        // The same settings under the names of the onboarding screen.
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }
        fun setAutoHide(hide: Boolean, delayMs: Long) = autoDismiss(hide, delayMs)
        fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = padding(left, top, right, bottom)
        fun setRadius(radius: Int) = cornerRadius(radius)
        fun setArrowHeight(height: Int) = arrowHeight(height)
        fun setArrowWidth(width: Int) = arrowWidth(width)
        fun setBorder(color: Int, width: Float) = border(color, width)
        fun setAlignment(alignment: Alignment) = alignment(alignment)
        /**
         * Sets the icon-to-text gap, not the bubble's padding, which setPadding sets.
         */
        fun setTextPadding(padding: Int) = apply { iconPadding = padding }
        fun setTextColor(color: Int) = textColor(color)
        fun setBackgroundColor(color: Int) = backgroundColor(color)
        fun setTextSize(unit: Int, size: Float) = textSize(unit, size)
        fun setTypeface(typeface: Typeface?) = typeface(typeface)
        fun setPosition(position: Position) = position(position)
        fun setIcon(icon: Drawable?) = icon(icon)
        fun setShadow(shadow: Boolean) = apply { this.shadow = shadow }
        fun setText(text: CharSequence?) = text(text)

        /** Shows the tooltip, as show does. */
        fun build(): Popup = show()

        fun show(): Popup {
            // Throws IllegalArgumentException when attach was never called, for example on a
            // builder taken from the builder property.
            val anchor = requireNotNull(anchor) { "Tooltip needs an anchor: call attach" }
            val context = activity ?: anchor.context
            // With the arrow hidden, 0 goes to both the padding and the drawable, so no band is
            // reserved and no arrow is drawn.
            val arrow = if (showArrow) arrowHeight else 0
            val content = TextView(context).apply {
                text = this@Builder.text
                setTextColor(this@Builder.textColor)
                setTextSize(this@Builder.textSizeUnit, this@Builder.textSize)
                this@Builder.typeface?.let { typeface = it }
                // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are
                // first set to its intrinsic size. A null icon, or showIcon false, leaves the text
                // without one.
                if (showIcon) icon?.let {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    setCompoundDrawablesRelative(it, null, null, null)
                    compoundDrawablePadding = iconPadding
                }
                gravity = Gravity.CENTER_VERTICAL
                // The arrow takes its room on the side that faces the anchor.
                setPadding(
                    padding[0] + if (position == Position.RIGHT) arrow else 0,
                    padding[1] + if (position == Position.BOTTOM) arrow else 0,
                    padding[2] + if (position == Position.LEFT) arrow else 0,
                    padding[3] + if (position == Position.TOP) arrow else 0
                )
            }
            // The window is non-focusable, so key input stays with the activity.
            val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            // The window's own background is transparent, so only the bubble drawable is visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.isOutsideTouchable = outsideTouchable
            if (shadow) window.elevation = SHADOW_ELEVATION
            val popup = Popup(window)
            if (dismissOnClick) content.setOnClickListener { popup.dismiss() }
            // For a finishing activity the window is never shown, but the caller still gets a
            // Popup whose dismiss does nothing. Click dismissal is already wired at this point;
            // auto-dismiss is not. With no activity attached, this check is skipped.
            if (activity?.isFinishing == true) return popup

            // Where the popup goes, from the anchor's place on screen and the measured bubble.
            val maxWidth = container?.width?.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
            // AT_MOST lets long text wrap at maxWidth while short text keeps its natural width;
            // the height is unbounded.
            content.measure(
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val width = content.measuredWidth
            val height = content.measuredHeight
            val location = IntArray(2)
            // These are the screen coordinates of the anchor's top-left corner; x and y below use
            // the same frame and go to showAtLocation.
            anchor.getLocationOnScreen(location)
            val anchorX = location[0]
            val anchorY = location[1]
            var x: Int
            var y: Int
            when (position) {
                Position.TOP, Position.BOTTOM -> {
                    x = when (alignment) {
                        Alignment.START -> anchorX
                        // Example: an anchor at x 100 with width 40 and a bubble 200 wide gives
                        // 100 + (40 - 200) / 2 = 20.
                        Alignment.CENTER -> anchorX + (anchor.width - width) / 2
                        Alignment.END -> anchorX + anchor.width - width
                    }
                    // margin is the gap between the anchor and the bubble, including the arrow's
                    // band.
                    y = if (position == Position.TOP) anchorY - height - margin else anchorY + anchor.height + margin
                }
                Position.LEFT, Position.RIGHT -> {
                    // To the left or right of the anchor, alignment acts on the vertical axis
                    // instead.
                    x = if (position == Position.LEFT) anchorX - width - margin else anchorX + anchor.width + margin
                    y = when (alignment) {
                        Alignment.START -> anchorY
                        Alignment.CENTER -> anchorY + (anchor.height - height) / 2
                        Alignment.END -> anchorY + anchor.height - height
                    }
                }
            }
            // Kept inside the container (or the screen) from side to side.
            val bounds = IntArray(2).also { container?.getLocationOnScreen(it) }
            val minX = if (container != null) bounds[0] else 0
            // Only x is clamped. With minX 0, maxWidth 1080 and width 300, x = -20 becomes 0 and x
            // = 900 becomes 780. When the bubble is wider than maxWidth, coerceAtLeast keeps the
            // upper end from falling below minX, a range coerceIn would reject.
            x = x.coerceIn(minX, (minX + maxWidth - width).coerceAtLeast(minX))
            // The arrow points at the anchor's centre, wherever the bubble lines up.
            val arrowCenter = when (position) {
                // This is an offset from the bubble's own edge. An anchor at 100 with width 40 has
                // its centre at 120, so a bubble at x 20 puts the arrow 100 px in. Any shift made
                // by the clamp moves the offset with it.
                Position.TOP, Position.BOTTOM -> anchorX + anchor.width / 2 - x
                Position.LEFT, Position.RIGHT -> anchorY + anchor.height / 2 - y
            }
            // Built only after placement, because the arrow's position depends on the final x or
            // y.
            content.background = BubbleDrawable(
                backgroundColor, borderColor, borderWidth, cornerRadius, arrowWidth, arrow, position, arrowCenter.toFloat()
            )
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
            // postDelayed runs the dismissal on the main thread after the delay; if the tooltip
            // was dismissed earlier, the later call does nothing.
            if (autoDismiss) content.postDelayed({ popup.dismiss() }, autoDismissDelayMs)
            return popup
        }
    }

    /**
     * Applied as the window's elevation when setShadow(true) was called.
     */
    private const val SHADOW_ELEVATION = 8f

    /** The rounded bubble with its arrow on the side facing the anchor, at arrowCenter along it. */
    private class BubbleDrawable(
        color: Int,
        borderColor: Int,
        private val borderWidth: Float,
        private val radius: Float,
        private val arrowWidth: Int,
        private val arrowHeight: Int,
        private val position: Position,
        private val arrowCenter: Float
    ) : Drawable() {
        /**
         * Fills the bubble and the arrow together, since they form one path.
         */
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color; style = Paint.Style.FILL }
        private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // The stroke is centred on the path, so insetting by half its width keeps the border
            // inside the bounds.
            val inset = borderWidth / 2
            val rect = RectF(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
            // Frees an arrowHeight band on the side facing the anchor, matching the padding that
            // show added there.
            when (position) {
                Position.BOTTOM -> rect.top += arrowHeight
                Position.TOP -> rect.bottom -= arrowHeight
                Position.RIGHT -> rect.left += arrowHeight
                Position.LEFT -> rect.right -= arrowHeight
            }
            val path = Path()
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            // If either dimension is 0, the result is a plain rounded rectangle.
            if (arrowHeight > 0 && arrowWidth > 0) {
                val half = arrowWidth / 2f
                val arrow = Path()
                when (position) {
                    Position.TOP, Position.BOTTOM -> {
                        // Keeps the arrow's base on the straight part of the edge, clear of the
                        // corners. With a rect spanning 0 to 200, radius 8 and arrowWidth 16, the
                        // centre stays within 16 to 184, so 190 becomes 184.
                        val c = clamp(arrowCenter, rect.left + radius + half, rect.right - radius - half)
                        val base = if (position == Position.BOTTOM) rect.top else rect.bottom
                        // The tip reaches the drawable's outer edge, across the freed band.
                        val tip = if (position == Position.BOTTOM) b.top.toFloat() else b.bottom.toFloat()
                        arrow.moveTo(c - half, base); arrow.lineTo(c, tip); arrow.lineTo(c + half, base)
                    }
                    Position.LEFT, Position.RIGHT -> {
                        val c = clamp(arrowCenter, rect.top + radius + half, rect.bottom - radius - half)
                        val base = if (position == Position.RIGHT) rect.left else rect.right
                        val tip = if (position == Position.RIGHT) b.left.toFloat() else b.right.toFloat()
                        arrow.moveTo(base, c - half); arrow.lineTo(tip, c); arrow.lineTo(base, c + half)
                    }
                }
                arrow.close()
                // Merges the arrow into one outline, so the border runs around the arrow and not
                // across its base.
                path.op(arrow, Path.Op.UNION)
            }
            canvas.drawPath(path, fill)
            if (borderWidth > 0) canvas.drawPath(path, stroke)
        }

        /** The value within low..high; low when the range is empty. */
        private fun clamp(value: Float, low: Float, high: Float) = maxOf(low, minOf(high, value))

        /**
         * Alpha and the colour filter go to both paints, so the fill and the border change
         * together.
         */
        override fun setAlpha(alpha: Int) {
            fill.alpha = alpha
            stroke.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fill.colorFilter = colorFilter
            stroke.colorFilter = colorFilter
        }

        /**
         * Reports translucent because the corners and the space beside the arrow stay transparent.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
