package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Data of an MQTT envelope of type "session", read by MqttMessageJsonDeserializer.
 */
class SessionData : Serializable
