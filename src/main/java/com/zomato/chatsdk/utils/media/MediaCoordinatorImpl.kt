/*
 * Picks attachment files for a chat input and appends them to that input's list. handleMedia
 * chooses a launcher from the attachment's source, and each launcher's answer is routed through
 * addResult. addResult reads the current files from MediaCallbacks and writes the combined list
 * back through setMedia. When the camera permission is missing, the host must forward the
 * permission answer to handlePermissionResult. Only a grant there with request code 101 starts the
 * capture.
 */
package com.zomato.chatsdk.utils.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputFieldData

/**
 * The camera, the gallery (images and videos) or any document, as the attachment's source says;
 * the camera asks for its permission first. The files picked are added to the input's own.
 */
class MediaCoordinatorImpl(private val callbacks: MediaCallbacks) : MediaCoordinator {

    /**
     * Supplies the input whose files and maxCount are read, and receives the merged file list
     * through setMedia.
     */
    interface MediaCallbacks {
        fun getMediaInput(): MediaInputFieldData?
        fun setMedia(images: List<String>)
        fun clearMedia()
    }

    override fun handleMedia(
        activity: Activity,
        attachment: AttachmentData,
        pickerLauncher: ActivityResultLauncher<Intent>,
        galleryLauncher: ActivityResultLauncher<Intent>,
        captureLauncher: ActivityResultLauncher<Intent>,
        fragmentManager: FragmentManager
    ) {
        // Only the exact strings "camera" and "gallery" are special; any other source opens the
        // document picker.
        when (attachment.source) {
            SOURCE_CAMERA -> {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    captureLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                } else {
                    // Nothing is launched here; the capture starts later from
                    // handlePermissionResult, and a refusal leads to nothing further.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
                }
            }
            SOURCE_GALLERY -> galleryLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowsMany())
            )
            else -> pickerLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowsMany())
            )
        }
    }

    /**
     * Multiple selection is off only when maxCount is exactly 1: a maxCount of 5, a null maxCount
     * or a missing input all give true.
     */
    private fun allowsMany(): Boolean = callbacks.getMediaInput()?.maxCount != 1

    override fun handleCaptureResult(result: ActivityResult) = addResult(result)

    override fun handlePickerResult(result: ActivityResult) = addResult(result)

    override fun handleGalleryResult(activity: Activity, result: ActivityResult) = addResult(result)

    override fun handlePermissionResult(activity: Activity, captureLauncher: ActivityResultLauncher<Intent>, requestCode: Int, grantResults: IntArray) {
        // An empty grantResults gives null from firstOrNull and launches nothing; any other
        // request code is ignored.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            captureLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        }
    }

    /** A cancelled pick changes nothing; the files picked join those the input holds. */
    private fun addResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val picked = mutableListOf<String>()
        // A multi-select answer lists its uris in clipData, copied in order; the single data uri
        // is read only when that gave nothing.
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) picked.add(clip.getItemAt(i).uri.toString()) }
        if (picked.isEmpty()) data.data?.let { picked.add(it.toString()) }
        if (picked.isEmpty()) return
        // No de-duplication or limit check is done here: with files [a] and picks [b, c], setMedia
        // receives [a, b, c].
        val current = callbacks.getMediaInput()?.files.orEmpty()
        callbacks.setMedia(current + picked)
    }

    /**
     * 101 is the code this class's permission request uses, and the only one
     * handlePermissionResult acts on.
     */
    private companion object {
        const val CAMERA_REQUEST_CODE = 101
        const val SOURCE_CAMERA = "camera"
        const val SOURCE_GALLERY = "gallery"
    }
}
