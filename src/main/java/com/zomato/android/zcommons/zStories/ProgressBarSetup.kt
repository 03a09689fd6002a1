/*
 * Clears the fragment's progress container, rebuilds one progress bar per story in the group, then
 * shows the given story. Bars share the width equally and are tinted white, and bars for stories
 * before currentIndex start filled. When isFromCommonStory is set, the container is still cleared
 * but no bars are added.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.ResourceUtils

fun ZStoryFragmentType2.setUpProgressBars(
    storyGroup: ZStoriesCollectionData,
    data: ZStoryType2Data,
  isCachedRestoration: Boolean
  ) {
    progressContainer?.removeAllViews()
    if (isFromCommonStory.not()) {
      storyGroup.stories.orEmpty().forEachIndexed { index, _ ->
        val progressBar =
          layoutInflater
            .inflate(R.layout.progress_bar_item, progressContainer, false) as? ProgressBar
        val progressDrawable: LayerDrawable? =
          progressBar?.progressDrawable as? LayerDrawable
        // Only layer 1 of a layered drawable is tinted; any other drawable type is left as
        // inflated.
        progressDrawable
          ?.getDrawable(1)
          ?.setColorFilter(
            ResourceUtils.getColor(context, R.color.white),
            PorterDuff.Mode.SRC_IN
          )
        // Width 0 with weight 1 splits the row evenly, e.g. four stories give four quarter-width
        // bars.
        val params =
          LinearLayout.LayoutParams(
            0,
            ResourceUtils.getDimensionPixelSize(R.dimen.progress_bar_item_height),
            1f
          )
        // Every bar except the last one keeps a gap to its right neighbour
        if (index < storyGroup.stories.orEmpty().size - 1) {
          params.setMargins(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.size_2), 0)
        } else {
          params.setMargins(0, 0, 0, 0)
        }
        progressBar?.layoutParams = params
        // With currentIndex 2, the bars at index 0 and 1 are set to 1000000.
        if (index < currentIndex) {
          progressBar?.progress = 1000000
        }
        progressContainer?.addView(progressBar)
      }
    }
    // Runs even when no bars were built.
    showStory(data, isCachedRestoration, false)
}
