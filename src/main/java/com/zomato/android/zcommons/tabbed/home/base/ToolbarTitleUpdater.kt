package com.zomato.android.zcommons.tabbed.home.base

/** A toolbar whose title a page can change. */
interface ToolbarTitleUpdater {
    fun updateTitle(title: String, allCaps: Boolean)
}
