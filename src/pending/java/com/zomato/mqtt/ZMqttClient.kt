/*
 * Keeps one MQTT connection for the app, driven by the process lifecycle, and sends subscribe,
 * unsubscribe and publish work through one FIFO request queue. The public calls build MqttRequest
 * objects and hand them to dispatchRequest, which drops topics that are already live or already
 * queued, appends the rest and calls processQueue. processQueue connects first when needed, only
 * while the app is RESUMED, and then sends the leading run of same-type requests marked
 * PROCESSING. The completion callbacks here and in SubscribeCallback and UnsubscribeCallback
 * remove or re-queue those requests and call processQueue again, so the queue drains one batch at
 * a time. subscriptionStore records which subscriber holds which topic and is turned back into
 * queued subscribe requests when the connection is lost. Going to the background schedules a
 * disconnect after five seconds; resuming cancels it and restarts the queue.
 */
package com.zomato.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.zomato.mqtt.common.MessageLogger
import com.zomato.mqtt.init.MqttTracing

import java.net.UnknownHostException
import java.util.LinkedList
import java.util.Queue

import javax.net.ssl.SSLContext

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.android.service.MqttTraceHandler
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

/**
 * listener is a var because close sets it to null; every call on it is null-safe, so callbacks
 * that finish after close report nothing.
 */
class ZMqttClient(context: Context, internal val config: MqttConfig, internal var listener: MqttListener?) : LifecycleObserver {

    private val appContext: Context = context.applicationContext
    internal val debugEnabled = config.isDebugEnabled
    internal val retainMessages = config.retainMessages

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this client, so the
     * connect, disconnect and network runnables all run on that thread.
     */
    private val handler = Handler()
    /**
     * Shared with the callback classes. The head is either the request in flight (PROCESSING) or
     * the next one to send (QUEUED), and removeQueuedSubscriptions can mark a sent request
     * INVALIDATED.
     */
    internal val requestQueue: Queue<MqttRequest> by lazy { LinkedList<MqttRequest>() }
    internal val subscriptionStore: SubscriptionStore by lazy { SubscriptionStore() }
    private val networkMonitor: NetworkCallbackHelper by lazy { NetworkCallbackHelper(appContext) }

    private var retryCount = 0
    /**
     * Set by subscribe; connectRunnable makes no attempt until this is initialized, so no
     * connection is opened before the first subscribe call.
     */
    private lateinit var connectOptions: ConnectOptions

    /**
     * Set on ON_STOP and handed to subscriptionStore.handleResume once on the next ON_RESUME.
     */
    private var lastStopTime: Long? = null
    /**
     * Backoff base in milliseconds; nextReconnectDelay raises it and connectComplete resets it to
     * 0.
     */
    private var reconnectDelay = 0L
    /**
     * Set by close; from then on the lifecycle handlers return at once and a successful disconnect
     * does not restart the queue.
     */
    private var closed = false

    /**
     * Kept as the Lazy object so that isConnected and closeClientIfInitialized can test
     * isInitialized without creating the client; creating it also attaches tracing and the message
     * and connection callbacks.
     */
    private val mqttAndroidClientLazy = lazy {
        MqttAndroidClient(appContext, config.serverUri, config.clientId).apply {
            attachClient(this)
            setCallback(MqttCallbackHandler())
        }
    }

    private val mqttAndroidClient: MqttAndroidClient by mqttAndroidClientLazy

