/*
 * Declares the media flow a screen drives: handleMedia gets the picker, gallery and capture
 * launchers, and each launcher's ActivityResult comes back through its own handler, with the
 * permission answer handled separately.
 */
package com.zomato.chatsdk.utils.media

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentData

/** Picks or captures the files for a form's media input and hands them to the form. */
interface MediaCoordinator {
    fun handleMedia(
        activity: Activity,
        attachment: AttachmentData,
        pickerLauncher: ActivityResultLauncher<Intent>,
        galleryLauncher: ActivityResultLauncher<Intent>,
        captureLauncher: ActivityResultLauncher<Intent>,
        fragmentManager: FragmentManager
    )

    fun handleCaptureResult(result: ActivityResult)
    fun handlePickerResult(result: ActivityResult)
    fun handleGalleryResult(activity: Activity, result: ActivityResult)
    /**
     * Gets the capture launcher together with the permission request's code and grant results.
     */
    fun handlePermissionResult(activity: Activity, captureLauncher: ActivityResultLauncher<Intent>, requestCode: Int, grantResults: IntArray)
}
