package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.init.ChatSdkInitializer
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions

object ChatHelpers {

    /**
     * Asks the host app for the user's access token and keeps it with the user's ids for the
     * chat's requests. The pair is (done, status): a refused or empty token gives false with the
     * host's status.
     */
    suspend fun checkAccessToken(): Pair<Boolean, Int> {
        val result = ChatSdkInitializer.getAuthCommunicator().fetchAccessToken()
        val data = result.data
        if (result.status != 200 || data?.accessToken == null) return Pair(false, result.status)
        setUserAuthData(data)
        return Pair(true, result.status)
    }

    fun setUserAuthData(data: ChatSdkUserAuthData) {
        ChatCoreKitConfig.accessToken = data.accessToken
        ChatCoreKitConfig.userId = data.userId ?: ""
        ChatCoreKitConfig.appId = data.clientId ?: 0
        ChatCoreKitConfig.clientInfo.clientId = data.clientId?.toString()
        ChatCoreKitConfig.clientInfo.deviceId = ChatSdkInitializer.getAuthCommunicator().getDeviceToken()
    }

    /** Connects again after the connection was lost. */
    fun startMqtt(client: MqttAsyncClient?, authData: AuthData?, configs: List<MqttConfig>?) {
        connectToMqtt(client, authData, configs)
    }
}

/**
 * Connects the chat's MQTT client with the broker's credentials and, once connected, subscribes to
 * each channel's topic. Without a client (no broker in the pub-sub config) nothing happens, and
 * the chat goes on by polling.
 */
fun connectToMqtt(client: MqttAsyncClient?, authData: AuthData?, configs: List<MqttConfig>?) {
    client ?: return
    if (client.isConnected) return
    val options = MqttConnectOptions().apply {
        isAutomaticReconnect = true
        isCleanSession = true
        authData?.username?.let { userName = it }
        authData?.password?.let { password = it.toCharArray() }
    }
    try {
        client.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                configs.orEmpty().forEach { config ->
                    config.topic?.let { client.subscribe(it, config.qos ?: 1) }
                }
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                ErrorLogger.logError(exception, flow = "mqtt_connect")
            }
        })
    } catch (e: Exception) {
        ErrorLogger.logError(e, flow = "mqtt_connect")
    }
}

/**
 * The result of a start step's calls, which run side by side: done only when every call gave
 * true, or succeeded; otherwise false with the first failure's code (-1 when it has none).
 */
fun getSendResultState2(results: List<Any?>): Pair<Boolean, Int> {
    for (result in results) {
        when (result) {
            is Pair<*, *> -> if (result.first != true) return Pair(false, result.second as? Int ?: -1)
            is ApiResponse<*> -> if (result.status != ResponseStatus.SUCCESS) return Pair(false, result.error?.code ?: -1)
            else -> return Pair(false, -1)
        }
    }
    return Pair(true, 200)
}
