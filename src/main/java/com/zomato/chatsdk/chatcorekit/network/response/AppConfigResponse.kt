package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat's settings: its version ("chat_v2" sends the app-wide client id with each message) and
 * whether attachments may be downloaded.
 */
data class AppConfigResponse(
    @Expose @SerializedName("chatVersion") val chatVersion: String? = null,
    @Expose @SerializedName("isDownloadAllowed") val isDownloadAllowed: Boolean? = null
) : Serializable
