package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.utils.helpers.ErrorLogger
import org.eclipse.paho.client.mqttv3.MqttAsyncClient

/**
 * The chat's MQTT connection: the client last connected, which a screen that ends the chat
 * disconnects.
 */
object MqttManager {
    @Volatile
    var client: MqttAsyncClient? = null

    fun disconnect() {
        val current = client ?: return
        client = null
        try {
            if (current.isConnected) current.disconnect()
        } catch (e: Exception) {
            ErrorLogger.logError(e, flow = "mqtt_disconnect")
        }
    }
}
