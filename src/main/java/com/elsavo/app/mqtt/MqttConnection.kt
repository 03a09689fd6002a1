package com.elsavo.app.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * One screen's connection to the broker on HPMqttClientProvider's shared client (its server and
 * client id set before connect): each step and each message is told to the listener.
 */
class MqttConnection(private val listener: HPMqttListener) {

    private var topic: String? = null

    fun connect() {
        listener.onConnectionStart("connect")
        val client = try {
            HPMqttClientProvider.getClient()
        } catch (e: Exception) {
            listener.onMqttActionFailed("initialize", null, e.message ?: "", e as? MqttException)
            return
        }
        if (client.isConnected) {
            listener.onConnectedAlready()
            return
        }
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                if (reconnect) listener.onAutoConnectSuccess(serverURI)
            }

            override fun connectionLost(cause: Throwable?) {
                listener.onConnectionLost(cause?.message ?: "")
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                listener.onMessageArrived(topic, String(message.payload))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
                listener.onMessageDelivered(token)
            }
        })
        val options = MqttConnectOptions().apply {
            isAutomaticReconnect = true
            isCleanSession = true
        }
        client.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                listener.onConnectSuccess(client.serverURI)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                listener.onMqttActionFailed("connected", null, exception?.message ?: "", exception as? MqttException)
            }
        })
    }

    fun subscribe(topic: String, qos: Int) {
        this.topic = topic
        val client = HPMqttClientProvider.getClient()
        client.subscribe(topic, qos, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                listener.onSubscribed(asyncActionToken?.topics, client.serverURI)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                listener.onMqttActionFailed("subscribe", arrayOf(topic), exception?.message ?: "", exception as? MqttException)
            }
        })
    }

    /** Leaves the subscribed topic, if any, while the client is connected. */
    fun unsubscribe(reason: String) {
        val topic = topic ?: return
        val client = HPMqttClientProvider.getClient()
        if (!client.isConnected) return
        client.unsubscribe(topic)
        this.topic = null
    }

    /** Disconnects a connected client; an unconnected one is only dropped, so that the next connect makes a fresh one. */
    fun disconnect(reason: String) {
        val client = HPMqttClientProvider.getClient()
        if (!client.isConnected) {
            HPMqttClientProvider.resetClient()
            return
        }
        client.disconnect(null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                HPMqttClientProvider.resetClient()
                listener.onDisconnectSuccess(reason)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                listener.onMqttActionFailed("disconnected", null, exception?.message ?: "", exception as? MqttException)
            }
        })
    }
}
