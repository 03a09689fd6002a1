package com.zomato.android.zmediakit.init

import android.util.Log

/**
 * The media kit's event log: each event goes to the device log under its name with its value.
 */
class AnalyticsTracker2 private constructor() {

    fun onMediaPreviewed(uri: String?) {
        Log.d(TAG, "media_previewed ${uri.orEmpty()}")
    }

    companion object {
        private const val TAG = "MediaKitEvents"
        private val instance = AnalyticsTracker2()

        @JvmStatic
        fun getInstance(): AnalyticsTracker2 = instance
    }
}
