package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data of an MQTT envelope of type "callbackUnreadMessage", read by MqttMessageJsonDeserializer:
 * how many of the agent's messages are unread, and the badge's colours.
 */
class CallbackUnreadMessageData(
    @SerializedName("unread_count") val unreadCount: Int? = null,
    @SerializedName("unread_data") val unreadData: UnreadMessageData? = null
) : Serializable
