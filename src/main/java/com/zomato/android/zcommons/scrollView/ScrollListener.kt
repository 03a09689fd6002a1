package com.zomato.android.zcommons.scrollView

/** Told of a scrolling view's new scroll position. */
interface ScrollListener {
    fun onScrollChanged(x: Int, y: Int)
}
