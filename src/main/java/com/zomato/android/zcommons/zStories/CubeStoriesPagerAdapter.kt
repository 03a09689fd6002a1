package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The cube's pages: a ZStoriesParentFragment for each collection, which loads its own stories.
 * The page shown is told it is visible, which starts its stories.
 */
class CubeStoriesPagerAdapter(
    fragmentManager: FragmentManager,
    private val listener: ZStoriesActionListener,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = ZStoriesParentFragment().apply {
        arguments = Bundle().apply { putSerializable("lockdown_piggy_back_data", listener.getStoryData(position)) }
    }

    override fun getCount(): Int = listener.getCollectionCount()
}
