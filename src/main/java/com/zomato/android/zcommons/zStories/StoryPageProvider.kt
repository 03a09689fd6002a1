package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** The pages that a StoryPagerAdapter shows, one fragment each. */
interface StoryPageProvider {
    fun getFragment(position: Int): Fragment
    fun getFragmentCount(): Int
    fun getFragmentExtras(): Void?
}
