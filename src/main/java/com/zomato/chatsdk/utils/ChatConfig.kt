package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.AudioOptions
import com.zomato.chatsdk.chatcorekit.network.response.ImageOptions
import com.zomato.chatsdk.chatcorekit.network.response.LocationOptions
import com.zomato.chatsdk.chatcorekit.network.response.PdfOptions
import com.zomato.chatsdk.chatuikit.data.colorData.ColorConfig
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputBoxConfig

/** The chat's app settings, as the server's app config gave them at the chat's start. */
object ChatConfig {
    var appSettings: AppConfigResponse? = null

    /** Whether attachments may be downloaded to open them; yes unless the server says no. */
    fun isDownloadAllowed(): Boolean = appSettings?.isDownloadAllowed ?: true

    /** The smallest resolution and the largest size (bytes) of a picked image; the server's config names neither, so there is no limit. */
    fun getMinRes(): Long = 0L

    fun getMaxSize(): Long = Long.MAX_VALUE

    /** The message input's hint, colours and limits, as the app config gives them. */
    fun getInputHintText(): String? = appSettings?.inputHintText

    fun getColorConfig(): ColorConfig? = appSettings?.colorConfig

    fun getMessageInputBoxConfigs(): MessageInputBoxConfig? = appSettings?.messageInputBoxConfig

    /** The bounds (seconds) of a picked video's length; the media kit's own (1 to 30) when the config gives none. */
    fun getAllowedVideoMaxDuration(): Long = appSettings?.allowedVideoMaxDuration ?: 30L

    fun getAllowedVideoMinDuration(): Long = appSettings?.allowedVideoMinDuration ?: 1L

    /** The attachments the chat takes, as the app config's attachment config gives them; a source it leaves out is off. */
    val cameraOptions: ImageOptions
        get() = appSettings?.attachmentConfig?.camera ?: ImageOptions()

    val libraryOptions: ImageOptions
        get() = appSettings?.attachmentConfig?.library ?: ImageOptions()

    val audioOptions: AudioOptions
        get() = appSettings?.attachmentConfig?.audio ?: AudioOptions()

    val locationOptions: LocationOptions
        get() = appSettings?.attachmentConfig?.location ?: LocationOptions()

    val pdfOptions: PdfOptions
        get() = appSettings?.attachmentConfig?.pdf ?: PdfOptions()

    /** The largest image and video (bytes) the chat sends; no limit when the config gives none. */
    val imageSizeLimit: Long
        get() = appSettings?.attachmentConfig?.image?.maxSize ?: getMaxSize()

    val videoSizeLimit: Long
        get() = appSettings?.attachmentConfig?.video?.maxSize ?: getMaxSize()
}
