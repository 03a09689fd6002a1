/*
 * Sends a playback analytics callback from ExoPlayer to the app tracker for a story fragment. The
 * override of n reports an "event2" event with the fragment's tracking data, the average bitrate
 * divided by 1000 and the session id. It does this only while the fragment is added, its activity
 * is not finishing or destroyed, and a session id exists.
 */
package com.zomato.android.zcommons.zStories

import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.init.ExceptionLoggerProvider

class PlaybackAnalyticsListener(private val storyFragment: ZStoryFragmentType4) : AnalyticsListener {

    override fun n(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        bitrateBytes: Long,
        avgBitrateBytes: Long
    ) {
        super.n(eventTime, droppedFrames, bitrateBytes, avgBitrateBytes)
        // Ensure fragment is still added, activity is valid, not finishing/destroyed, and sessionId is available
        if (storyFragment.isAdded) {
            val activity = storyFragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val sessionId = getSessionId(storyFragment)
                if (sessionId != null) {
                    // Integer division truncates, so an avgBitrateBytes of 2500999 is sent as
                    // "2500"; if exceptionHandler or its tracker is null, nothing is sent.
                    ExceptionLoggerProvider.exceptionHandler()?.getTracker()?.trackEvent(
                        BaseTrackingData.create(storyFragment.storyData?.trackingDataList),
                        "event2",
                        mapOf(
                            "var3" to (avgBitrateBytes / 1000).toString(),
                            "var6" to sessionId
                        )
                    )
                }
            }
        }
    }
}
