/*
 * Suspends for 200 ms, then hides the fragment's story image if present.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

import kotlinx.coroutines.delay

suspend fun ZStoryFragmentType2.hideViewAfterDelay() {
    delay(200L)
    storyImage?.visibility = View.GONE
}
