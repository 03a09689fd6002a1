package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * One MQTT envelope: its "data", parsed for its "type".
 */
data class MqttMessageResponse(
    val data: Any? = null,
    val type: String? = null
) : Serializable
