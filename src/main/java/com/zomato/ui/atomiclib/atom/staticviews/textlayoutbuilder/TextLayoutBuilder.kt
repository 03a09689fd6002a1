/*
 * Keeps one TextPaint and a set of line settings, and turns them into a StaticLayout on demand.
 * Every setter goes through changed(), which drops any cached layout, so build() never returns a
 * layout made from older settings. build() measures the text's unwrapped width, picks a width from
 * the width mode, the max-ems cap and zero, and then applies alignment, spacing, padding,
 * ellipsizing, line limit and the optional break config. With caching on, repeated build() calls
 * hand back the same layout until a setter runs.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder

import android.graphics.Color
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.ceil
import kotlin.math.min

/**
 * Builds the text Layout that StaticTextView draws, from the text, paint and line settings set
 * on it. With caching on, build() returns the last Layout until a setting changes.
 */
class TextLayoutBuilder {

    /** How StaticLayout breaks lines and hyphenates. */
    class LayoutConfig(val breakStrategy: Int, val hyphenationFrequency: Int)

    /**
     * Colour, size, typeface, letter spacing and shader all live on this paint, so build() reads
     * them from it.
     */
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private var text: CharSequence = ""
    private var width = 0
    /**
     * This is one of the companion constants; any other value falls to the else branch in build()
     * and is treated like unspecified.
     */
    private var widthMode = MEASURE_MODE_UNSPECIFIED
    private var alignment = Layout.Alignment.ALIGN_NORMAL
    private var ellipsize: TextUtils.TruncateAt? = null
    private var includeFontPadding = true
    /**
     * -1 means no cap, because build() applies the cap only when this is above 0.
     */
    private var maxEms = -1
    private var maxLines = Int.MAX_VALUE
    private var minLinesEnabled = false
    private var spacingMultiplier = 1f
    /**
     * When null, StaticLayout keeps its own break strategy and hyphenation.
     */
    private var layoutConfig: LayoutConfig? = null
    private var shouldCacheLayout = false
    private var cachedLayout: Layout? = null

    /**
     * Getters don't come through here, so reading a value leaves the cache in place.
     */
    private fun changed(): TextLayoutBuilder {
        cachedLayout = null
        return this
    }

    fun setLayoutConfig(config: LayoutConfig?) = apply { layoutConfig = config }.changed()
    /**
     * Switching caching on or off also drops the stored layout.
     */
    fun setShouldCacheLayout(shouldCache: Boolean) = apply { shouldCacheLayout = shouldCache }.changed()
    fun getAlignment(): Layout.Alignment = alignment
    fun setAlignment(alignment: Layout.Alignment) = apply { this.alignment = alignment }.changed()
    fun setEllipsize(ellipsize: TextUtils.TruncateAt?) = apply { this.ellipsize = ellipsize }.changed()
    fun setIncludeFontPadding(include: Boolean) = apply { includeFontPadding = include }.changed()
    fun setLetterSpacing(letterSpacing: Float) = apply { paint.letterSpacing = letterSpacing }.changed()
    fun setMaxEms(maxEms: Int) = apply { this.maxEms = maxEms }.changed()
    fun setMaxLines(maxLines: Int) = apply { this.maxLines = maxLines }.changed()
    fun setMinLinesEnabled(enabled: Boolean) = apply { minLinesEnabled = enabled }.changed()
    fun setShader(shader: Shader?) = apply { paint.shader = shader }.changed()
    fun getText(): CharSequence = text
    fun setText(text: CharSequence) = apply { this.text = text }.changed()
    fun getTextColor(): Int = paint.color
    fun setTextColor(color: Int) = apply { paint.color = color }.changed()
    fun getTextSize(): Float = paint.textSize
    fun setTextSize(size: Int) = apply { paint.textSize = size.toFloat() }.changed()
    fun setTextSpacingMultiplier(multiplier: Float) = apply { spacingMultiplier = multiplier }.changed()
    fun setTypeface(typeface: Typeface?) = apply { paint.typeface = typeface }.changed()

    fun setWidth(width: Int, widthMode: Int) = apply {
        // A negative width is clamped, so setWidth(-5, MEASURE_MODE_AT_MOST) gives a layout width
        // of min(desired, 0) = 0.
        this.width = width.coerceAtLeast(0)
        this.widthMode = widthMode
    }.changed()

    /** The height of one line of the current paint, with the spacing multiplier applied. */
    fun getLineHeight(): Float = paint.getFontMetrics(null) * spacingMultiplier

    /** Null when there is no text. */
    fun build(): Layout? {
        // The cache is checked before the empty test, which is safe because setText always clears
        // it.
        if (shouldCacheLayout) cachedLayout?.let { return it }
        // With empty text, no layout is built and callers get null.
        if (TextUtils.isEmpty(text)) return null

        // The width of the text on one line, rounded up so the last glyph is not clipped; for
        // example, 120.3 becomes 121.
        val desired = ceil(Layout.getDesiredWidth(text, paint)).toInt()
        // With desired 121 and width 100, EXACTLY and AT_MOST both give 100 and UNSPECIFIED gives
        // 121. With width 200, EXACTLY gives 200 and AT_MOST gives 121.
        var layoutWidth = when (widthMode) {
            MEASURE_MODE_EXACTLY -> width
            MEASURE_MODE_AT_MOST -> min(desired, width)
            else -> desired
        }
        // The cap is the em count times the text size in px; for example, 10 ems at 14 px caps the
        // width at 140.
        if (maxEms > 0) layoutWidth = min(layoutWidth, (maxEms * paint.textSize).toInt())
        layoutWidth = layoutWidth.coerceAtLeast(0)

        // The ellipsized width equals the layout width, so truncation happens at the layout's
        // edge.
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
            .setAlignment(alignment)
            .setLineSpacing(0f, spacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setEllipsize(ellipsize)
            .setEllipsizedWidth(layoutWidth)
            .setMaxLines(maxLines)
        layoutConfig?.let {
            builder.setBreakStrategy(it.breakStrategy).setHyphenationFrequency(it.hyphenationFrequency)
        }
        val layout = builder.build()
        // With caching off, each call builds a new layout.
        if (shouldCacheLayout) cachedLayout = layout
        return layout
    }

    companion object {
        const val MEASURE_MODE_UNSPECIFIED = 0
        const val MEASURE_MODE_EXACTLY = 1
        const val MEASURE_MODE_AT_MOST = 2
    }
}
