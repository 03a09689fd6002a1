/*
 * Holds the call-back screen's data and drives its requests. startCallback records the
 * conversation id and the payload map, and every later request reuses them. Each successful
 * response from load, requestCallback, cancelCallback or retryCallback passes through onResponse,
 * which keeps the server's conversation id and the latest session. Results reach the screen only
 * through the LiveData fields, each written by post from the main thread. Separately,
 * subscribeTopics hooks the shared MQTT client so that connection changes feed
 * connectivityLiveData and messages go to the receiver.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.mqtt.MqttManager
import com.zomato.chatsdk.chatuikit.data.ErrorStateData
import com.zomato.chatsdk.utils.helpers.ChatUtils
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import com.zomato.mqtt.MqttMessage
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CallbackResponse
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSessionData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.repositories.CallbackRepository
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * The call-back screen's state: the chat's access token, then the user's call-back request for the
 * conversation or payload the screen was opened with, and the session it shows; the cancel, the
 * new try and the new request that the screen's buttons ask for.
 */
class CallbackViewModel(
    private val repository: CallbackRepository,
    private val receiver: MqttMessage? = null
) : BaseChatSDKViewModel() {

    /**
     * Tells the screen which button started a retryCallback, since both actions share
     * callbackActionLiveData.
     */
    enum class CallbackAction { RETRY, RESOLVED }

    /** The failed load's error code; the screen shows its retry view. */
    val pageStateLiveData: LiveData<Int> = MutableLiveData()
    val pageLoadedLiveData: LiveData<Boolean> = MutableLiveData()
    val finishActivityLiveData: LiveData<Int> = MutableLiveData()
    val sessionLiveData: LiveData<CallbackSessionData> = MutableLiveData()
    val cancelCallbackLiveData: LiveData<ApiResponse<CallbackResponse>> = MutableLiveData()
    /**
     * Emits loading paired with the action first, then the finished response paired with the same
     * action.
     */
    val callbackActionLiveData: LiveData<Pair<ApiResponse<CallbackResponse>?, CallbackAction>> = MutableLiveData()
    val callRequestLiveData: LiveData<ApiResponse<CallbackResponse>> = MutableLiveData()
    /** True while the call-back's MQTT connection is lost. */
    val connectivityLiveData: LiveData<Boolean> = MutableLiveData()
    val errorBannerLiveData: LiveData<ErrorStateData?> = MutableLiveData()

    private var conversationId: String? = null
    private var payload: HashMap<String, String> = HashMap()
    /**
     * Replaced by each session that handleSession receives; isCallActive reads its status.
     */
    private var session: CallbackSessionData? = null
    private var paused = false

    fun getConversationId(): String? = conversationId

    /**
     * True only when the status is exactly "active"; a null session gives false.
     */
    fun isCallActive(): Boolean = session?.status == STATUS_ACTIVE

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun startCallback(apiVars: Serializable?, conversationId: String?) {
        this.conversationId = conversationId
        // A value that is not a HashMap, null included, reaches toStringHashMap as null; the
        // result replaces the previous payload.
        payload = JsonUtils.toStringHashMap(apiVars as? HashMap<*, *>)
        load()
    }

    fun refreshCallback() = load()

    /** An ended session closes the screen with code 1; any other failure shows the retry view. */
    private fun load() {
        viewModelScope.launch {
            // token.first says whether a usable token exists; token.second is the status code used
            // when it does not.
            val token = ChatHelpers.checkAccessTokenOnIo()
            if (!token.first) {
                // Only 401 closes the screen; any other code goes to the retry view with that
                // code.
                if (token.second == HTTP_UNAUTHORIZED) post(finishActivityLiveData, 1) else post(pageStateLiveData, token.second)
                return@launch
            }
            // The same request that requestCallback sends, built from the stored conversation id
            // and payload.
            val response = repository.getOrCreateCallback(CallbackRequest(conversationId, payload))
            when (response.status) {
                ResponseStatus.SUCCESS -> {
                    onResponse(response.data)
                    post(pageLoadedLiveData, true)
                }
                // A logout answer closes the screen like a 401 token; other failures go to the
                // retry view with the error's code, or 0 when there is none.
                ResponseStatus.LOGOUT_USER_ERROR -> post(finishActivityLiveData, 1)
                else -> post(pageStateLiveData, response.error?.code ?: 0)
            }
        }
    }

    private fun onResponse(data: CallbackResponse?) {
        // A null id keeps the earlier one, so later requests stay on the same conversation.
        data?.conversationId?.let { conversationId = it }
        data?.session?.let { handleSession(it) }
    }

    /**
     * The session is stored before it is posted, so isCallActive already reflects it when
     * observers run.
     */
    fun handleSession(session: CallbackSessionData) {
        this.session = session
        post(sessionLiveData, session)
    }

    /** A new request for the same conversation, from the restart alert. */
    fun requestCallback() = send(callRequestLiveData) { repository.getOrCreateCallback(CallbackRequest(conversationId, payload)) }

    fun cancelCallback() = send(cancelCallbackLiveData) { repository.cancelCallback() }

    fun retryCallback(action: CallbackAction) {
        // Loading is posted with the action before the coroutine starts, so the screen can show
        // progress for the right button.
        post(callbackActionLiveData, Pair(ApiResponse.loading(), action))
        viewModelScope.launch {
            val response = repository.requestCallbackAgain()
            // Only a successful retry replaces the session; a failure is still posted so the
            // screen can show it.
            if (response.status == ResponseStatus.SUCCESS) onResponse(response.data)
            post(callbackActionLiveData, Pair(response, action))
        }
    }

    /**
     * Shared by requestCallback and cancelCallback: loading first, then the response; a successful
     * response is applied through onResponse before it is posted to the target.
     */
    private fun send(target: LiveData<ApiResponse<CallbackResponse>>, call: suspend () -> ApiResponse<CallbackResponse>) {
        post(target, ApiResponse.loading())
        viewModelScope.launch {
            val response = call()
            if (response.status == ResponseStatus.SUCCESS) onResponse(response.data)
            post(target, response)
        }
    }

    /**
     * Returns the shown banner only when its code matches: while offline, getErrorBannerData(100)
     * gives it and any other code gives null.
     */
    fun getErrorBannerData(code: Int): ErrorStateData? = errorBannerLiveData.value?.takeIf { it.code == code }

    /**
     * Offline, the connection banner (code 100) shows, with a retry button when the device has
     * network and the retry is not left to the connection itself; online, it goes.
     */
    fun updateConnectivity(isOffline: Boolean, isNetworkAvailable: Boolean, retryable: Boolean) {
        // For example, offline with network and retryable false gives a banner with a retry
        // button; retryable true or no network gives one without a button; online posts null,
        // which removes the banner.
        val banner = if (isOffline) {
            ErrorStateData(
                code = CODE_OFFLINE,
                title = TextData(ChatUtils.getString(R.string.callback_offline_message)),
                button = if (isNetworkAvailable && !retryable) ButtonData().apply { text = ChatUtils.getString(R.string.callback_retry) } else null
            )
        } else null
        post(errorBannerLiveData, banner)
    }

    /** A tap on the banner: the session is fetched again. */
    fun refreshErrorBanner() = load()

    fun retryConnection() {
        // Does nothing when there is no client or it is already connected; a failing reconnect is
        // logged, not thrown.
        val client = MqttManager.client?.takeIf { !it.isConnected } ?: return
        runCatching { client.reconnect() }.onFailure { ErrorLogger.logError(it, flow = "callback_mqtt_reconnect") }
    }

    /** Subscribes the chat's MQTT connection to the topics; their messages go to the screen on the main thread. */
    fun subscribeTopics(topics: Array<String>) {
        val client = MqttManager.client ?: return
        // setCallback replaces the client's single callback, so the last view model to subscribe
        // receives its events.
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                // These callbacks may come on the MQTT client's thread; launching in
                // viewModelScope moves the posts to the main thread that MutableLiveData.value
                // needs.
                viewModelScope.launch { post(connectivityLiveData, false) }
            }

            override fun connectionLost(cause: Throwable?) {
                viewModelScope.launch { post(connectivityLiveData, true) }
            }

            override fun messageArrived(topic: String?, message: org.eclipse.paho.client.mqttv3.MqttMessage?) {
                // The bytes are decoded with the platform charset; a null message gives a null
                // payload.
                val payload = message?.payload?.let { String(it) }
                viewModelScope.launch { receiver?.onMessageReceived(topic, payload) }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
        // Every topic is subscribed with QoS 1, so three topics give [1, 1, 1]. A failing
        // subscribe is logged, and the callback set above stays in place.
        runCatching { client.subscribe(topics, IntArray(topics.size) { 1 }) }
            .onFailure { ErrorLogger.logError(it, flow = "callback_mqtt_subscribe") }
    }

    /**
     * Every public LiveData is created as MutableLiveData, which this cast relies on; setting
     * value must happen on the main thread.
     */
    private fun <T> post(liveData: LiveData<T>, value: T) {
        (liveData as MutableLiveData<T>).value = value
    }

    /**
     * Passes the repository and the optional receiver to each new view model.
     */
    class ViewModelFactory(private val repository: CallbackRepository, private val receiver: MqttMessage? = null) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CallbackViewModel(repository, receiver) as T
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val STATUS_ACTIVE = "active"
        const val CODE_OFFLINE = 100
    }
}
