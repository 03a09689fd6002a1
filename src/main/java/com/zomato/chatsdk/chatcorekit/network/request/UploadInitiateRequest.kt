/*
 * The body that opens an upload for one file, giving its key, MIME type and size, each of which
 * may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadInitiateRequest(
    @Expose @SerializedName("key") val key: String? = null,
    @Expose @SerializedName("mimeType") val mimeType: String? = null,
    @Expose @SerializedName("size") val size: Long? = null
) : Serializable
