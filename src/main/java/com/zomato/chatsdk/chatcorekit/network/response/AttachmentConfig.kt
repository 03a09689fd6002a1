/*
 * Gson-mapped attachment settings that group per-kind option objects (audio, camera, library,
 * location, contact, image, video, pdf, document, voiceToText) with the integers
 * fileUploadChunkSize and imageVideoMaxSelectable. Every field is nullable and defaults to null
 * when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only audio, camera, library, location, pdf and document are open, so a subclass can override
 * just those; camera, library and contact share the ImageOptions type.
 */
open class AttachmentConfig(
    @SerializedName("fileUploadChunkSize") @Expose val fileUploadChunkSize: Int? = null,
    @SerializedName("audio") @Expose open val audio: AudioOptions? = null,
    @SerializedName("camera") @Expose open val camera: ImageOptions? = null,
    @SerializedName("library") @Expose open val library: ImageOptions? = null,
    @SerializedName("location") @Expose open val location: LocationOptions? = null,
    @SerializedName("contact") @Expose val contact: ImageOptions? = null,
    @SerializedName("image") @Expose val image: ImageUploadOptions? = null,
    @SerializedName("video") @Expose val video: VideoOptions? = null,
    @SerializedName("pdf") @Expose open val pdf: PdfOptions? = null,
    @SerializedName("document") @Expose open val document: DocumentOptions? = null,
    @SerializedName("imageVideoMaxSelectable") @Expose val imageVideoMaxSelectable: Int? = null,
    @SerializedName("voiceToText") @Expose val voiceToText: ConversationHeader? = null,
) : Serializable
