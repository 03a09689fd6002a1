package com.zomato.android.zcommons.zStories

import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.zomato.ui.lib.init.UiLibInitializer

class PlayerAnalyticsListener(private val storyFragment: ZStoryFragmentType2) :
    AnalyticsListener {
    override fun n(
        eventTime: AnalyticsListener.EventTime,
        intValue: Int,
        firstValue: Long,
        secondValue: Long
    ) {
        super.n(eventTime, intValue, firstValue, secondValue)
        // Only track while the fragment is attached to an activity that is still alive
        val activity = storyFragment.takeIf { it.isAdded }?.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val storyData = storyFragment.getStoryData()
        // Nothing is tracked when there is no story data.
        storyData?.let {

            // Integer division truncates, so 2500 becomes "2" and 999 becomes "0".
            val data = mapOf("var3" to (secondValue / 1000).toString(),
                "var8" to storyFragment.getStoryId())
            UiLibInitializer.getProvider()?.getTracker()?.trackEvent(it, "event2", data)

        }
    }

}
