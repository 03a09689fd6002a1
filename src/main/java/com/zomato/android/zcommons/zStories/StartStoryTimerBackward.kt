/*
 * Starts the host's timer for the current page, then shows that page with both showStory flags set
 * to true.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.utils.ListUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startStoryTimerBackward(type: ZStoryFragmentType2) {
    (type.parentFragment as? StoryHost)?.notifyStartStoryTimer(
        storyId = type.storyList?.id!!,
        storyPageNumber = type.currentIndex
    )
    withContext(Dispatchers.Main) {
        // With no story list, or with page data of another type, this is null, and showStory still
        // receives it.
        val storyType2Data : ZStoryType2Data? = type.storyList?.stories?.let { ListUtils2.getItemAtIndex(it, type.currentIndex) }?.storyPageData as? ZStoryType2Data
        type.showStory(storyType2Data, true, true)
    }
}
