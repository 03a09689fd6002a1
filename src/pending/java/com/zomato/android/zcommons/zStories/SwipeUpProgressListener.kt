/*
 * Watches the story progress bar and starts the swipe-up hint once playback passes a configured
 * share. On each progress change it checks shouldShowSwipeUpFor, the threshold and isHeld. For a
 * "y_axis_translate" animation it records lifetime, sets held and calls forwardSwipeProgress.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.atom.ZProgressBar

class SwipeUpProgressListener(private val storyFragment: ZStoryFragmentType4) :
    ZProgressBar.ZProgressChangeListener {

    override fun onProgressChanged(zProgressBar: ZProgressBar?) {
        if (shouldShowSwipeUpFor(storyFragment).not() || zProgressBar == null) return
        val currentProgress = zProgressBar.progress
        storyFragment.storyData?.swipeUpAnimationData?.let { data ->
            val playPercentage = data.playPercentageDuration
            // Progress uses a 1000000 scale, so a playPercentageDuration of 40 gives a threshold
            // of 400000 and the hint starts at 400001.
            if (playPercentage != null &&
                currentProgress > 1000000 * (playPercentage.toInt().toFloat() / 100) &&
                isHeld(storyFragment).not()
            ) {
                data.animationData?.let {
                    if (it.type == "y_axis_translate") {
                        recordLifetimeFor(storyFragment)
                        val repeatCount = it.config?.repeatCount ?: 2
                        val duration = it.config?.duration ?: 1000f
                        // Held is set before forwarding so that later progress ticks fail the
                        // isHeld check and do not start the hint again.
                        setHeld(storyFragment, true)
                        forwardSwipeProgress(
                            storyFragment = storyFragment,
                            swipeUpContainer = data.swipeUpContainer,
                            repeatCount = repeatCount,
                            duration = duration
                        )
                    }
                }
            }
        }
    }
}
