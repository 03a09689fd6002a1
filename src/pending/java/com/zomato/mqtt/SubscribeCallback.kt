/*
 * Handles the result of one subscribe call that ZMqttClient.sendSubscribe makes. It closes the
 * SUBSCRIBE_REQUEST trace, tells the client's listener, reconciles the client's shared request
 * queue and then calls processQueue so the next queued request goes out. On success, PROCESSING
 * subscribe requests are registered in the subscription store and removed. On failure they are
 * reset to QUEUED for a resend, and INVALIDATED requests are dropped in both cases.
 */
package com.zomato.mqtt

import com.zomato.mqtt.init.MqttTracing

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class SubscribeCallback(
    private val topics: Array<String>,
    private val client: ZMqttClient,
    private val subscriber: Subscriber
) : IMqttActionListener {

    /**
     * Label used in logs, traces and listener calls; for example, topics a and b give [a, b].
     */
    private val topicsLabel = topics.contentToString()

    override fun onFailure(exception: IMqttToken?, ex: Throwable?) {
        client.logError("subscribe fail", ex)

        val initListener = MqttTracing.tracer
        initListener?.stopTrace("SUBSCRIBE_REQUEST", mapOf("SERVER_URI" to client.config.serverUri, "REQUEST_TOPICS" to topicsLabel))

        client.listener?.onSubscribeFailure(topicsLabel)

        // On failure, invalidated subscribe requests are dropped and in-flight ones go back to QUEUED.
        // processQueue then resends them.
        val iterator = client.requestQueue.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.requestType != RequestType.SUBSCRIBE)
                continue
            when (request.state) {
                RequestState.INVALIDATED -> iterator.remove()
                RequestState.PROCESSING -> request.state = RequestState.QUEUED
                RequestState.QUEUED -> break
                else -> {}
            }
        }
        if (client.debugEnabled)
            client.subscriptionStore.dump { message -> client.logInfo(message) }

        client.processQueue()
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        client.logDebug("subscribe success $topicsLabel")
        val initListener = MqttTracing.tracer
        initListener?.stopTrace("SUBSCRIBE_REQUEST", mapOf("SERVER_URI" to client.config.serverUri, "REQUEST_TOPICS" to topicsLabel))

        val iterator = client.requestQueue.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.requestType != RequestType.SUBSCRIBE)
                continue
            // Walks subscribe requests from the head. PROCESSING ones go into the store and leave
            // the queue, and the first request in any other state (such as QUEUED, not yet sent)
            // ends the walk, so a request that was never sent is not registered.
            when (request.state) {
                RequestState.INVALIDATED -> iterator.remove()
                RequestState.PROCESSING -> {
                    request as MqttSubscribeRequest
                    client.registerSubscriptions(request)
                    iterator.remove()
                }

                else -> break
            }
        }

        // The subscriber given to this callback is told about every topic in this call.
        subscriber.onSubscribed(topics)
        client.listener?.onSubscribeSuccess(topicsLabel)
        if (client.debugEnabled)
            client.subscriptionStore.dump { message -> client.logInfo(message) }

        client.processQueue()
    }
}
