/*
 * Handles the result of one unsubscribe call that ZMqttClient.sendUnsubscribe makes, closing the
 * UNSUBSCRIBE_REQUEST trace and reporting to the client's listener. It walks the request queue
 * from the head while requests are PROCESSING, whatever their type, removing them on success and
 * resetting them to QUEUED on failure. It then calls onAppStateChanged.
 */
package com.zomato.mqtt

import com.zomato.mqtt.init.MqttTracing

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class UnsubscribeCallback(
    topics: Array<String>,
    private val client: ZMqttClient
) : IMqttActionListener {

    private val topicsLabel = topics.contentToString()

    override fun onFailure(exception: IMqttToken?, ex: Throwable?) {
        client.logError("unsubscribe fail", ex)

        val initListener = MqttTracing.tracer
        initListener?.stopTrace("UNSUBSCRIBE_REQUEST", mapOf("SERVER_URI" to client.config.serverUri, "REQUEST_TOPICS" to topicsLabel))

        client.listener?.onUnsubscribeFailure(topicsLabel)
        // processQueue marks the whole leading run of unsubscribe requests PROCESSING for one
        // merged call, so that run is what this walk covers before the first other state stops it.
        for (request in client.requestQueue) {
            when (request.state) {
                RequestState.PROCESSING -> request.state = RequestState.QUEUED
                else -> break
            }
        }
        if (client.debugEnabled)
            client.subscriptionStore.dump { message -> client.logInfo(message) }

        // Resumes the queue in the foreground, or runs the stop handling if the app dropped below
        // STARTED in the meantime.
        client.onAppStateChanged()
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        client.logDebug("unsubscribe success $topicsLabel")
        val initListener = MqttTracing.tracer
        initListener?.stopTrace("UNSUBSCRIBE_REQUEST", mapOf("SERVER_URI" to client.config.serverUri, "REQUEST_TOPICS" to topicsLabel))

        client.listener?.onUnsubscribeSuccess(topicsLabel)
        val iterator = client.requestQueue.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            when (request.state) {
                RequestState.PROCESSING -> iterator.remove()
                else -> break
            }
        }
        if (client.debugEnabled)
            client.subscriptionStore.dump { message -> client.logInfo(message) }

        client.onAppStateChanged()
    }
}
