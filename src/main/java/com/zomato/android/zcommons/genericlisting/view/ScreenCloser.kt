package com.zomato.android.zcommons.genericlisting.view

/** A screen that a page it hosts can close. */
interface ScreenCloser {
    fun closeScreen()
}
