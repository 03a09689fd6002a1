package com.zomato.android.zcommons.zStories.db

/** How far the user got in a story group: the last page seen, and whether all were seen. */
data class StoryProgressRecord(
    val lastSeenPosition: Int,
    val isCompleted: Boolean,
)
