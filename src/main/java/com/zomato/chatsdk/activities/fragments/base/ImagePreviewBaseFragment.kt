/*
 * Starts camera capture, media picking and file picking through a MediaPicker, and turns their
 * activity results into calls to the abstract hooks that subclasses implement. launchCamera and
 * pickPhoto store their queryLimit in pendingLimit, and the matching result handler passes it on
 * to the hook, then clears it. The picker asks for permissions through PermissionCallback, which
 * routes the request via this fragment. The result arrives in onRequestPermissionsResult, which
 * hands it back to the picker together with the camera launcher, so the camera can go on after a
 * grant.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2 as AnalyticsTracker
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.media.MediaPicker

abstract class ImagePreviewBaseFragment : BaseFragment() {

    /**
     * Set when a camera or media request starts; onPickResult and onMediaSelectResult pass it on
     * and reset it to null, even when the user cancels.
     */
    private var pendingLimit: Int? = null

    /**
     * Made on first use; its callback points back at this fragment.
     */
    val mediaPicker: MediaPicker by lazy {
        MediaPicker(PermissionCallback(this))
    }

    /**
     * The Activity Result API requires launchers to be registered before the fragment is created,
     * which field initialisers satisfy. Results from pickFiles come here and reach subclasses
     * through onImageCaptured.
     */
    private val captureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onCaptureResult(result)
        }

    /**
     * Used by the camera both when launched directly and when relaunched after a permission
     * result.
     */
    private val pickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onPickResult(result)
        }

    /**
     * Used by pickPhoto; its results arrive as a list of media strings.
     */
    private val mediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
           onMediaSelectResult(result)
        }

    abstract fun onImageCaptured(fragment: Activity, result: ActivityResult)
    abstract fun onPhotosPicked(uris: ArrayList<String>, limit: Int?)
    abstract fun onMediaSelected(uris: ArrayList<String>, limit: Int?)
    abstract fun onPermissionDenied()

    fun pickFiles(allowedFileTypes: List<String>) {
        mediaPicker.pickFiles(captureLauncher,allowedFileTypes)
    }

    fun launchCamera(
        cameraResultCode: Int = ChatUtils2.getMaxImageCount(),
        requestZomatoCameraCode: Int = cameraResultCode,
        queryLimit: Int? = null,
        chatMediaChooseType: ImagePreviewParams = ChatUtils2.getCameraChooseType(),
        minRes: Long = ChatConfig.getMinRes(),
        maxSize: Long = ChatConfig.getMaxSize()
    ) {
        pendingLimit = queryLimit

        // Goes on only while attached to an activity that is neither finishing nor destroyed;
        // otherwise it returns without launching.
        val fragment = if (isAdded) this else null
        val activity =
            fragment
                ?.activity
                ?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
                ?: return

        mediaPicker.launchCamera(
            activity,
            pickLauncher,
            cameraResultCode,
            requestZomatoCameraCode,
            chatMediaChooseType,
            minRes,
            maxSize
        )
    }

    fun pickPhoto(
        requestCode: Int = 1,
        limit: Int = ChatUtils2.getMaxImageCount(),
        existingUris: ArrayList<String>? = null,
        queryLimit: Int? = null,
        chatMediaChooseType: ImagePreviewParams = ChatUtils2.getGalleryChooseType(),
        minRes: Long = ChatConfig.getMinRes(),
        maxSize: Long = ChatConfig.getMaxSize(),
        isDownsampleable: Boolean = false
    ) {
        // Stored so onMediaSelectResult can hand it to onMediaSelected.
        pendingLimit = queryLimit

        mediaPicker.pickMedia(
            mediaLauncher,
            requestCode,
            limit,
            existingUris,
            chatMediaChooseType,
            minRes,
            maxSize,
            isDownsampleable = isDownsampleable,
            context = context
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The picker gets the result only while the activity is alive, but super always gets it.
        val fragment = if (isAdded) this else null
        val activity =
            fragment
                ?.activity
                ?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }

        if (activity != null) {
            mediaPicker.onRequestPermissionsResult(
                activity,
                pickLauncher,
                requestCode,
                grantResults
            )
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun onCaptureResult(result: ActivityResult) {
        val fragment =
            if (isAdded) this else null
        val activity =
            fragment
                ?.activity
                ?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
                ?: return
        onImageCaptured(activity, result)

    }

    private fun onPickResult(result: ActivityResult) {
        // Only RESULT_OK reaches the hook; a cancel just clears pendingLimit.
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads paths from the "image_paths" extra; a missing extra becomes an empty list,
            // which is tracked as PICTURE_NOT_TAKEN but still passed to onPhotosPicked.
            val uris: ArrayList<String> =
                result.data?.getStringArrayListExtra("image_paths")
                    ?: arrayListOf()

            if (uris.isEmpty()) {
                AnalyticsTracker.trackEvent("PICTURE_NOT_TAKEN")
            }
            onPhotosPicked(uris, pendingLimit)
        }
        pendingLimit = null
    }

    private fun onMediaSelectResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Same flow as onPickResult, but reads the "selected_media_string_list" extra and
            // tracks PICTURE_NOT_SELECTED.
            val uris: ArrayList<String> =
                result.data?.getStringArrayListExtra("selected_media_string_list")
                    ?: arrayListOf()

            if (uris.isEmpty()) {
                AnalyticsTracker.trackEvent("PICTURE_NOT_SELECTED")
            }
            onMediaSelected(uris, pendingLimit)
        }
        pendingLimit = null

    }


    /**
     * Routes the picker's permission requests through this fragment, and a denial back to its
     * onPermissionDenied.
     */
    private class PermissionCallback(
        private val fragment: ImagePreviewBaseFragment
    ) : MediaPicker.Callback {

        override fun onPermissionDenied() {
            fragment.onPermissionDenied()
        }

        /**
         * Fragment.requestPermissions is deprecated; its results come back through
         * onRequestPermissionsResult above.
         */
        @Suppress("DEPRECATION")
        override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
            fragment.requestPermissions(permissions, requestCode)
        }
    }

    companion object
}
