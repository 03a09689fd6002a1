package com.zomato.ui.atomiclib.atom.staticviews

import android.text.Layout
import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData2

/** Shows the data's text in its colour; with no text the view is hidden (GONE). */
fun StaticTextView.setStaticTextData(data: TextData2?) {
    val text = data?.text
    if (text.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    setText(text)
    textColor = data.getTextColor(context)
    when (data.textData?.alignment ?: data.textAlignment) {
        "center" -> applyAlignment(Layout.Alignment.ALIGN_CENTER)
        "end", "right" -> applyAlignment(Layout.Alignment.ALIGN_OPPOSITE)
        else -> applyAlignment(Layout.Alignment.ALIGN_NORMAL)
    }
    visibility = View.VISIBLE
}

/** Shows the data as [setStaticTextData] does, in at most [maxLines] lines when that is above 0. */
fun StaticTextView.setStaticTextData(data: TextData2?, maxLines: Int) {
    setStaticTextData(data)
    if (maxLines > 0) setMaxLines(maxLines)
}

/**
 * Shows the data as [setStaticTextData] does; with [applyTextStyle] the data's line limit is
 * applied as well.
 */
fun StaticTextView.setTextData(data: TextData2?, applyTextStyle: Boolean = false) {
    setStaticTextData(data)
    if (applyTextStyle) data?.maxLines?.let { setMaxLines(it) }
}
