package com.elsavo.app.mqtt

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * What an MqttConnection tells the screen that listens to it: each step of the connection, the
 * messages of its topic, and the action that failed (with the names "initialize", "connected",
 * "subscribe" and "disconnected").
 */
interface HPMqttListener {
    fun onConnectionStart(source: String)
    fun onConnectedAlready()
    fun onConnectSuccess(source: String?)
    fun onAutoConnectSuccess(source: String?)
    fun onSubscribed(topics: Array<String>?, source: String?)
    fun onMessageArrived(topic: String, message: String)
    fun onMessageDelivered(token: IMqttDeliveryToken?)
    fun onConnectionLost(reason: String)
    fun onDisconnectSuccess(source: String)
    fun onMqttActionFailed(action: String, topics: Array<String>?, reason: String, exception: MqttException?)
}
