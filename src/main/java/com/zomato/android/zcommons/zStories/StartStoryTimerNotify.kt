/*
 * Starts the host's timer for the current page, then shows it, passing false as the last showStory
 * flag unlike the forward and backward variants.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.utils.ListUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startStoryTimerNotify(type: ZStoryFragmentType2) {
    (type.parentFragment as? StoryHost)?.notifyStartStoryTimer(
        storyId = type.storyList?.id!!,
        storyPageNumber = type.currentIndex
    )
    withContext(Dispatchers.Main) {
        // No story list or non-ZStoryType2Data page data gives null for showStory.
        val storyType2Data : ZStoryType2Data? = type.storyList?.stories?.let { ListUtils2.getItemAtIndex(it, type.currentIndex) }?.storyPageData as? ZStoryType2Data
        type.showStory(storyType2Data, true, false)
    }
}
