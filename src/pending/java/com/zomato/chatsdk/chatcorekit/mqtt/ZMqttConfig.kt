/*
 * Supplies the MQTT client's configuration by forwarding client id, auth token and connection
 * options to ActionDispatcher, with auto-reconnect fixed on and debug fixed off. Java callers see
 * ChatSdkInitializationException declared on the options getter.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.mqtt.MqttConfig
import com.zomato.mqtt.MqttConnectionOptions

class ZMqttConfig : MqttConfig {
    /**
     * Settings are fetched anew on every call, and nothing is cached here.
     */
    override fun getClientId(): String = ActionDispatcher.getMqttSettings().getClientId()
    override fun getAuthToken(): String = ActionDispatcher.getMqttSettings().getAuthToken()
    @Throws(ChatSdkInitializationException::class)
    override fun getConnectionOptions(): MqttConnectionOptions = ActionDispatcher.getMqttConnectionOptions()
    override fun isAutoReconnectEnabled(): Boolean = true
    override fun isDebugEnabled(): Boolean = false
}
