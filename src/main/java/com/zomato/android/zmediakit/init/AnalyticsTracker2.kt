package com.zomato.android.zmediakit.init

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * The media kit's event log: each event goes to the device log under its name with its value.
 */
class AnalyticsTracker2 private constructor() {

    fun onMediaPreviewed(uri: String?) {
        Log.d(TAG, "media_previewed ${uri.orEmpty()}")
    }

    fun trackMediaEvent(context: Context, trackingData: Bundle, isV2: Boolean) {
        Log.d(TAG, "media_event $trackingData")
    }

    fun trackAlbumEvent(context: Context, trackingData: Bundle, isV2: Boolean) {
        Log.d(TAG, "album_event $trackingData")
    }

    fun trackCameraUnavailable() {
        Log.d(TAG, "camera_unavailable")
    }

    fun trackBackPress() = Log.d(TAG, "camera_back_pressed")

    fun trackFlashMode(mode: Int) = Log.d(TAG, "camera_flash_mode $mode")

    fun trackCameraClose() = Log.d(TAG, "camera_closed")

    fun trackStartRecording() = Log.d(TAG, "camera_recording_started")

    fun trackStopRecording() = Log.d(TAG, "camera_recording_stopped")

    fun trackTakePicture() = Log.d(TAG, "camera_picture_taken")

    companion object {
        private const val TAG = "MediaKitEvents"
        private val instance = AnalyticsTracker2()

        val tracker: AnalyticsTracker2
            get() = instance

        @JvmStatic
        fun getInstance(): AnalyticsTracker2 = instance
    }
}
