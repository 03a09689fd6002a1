/*
 * A Gson model of custom reply box content: an enabled flag, a component id, a bot-typing flag,
 * and upload options for camera, gallery, audio, PDF and location. The upload options are parsed
 * into private fields and exposed only through the AttachmentConfig overrides below. Code that
 * holds an AttachmentConfig therefore reads them without knowing the JSON keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The upload options use camelCase JSON keys such as cameraUploadConfig, while the other keys use
 * snake_case.
 */
data class CustomReplyBoxContent(
		@SerializedName("enabled")
		@Expose
		val enabled: Boolean? = null,
		@SerializedName("component_id")
		@Expose
		val componentId: String? = null,
		@SerializedName("enable_bot_typing")
		@Expose
		val enableBotTyping: Boolean? = null,
    @SerializedName("cameraUploadConfig")
    @Expose
		private val cameraConfig: ImageOptions? = null,
		@SerializedName("galleryUploadConfig")
		@Expose
		private val libraryConfig: ImageOptions? = null,
		@SerializedName("audioUploadConfig")
		@Expose
		private val audioConfig: AudioOptions? = null,
		@SerializedName("pdfUploadConfig")
		@Expose
		private val pdfAttachmentConfig: PdfOptions? = null,
		@SerializedName("locationUploadConfig")
		@Expose
		private val locationConfig: LocationOptions? = null
) : AttachmentConfig() {    
    override val audio: AudioOptions?
        get() = audioConfig

    override val camera: ImageOptions?
        get() = cameraConfig

    /**
     * The library option comes from the galleryUploadConfig key.
     */
    override val library: ImageOptions?
        get() = libraryConfig

    override val location: LocationOptions?
        get() = locationConfig

    override val pdf: PdfOptions?
        get() = pdfAttachmentConfig
}
