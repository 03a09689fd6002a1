package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Data of an MQTT envelope of type "callbackSession", read by MqttMessageJsonDeserializer.
 */
class CallbackSessionData : Serializable
