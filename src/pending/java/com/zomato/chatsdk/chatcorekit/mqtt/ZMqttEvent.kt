/*
 * Sealed set of MQTT events: connection attempts, failures and loss, connectivity changes, token
 * refresh, topic requests and their outcomes, disconnects, incoming messages and logged errors.
 * Because the class is sealed, a when over it can be exhaustive. Most payload fields are private,
 * so outside code mostly tells events apart by subtype. Only ConnectionState's two flags and
 * MessageReceived's retained flag are readable.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.mqtt.MqttRequestType

sealed class ZMqttEvent {
    class ConnectionState(val cleanSession: Boolean, val retained: Boolean) : ZMqttEvent()
    /**
     * Unlike ConnectFailure, this event also carries the attempt count.
     */
    class ConnectionFailed(private val cause: Throwable?, private val errorCode: Int?, private val attempt: Int) : ZMqttEvent()
    class ConnectionLost(private val reasonCode: Int, private val connected: Boolean) : ZMqttEvent()
    class ConnectivityChanged(private val connected: Boolean) : ZMqttEvent()
    class TokenRefreshed(private val clientId: String?) : ZMqttEvent()
    class ConnectFailure(private val cause: Throwable?, private val code: Int?) : ZMqttEvent()
    class MessageArrived(private val messageId: String, private val topic: String, private val retained: Boolean, private val timestamp: Long) : ZMqttEvent()
    class SubscribeRequest(private val topics: String) : ZMqttEvent()
    class UnsubscribeRequest(private val topics: String) : ZMqttEvent()
    class TopicRequest(private val requestType: MqttRequestType, private val topics: String) : ZMqttEvent()
    class SubscribeSuccess(private val topics: String) : ZMqttEvent()
    class UnsubscribeSuccess(private val topics: String) : ZMqttEvent()
    class SubscribeFailure(private val topics: String) : ZMqttEvent()
    class UnsubscribeFailure(private val topics: String) : ZMqttEvent()
    /**
     * This is a class, not an object, so each instance compares equal only to itself.
     */
    class OnDisconnectSuccess : ZMqttEvent()
    /**
     * topic and message may be null here, unlike MessageArrived's non-null topic.
     */
    class MessageReceived(private val topic: String?, private val message: String?, val retained: Boolean) : ZMqttEvent()
    class LogError(private val tag: String, private val message: String, private val cause: Exception?) : ZMqttEvent()
}
