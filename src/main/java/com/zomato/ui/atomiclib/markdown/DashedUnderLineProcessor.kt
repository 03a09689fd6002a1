/*
 * Marks text between <u> tags with a dashed underline span, as one processor in the markdown
 * pipeline behind the MarkdownProcessor contract. The span's colours come from a TextColorConfig
 * built from library resources at construction, and setSpanStyle can replace it before later
 * applySpan calls.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.TextColorConfig

class DashedUnderLineProcessor : MarkdownProcessor {
    private var spanStyle: TextColorConfig =
        TextColorConfig(
            strokeColor = AtomicLibInit.getColor(R.color.color_white),
            strokeAlpha = AtomicLibInit.getDimensionPixelSize(R.dimen.bodyTextStrokeAlpha),
            alpha100 = AtomicLibInit.getDimensionPixelSize(R.dimen.bodyTextTransparency),
            color = AtomicLibInit.getDimensionPixelSize(R.dimen.bodyTextColorSelector),
            alpha50 = AtomicLibInit.getDimensionPixelSize(R.dimen.bodyTextTransparency50)
        )

    override val startTag: String
        get() = "<u>"

    /**
     * Returns the builder untouched when SpanUtils.shouldSkipSpan rejects the range; otherwise it
     * adds one exclusive-exclusive span over start..end, so text inserted at either edge is not
     * underlined.
     */
    override fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        if (SpanUtils.shouldSkipSpan(ssb, start, end)) {
            return ssb
        }
        // The span gets the whole builder text, not only the marked range.
        ssb.setSpan(DashedUnderlineSpan(ssb.toString(), spanStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    fun setSpanStyle(spanStyle: TextColorConfig) {
        this.spanStyle = spanStyle
    }

    companion object
}
