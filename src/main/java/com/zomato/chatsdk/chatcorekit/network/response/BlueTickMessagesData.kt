package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Data of an MQTT envelope of type "blueTickMessages", read by MqttMessageJsonDeserializer.
 */
class BlueTickMessagesData : Serializable
