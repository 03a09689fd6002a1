package com.zomato.android.zcommons.zStories

import android.view.View

/** A story page, as the fragment that pages through the stories drives it. */
interface StoryFragmentListener {
    /** The page has become the current one: its story starts. */
    fun onPageSelected() = onStoryResumed()
    fun onStoryResumed()
    fun onStoryPaused() {}
    fun onDismiss() {}
    fun getOverlayView(): View?
}
