package com.zomato.ui.lib.organisms.snippets.viewpager2

/** A snippet that a view pager shows as a page. */
interface ViewPagerSnippetProvider {
    fun disableImpressionTracking(): Boolean
}
