package com.zomato.android.zcommons.zStories

/** The fragment that pages through a story group, as its host dismisses it. */
interface StoryPagerListener {
    fun onDismiss()
}
