package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder

/**
 * Styles the text between a pair of its tags: MarkdownParser drops the tags and hands it the range
 * they enclosed in the output text.
 */
interface MarkdownProcessor {
    val startTag: String

    fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder
}
