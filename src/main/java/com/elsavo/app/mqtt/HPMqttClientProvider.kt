/*
 * Keeps one shared MqttAsyncClient with in-memory persistence, built on first request from the
 * client id and server URI stored in the companion. Callers set both values before the first
 * getClient; later changes take effect only after resetClient clears the reference, because
 * getClient builds a client only when none is held.
 */
package com.elsavo.app.mqtt

import android.annotation.SuppressLint
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class HPMqttClientProvider {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile private var mqttClient: MqttAsyncClient? = null
        private var clientId: String = ""
        private var serverUri: String = ""

        private fun createMqttClient(): MqttAsyncClient {
            return MqttAsyncClient(
                MqttClientConfig.getServerUri(),
                MqttClientConfig.getClientId(),
                MemoryPersistence()
            )
        }

        @Synchronized
        fun resetClient() {
            mqttClient = null
        }

        /**
         * Double-checked locking: the volatile read skips the lock once a client exists, and the
         * second check inside the lock stops two threads from each building one.
         */
        fun getClient(): MqttAsyncClient {
            if (mqttClient == null) {
                synchronized(this) {
                    if (mqttClient == null) {
                        mqttClient = createMqttClient()
                    }
                }
            }
            return mqttClient
                ?: throw IllegalStateException("MqttAsyncClient is null after initialization")
        }

        fun getClientId(): String{
            return clientId
        }

        fun setClientId(id: String){
            clientId = id
        }

        fun getServerUri(): String{
            return serverUri
        }

        fun setServerUri(uri: String){
            serverUri = uri
        }

        // Connection settings read when the client is built
        object MqttClientConfig {
            fun getClientId(): String = HPMqttClientProvider.getClientId()

            fun getServerUri(): String = HPMqttClientProvider.getServerUri()
        }
    }
}
