package com.zomato.chatsdk.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewParams
import com.zomato.chatsdk.chatcorekit.network.request.MediaType
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.chatcorekit.mqtt.MqttManager
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import com.zomato.chatsdk.viewmodels.helpers.MediaItemData
import org.eclipse.paho.client.mqttv3.MqttMessage
import java.net.URLConnection
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.File

object ChatUtils2 {
    /** The folder where the chat keeps copies of the media it sends. */
    private const val MEDIA_FOLDER = "chat_media"
    private const val CACHE_FOLDER = "chat_cache"

    fun getTimestamp(): Long = System.currentTimeMillis()

    /** Whether a sender is the signed-in user: their id is the user's id (the sender's type does not decide it). */
    fun isCurrentUser(senderId: String?, senderType: Int?): Boolean =
        senderId != null && senderId == ChatCoreKitConfig.userId

    /** Takes the fragment off its manager; a fragment that is not added is left alone. */
    fun closeFragment(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /** An image file's size in pixels; null when it can't be read. */
    fun getImageMetaData(uri: Uri?): MediaMetaData? {
        val path = uri?.path ?: return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return MediaMetaData(uri = uri, width = options.outWidth, height = options.outHeight, fileName = File(path).name)
    }

    /** A video file's size in pixels and length (the given length when the file doesn't tell). */
    fun getVideoMetaData(uri: Uri?, duration: Long?): MediaMetaData? {
        val path = uri?.path ?: return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            val length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            MediaMetaData(uri = uri, width = width, height = height, duration = length ?: duration, fileName = File(path).name)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }

    /** The folder of the files the chat downloads (attachments opened from its media list). */
    fun getCacheDir(): String = File(AtomicLibInit.getContext().cacheDir, CACHE_FOLDER).path

    /** The media files the chat keeps; null when it keeps none. */
    fun getMediaFiles(): List<File>? {
        val context = AtomicLibInit.getProvider()?.context ?: return null
        return File(context.filesDir, MEDIA_FOLDER).listFiles()?.toList()
    }

    /** The server's media type for a mime type ("image/png" is an image); null for any other kind. */
    fun getMediaType(mimeType: String?): String? {
        val type = mimeType ?: return null
        return when {
            type.startsWith("image/") -> MediaType.IMAGE.type
            type.startsWith("video/") -> MediaType.VIDEO.type
            type.startsWith("audio/") -> MediaType.AUDIO.type
            type == "application/pdf" -> MediaType.PDF.type
            else -> null
        }
    }

    /** The most images that a chat message takes. */
    fun getMaxImageCount(): Int = MAX_IMAGE_COUNT

    /** The picked file that a preview opens on: the first. */
    fun defaultStartIndex(): Int = 0

    /** What the chat's camera and its library offer: photos. */
    fun getCameraChooseType(): ImagePreviewParams = ImagePreviewParams.PHOTOS

    fun getGalleryChooseType(): ImagePreviewParams = ImagePreviewParams.PHOTOS

    /**
     * The picked files as the preview lists them: each one's kind from its type (a video, else an
     * image), the one at [selectedIndex] selected.
     */
    fun getLocalMediaDataList(context: Context?, items: List<MediaItemData>, selectedIndex: Int): List<BaseLocalMediaData> =
        items.mapIndexed { index, item ->
            val uri = Uri.parse(item.uri)
            val type = context?.contentResolver?.getType(uri) ?: URLConnection.guessContentTypeFromName(item.uri)
            val attachmentType = if (type?.startsWith("video/") == true) AttachmentType.VIDEO else AttachmentType.IMAGE
            LocalMediaData(attachmentType, uri, isSelected = index == selectedIndex)
        }

    /** Tells the other side over the chat's MQTT connection, on [topic], whether the user is typing. */
    fun sendTypingStatus(typingStatus: BaseInputSnippet.TypingStatus, topic: String) {
        val client = MqttManager.client?.takeIf { it.isConnected } ?: return
        try {
            client.publish(topic, MqttMessage(typingStatus.name.toByteArray()))
        } catch (e: Exception) {
            ErrorLogger.logError(e, flow = "typing_status")
        }
    }

    private const val MAX_IMAGE_COUNT = 30
}
