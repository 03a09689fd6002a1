package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The call-back screen's agent card: the agent, the chat and call buttons, and the unread messages. */
class AgentDetailsData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("animation_url") val animationUrl: String? = null,
    @SerializedName("chat_button") val chatButton: ButtonData? = null,
    @SerializedName("call_button") val callButton: ButtonData? = null,
    @SerializedName("unread_count") val unreadCount: Int? = null,
    @SerializedName("unread_data") val unreadData: UnreadMessageData? = null
) : Serializable
