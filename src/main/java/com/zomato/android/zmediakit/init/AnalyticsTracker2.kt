/*
 * Holds one shared instance, reached through tracker or getInstance, that records media-kit events
 * by writing a debug line to the Android log under one tag. The event methods keep no state and
 * send nothing anywhere else. It also starts SelectMediaActivity with a caller's bundle as its
 * extras, either plainly or for a result under request code 6969, and openPhotoUpload takes the
 * same path.
 */
package com.zomato.android.zmediakit.init

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zmediakit.photos.photos.model.MediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/**
 * The media kit's event log: each event goes to the device log under its name with its value.
 */
class AnalyticsTracker2 private constructor() {

    fun onMediaPreviewed(uri: String?) {
        Log.d(TAG, "media_previewed ${uri.orEmpty()}")
    }

    fun trackMediaEvent(context: Context, trackingData: Bundle, isV2: Boolean) {
        // The bundle is logged through its string form.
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

    fun logStart(source: MediaSource) = Log.d(TAG, "v2_picker_start $source")

    fun logOpened(source: MediaSource?) = Log.d(TAG, "v2_picker_opened $source")

    fun logLaunch(source: MediaSource?, limit: Int, selected: Int) =
        Log.d(TAG, "v2_gallery_launched $source $limit $selected")

    fun logSelection(source: MediaSource?, count: Int) = Log.d(TAG, "v2_media_picked $source $count")

    fun logCapture(source: MediaSource?, count: Int) = Log.d(TAG, "v2_media_captured $source $count")

    fun logCameraPermissionRequest() = Log.d(TAG, "v2_camera_permission_requested")

    /**
     * Passes the exception as the throwable argument, so the log entry carries its stack trace
     * after the message.
     */
    fun logError(e: Exception) = Log.d(TAG, "v2_picker_error", e)

    fun setSelectionActive(active: Boolean) = Log.d(TAG, "v2_selection_active $active")

    /** Opens the picker screen with [config] as its extras; its selection comes back under request 6969. */
    fun openPhotoPicker(activity: FragmentActivity, config: Bundle, forResult: Boolean) {
        // putExtras copies every entry of config into the intent, so the started activity reads
        // the caller's options as its own extras.
        val intent = Intent(activity, SelectMediaActivity::class.java).putExtras(config)
        // Only the forResult path brings a result back, and the caller's onActivityResult then
        // sees request code 6969. The plain start returns nothing.
        if (forResult) activity.startActivityForResult(intent, 6969) else activity.startActivity(intent)
    }

    /** Photo upload has no screen of its own in the kit: it picks on the picker screen too. */
    fun openPhotoUpload(activity: FragmentActivity, config: Bundle, forResult: Boolean) =
        openPhotoPicker(activity, config, forResult)

    companion object {
        private const val TAG = "MediaKitEvents"
        // Created eagerly with the companion, so tracker and getInstance hand out this same
        // object. The private constructor keeps it the only instance.
        private val instance = AnalyticsTracker2()

        val tracker: AnalyticsTracker2
            get() = instance

        // JvmStatic lets Java callers write AnalyticsTracker2.getInstance() without going through
        // Companion.
        @JvmStatic
        fun getInstance(): AnalyticsTracker2 = instance
    }
}
