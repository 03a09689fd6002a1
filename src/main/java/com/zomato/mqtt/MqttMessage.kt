package com.zomato.mqtt

/**
 * A screen that takes the chat's MQTT messages: whether its session is live, its conversation, the
 * topics to subscribe to once they are known, and each message that arrives on them.
 */
interface MqttMessage {
    fun isSessionActive(): Boolean
    fun getActiveConversationId(): String?
    fun onTopicsAvailable(topic: Array<String>)
    fun onMessageReceived(topic: String?, payload: String?)
}
