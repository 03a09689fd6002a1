package com.zomato.ui.atomiclib.atom.staticviews

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.TextPaint
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import kotlin.math.ceil

/**
 * What StaticTextView shares with ZTextView (text view types, layout settings, text drawables),
 * and the static views' text and icon setters.
 */
object StaticIconUtils {

    /** The size and weight of a ZTextView type; -1 (no type) leaves both alone. */
    fun applyTextViewType(view: StaticTextView, type: Int) {
        if (type == -1) return
        view.setTextSize(view.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(type)))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setTypeFace(Typeface.create(Typeface.DEFAULT, ZTextView.getFontWeight(type), false))
        }
    }

    /** Line breaking as a TextView does it by default. */
    fun getDefaultLayoutConfig() =
        TextLayoutBuilder.LayoutConfig(Layout.BREAK_STRATEGY_HIGH_QUALITY, Layout.HYPHENATION_FREQUENCY_NONE)

    fun toLayoutWidthMode(measureSpecMode: Int): Int = when (measureSpecMode) {
        View.MeasureSpec.EXACTLY -> TextLayoutBuilder.MEASURE_MODE_EXACTLY
        View.MeasureSpec.AT_MOST -> TextLayoutBuilder.MEASURE_MODE_AT_MOST
        else -> TextLayoutBuilder.MEASURE_MODE_UNSPECIFIED
    }

    /** The static views' text setters that the snippet views call: [setStaticTextData] on the view. */
    fun setStaticTextData(staticTextView: StaticTextView?, textData: TextData2?) {
        staticTextView?.setStaticTextData(textData)
    }

    fun setStaticText(view: StaticTextView?, data: TextData2?) = setStaticTextData(view, data)

    fun setTextData(view: StaticTextView?, data: TextData2?) = setStaticTextData(view, data)

    fun bindTextData(view: StaticTextView?, data: TextData2?) = setStaticTextData(view, data)

    /** The size and weight of a ZTextView type, as [applyTextViewType]. */
    fun setTextStyle(view: StaticTextView, type: Int) = applyTextViewType(view, type)

    /**
     * The icon's glyph in the colour and size given, else in the data's colour; with no code the
     * view is hidden (GONE).
     */
    fun setStaticIcon(iconView: StaticIconView?, iconData: IconData?, color: Int? = null, size: Int? = null) {
        val view = iconView ?: return
        val glyph = iconData?.getFormattedCode()
        if (glyph.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.setText(glyph)
        (color ?: ViewUtils2.getColorFromData(view.context, iconData.color))?.let { view.textColor = it }
        size?.let { view.setTextSize(it) }
        view.visibility = View.VISIBLE
    }

    fun setIconData(view: StaticIconView?, data: IconData?) = setStaticIcon(view, data)

    fun textDrawable(view: StaticTextView, text: String?, color: Int?, size: Int?): Drawable? {
        if (text.isNullOrEmpty()) return null
        return TextDrawable(text, color ?: view.textColor, size?.toFloat() ?: view.getTextSize())
    }

    internal class TextDrawable(private val text: String, color: Int, textSize: Float, typeface: Typeface? = null) : Drawable() {
        private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textSize = textSize
            this.typeface = typeface
        }
        private val width = ceil(paint.measureText(text)).toInt()
        private val height = ceil(paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt()

        override fun draw(canvas: Canvas) {
            canvas.drawText(text, bounds.left.toFloat(), bounds.top - paint.fontMetrics.ascent, paint)
        }

        override fun getIntrinsicWidth() = width
        override fun getIntrinsicHeight() = height
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