    /**
     * Being lazy, the runnable can refer to itself in postDelayed to schedule its own retries.
     */
    private val connectRunnable: Runnable by lazy {
        Runnable {
            try {
                // The listener hears about every attempt, including those that return early below.
                listener?.onConnectAttempt(retryCount, ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))

                // Connects only in the foreground; a retry that fires after the app leaves RESUMED
                // ends here without rescheduling itself.
                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return@Runnable
                }

                if (!this@ZMqttClient::connectOptions.isInitialized) {
                    return@Runnable
                }

                val initListener = MqttTracing.tracer
                initListener?.startTrace("CONNECT_REQUEST")
                mqttAndroidClient.connect(
                    buildConnectOptions()
                )
                    .setActionCallback(object : IMqttActionListener {
                        override fun onFailure(exception: IMqttToken?, ex: Throwable?) {
                            val initListener = MqttTracing.tracer
                            initListener?.stopTrace("CONNECT_REQUEST", mapOf("SERVER_URI" to config.serverUri))
                            listener?.onConnectFailure(ex, exception?.exception?.reasonCode, retryCount, config.clientId)

                            val message = "connect fail"
                            logError(message, ex)

                            // An unknown host gets no timed retry; a later processQueue, for
                            // example from the network callback, posts a new attempt.
                            if (ex?.cause is UnknownHostException)
                                return
                            // Reason code 32100 goes straight to processQueue, code 32110 does
                            // nothing, and any other code counts a retry and reposts this runnable
                            // after the backoff delay.
                            if (exception?.exception?.reasonCode == 32100) {
                                processQueue()
                            } else if (exception?.exception?.reasonCode == 32110) return else {
                                retryCount++
                                handler.postDelayed(connectRunnable, nextReconnectDelay())
                            }
                        }

                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            logDebug("connect success")
                            // Only the retry count is reset here; reconnectDelay is reset in
                            // connectComplete.
                            retryCount = 0
                        }
                    })
            } catch (ex: IllegalArgumentException) {
                // The error is reported with the flag false, and processQueue then runs again.
                listener?.onClientError(mqttAndroidClient.k(), ex.message, false)
                processQueue()
            }
        }
    }

    /**
     * Posted five seconds after ON_STOP and on close, and removed on resume. When connected it
     * disconnects and closes the client on success; otherwise it only closes the client.
     */
    private val disconnectRunnable by lazy {
        Runnable {
            if (isConnected) {
                val initListener = MqttTracing.tracer
                initListener?.startTrace("DISCONNECT_REQUEST")
                mqttAndroidClient.g()
                    .setActionCallback(object : IMqttActionListener {
                        override fun onFailure(exception: IMqttToken?, ex: Throwable?) {
                            val message = "disconnect fail"
                            logError(message, ex)

                            listener?.onDisconnectFailure(ex, exception?.exception?.reasonCode)

                            val initListener = MqttTracing.tracer
                            initListener?.stopTrace("DISCONNECT_REQUEST", mapOf("SERVER_URI" to config.serverUri))

                            // After a failed disconnect the queue restarts only if the app is back
                            // in the foreground.
                            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                processQueue()
                            }
                        }

                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            logDebug("disconnect success")

                            listener?.onDisconnected()
                            val initListener = MqttTracing.tracer
                            initListener?.stopTrace("DISCONNECT_REQUEST", mapOf("SERVER_URI" to config.serverUri))

                            // After a successful disconnect the client is closed; the queue is
                            // restarted only if close was not called and the app is in the
                            // foreground.
                            closeClientIfInitialized()
                            if (!closed && ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                processQueue()
                            }
                        }
                    })
            } else closeClientIfInitialized()
        }
    }

    init {
        ProcessLifecycleOwner.get().lifecycle.a(this)
    }

    /**
     * Called after every unsubscribe result: below STARTED it runs the stop handling, otherwise it
     * drains the queue.
     */
    internal fun onAppStateChanged() {
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            onProcessStop()
        else
            processQueue()
    }

    private fun postConnectIfResumed() {
        val lifecycleOwner = ProcessLifecycleOwner.get().lifecycle
        logDebug("current lifecycle state " + lifecycleOwner.currentState.name)
        // Connect attempts are only posted while RESUMED; otherwise the queue waits until
        // onProcessResume calls processQueue.
        if (lifecycleOwner.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            handler.post(
                connectRunnable
            )
        } else {
            logDebug("app in background")
        }
    }

    /**
     * Brings the subscriber's topics in line with the given list. For example, if it holds a and b
     * and asks for a and c, then c is sent as a subscribe, b is removed from the store, and
     * whatever removeTopics returns is sent as an unsubscribe.
     */
    fun subscribe(
        subscriptions: ArrayList<Subscription>,
        subscriber: Subscriber,
        connectOptions: ConnectOptions,
        startTime: Long? = null,
        payload: SubscribePayload? = null
    ) {
        subscriptionStore.addSubscriber(subscriber, startTime)

        listener?.onRequestEvent(ListenerEvent.DIFFSUBSCRIBE, subscriptions.joinToString { it.topic })

        // The latest call's options are the ones used by every later connect attempt.
        this.connectOptions = connectOptions

        // Drops this subscriber's earlier queued requests and invalidates any in flight, so only
        // this call's list is sent and registered.
        removeQueuedSubscriptions(subscriber)

        val currentSubs = subscriptionStore.getTopics(subscriber)

        if (currentSubs.isEmpty()) {
            enqueueSubscribe(subscriptions, subscriber)
        } else {
            val subsToAdd = ArrayList<Subscription>()
            val subsToRemove = mutableListOf<String>()
            val requestedFilters = subscriptions.map { it.topic }.toSet()

            subsToAdd += subscriptions.filter { it.topic !in currentSubs }
            subsToRemove += currentSubs.filter { it !in requestedFilters }

            // subsToAdd may be empty; dispatchRequest only enqueues a subscribe request that still
            // has topics.
            enqueueSubscribe(subsToAdd, subscriber)

            val removedTopics = subscriptionStore.removeTopics(subscriber, subsToRemove).takeIf { it.isNotEmpty() }

            removedTopics?.let {
                val request = MqttUnsubscribeRequest(topics = it)
                dispatchRequest(request)
            }
        }
    }

    /**
     * Posts the disconnect before cancelling pending connect attempts, and nulls the listener only
     * after onClose, so that call still reaches it.
     */
    fun close(reason: String) {
        handler.post(disconnectRunnable)
        handler.removeCallbacks(connectRunnable)

        networkMonitor.unregister()

        listener?.onClose(reason)

        listener = null

        closed = true
    }

    /**
     * Reading mqttAndroidClient creates the client if it does not exist yet.
     */
    fun getClientId(): String {
        return mqttAndroidClient.clientId
    }

    /**
     * Grows the base by 5000 ms per failed attempt while it is under 60000, then adds 0 to 5000 ms
     * of random spread. The first call returns 5000 to 10000; from the twelfth call on it returns
     * 60000 to 65000.
     */
    private fun nextReconnectDelay(): Long {
        val RECONNECT_DELAY = 5_000L
        val MAX_RECONNECT_DELAY = 60_000L
        if (reconnectDelay < MAX_RECONNECT_DELAY) reconnectDelay += RECONNECT_DELAY
        return reconnectDelay + ((0..RECONNECT_DELAY).random())
    }

    private fun buildConnectOptions(): MqttConnectOptions {

        val mqttConnectOptions = MqttConnectOptions().apply {
            w(connectOptions.keepAliveInterval)
            u(connectOptions.connectionTimeout)
            s(connectOptions.cleanSession)

            // Initialising the TLSv1.2 context with nulls uses the platform's default key
            // managers, trust managers and random source.
            with(SSLContext.getInstance("TLSv1.2")) {
                init(null, null, null)
                setSocketFactory(socketFactory)
            }
        }

        // The last will is set only when the config has one; its payload string is sent as bytes.
        config.lastWill?.let {
            mqttConnectOptions.setWill(it.topic, it.payload.toByteArray(), it.qos, it.retained)
        }

        return mqttConnectOptions
    }

    private fun enqueueSubscribe(subscriptions: ArrayList<Subscription>, subscriber: Subscriber) {
        val request = MqttSubscribeRequest(subscriptions = subscriptions, subscriber = subscriber)
        dispatchRequest(request)
    }

    /**
     * A QUEUED request is removed outright. A PROCESSING one has already been sent, so it is
     * marked INVALIDATED and the subscribe callbacks discard it without registering it.
     */
    private fun removeQueuedSubscriptions(subscriber: Subscriber) {
        val iterator = requestQueue.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.requestType == RequestType.SUBSCRIBE) {
                if ((request as MqttSubscribeRequest).subscriber == subscriber) {
                    when (request.state) {
                        RequestState.PROCESSING -> request.state = RequestState.INVALIDATED
                        RequestState.QUEUED -> iterator.remove()
                        else -> {}
                    }
                }
            }
        }
    }

    private fun dispatchRequest(request: MqttRequest) {

        // Registering is a no-op when the network callback is already registered.
        networkMonitor.register()

        when (request.requestType) {
            RequestType.SUBSCRIBE -> {
                request as MqttSubscribeRequest
                val iterator = request.subscriptions.iterator()
                while (iterator.hasNext()) {
                    val subscription = iterator.next()
                    // A topic that is already live is served locally: the listener and subscriber
                    // are told it succeeded, the store links the subscriber, and the topic is
                    // taken out of the request.
                    if (subscriptionStore.isTopicSubscribed(subscription.topic)) {
                        listener?.onSubscribeSuccess(subscription.topic)

                        subscriptionStore.addTopicSubscriber(subscription.topic, request.subscriber)
                        request.subscriber.onSubscribed(arrayOf(subscription.topic))
                        iterator.remove()
                    } else {
                        var duplicateSubscription: Subscription? = null
                        for (subscription2 in requestQueue) {
                            if (subscription2.requestType == RequestType.SUBSCRIBE) {
                                subscription2 as MqttSubscribeRequest
                                duplicateSubscription = subscription2.subscriptions.find {
                                    // A match needs the same topic and the same subscriber, in a
                                    // subscribe request in any state. The same topic queued for
                                    // another subscriber does not count.
                                    it.topic == subscription.topic && subscription2.subscriber == request.subscriber
                                }
                                if (duplicateSubscription != null) break
                            }
                        }
                        if (duplicateSubscription != null) {
                            iterator.remove()
                        }
                    }
                }

                // A request whose topics were all served or duplicated is not enqueued.
                if (request.subscriptions.isNotEmpty())
                    enqueueRequest(request)
            }
            RequestType.PUBLISH -> enqueueRequest(request)
            RequestType.UNSUBSCRIBE -> enqueueRequest(request)
            else -> {
            }
        }
    }

    /**
     * The three log helpers write to Logcat only when debugEnabled is set.
     */
    internal fun logDebug(message: String, tag: String = "ZMQTT") {
        if (debugEnabled) {
            Log.d(tag, message)
        }
    }

    internal fun logError(message: String, ex: Throwable? = null, tag: String = "ZMQTT") {
        if (debugEnabled) {
            Log.e(tag, message, ex)
        }
    }

    internal fun logInfo(message: String, tag: String = "ZMQTT") {
        if (debugEnabled) {
            Log.i(tag, message)
        }
    }

    internal fun processQueue() {

        // An empty queue needs no connection, so no connect attempt is made.
        if (requestQueue.size == 0)
            return

        try {
            mqttAndroidClient.m()
        } catch (ex: IllegalArgumentException) {
            // The error is reported with the flag true and the queue is left as it is.
            listener?.onClientError(mqttAndroidClient.k(), ex.message, true)
            return
        }

        // 1. connect first
        if (!isConnected) {
            // Nothing is sent until connected; connectComplete calls processQueue again.
            postConnectIfResumed()
            return
        }

        // 2. proceed only if the oldest request is still queued
        if (requestQueue.peek()!!.state == RequestState.QUEUED) {
            val type = requestQueue.peek()!!.requestType
            val iterator = requestQueue.iterator()
            when (type) {
                RequestType.SUBSCRIBE -> {
                    // Each subscribe request in the leading run is sent as its own call with its
                    // own SubscribeCallback. For example, queue SUB A, SUB B, PUB gives two
                    // subscribe calls, and the publish waits.
                    while (iterator.hasNext()) {
                        val myTopics = mutableListOf<String>()
                        val myQos = mutableListOf<Int>()
                        val current = iterator.next()
                        if (type != current.requestType) {
                            break
                        }
                        current as MqttSubscribeRequest
                        current.state = RequestState.PROCESSING
                        for (subscription in current.subscriptions) {
                            myTopics.add(subscription.topic)
                            myQos.add(subscription.qos)
                        }
                        sendSubscribe(
                            myTopics.toTypedArray(),
                            myQos.toIntArray(),
                            current.subscriber
                        )
                    }
                }
                RequestType.UNSUBSCRIBE -> {
                    val myTopics = mutableListOf<String>()
                    // Consecutive unsubscribe requests are merged into one call. For example,
                    // UNSUB x followed by UNSUB y, z sends x, y, z together.
                    while (iterator.hasNext()) {
                        val current = iterator.next()
                        if (type != current.requestType) {
                            break
                        }
                        current as MqttUnsubscribeRequest
                        current.state = RequestState.PROCESSING
                        myTopics.addAll(current.topics)
                    }
                    sendUnsubscribe(myTopics.toTypedArray())
                }
                RequestType.PUBLISH -> {
                    // Publishes go one at a time, and only the head is sent.
                    val current = requestQueue.peek()!!
                    current as MqttPublishRequest
                    current.state = RequestState.PROCESSING
                    publishMessage(current.topic, current.payload)
                }
                else -> {}
            }
        }
    }

    /**
     * Called from SubscribeCallback.onSuccess for each sent request, so the store only gains
     * topics the broker has accepted.
     */
    internal fun registerSubscriptions(
        subsRequest: MqttSubscribeRequest
    ) {
        for (subscription in subsRequest.subscriptions) {
            listener?.onSubscriptionAdded(subscription.topic, subscription.tag)
            subscriptionStore.addSubscription(subscription, subsRequest.subscriber)
        }
    }

    fun publish(topics: List<String>, payload: String) {
        listener?.onRequestEvent(ListenerEvent.PUBLISH, topics.joinToString())

        // One request per topic, enqueued in order; they are published one after another.
        topics.forEach { topic ->
            val request = MqttPublishRequest(topic, payload)
            dispatchRequest(request)
        }
    }

    private fun publishMessage(topic: String, payload: String, qos: Int = 0, retained: Boolean = false) {
        val initListener = MqttTracing.tracer
        initListener?.startTrace("PUBLISH_REQUEST")
        mqttAndroidClient.publish(topic, payload.toByteArray(), qos, retained)
            .setActionCallback(object : IMqttActionListener {
                override fun onFailure(exception: IMqttToken?, ex: Throwable?) {
                    val message = "publish fail"
                    logError(message, ex)

                    val initListener = MqttTracing.tracer
                    initListener?.stopTrace("PUBLISH_REQUEST", mapOf("PUBLISH_TOPIC" to topic))

                    listener?.onPublishFailure(topic)
                    // Both callbacks treat the head as the publish in flight. Failure puts it back
                    // to QUEUED and retries right away, while success removes it.
                    requestQueue.peek()!!.state = RequestState.QUEUED

                    if (debugEnabled)
                        subscriptionStore.dump { message -> logInfo(message) }

                    processQueue()
                }

                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    logDebug("publish success $topic")

                    val initListener = MqttTracing.tracer
                    initListener?.stopTrace("PUBLISH_REQUEST", mapOf("PUBLISH_TOPIC" to topic))

                    listener?.onPublishSuccess(topic)
                    requestQueue.remove()

                    if (debugEnabled)
                        subscriptionStore.dump { message -> logInfo(message) }

                    processQueue()
                }
            })
    }

    fun isSubscribed(subscriber: Subscriber, subscription: String): Boolean {
        val topics = subscriptionStore.getTopics(subscriber)
        // A subscriber with no topics is reported as not subscribed.
        return if (topics.isEmpty()) false else topics.contains(subscription)
    }

    private fun sendSubscribe(topics: Array<String>, qos: IntArray, subscriber: Subscriber) {
        val initListener = MqttTracing.tracer
        initListener?.startTrace("SUBSCRIBE_REQUEST")
        mqttAndroidClient.subscribe(topics, qos).setActionCallback(
            SubscribeCallback(
                topics,
                this,
                subscriber
            )
        )
    }

    /**
     * Avoids creating a client only to close it.
     */
    private fun closeClientIfInitialized() {
        if (!mqttAndroidClientLazy.isInitialized())
            return

        mqttAndroidClient.R()
    }

    private fun sendUnsubscribe(topics: Array<String>) {
        val initListener = MqttTracing.tracer
        initListener?.startTrace("UNSUBSCRIBE_REQUEST")
        mqttAndroidClient.unsubscribe(topics).setActionCallback(
            UnsubscribeCallback(
                topics,
                this
            )
        )
    }

    val isConnected: Boolean
        get() {
            // Reports false without creating the client.
            if (!mqttAndroidClientLazy.isInitialized())
                return false
            return mqttAndroidClient.isConnected
        }

    inner class MqttCallbackHandler : MqttCallbackExtended {
        override fun messageArrived(topic: String?, message: MqttMessage?) {
            try {

                // A null payload or topic is ignored.
                val msg = message?.payload ?: return
                if (topic == null) {
                    return
                }
                val messageStr = String(msg)
                val jsonObject = JSONObject(messageStr)
                // The payload must be a JSON object. optLong gives 0 and optString gives an empty
                // string for missing keys, and text that is not JSON throws and is caught below.
                val timeStamp = jsonObject.optLong("timestamp")
                val rawData = jsonObject.optString("data")
                val type = jsonObject.optString("type")
                val id = jsonObject.optString("id")

                // The first value of the pair decides delivery unless retainMessages is set; the
                // second is only passed to the listener.
                val isMessageNew = subscriptionStore.checkMessage(topic, timeStamp)

                logError("should keep: ${isMessageNew.first || retainMessages}")

                logInfo("$topic: $messageStr isMessageNew: ${isMessageNew.first}")

                listener?.onMessageArrived(
                    id, topic, retainMessages || isMessageNew.first, timeStamp,
                    isMessageNew.second
                )

                if (isMessageNew.first || retainMessages) {
                    for (ref in subscriptionStore.getSubscribers(topic)) {
                        // get may return null; then no subscriber method runs, but
                        // onMessageDelivered is still called with null.
                        val subscriber = ref.get()
                        if (subscriber is ExtendedSubscriber)
                            subscriber.onTopicMessageReceived(
                                type,
                                rawData,
                                topic
                            )
                        else
                            subscriber?.onMessageReceived(type, rawData)

                        listener?.onMessageDelivered(
                            subscriber,
                            topic
                        )
                    }
                }

                MessageLogger.log(topic, message)
            } catch (ex: Exception) {
                logError("exception in messageArrived: ", ex)
            }
        }

        override fun deliveryComplete(mqttToken: IMqttDeliveryToken?) {

        }

        override fun connectionLost(cause: Throwable?) {
            logError("connection lost", cause)
            listener?.onConnectionLost(cause?.message)

            // Unsubscribe and INVALIDATED requests are dropped; every other request is reset to
            // QUEUED to be sent again.
            val iterator = requestQueue.iterator()
            while (iterator.hasNext()) {
                val request = iterator.next()
                if (request.requestType == RequestType.UNSUBSCRIBE ||
                    request.state == RequestState.INVALIDATED
                ) {
                    iterator.remove()
                } else
                    request.state = RequestState.QUEUED
            }

            // The store's active subscriptions are read back as subscribe requests before it is
            // cleared, so each is re-registered through SubscribeCallback once the broker accepts
            // it again.
            val activeSubscriptionsRequests: List<MqttSubscribeRequest> =
                subscriptionStore.getSubscribeRequests()
            requestQueue.addAll(activeSubscriptionsRequests)
            if (debugEnabled)
                subscriptionStore.dump { message -> logInfo(message) }

            subscriptionStore.clear()
            // With the queue non-empty, this leads to a connect attempt if the app is resumed.
            processQueue()
        }

        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            logDebug("connect complete")

            val initListener = MqttTracing.tracer
            initListener?.stopTrace("CONNECT_REQUEST", mapOf("SERVER_URI" to config.serverUri))

            listener?.onConnectComplete(reconnect)
            // Drains any work that waited for the connection, and resets the backoff so the next
            // failure starts again at 5000 ms.
            processQueue()
            reconnectDelay = 0
        }
    }

    private fun attachClient(client: MqttAndroidClient) {

        // Trace output is routed to the log helpers, and two of the three handlers also forward it
        // to the listener.
        client.setTraceEnabled(true)
        client.setTraceCallback(object : MqttTraceHandler {
            override fun a(tag: String, message: String) {
                logError(message, tag = tag)

                listener?.onTraceError(
                    tag,
                    message
                )
            }

            override fun b(tag: String, message: String) {
                logDebug(message, tag)
            }

            override fun traceException(tag: String, message: String, ex: Exception?) {
                logError(message, ex, tag)

                listener?.onTraceException(
                    tag,
                    message,
                    ex
                )
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {

        // Nothing restarts after close.
        if (closed) return

        // The stop time is handed over once and then cleared, so a later resume without a stop
        // does not reuse it.
        if (lastStopTime != null) {
            val stopTime =
                lastStopTime
            subscriptionStore.handleResume(stopTime!!)
            lastStopTime = null
        }

        logDebug("process resumed")

        listener?.onProcessStateChanged(isConnected, true)

        // Cancels a disconnect still waiting from ON_STOP, so a trip to the background shorter
        // than five seconds keeps the connection.
        handler.removeCallbacks(disconnectRunnable)
        processQueue()

        networkMonitor.register()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (closed) return

        // Records when the app stopped, for handleResume on the next resume.
        lastStopTime = System.currentTimeMillis()

        listener?.onProcessStateChanged(isConnected, false)

        // Disconnect is delayed five seconds, and any pending connect retry is cancelled.
        handler.postDelayed(disconnectRunnable, 5_000)
        handler.removeCallbacks(connectRunnable)

        networkMonitor.unregister()
    }

    /**
     * Removes the subscriber and its queued requests; only the topics returned by
     * getOrphanedTopics are unsubscribed on the broker.
     */
    fun unsubscribe(subscriber: Subscriber) {
        subscriptionStore.removeSubscriber(subscriber)
        removeQueuedSubscriptions(subscriber)

        val fullyUnsubscribed = subscriptionStore.getOrphanedTopics(subscriber)

        if (fullyUnsubscribed.isNotEmpty()) {
            listener?.onRequestEvent(ListenerEvent.UNSUBSCRIBE, fullyUnsubscribed.joinToString())

            dispatchRequest(request = MqttUnsubscribeRequest(topics = fullyUnsubscribed))
        }
    }

    private fun enqueueRequest(request: MqttRequest) {
        // Appends at the tail and tries to send at once; processQueue does nothing while the head
        // is in flight.
        requestQueue.add(request)
        if (requestQueue.size > 0) {
            processQueue()
        }
    }

    /**
     * Watches connectivity while work may be pending. The registered flag keeps register and
     * unregister from acting twice.
     */
    inner class NetworkCallbackHelper(private val context: Context) {

        private var registered = false

        /**
         * True only when an active network exists and is both available and connected.
         */
        private fun isNetworkAvailable(): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo
            return if (netInfo == null) {
                false
            } else {
                netInfo.isAvailable &&
                        netInfo.isConnected
            }
        }

        fun register() {
            if (registered)
                return

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // A request built with no extra criteria, so callbacks come for networks in general.
            val networkRequest: NetworkRequest = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

            registered = true
        }

        fun unregister() {
            if (!registered)
                return

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            connectivityManager.unregisterNetworkCallback(networkCallback)

            registered = false
        }

        private val networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {

                // The callback runs off the handler's thread, so the work is posted to the handler
                // before it touches the queue.
                handler.post {
                    if (!ProcessLifecycleOwner.get().lifecycle.currentState
                            .isAtLeast(Lifecycle.State.STARTED)
                    ) {
                        // In the background the watcher is removed instead of acting;
                        // onProcessResume registers it again.
                        unregister()
                        return@post
                    }

                    // Restarts only when disconnected with work pending and a usable network.
                    if (!isConnected && !requestQueue.isEmpty() &&
                        isNetworkAvailable()
                    ) {
                        processQueue()
                    }
                }
            }

            override fun onUnavailable() {
                // Marks the callback as gone and registers again if the app is still at least
                // STARTED.
                registered = false

                if (ProcessLifecycleOwner.get().lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                ) {
                    register()
                }
            }
        }
    }

    companion object {

    }

}
