package com.zomato.android.zcommons.zStories

/** A story group's fragment, as the fragment that hosts it pauses it and shows or hides it. */
interface StoryCallbacks {
    fun pauseStory()
    fun onVisibilityChanged(isVisible: Boolean)
    fun onDismiss() {}

    fun setStoryVisible(isVisible: Boolean) = onVisibilityChanged(isVisible)
}
