package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatuikit.data.colorData.ColorConfig
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputBoxConfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat's settings: its version ("chat_v2" sends the app-wide client id with each message),
 * whether attachments may be downloaded, and the message input's hint, colours and limits and the
 * bounds of a picked video's length, and the attachments it takes (these keys are chosen here, as no caller names them).
 */
data class AppConfigResponse(
    @Expose @SerializedName("chatVersion") val chatVersion: String? = null,
    @Expose @SerializedName("isDownloadAllowed") val isDownloadAllowed: Boolean? = null,
    @Expose @SerializedName("inputHintText") val inputHintText: String? = null,
    @Expose @SerializedName("colorConfig") val colorConfig: ColorConfig? = null,
    @Expose @SerializedName("messageInputBoxConfig") val messageInputBoxConfig: MessageInputBoxConfig? = null,
    @Expose @SerializedName("allowedVideoMaxDuration") val allowedVideoMaxDuration: Long? = null,
    @Expose @SerializedName("allowedVideoMinDuration") val allowedVideoMinDuration: Long? = null,
    @Expose @SerializedName("attachmentConfig") val attachmentConfig: AttachmentConfig? = null
) : Serializable
