/*
 * Hides the story volume icon of a type 3 or type 4 fragment.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Does nothing when the fragment has no volume icon.
 */
fun hideVolumeIcon(fragment: ZStoryFragmentType3) {
    fragment.volumeIcon?.visibility = View.GONE
}

/**
 * Hides the volume icon.
 */
fun hideVolumeIcon(storyFragment: ZStoryFragmentType4) {
    storyFragment.binding.volumeIcon.visibility = View.GONE
}
