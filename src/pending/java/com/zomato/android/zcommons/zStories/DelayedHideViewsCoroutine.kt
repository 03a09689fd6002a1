package com.zomato.android.zcommons.zStories

import android.view.View
import kotlinx.coroutines.delay

/**
 * Nothing here switches dispatcher, so the caller must resume on the main thread.
 */
suspend fun hideViewsAfterDelay(storyFragment: ZStoryFragmentType4) {
    // Short pause after the first frame is rendered before the placeholders are hidden.
    delay(100)
    storyFragment.binding.videoPlaceholder.visibility = View.GONE
    storyFragment.binding.videoPlaceholderOverlay.visibility = View.GONE
}
