/*
 * Describes one uploaded file for the chat server: the key, url and part list its upload returned
 * (the fields MediaUploadResult holds), its width and height, its kind as a string, and an
 * optional caption, file name, order and answered message. Only the nested object for its kind is
 * meant to be filled: audio and video take a MediaDurationData, pdf a PdfData.
 * MultimediaMessageRequest and CompleteUploadRequest carry lists of these.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

/** One uploaded file sent as a message. */
data class MediaMessageRequest(
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("width") val width: Int,
    @Expose @SerializedName("height") val height: Int,
    @Expose @SerializedName("fileUrl") val fileUrl: String,
    @Expose @SerializedName("parts") val parts: List<String>,
    @Expose @SerializedName("mediaType") val mediaType: String,
    @Expose @SerializedName("mediaData") val mediaData: MediaMetaData?,
    @Expose @SerializedName("reference") val reference: ReferenceData?,
    @Expose @SerializedName("audio") val audio: MediaDurationData?,
    @Expose @SerializedName("video") val video: MediaDurationData?,
    @Expose @SerializedName("pdf") val pdf: PdfData?,
    @Expose @SerializedName("fileName") val fileName: String?,
    @Expose @SerializedName("sequence") val sequence: Int?
) : Serializable

/**
 * The playback length of an audio or video file, sent as its "audio" or "video" object.
 */
data class MediaDurationData(@Expose @SerializedName("duration") val duration: Long?) : Serializable

/**
 * The name of a pdf file, sent as the "pdf" object beside the request's own fileName.
 */
data class PdfData(@Expose @SerializedName("fileName") val fileName: String?) : Serializable
