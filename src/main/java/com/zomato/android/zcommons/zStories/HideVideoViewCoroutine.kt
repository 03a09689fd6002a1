package com.zomato.android.zcommons.zStories

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Runs once the first video frame is rendered; hides the image after a short delay.
suspend fun CoroutineScope.hideVideoView(fragment: ZStoryFragmentType3) {
    // Waits 200 ms. Cancelling the scope also cancels the hide.
    delay(200L)
    fragment.storyImage?.visibility = View.GONE
}
