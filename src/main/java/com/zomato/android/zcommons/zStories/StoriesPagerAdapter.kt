/*
 * A ViewPager2 adapter whose page count and each page's stories both come from the listener, so
 * the listener alone decides how many pages exist and what they hold.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The stories feed's pages: a ZStoriesParentFragment for each loaded collection. */
class StoriesPagerAdapter(
    activity: FragmentActivity,
    private val listener: ZStoriesActionListener,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = ZStoriesParentFragment().apply {
        // Each page reads its stories under the "vibes_list" key; they are fetched from the
        // listener only when the page is created.
        arguments = Bundle().apply { putSerializable("vibes_list", listener.getStoryPageData(position)) }
    }

    override fun getItemCount(): Int = listener.getStoryCount()
}
