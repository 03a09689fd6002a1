package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

/**
 * Turns a markdown mark of the text ("**bold**", "_italic_", "~~strike~~") into its style: the
 * marks are dropped and the text between them styled. MarkdownParser runs the renderers after the
 * tag processors.
 */
abstract class SpanRenderer(protected val size: Int, private val mark: String) {

    protected abstract fun createSpan(): Any

    /** The builder with every pair of marks turned into the style; an unpaired mark stays. */
    open fun render(builder: SpannableStringBuilder): Any? {
        var from = 0
        while (true) {
            val start = builder.indexOf(mark, from)
            if (start < 0) break
            val end = builder.indexOf(mark, start + mark.length)
            if (end < 0) break
            builder.delete(end, end + mark.length)
            builder.delete(start, start + mark.length)
            val styledEnd = end - mark.length
            if (styledEnd > start) {
                builder.setSpan(createSpan(), start, styledEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (size > 1) builder.setSpan(RelativeSizeSpan(size.toFloat()), start, styledEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            from = styledEnd
        }
        return builder
    }

    /** The same, for a parse that has a context. */
    open fun render(builder: SpannableStringBuilder, context: Context): SpannableStringBuilder =
        render(builder) as SpannableStringBuilder
}

class BoldRenderer(size: Int) : SpanRenderer(size, "**") {
    override fun createSpan(): Any = StyleSpan(Typeface.BOLD)
}

class ItalicRenderer(size: Int) : SpanRenderer(size, "_") {
    override fun createSpan(): Any = StyleSpan(Typeface.ITALIC)
}

class StrikeRenderer(size: Int) : SpanRenderer(size, "~~") {
    override fun createSpan(): Any = StrikethroughSpan()
}

/** Wraps the text as a paragraph: a line break before and after it. */
class WrapRenderer(private val size: Int) {
    fun render(builder: SpannableStringBuilder): SpannableStringBuilder {
        builder.insert(0, "\n")
        builder.append("\n")
        return builder
    }
}
