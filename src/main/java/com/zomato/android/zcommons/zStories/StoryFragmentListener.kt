package com.zomato.android.zcommons.zStories

import android.view.View

/** A story page, as the fragment that pages through the stories drives it. */
interface StoryFragmentListener {
    /** The page has become the current one: its story starts. */
    fun onPageSelected() {
        onStoryResumed()
        onStoryStart()
    }
    fun onStoryResumed() = onStoryResume()
    fun onStoryPaused() = onStoryPause()
    fun onDismiss() = onStoryDismissed()
    fun getOverlayView(): View? = getStoryAnchor()

    /** The same calls under another version's names, which the type 8 page implements. */
    fun onStoryStart() {}
    fun onStoryResume() {}
    fun onStoryPause() {}
    fun onStoryDismissed() {}
    fun getStoryAnchor(): View? = null
}
