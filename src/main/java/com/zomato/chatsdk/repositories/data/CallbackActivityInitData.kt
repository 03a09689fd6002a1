/*
 * Serializable container for start-up values: a payload, conversation id, auth data and up to two
 * MQTT configs.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.AuthData
import com.zomato.chatsdk.utils.helpers.MqttConfig
import java.io.Serializable

class CallbackActivityInitData(
    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var authData: AuthData? = null,
    var primaryConfig: MqttConfig? = null,
    var secondaryConfig: MqttConfig? = null
) : Serializable {

    /**
     * Rebuilt on each read, with primary first and then secondary, skipping nulls, so it holds
     * zero, one or two configs.
     */
    val mqttConfigs: List<MqttConfig>
        get() {
            val list = mutableListOf<MqttConfig>()
            primaryConfig?.let { list.add(it) }
            secondaryConfig?.let { list.add(it) }
            return list
        }
}
