/*
 * Keeps a single MqttClient per process and creates it lazily on the first request, with a
 * ZMqttConfig and a ZMqttTracker. Double-checked locking over a volatile field means that
 * concurrent first callers build only one client.
 */
package com.zomato.android.zcommons.mqtt

import android.annotation.SuppressLint
import android.content.Context
import com.zomato.mqtt.MqttClient

class MqttClientProvider {

    companion object {
        /**
         * The client keeps the given Context in a static field, which is why the StaticFieldLeak
         * lint is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var client: MqttClient? = null

        fun getOrCreateClient(appContext: Context): MqttClient? {
            // After the first client exists, later appContext arguments are ignored.
            return client ?: synchronized(this) {
                client ?: createClient(appContext).also { client = it }
            }
        }

        private fun createClient(appContext: Context): MqttClient {
            return MqttClient(appContext, ZMqttConfig(), ZMqttTracker())
        }
    }
}
