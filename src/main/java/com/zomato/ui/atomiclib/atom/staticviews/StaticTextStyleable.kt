package com.zomato.ui.atomiclib.atom.staticviews

/**
 * Text shown as a drawable at the start or end of a StaticTextView (an icon font glyph, say), in
 * the given colour and pixel size; the view's own colour and size stand in for null ones, and
 * null or empty text removes the drawable.
 */
interface StaticTextStyleable {

    fun setStartTextStyle(view: StaticTextView, text: String?, color: Int?, size: Int?) {
        view.setTextDrawableStart(StaticIconUtils.textDrawable(view, text, color, size))
    }

    fun setEndTextStyle(view: StaticTextView, text: String?, color: Int?, size: Int?) {
        view.setTextDrawableEnd(StaticIconUtils.textDrawable(view, text, color, size))
    }
}
