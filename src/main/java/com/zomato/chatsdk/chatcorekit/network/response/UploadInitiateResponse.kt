package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where to put the file (uploadUrl) and where it will then be read from (fileUrl). */
data class UploadInitiateResponse(
    @Expose @SerializedName("uploadUrl") val uploadUrl: String? = null,
    @Expose @SerializedName("fileUrl") val fileUrl: String? = null
) : Serializable
