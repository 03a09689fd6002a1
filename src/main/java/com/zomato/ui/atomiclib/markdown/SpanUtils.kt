package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder

object SpanUtils {
    /** An empty range, or one outside the text, gets no span. */
    @JvmStatic
    fun shouldSkipSpan(ssb: SpannableStringBuilder, start: Int, end: Int): Boolean =
        start < 0 || end > ssb.length || start >= end
}
