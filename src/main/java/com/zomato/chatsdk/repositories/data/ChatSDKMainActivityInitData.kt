/*
 * Serializable data class carrying start-up values: payload, conversation and session ids,
 * context, MQTT auth data and six optional MQTT configs, which mqttConfigs flattens into one list.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.AuthData
import com.zomato.chatsdk.utils.helpers.MqttConfig
import java.io.Serializable

data class ChatSDKMainActivityInitData(
    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var sessionId: String? = null,
    var conversationContext: String? = null,
    var mqttAuthData : AuthData ?= null,
    var userMqttConfig: MqttConfig? = null,
    var conversationMqttConfig: MqttConfig? = null,
    var conversationUserMqttConfig: MqttConfig? = null,
    var typingMqttConfig: MqttConfig? = null,
    var userChannelMqttConfig: MqttConfig? = null,
    var partnerClientMqttConfig: MqttConfig? = null
) : Serializable {

    /**
     * Built fresh on every read in field order, dropping nulls. For example, with only the user
     * and typing configs set it returns [userMqttConfig, typingMqttConfig]. It is not a
     * constructor property, so equals and copy ignore it.
     */
    val mqttConfigs: List<MqttConfig>
        get() {
            val list = mutableListOf<MqttConfig>()
            userMqttConfig?.let { list.add(it) }
            conversationMqttConfig?.let { list.add(it) }
            conversationUserMqttConfig?.let { list.add(it) }
            typingMqttConfig?.let { list.add(it) }
            userChannelMqttConfig?.let { list.add(it) }
            partnerClientMqttConfig?.let { list.add(it) }
            return list
        }
}
