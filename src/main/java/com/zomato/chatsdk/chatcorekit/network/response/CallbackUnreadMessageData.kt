package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Data of an MQTT envelope of type "callbackUnreadMessage", read by MqttMessageJsonDeserializer.
 */
class CallbackUnreadMessageData : Serializable
