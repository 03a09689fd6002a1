package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Hides the volume icon.
 */
fun hideVolumeIcon(storyFragment: ZStoryFragmentType4) {
    // GONE also frees its layout space, unlike INVISIBLE.
    storyFragment.binding.volumeIcon.visibility = View.GONE
}
