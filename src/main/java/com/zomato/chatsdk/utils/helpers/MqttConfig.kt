package com.zomato.chatsdk.utils.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The broker and credentials that the chat's MQTT connection uses. */
data class AuthData(
    @Expose @SerializedName("serverUri") val serverUri: String? = null,
    @Expose @SerializedName("clientId") val clientId: String? = null,
    @Expose @SerializedName("username") val username: String? = null,
    @Expose @SerializedName("password") val password: String? = null
) : Serializable

/** One channel of the chat's MQTT: its topic and quality of service. */
data class MqttConfig(
    @Expose @SerializedName("topic") val topic: String? = null,
    @Expose @SerializedName("qos") val qos: Int? = null
) : Serializable
