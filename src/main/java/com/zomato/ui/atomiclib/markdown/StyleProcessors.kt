package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

/**
 * Applies [span] over the range, and, for a size other than 1, scales the range's text by the
 * size (parseStyled's size).
 */
private fun SpannableStringBuilder.styleRange(span: Any, size: Int, start: Int, end: Int): SpannableStringBuilder {
    if (SpanUtils.shouldSkipSpan(this, start, end)) return this
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (size > 1) setSpan(RelativeSizeSpan(size.toFloat()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Text between "<b>" tags is bold. */
class BoldProcessor(private val size: Int) : MarkdownProcessor {
    override val startTag: String
        get() = "<b>"

    override fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder =
        ssb.styleRange(StyleSpan(Typeface.BOLD), size, start, end)
}

/** Text between "<i>" tags is italic. */
class ItalicProcessor(private val size: Int) : MarkdownProcessor {
    override val startTag: String
        get() = "<i>"

    override fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder =
        ssb.styleRange(StyleSpan(Typeface.ITALIC), size, start, end)
}

/** Text between "<s>" tags is struck through. */
class StrikeProcessor(private val size: Int) : MarkdownProcessor {
    override val startTag: String
        get() = "<s>"

    override fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder =
        ssb.styleRange(StrikethroughSpan(), size, start, end)
}
