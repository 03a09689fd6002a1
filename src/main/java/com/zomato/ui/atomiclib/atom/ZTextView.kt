/*
 * Extends the Sushi text view with several additions: numeric type codes that set pixel text size
 * and font weight, URL-based compound drawables, a switch that can block scrolling, and tap
 * detection on the start and end drawables. A type code read from the view's styled attributes is
 * applied once in init, and callers can apply one later through the same companion helpers. Touch
 * handling wraps any listener set from outside. The outside listener runs first, and only events
 * it leaves unconsumed are checked against drawable bounds and passed to drawableClickListener.
 * currentData supplies the colours reported by the dataColor and dataAltColor overrides.
 */
package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.MotionEvent
import android.view.View
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.TextInputField
import com.zomato.ui.atomiclib.AtomDimens
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.util.Locale

open class ZTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    fun setTextViewType(type: Int) {
        applyTextViewType(this, type)
    }

    fun setTextViewFontFamily(fontFamily: String?) {
        applyFontFamily(this, fontFamily)
    }

    /**
     * Both colour overrides return null while currentData, or its colour entry, is unset.
     */
    override val dataColor: Int? get() = currentData?.colorData?.resolvedColor
    override val dataAltColor: Int? get() = currentData?.altColorData?.resolvedColor

    fun setTextDrawableEnd(url: String?) {
        // A null URL and an empty URL both reach applyDrawableEnd as null.
        applyDrawableEnd(this, if (TextUtils.isEmpty(url)) null else url)
    }

    fun setTextDrawableStart(url: String?) {
        applyDrawableStart(this, if (TextUtils.isEmpty(url)) null else url)
    }


    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    /**
     * While scrolling is turned off, every scrollTo request is dropped, so the text stays at its
     * current scroll offset.
     */
    override fun scrollTo(x: Int, y: Int) {
        if (scrollable) super.scrollTo(x, y)
    }


    /**
     * These are snapshots taken in init after the type code is applied, so later changes to
     * maxLines or ellipsize do not update them.
     */
    val maxLinesFromStyledAttrs: Int?
    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt?
    var externalTouchHandler: View.OnTouchListener? = null
    var currentData: ZTextData? = null

    init {
        // The ZTextView_textViewType attribute defaults to -1, and applyTextViewType treats that
        // value as no type. The TypedArray must be recycled after it is read.
        context?.theme?.obtainStyledAttributes(attrs, AtomStyleable.ZTextView, defStyleAttr, defStyleRes)?.also { styleAttrs ->
            val typeFromStyledAttrs = styleAttrs.getInt(
                AtomStyleable.ZTextView_textViewType, -1
            )
            setTextViewType(typeFromStyledAttrs)

            styleAttrs.recycle()
        }

        // An unset line limit comes back as -1 and is stored as null.
        maxLinesFromStyledAttrs = if (maxLines == -1) null else maxLines
        ellipsizeFromStyledAttrs = ellipsize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The check compares only the language code of the default locale, so every English region
        // skips the extra pass.
        val language = Locale.getDefault().language

        // For non-English locales every line is drawn once more with a transparent paint
        if (language.lowercase() != "en") {
            val textLayout = layout
            for (i in 0 until textLayout.lineCount) {
                val start = textLayout.getLineStart(i)
                val end = textLayout.getLineEnd(i)
                val lineText = text.subSequence(start, end).toString()
                val lineX = textLayout.getLineLeft(i)
                val lineY = textLayout.getLineBaseline(i)
                paint.color = Color.TRANSPARENT
                // Each line is placed at its layout offset shifted by the total top and left
                // padding, matching where the layout drew it.
                canvas.drawText(lineText, totalPaddingLeft + lineX, (lineY + totalPaddingTop).toFloat(), paint)
            }
        }
    }

    /**
     * Returns true only for an ACTION_UP that lands in a drawable's strip. Index 0 is the start
     * drawable and index 2 is the end drawable, with relative drawables preferred over absolute
     * ones. In RTL the start drawable sits on the right. For example, with a width of 300 and a
     * 40-pixel end drawable in LTR, a tap at x of 260 or more counts as an end click.
     */
    private fun forwardDrawableTouch(event: MotionEvent): Boolean {
        val drawableEnd: Drawable? =
            compoundDrawablesRelative[2] ?: compoundDrawables[2]
        val drawableStart: Drawable? =
            compoundDrawablesRelative[0] ?: compoundDrawables[0]

        if (event.action == MotionEvent.ACTION_UP) {
            // The start drawable is checked first, so when both strips overlap on a narrow view
            // the start click wins.
            if (drawableStart != null) {
                if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                    if (event.x <= paddingLeft + drawableStart.bounds.width()) {
                        drawableClickListener?.onDrawableStartClicked()
                        return true
                    }
                } else {
                    if (event.x >= width - drawableStart.bounds.width()) {
                        drawableClickListener?.onDrawableStartClicked()
                        return true
                    }
                }
            }
            if (drawableEnd != null) {
                if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                    if (event.x >= width - drawableEnd.bounds.width()) {
                        drawableClickListener?.onDrawableEndClicked()
                        return true
                    }
                } else {
                    if (event.x <= paddingLeft + drawableEnd.bounds.width()) {
                        drawableClickListener?.onDrawableEndClicked()
                        return true
                    }
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        externalTouchHandler = l
        // The wrapper reads externalTouchHandler and drawableClickListener each time an event
        // arrives, so changes to either field take effect without reinstalling it.
        super.setOnTouchListener { view, motionEvent ->
            val result = externalTouchHandler?.onTouch(view, motionEvent) ?: false
            if (result) {
                result
            } else if (drawableClickListener != null && motionEvent != null) {
                forwardDrawableTouch(motionEvent)
            } else {
                false
            }
        }
    }

    var drawableClickListener: TextInputField.DrawableClickListener? = null
        @SuppressLint("ClickableViewAccessibility") set(value) {
            // Reinstalling the current external handler makes sure the drawable-routing wrapper is
            // in place even if no outside listener was ever set.
            setOnTouchListener(externalTouchHandler)
            field = value
        }

    companion object {

        /**
         * The tens digit selects the weight: type 25 gives (2 + 3) * 100 = 500, and type 9 gives
         * 300.
         */
        fun getFontWeight(type: Int): Int {
            return (type / 10 + 3) * 100
        }

        fun applyTextViewType(
            textView: ZTextView,
            type: Int
        ) {
            // Passing -1 leaves the current size and weight unchanged.
            if (type == -1) return

            val textSize = getTextSizeRes(type)

            val txtSize =
                textView.context.resources.getDimensionPixelOffset(textSize)

            textView.setTextSize(
                COMPLEX_UNIT_PX, txtSize.toFloat())
            textView.setTextFontWeight(getFontWeight(type))
        }

        fun getTextSizeRes(type: Int): Int {
            // Only the last digit selects the size, so 25 and 45 share textSizeType5. Negative
            // codes other than -1 give a negative remainder and fall through to textSizeType5.
            return when (type % 10) {
                0 -> AtomDimens.textSizeType0
                1 -> AtomDimens.textSizeType1
                2 -> AtomDimens.textSizeType2
                3 -> AtomDimens.textSizeType3
                4 -> AtomDimens.textSizeType4
                5 -> AtomDimens.textSizeType5
                6 -> AtomDimens.textSizeType6
                7 -> AtomDimens.textSizeType7
                8 -> AtomDimens.textSizeType8
                9 -> AtomDimens.textSizeType9
                else -> AtomDimens.textSizeType5
            }
        }

        fun applyFontFamily(textView: ZTextView, fontFamily: String?) {
            textView.setTextFontFamily(fontFamily)
        }
    }
}
