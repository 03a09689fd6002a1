package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Data of an MQTT envelope of type "typingEvents", read by MqttMessageJsonDeserializer.
 */
class TypingEventsData : Serializable
