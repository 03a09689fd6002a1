package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.utils.helpers.AuthData
import com.zomato.chatsdk.utils.helpers.MqttConfig
import java.io.Serializable

/** The chat's MQTT broker and credentials, and the channels of the user and the conversation. */
data class PubSubConfigResponse(
    @Expose @SerializedName("auth") val auth: AuthData? = null,
    @Expose @SerializedName("user") val userConfig: MqttConfig? = null,
    @Expose @SerializedName("conversation") val conversationConfig: MqttConfig? = null,
    @Expose @SerializedName("typing") val typingConfig: MqttConfig? = null
) : Serializable
