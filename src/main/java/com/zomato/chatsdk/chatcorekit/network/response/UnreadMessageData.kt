package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours of an unread-message badge. */
class UnreadMessageData(
    @SerializedName("text_color") val textColor: ColorData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
