package com.zomato.chatsdk.utils.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.zomato.android.zmediakit.mediapicker.view.V2SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.model.MediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewParams

/**
 * Starts the media kit's pickers for the chat: its camera (which answers with "image_paths"), its
 * library (which answers a chat with "selected_media_string_list") and the system's document
 * picker for the given file types. The camera asks for its permission first; a refusal goes to
 * the callback.
 */
class MediaPicker(private val callback: Callback) {

    interface Callback {
        fun onPermissionDenied()

        /** Asks for the permissions in the screen's name, so that the answer comes back to it. */
        fun requestPermissions(permissions: Array<String>, requestCode: Int)
    }

    /** The camera launch that waits for the permission. */
    private var pendingCamera: Intent? = null

    fun pickFiles(launcher: ActivityResultLauncher<Intent>, allowedFileTypes: List<String>) {
        launcher.launch(
            Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, allowedFileTypes.toTypedArray())
        )
    }

    /** [maxCount] is the most the camera may take, [limit] how many it may still add. */
    fun launchCamera(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        maxCount: Int,
        limit: Int,
        chooseType: ImagePreviewParams,
        minRes: Long,
        maxSize: Long
    ) {
        val intent = Intent(activity, CameraActivity::class.java)
            .putExtra("media_type", chooseType.mediaType)
            .putExtra("max_number_images", maxCount)
            .putExtra("limit", limit)
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launcher.launch(intent)
        } else {
            pendingCamera = intent
            callback.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
    }

    /** The library, with the files already picked shown as picked, up to [limit]. */
    fun pickMedia(
        launcher: ActivityResultLauncher<Intent>,
        requestCode: Int,
        limit: Int,
        existingUris: ArrayList<String>?,
        chooseType: ImagePreviewParams,
        minRes: Long,
        maxSize: Long,
        isDownsampleable: Boolean,
        context: Context?
    ) {
        launcher.launch(
            V2SelectMediaActivity.createIntent(context, MediaSource.CHAT)
                .putExtra("source", MediaSource.CHAT)
                .putExtra("media_type", chooseType.mediaType)
                .putExtra("maximum_media_select_limit", limit)
                .putStringArrayListExtra("selected_media_string_list", existingUris)
        )
    }

    /** A granted camera permission starts the camera that waited for it; a refused one goes to the callback. */
    fun onRequestPermissionsResult(activity: Activity, launcher: ActivityResultLauncher<Intent>, requestCode: Int, grantResults: IntArray) {
        if (requestCode != CAMERA_PERMISSION_REQUEST) return
        val intent = pendingCamera ?: return
        pendingCamera = null
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            launcher.launch(intent)
        } else {
            callback.onPermissionDenied()
        }
    }

    private companion object {
        const val CAMERA_PERMISSION_REQUEST = 102
    }
}
