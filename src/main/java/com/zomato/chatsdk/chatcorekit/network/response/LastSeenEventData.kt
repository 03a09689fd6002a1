package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Data of an MQTT envelope of type "lastSeenEvent", read by MqttMessageJsonDeserializer.
 */
class LastSeenEventData : Serializable
