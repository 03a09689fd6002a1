/*
 * A lightweight text view that draws a prebuilt text Layout instead of extending TextView, with an
 * optional drawable on each side. The constructor reads the XML attributes and pushes them into a
 * TextLayoutBuilder, and every setter does the same. Setters then call requestLayout, because
 * onMeasure is the only place the Layout is rebuilt. Drawing, touch hit-testing and getLineCount
 * all read that stored Layout. Drawing and hit-testing use the same start offset and gravity
 * offset, so a tap lands on the characters drawn under it.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Locale

@Suppress("unused")
open class StaticTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(ctx, attrs, defStyleAttr, defStyleRes), StaticTextStyleable {

    /**
     * Null until the first measure pass; onDraw, onTouchEvent and getLineCount treat null as
     * "nothing to draw or hit".
     */
    private var layout: Layout? = null
    private val textLayoutBuilder = TextLayoutBuilder()
    private var startDrawable: Drawable? = null
    private var endDrawable: Drawable? = null

    var maxLinesFromAttr = 0
    var minLinesFromAttr = 0
    var ellipsizeFromAttr: TextUtils.TruncateAt? = null
    var textColorFromAttr = 0
    var textViewTypeFromAttr = 0
    /**
     * Counted only on a side that has a drawable, so with no drawables this value adds no width.
     */
    var compoundDrawablePadding: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    /**
     * Compared by exact equality in applyGravityAlignment and gravityTranslateY, so any
     * combination not listed there falls through to top and start behaviour.
     */
    private var gravity = Gravity.TOP or Gravity.START
    /**
     * Int.MIN_VALUE, or any value of 0 or less, means no minimum; only a positive value reserves
     * height in onMeasure.
     */
    private var minimumLines = Int.MIN_VALUE

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            AtomStyleable.StaticTextView,
            0,
            0
        ).apply {
            try {
                // When the attribute is absent this sets plain TOP, replacing the TOP or START
                // initial value; both end up drawn at the top and start.
                gravity = getInteger(AtomStyleable.StaticTextView_gravity, Gravity.TOP)

                // A missing attribute gives null, which setText stores as an empty string.
                setText(getString(AtomStyleable.StaticTextView_text))

                maxLinesFromAttr = getInteger(AtomStyleable.StaticTextView_maxLines, Int.MAX_VALUE)

                minLinesFromAttr = getInteger(AtomStyleable.StaticTextView_minLines, Int.MIN_VALUE)

                textColorFromAttr = getColor(
                    AtomStyleable.StaticTextView_textColor,
                    ViewUtils2.getPrimaryTextColor(context)
                )

                textViewTypeFromAttr = getInt(
                    AtomStyleable.StaticTextView_textViewType,
                    14
                )

                textColor = textColorFromAttr

                val ellipsizeInt: Int = getInteger(AtomStyleable.StaticTextView_ellipsize, 0)

                // Attribute values 1 to 4 map onto the enum by position, for example 3 gives
                // values()[2], which is END; 0 or anything else means no ellipsizing.
                ellipsizeFromAttr =
                    if (ellipsizeInt in 1..4)
                        TextUtils.TruncateAt.values()[ellipsizeInt - 1]
                    else null

                // The calls in this block resolve to this view's setters, because TypedArray has
                // no such methods.
                apply {
                    setMaxLines(maxLinesFromAttr)
                    setEllipsize(ellipsizeFromAttr)
                    setMinimumLines(minLinesFromAttr)

                    StaticIconUtils.applyTextViewType(this@StaticTextView, textViewTypeFromAttr)
                }
            } finally {
                // Runs in finally, so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }

        textLayoutBuilder.apply {
            setLayoutConfig(StaticIconUtils.getDefaultLayoutConfig())
            setShouldCacheLayout(true)
        }
    }

    /**
     * Used only for height. Example: AT_MOST with a spec of 300 and content of 120 gives 120;
     * UNSPECIFIED returns the content size whatever the spec says.
     */
    private fun resolveDimension(specSize: Int, contentSize: Int, specMode: Int): Int {
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> minOf(specSize, contentSize)
            else -> contentSize
        }
    }

    // Map horizontal gravity to a layout alignment while the alignment is still normal
    private fun applyGravityAlignment() {
        // Once the builder holds a non-normal alignment, this leaves it untouched, even if gravity
        // changes later. Example: CENTER matches and becomes ALIGN_CENTER; START or TOP or START
        // match nothing and keep ALIGN_NORMAL.
        if (textLayoutBuilder?.getAlignment() == Layout.Alignment.ALIGN_NORMAL) {
            when (gravity) {
                Gravity.CENTER_HORIZONTAL -> Gravity.CENTER_HORIZONTAL
                Gravity.CENTER -> Gravity.CENTER_HORIZONTAL
                Gravity.TOP or Gravity.CENTER_HORIZONTAL -> Gravity.CENTER_HORIZONTAL
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL -> Gravity.CENTER_HORIZONTAL
                Gravity.END -> Gravity.END
                Gravity.BOTTOM or Gravity.END -> Gravity.END
                Gravity.TOP or Gravity.END -> Gravity.END
                Gravity.CENTER or Gravity.END -> Gravity.END
                else -> null
            }?.let {
                when (it) {
                    Gravity.CENTER_HORIZONTAL -> {
                        textLayoutBuilder?.setAlignment(Layout.Alignment.ALIGN_CENTER)
                    }

                    Gravity.END -> {
                        textLayoutBuilder?.setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                    }
                }
            }
        }
    }

    // Vertical text offset based on gravity
    private fun gravityTranslateY(): Float {
        // Centered example: height 100, top and bottom padding 10 each, layout height 40 gives 10
        // + (100 - 10 - 10 - 40) / 2 = 30; the division is on Ints, so odd remainders round down.
        val translateY = when (gravity) {
            Gravity.CENTER_VERTICAL,
            Gravity.CENTER or Gravity.START,
            Gravity.CENTER or Gravity.END,
            Gravity.CENTER
                -> {
                 (paddingTop + (height - paddingTop - paddingBottom - (layout?.height ?: 0)) / 2).toFloat()
            }
            // Bottom example with the same numbers: 100 - 40 - 10 = 50. When the text is taller
            // than the space, the clamp below pins it to paddingTop, and onDraw clips the overflow
            // at the bottom.
            Gravity.BOTTOM or Gravity.START,
            Gravity.BOTTOM or Gravity.END,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            Gravity.BOTTOM
                -> {
                ( height - (layout?.height ?: 0) - paddingBottom ).toFloat()
            }
            else -> paddingTop.toFloat()
        }

        // Clamp translateY to top padding if it is less
        return if (translateY < paddingTop) paddingTop.toFloat() else translateY
    }

    // Horizontal text offset: the start padding, the start drawable and its padding
    private fun textStartX(): Int =
        paddingStart + (startDrawable?.intrinsicWidth ?: 0) + getStartDrawablePadding()

    // Position text based on gravity
    private fun translateForGravity(canvas: Canvas) {
        // Shared with handleLinkTouch, which subtracts the same two offsets, so drawing and
        // hit-testing stay aligned.
        canvas.translate(textStartX().toFloat(), gravityTranslateY())
    }

    /**
     * Maps a touch into Layout coordinates by undoing the draw translation and adding scroll. It
     * looks up the ClickableSpans at that character offset: DOWN selects the first span's range,
     * UP fires its onClick, and either returns true. Layout clamps out-of-range positions to the
     * nearest line and offset, so touches in the padding still resolve to edge characters. Other
     * actions such as MOVE or CANCEL return false.
     */
    private fun handleLinkTouch(event: MotionEvent, spannable: Spannable, layout: Layout): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y.toInt()

            x -= textStartX()
            y -= gravityTranslateY().toInt()

            x += scrollX
            y += scrollY

            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x)

            val links = spannable.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(this)
                } else {
                    Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(links[0]),
                        spannable.getSpanEnd(links[0])
                    )
                }
                return true
            } else {
                // A DOWN or UP that hits no span clears any earlier selection and leaves the event
                // to View's own handling.
                Selection.removeSelection(spannable)
            }
        }

        return false
    }

    /**
     * Delegates to the interface's default body; the qualified super names that interface as the
     * target.
     */
    override fun setStartTextStyle(view: StaticTextView, text: String?, color: Int?, size: Int?) {
        super<StaticTextStyleable>.setStartTextStyle(view, text, color, size)
    }

    override fun setEndTextStyle(view: StaticTextView, text: String?, color: Int?, size: Int?) {
        super<StaticTextStyleable>.setEndTextStyle(view, text, color, size)
    }

    /**
     * Returns 0 until the first measure has built a Layout.
     */
    fun getLineCount(): Int = layout?.lineCount ?: 0

    fun getLineHeight(): Float = textLayoutBuilder.getLineHeight()

    fun getText(): CharSequence? = textLayoutBuilder.getText()

    var textColor: Int
        get() = textLayoutBuilder?.getTextColor() ?: ViewUtils2.getPrimaryTextColor(context)
        set(color) {
            textLayoutBuilder.setTextColor(color)
            requestLayout()
            invalidate()
        }

    /**
     * The fallback resource comes from ZTextView.getTextSizeRes(12) and is read as a pixel offset.
     */
    fun getTextSize(): Float =
        textLayoutBuilder?.getTextSize()
            ?: context.resources.getDimensionPixelOffset(
                ZTextView.getTextSizeRes(12)
            ).toFloat()

    /**
     * Example: compoundDrawablePadding 8 with only a start drawable gives 8 on the start side and
     * 0 here.
     */
    private fun getEndDrawablePadding() =
        if (endDrawable != null) compoundDrawablePadding else 0

    private fun getStartDrawablePadding() =
        if (startDrawable != null) compoundDrawablePadding else 0

    /**
     * Unlike setAlignment this only invalidates, so the drawn Layout picks up the new alignment
     * after the next measure pass rebuilds it.
     */
    fun applyAlignment(alignment: Layout.Alignment) {
        textLayoutBuilder.setAlignment(alignment)
        invalidate()
    }

    /**
     * Draw order is start drawable, then text, then end drawable; each is drawn inside save and
     * restore so its translation does not leak into the next. Only the text is clipped to the
     * padded area.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        startDrawable?.let { drawable ->
            canvas.save()

            // Centres the drawable vertically inside the padding, using integer division as in
            // gravityTranslateY.
            val top = paddingTop.toFloat() + (height - paddingTop - paddingBottom - drawable.intrinsicHeight) / 2
            canvas.translate(paddingStart.toFloat(), top)
            drawable.draw(canvas)

            canvas.restore()
        }

        layout?.let { layout ->
            canvas.save()

            canvas.clipRect(
                paddingStart,
                paddingTop,
                width - paddingEnd,
                height - paddingBottom
            )

            translateForGravity(canvas)

            layout.draw(canvas)

            canvas.restore()
        }

        endDrawable?.let {
            canvas.save()

            // Draw at right edge with padding
            val left = width - paddingEnd - it.intrinsicWidth
            val top = paddingTop.toFloat() + (height - paddingTop - paddingBottom - it.intrinsicHeight) / 2
            canvas.translate(left.toFloat(), top)
            it.draw(canvas)

            canvas.restore()
        }
    }


    /**
     * The builder gets the parent width minus padding, both drawables and their paddings. Example:
     * padding 16 on each side, a 24 start drawable and padding 8 give 64, so a 360 spec leaves 296
     * for text. The measured width is that 64 plus the built Layout's width and is not resolved
     * against the spec; the height goes through resolveDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        val drawablePadding = run {
            paddingStart + paddingEnd +
                (startDrawable?.intrinsicWidth ?: 0) +
                (endDrawable?.intrinsicWidth ?: 0) +
                getStartDrawablePadding() + getEndDrawablePadding()
        }

        val totalVerticalPadding = paddingTop + paddingBottom

        textLayoutBuilder.setWidth(
            parentWidth - drawablePadding,
            StaticIconUtils.toLayoutWidthMode(MeasureSpec.getMode(widthMeasureSpec))
        )

        // Must run before build so the mapped alignment is part of the Layout that gets stored.
        applyGravityAlignment()

        layout = textLayoutBuilder.build()

        val measuredTextWidth = drawablePadding + (layout?.width ?: 0)

        val measuredTextHeight =
            resolveDimension(
                parentHeight,
                totalVerticalPadding + (layout?.height ?: 0),
                MeasureSpec.getMode(heightMeasureSpec)
            )

        var finalHeight = measuredTextHeight

        // Reserve room for at least minimumLines lines
        if (minimumLines > 0) {
            // Average line height of the built Layout, with the divisor forced to 1 when there are
            // no lines. Example: a 60 px Layout with 3 lines gives 20; with 5 minimum lines and 8
            // px vertical padding the floor is 108. The floor is applied after resolveDimension,
            // so it can exceed an EXACTLY height.
            val lineHeight = ((layout?.height ?: 0).toFloat()) / ((layout?.lineCount ?: 0).takeIf { it > 0 } ?: 1)
            val minHeight = totalVerticalPadding + lineHeight * minimumLines
            finalHeight = maxOf(finalHeight.toFloat(), minHeight).toInt()
        }

        setMeasuredDimension(measuredTextWidth, finalHeight)

    }

    /**
     * super runs first on every event so View's own click handling still happens. A link hit
     * returns true even when super returned false, which keeps the following UP coming to this
     * view after a DOWN on a link.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val superTouch = super.onTouchEvent(event)

        val layout = layout ?: return superTouch

        if (event == null) return superTouch

        // valueOf gives a Spannable view of the Layout text for the span queries and selection
        // calls.
        val spannable = SpannableString.valueOf(layout.text)

        if (handleLinkTouch(event, spannable, layout)) {
            return true
        }

        return superTouch
    }

    fun setAlignment(alignment: Layout.Alignment) {
        textLayoutBuilder.setAlignment(alignment)

        requestLayout()
        invalidate()
    }

    /**
     * Both branches pass a String, so any spans in the current text are dropped. Passing false
     * keeps the current characters as they are and does not restore any earlier casing.
     */
    fun setAllCaps(allCaps: Boolean) {
        getText().let {
            setText(if (allCaps) it?.toString()?.uppercase(Locale.getDefault()) else it?.toString())
        }

        requestLayout()
        invalidate()
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt?) {
        textLayoutBuilder.setEllipsize(ellipsize)
        requestLayout()
        invalidate()
    }

    /**
     * Only invalidates: the vertical offset is read at draw time, but the horizontal alignment
     * derived from gravity is applied only during onMeasure.
     */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
        invalidate()
    }

    fun setIncludeFontPadding(includeFontPadding: Boolean) {
        textLayoutBuilder.setIncludeFontPadding(includeFontPadding)
        requestLayout()
        invalidate()
    }

    fun setLetterSpacing(letterSpacing: Float) {
        textLayoutBuilder.setLetterSpacing(letterSpacing)
        requestLayout()
        invalidate()
    }

    fun setMaxEms(maxEms: Int) {
        textLayoutBuilder.setMaxEms(maxEms)
        requestLayout()
        invalidate()
    }

    fun setMaxLines(maxLines: Int) {
        textLayoutBuilder.setMaxLines(maxLines)
        requestLayout()
        invalidate()
    }

    fun setMinimumLines(minimumLines: Int) {
        this.minimumLines = minimumLines
        // The stored count drives the height floor in onMeasure; the builder is only told whether
        // a minimum is active.
        textLayoutBuilder.setMinLinesEnabled(minimumLines > 0)

        requestLayout()
        invalidate()
    }

    fun setShader(shader: Shader?) {
        textLayoutBuilder.setShader(shader)
        requestLayout()
        invalidate()
    }

    /**
     * Open and called from the constructor, so a subclass override runs before that subclass's own
     * properties are initialised. Null becomes an empty string for both the layout text and the
     * content description.
     */
    open fun setText(text: CharSequence?) {
        textLayoutBuilder.setText(text ?: "")
        contentDescription = text ?: ""

        requestLayout()
        invalidate()
    }

    fun setTextDrawableEnd(drawable: Drawable?) = setEndDrawable(drawable)

    fun setTextDrawableStart(drawable: Drawable?) = setStartDrawable(drawable)

    /**
     * The size is truncated, for example 14.7 becomes 14.
     */
    fun setTextSize(size: Float) = setTextSize(size.toInt())

    fun setTextSize(size: Int) {
        textLayoutBuilder.setTextSize(size)

        requestLayout()
        invalidate()
    }

    fun setTextSpacingMultiplier(multiplier: Float) {
        textLayoutBuilder.setTextSpacingMultiplier(multiplier)
        requestLayout()
        invalidate()
    }

    fun setTypeFace(typeface: Typeface?) {
        textLayoutBuilder.setTypeface(typeface)
        requestLayout()
        invalidate()
    }

    /**
     * requestLayout is needed because the drawable's width changes the text width computed in
     * onMeasure; the same holds for setStartDrawable.
     */
    private fun setEndDrawable(drawable: Drawable?) {
        endDrawable = drawable

        invalidate()

        requestLayout()
    }

    private fun setStartDrawable(drawable: Drawable?) {
        startDrawable = drawable

        invalidate()
        requestLayout()
    }

    /**
     * All three sizes are converted to pixels with the given TypedValue unit. The loop starts at
     * the maximum and steps down while the whole text, measured as one line with a fresh
     * TextPaint, is wider than the view. Example with pixel units, min 12, max 20, step 4: it
     * tries 20, 16, then stops at 12. The comparison uses the full view width, padding and
     * drawables included; before layout that width is 0, so non-empty text shrinks to the minimum.
     */
    fun shrinkTextToFit(minTextSize: Int, maxTextSize: Int, stepGranularity: Int, unit: Int) {
        val minSize = TypedValue.applyDimension(
            unit, minTextSize.toFloat(), resources.displayMetrics
        )
        val maxSize = TypedValue.applyDimension(
            unit, maxTextSize.toFloat(), resources.displayMetrics
        )
        val stepSize = TypedValue.applyDimension(
            unit, stepGranularity.toFloat(), resources.displayMetrics
        )

        val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        var textSize = maxSize
        paint.textSize = textSize

        val availableWidth = width

        while (textSize > minSize && paint.measureText(getText()?.toString() ?: "") > availableWidth) {
            textSize -= stepSize
            paint.textSize = textSize
        }

        // The pixel size is truncated to an Int before it reaches the builder.
        textLayoutBuilder.setTextSize(textSize.toInt())
        requestLayout()
        invalidate()
    }
}
