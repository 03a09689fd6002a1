/*
 * Pauses this story with animation through the parent fragment, when it is a StoryHost.
 */
package com.zomato.android.zcommons.zStories

suspend fun pauseStoryNotify(type: ZStoryFragmentType2) {
    (type.parentFragment as? StoryHost)?.notifyPauseStory(
        storyId = type.storyList?.id!!,
        animate = true
    )
}
