package com.zomato.android.zmediakit.utils

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import kotlin.math.roundToLong

public class FileUtils {
    companion object {
        fun deleteFile(file: File, scope: CoroutineScope) {
            try {
                // The delete is queued on the IO dispatcher and the call returns at once; if the
                // scope is cancelled before it runs, the file stays.
                scope.launch(Dispatchers.IO) {
                    file.delete()
                }
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
        }

        @JvmStatic
        fun toFileUri(path: String): String {
            return "file://$path"
        }

        /**
         * A plain substring test, so any type containing "image" anywhere, such as "image/png",
         * counts.
         */
        fun isImageType(contentType: String): Boolean {
            return contentType.contains("image")
        }

        fun isVideoType(contentType: String): Boolean {
            return contentType.contains("video")
        }

        // Duration in milliseconds, 0 if the metadata is missing or not a number.
        fun Uri.getVideoDuration(context: Context?): Long {
            // release runs in finally, so the retriever is freed even when setDataSource throws;
            // that exception still reaches the caller.
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, this)
                val duration = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )
                return duration?.toLongOrNull() ?: 0L
            } finally {
                retriever.release()
            }
        }

        /** The forms the camera screen calls, handing on to the extensions. */
        @JvmName("videoDurationOf")
        fun getVideoDuration(uri: Uri, context: Context?): Long = uri.getVideoDuration(context)

        @JvmName("mimeTypeOf")
        fun getMimeType(uri: Uri, context: Context?): String? = uri.getMimeType(context)

        fun Uri.getMimeType(context: Context?): String? {
            // Content URIs ask the resolver, which yields null without a context; any other URI is
            // resolved from its extension, lowercased so "JPG" maps the same as "jpg".
            return if (scheme == ContentResolver.SCHEME_CONTENT) {
                context?.contentResolver?.getType(this)
            } else {
                val extension = MimeTypeMap.getFileExtensionFromUrl(this.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(
                    Locale.ROOT))
            }
        }

        @JvmStatic
        fun isImageUri(uri: Uri?, context: Context?): Boolean {
            // A null URI or unknown type becomes the text "null" via toString, which contains no
            // "image", so the result is false.
            return isImageType(uri?.getMimeType(context).toString())
        }

        // Shows only the largest non-zero unit, e.g. "2h", "5m" or "30s".
        fun formatDurationShort(duration: Long?): String {
            if(duration == null || duration < 0)
            return "0s"
            // Milliseconds round to the nearest second: 90500 becomes 91 s, which is 0 h, 1 m and
            // 31 s, so the short form is "1m".
            val totalSeconds: Long = (duration / 1000.0).roundToLong()
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60
            return when {
                hours > 0 -> String.format("%dh", hours.toInt())
                minutes > 0 -> String.format("%dm",  minutes.toInt())
                else -> String.format("%ds",  seconds.toInt())
            }
        }

        fun formatDuration(duration: Long?): String {
            if(duration == null || duration < 0)
                return "00:00"
            val totalSeconds: Long = (duration / 1000.0).roundToLong()
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60
            // For example, 3725000 ms is 3725 s, or 1 h, 2 m and 5 s, giving "01:02:05"; under an
            // hour, 65000 ms gives "01:05".
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours.toInt(), minutes.toInt(), seconds.toInt())
            } else {
                String.format("%02d:%02d", minutes.toInt(), seconds.toInt())
            }
        }

        fun stripFileScheme(path:String): String {
            // Paths without the prefix come back unchanged, so this undoes toFileUri.
            return if(path.startsWith("file://")) path.replace("file://","") else path

        }
    }
}
