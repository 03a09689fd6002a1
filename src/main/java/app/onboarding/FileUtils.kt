/*
 * Helpers for content URIs: telling whether a URI holds a PDF or an image, giving its MIME type or
 * file name, copying its bytes to another URI, and making or checking the file a camera photo is
 * written to. The MIME helpers ask the ContentResolver first and fall back to the type implied by
 * the URI's extension. isPdfOrImage, getFileName and getMimeType return false or null instead of
 * throwing.
 */
package app.onboarding

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

object FileUtils {
    fun isPdfOrImage(context: Context, uri: Uri?): Boolean {
        try {
            val mimeType = context.contentResolver.getType(uri!!)
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())

            // When there is both a resolver type and an extension, the resolver type decides:
            // application/pdf or image/jpeg gives true, and text/plain gives false.
            if (extension != null && mimeType != null) {
                return mimeType.contains("pdf") || mimeType.startsWith("image")
            }

            val extensionMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            return extensionMime != null && (extensionMime.contains("pdf") || extensionMime.startsWith("image"))
        } catch (e: Exception) {
            return false
        }
    }

    // The output stream is only opened once the input stream is available.
    fun copyFile(context: Context, pathFrom: Uri, pathTo: Uri) {
        context.contentResolver.openInputStream(pathFrom)?.use { inputStream ->
            context.contentResolver.openOutputStream(pathTo)?.use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at the end of the stream, which ends the loop. Each pass writes
                // only the length bytes actually read, so the last partial buffer is not padded.
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
        }
    }

    fun getFileName(context: Context, uri: Uri): String? {
        try {
            var result: String? = null
            if (uri.scheme == "content") {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                cursor.use {
                    if (it != null && it.moveToFirst()) {
                        result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
            }
            // For a URI that is not a content URI, or one with no display name, the last path
            // segment is used; for example, /storage/pics/photo.jpg gives photo.jpg.
            if (result == null) {
                result = uri.path!!
                val cut = result!!.lastIndexOf('/')
                if (cut != -1) {
                    result = result!!.substring(cut + 1)
                }
            }
            return result
        } catch (e: Exception) {
            return null
        }
    }

    fun getMimeType(context: Context, uri: Uri?): String? {
        try {
            val mimeType = context.contentResolver.getType(uri!!)
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())

            if (extension != null && mimeType != null) {
                return mimeType
            }

            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } catch (e: Exception) {
            return null
        }
    }

    /** A new file of this name in the app's pictures folder, for the camera to write into; null when there is no such folder. */
    fun createImageFile(context: Context, fileName: String): java.io.File? =
        context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)?.let { java.io.File(it, fileName) }

    /** Hands back the photo the camera wrote at this path, or null when it wrote none. */
    fun processCapturedImage(context: Context, path: String?, onResult: (java.io.File?) -> Unit) {
        // A missing or empty file is reported as null, so a zero-length file counts as no photo.
        onResult(path?.let { java.io.File(it) }?.takeIf { it.exists() && it.length() > 0 })
    }
}
