package com.zomato.android.zcommons.zStories.db

import androidx.room.Dao

/**
 * Data access of the stories' progress table: how far each story was watched and whether it
 * resumes there when opened again.
 */
@Dao
interface StoriesDao {
    /** The stored progress of [storyId], or null when it was never opened. */
    fun getStoryProgress(storyId: String): StoryProgressRecord?

    /** Stores the page (or played seconds) reached in [storyId]. */
    fun updateStoryProgress(storyId: String, durationWatched: Int)

    /** Marks [storyId] as one that resumes on open, or as watched to its end. */
    fun updateStoryStatus(storyId: String, shouldResumeOnOpen: Boolean)
}
