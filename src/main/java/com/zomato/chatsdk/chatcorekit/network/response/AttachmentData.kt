package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Content of a chat action of type attachment, read by ChatActionJsonDeserializer: where the file
 * comes from ("camera", "gallery", else any document).
 */
class AttachmentData(
    @SerializedName("source") val source: String? = null
) : Serializable
