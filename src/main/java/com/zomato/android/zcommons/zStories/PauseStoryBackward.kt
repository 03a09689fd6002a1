/*
 * Asks a StoryHost parent, if present, to pause this story with animation.
 */
package com.zomato.android.zcommons.zStories

suspend fun pauseStoryBackward(type: ZStoryFragmentType2) {
    (type.parentFragment as? StoryHost)?.notifyPauseStory(
        storyId = type.storyList?.id!!,
        animate = true
    )
}
