/*
 * Runs a chat window's state: it starts the chat, keeps the shown messages in the repository's
 * date sections, sends and resends user messages, and takes in server messages from fetches, polls
 * and MQTT. Tokens, conversation, pub-sub config and app config are stored in initData, global
 * config or ChatHelpers as each step runs, and later steps read them from there. Every change to
 * the sections happens under a lock on the repo and is followed by posting a fresh flattened copy
 * to messagesLiveData. Send results come back through a repo live data observed for the view
 * model's whole life. Polling runs in the messages flow only until the MQTT client reports it is
 * connected.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiCallResult
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.IssueResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatSectionItem
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.MessageContentUpdate
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.LocationMessageData
import com.zomato.chatsdk.repositories.data.PendingMessage
import com.zomato.chatsdk.repositories.data.MediaQueueItem
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.utils.helpers.getSendResultState2
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import com.zomato.chatsdk.chatcorekit.network.response.MessagesResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.repositories.data.ConversationResponseData
import com.zomato.chatsdk.utils.ChatLogger
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chat window's view model: the start (tokens, conversation, pub-sub and app config, messages,
 * MQTT, the messages that failed before), the messages shown by date section, sending and sending
 * again, and polling while MQTT is not connected. The repository holds the calls and the messages.
 */
class ChatSDKMainActivityVM(
    private val repo: ChatSDKMainActivityRepo,
    private val payloadArgs: Serializable?
) : BaseChatSDKViewModel() {

    /**
     * Which stage the chat is in; MESSAGES_CALL is the value that makes setAndStartFlow start
     * polling.
     */
    enum class ChatFlow {
        STARTUP,
        MESSAGES_CALL
    }

    /**
     * Built from the launch payload and then filled in step by step: conversation id from the
     * issue call, MQTT auth and channel configs from the pub-sub call.
     */
    private val initData = ChatSDKMainActivityInitData(payloadArgs = payloadArgs)
    /**
     * Carries each media send's state keyed by its message id: a loading value first, then the
     * server's answer or the error.
     */
    private val conversationLiveData = MutableLiveData<ConversationResponseData>()
    private val snippetLiveData = MutableLiveData<ApiResponse<MessagesResponse>>()
    /**
     * Set to -1 by StartupErrorHandler when the start coroutine throws.
     */
    private val countLiveData = MutableLiveData<Int>()
    private val enabledLiveData = MutableLiveData<Boolean>()
    /**
     * Always holds a whole snapshot from currentMessages, so a lost intermediate postValue costs
     * nothing; the last post carries every change.
     */
    private val messagesLiveData = MutableLiveData<List<BaseMessage>>()
    private val delayedMessageLiveData = MutableLiveData<MessageData>()
    /**
     * First is whether the banner shows, second is the code it shows.
     */
    private val errorBannerLiveData = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Text and location sends still waiting for the server, keyed by internal id, so resendMessage
     * can find the original data; an entry stays after a failure and goes only on success.
     */
    private val pendingMessages = HashMap<String, PendingMessage>()
    /**
     * Non-null while a poller runs; setAndStartFlow starts a new one only when this is null, and
     * the poller's listener sets it back to null when polling ends.
     */
    private var pollingSource: LifecycleAwarePoller<ApiResponse<MessagesResponse>>? = null
    /**
     * Made once by getSubscriber and reused; onCleared disconnects and closes it.
     */
    private var mqttClient: MqttAsyncClient? = null
    private var flow: ChatFlow = ChatFlow.STARTUP
    /**
     * Kept in a field so onCleared can remove this same observer.
     */
    private val sendResultObserver = Observer<Pair<String?, ApiResponse<ApiCallResult>>> { onSendResult(it) }

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until onCleared
     * removes it.
     */
    init {
        repo.attach(viewModelScope)
        repo.getLocationMessageResult().observeForever(sendResultObserver)
    }

    fun getConversationLiveData(): MutableLiveData<ConversationResponseData> = conversationLiveData

    /** The start's error, as text, when it ended with an exception. */
    fun getSnippetLiveData(): MutableLiveData<ApiResponse<MessagesResponse>> = snippetLiveData

    /** The code of the step that stopped the start (-1 when it has none). */
    fun getCountLiveData(): MutableLiveData<Int> = countLiveData

    /** True once the chat has started and the user can write. */
    fun getEnabledLiveData(): MutableLiveData<Boolean> = enabledLiveData

    /** The messages shown, oldest first. */
    fun getMessagesLiveData(): LiveData<List<BaseMessage>> = messagesLiveData

    /** A message that the server asks to show only after a delay. */
    fun getDelayedMessageLiveData(): LiveData<MessageData> = delayedMessageLiveData

    /**
     * Read-only view of the banner state that setErrorBannerState posts.
     */
    fun getErrorBannerLiveData(): LiveData<Pair<Boolean, Int>> = errorBannerLiveData

    fun getInitData(): ChatSDKMainActivityInitData = initData

    /**
     * Null until getSubscriber has built a client; StartMqttReconnection hands this to
     * ChatHelpers.startMqtt.
     */
    fun getMqttHandler(): MqttAsyncClient? = mqttClient

    fun setPollingSource(source: LifecycleAwarePoller<ApiResponse<MessagesResponse>>?) {
        pollingSource = source
    }

    /**
     * postValue, so the call may come from any thread; two calls close together can leave
     * observers with only the second.
     */
    fun setErrorBannerState(show: Boolean, code: Int) {
        errorBannerLiveData.postValue(Pair(show, code))
    }

    /**
     * The start time is passed on with the payload; any throw in the start coroutine is logged and
     * turns into -1 on countLiveData.
     */
    fun startChat() {
        val startTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO + StartupErrorHandler(CoroutineExceptionHandler, this)) {
            initiateStartUpFlowCoroutine(payloadArgs, this@ChatSDKMainActivityVM, startTime)
        }
    }

    /** The builder flow's one call for both tokens. */
    suspend fun fetchAccessAndPayloadTokens(): Pair<Boolean, Int> = FetchAccessAndPayloadTokens(this).run()

    /**
     * Fetches the auth tokens from the host app and, when an access token is present, stores the
     * user auth data and the payload token globally.
     */
    suspend fun fetchLatestMessages(): Pair<Boolean, Int> {
        val tokens = ChatSdkInitializer.getAuthCommunicator().fetchAuthTokens(payloadArgs)
        val authData = tokens.userAuthData
        // No access token means failure with the call's HTTP code, or -1 when none came back; for
        // example a 401 gives (false, 401).
        if (authData?.accessToken == null) return Pair(false, tokens.httpCode ?: -1)
        ChatHelpers.setUserAuthData(authData)
        ChatCoreKitConfig.payloadToken = tokens.payloadToken
        // A success with no HTTP code reports 200.
        return Pair(true, tokens.httpCode ?: 200)
    }

    /** The payload token, which the host app makes for the chat's start payload. */
    suspend fun fetchOlderMessages(): Pair<Boolean, Int> {
        // Any status other than 200 is returned as the failure code and leaves the stored payload
        // token as it was.
        val result = ChatSdkInitializer.getAuthCommunicator().fetchPayloadToken(payloadArgs, null)
        if (result.status != 200) return Pair(false, result.status)
        ChatCoreKitConfig.payloadToken = result.data
        return Pair(true, result.status)
    }

    /** The user's issue and its conversation: found, or else started. */
    suspend fun getConversationConfig(): ApiResponse<IssueResponse> {
        // The conversation id is copied into initData only when the response carries one;
        // otherwise the value already there stays.
        val response = repo.getSessionFromGetOrCreateIssue(null, null)
        response.data?.issue?.conversationId?.let { initData.conversationId = it }
        return response
    }

    /** The MQTT broker and channels. */
    suspend fun fetchInitialData(): ApiResponse<PubSubConfigResponse> {
        // Stores the broker auth and the user, conversation and typing channel configs; a response
        // without data leaves initData untouched.
        val response = repo.callGetPubSubConfig()
        response.data?.let { config ->
            initData.mqttAuthData = config.auth
            initData.userMqttConfig = config.userConfig
            initData.conversationMqttConfig = config.conversationConfig
            initData.typingMqttConfig = config.typingConfig
        }
        return response
    }

    /**
     * On success the app settings are stored globally in ChatConfig for other screens to read.
     */
    suspend fun getAppConfig(): ApiResponse<AppConfigResponse> {
        val response = repo.callGetAppConfig()
        response.data?.let { ChatConfig.appSettings = it }
        return response
    }

    /**
     * Folds any number of step responses into one success flag and code for the start flow.
     */
    fun getSendResultState(vararg results: ApiResponse<*>?): Pair<Boolean, Int> = getSendResultState2(results.toList())

    /**
     * The message count is the number of messages shown right now, written as text.
     */
    fun getLoadTrackingInfo(): Map<String, String?> =
        mapOf("conversationId" to initData.conversationId, "messageCount" to currentMessages().size.toString())

    /** Clears the window before the conversation's messages are fetched again. */
    fun refreshMessages() {
        // Empties every date section and posts an empty list, so the window is blank until the
        // next fetch adds messages.
        synchronized(repo) { repo.sections.clear() }
        postMessages()
    }

    /** The conversation's latest messages. */
    suspend fun getMessages(): ApiResponse<MessagesResponse> {
        // Messages that came back are added through addServerMessages, which skips ids already
        // shown.
        val response = repo.callGetMessages(ChatCoreKitConfig.appId, initData.conversationId, true, null)
        response.data?.messages?.let { addServerMessages(it) }
        return response
    }

    /**
     * Records the flow; polling starts only for MESSAGES_CALL and only when no poller is running,
     * so a second call does not start a second poller.
     */
    fun setAndStartFlow(chatFlow: ChatFlow) {
        flow = chatFlow
        if (chatFlow == ChatFlow.MESSAGES_CALL && pollingSource == null) {
            val poller = MessagesPoller(this)
            pollingSource = poller
            // The first poll waits POLLING_INTERVAL, 5000 ms.
            poller.explicitStart(pollerListener = GetMessagePollingCallback(this), delay = POLLING_INTERVAL)
        }
    }

    /** The MQTT client for the pub-sub config's broker; null when the config names none. */
    fun getSubscriber(): MqttAsyncClient? {
        // Without a server URI in the pub-sub auth there is no client, and no client is stored.
        val serverUri = initData.mqttAuthData?.serverUri ?: return null
        // An existing client is returned as is, so the callback is set only once.
        return mqttClient ?: try {
            // Uses the configured client id, or a generated one; MemoryPersistence keeps in-flight
            // MQTT state in memory only.
            MqttAsyncClient(serverUri, initData.mqttAuthData?.clientId ?: MqttAsyncClient.generateClientId(), MemoryPersistence()).also { client ->
                client.setCallback(MqttMessageCallback(this))
                mqttClient = client
            }
        } catch (e: MqttException) {
            ErrorLogger.logError(e, flow = "mqtt_client")
            null
        }
    }

    /**
     * False when no client has been made yet.
     */
    fun isMqttConnected(): Boolean = mqttClient?.isConnected == true

    /** Shows, with a failed mark, the messages that failed to send before; gives how many. */
    suspend fun addLocallyFailedMessages(): Int = AddLocallyFailedMessages(this).run()

    /**
     * Loads up to FAILED_MESSAGES_LIMIT, 50, messages stored on the device for this conversation
     * and shows each as a failed bubble that resendMessage can send again.
     */
    suspend fun fetchUnreadCount(): Int {
        val stored = repo.loadMessages(initData.conversationId, null, FAILED_MESSAGES_LIMIT).orEmpty()
        var count = 0
        stored.forEach { persisted ->
            val pending = PendingMessage.fromPersistedMessage(persisted) ?: return@forEach
            val id = pending.internalMessageId ?: return@forEach
            val text = pending.data as? String ?: return@forEach
            synchronized(repo) {
                // A message already shown is not added twice or counted; for example 3 stored
                // texts with 1 already on screen give 2.
                if (repo.containsMessage(id)) return@forEach
                pendingMessages[id] = pending
                repo.addMessage(ChatSectionItem(ChatItemData(id, id, pending.timestamp, SenderType.SENDER, text, DeliveryStatus2.FAILED)))
            }
            count++
        }
        // Posted once after the loop, not for each message.
        postMessages()
        return count
    }

    /** Sends a text: shown at once, kept on the device until the server has it. */
    fun sendTextMessage(text: String, replyData: ReplyData? = null) = sendMessage(text, text, replyData)

    /** Sends a location, shown as its address (the words typed with it) over its coordinates. */
    fun sendLocationMessage(location: LocationMessageData, replyData: ReplyData?) = sendMessage(location,
        listOfNotNull(location.address?.takeIf { it.isNotBlank() }, "${location.latitude}, ${location.longitude}").joinToString("\n"), replyData)

    /**
     * Shows the message as sending, keeps it in pendingMessages, then sends it; the result arrives
     * later in onSendResult under the same internal id.
     */
    private fun sendMessage(data: Any, shown: String, replyData: ReplyData?) {
        // Without a conversation id nothing is shown and nothing is sent.
        val conversationId = initData.conversationId ?: return
        // A fresh UUID serves as both ids of the bubble until the server assigns its own id.
        val internalMessageId = UUID.randomUUID().toString()
        val pending = PendingMessage(internalMessageId, data, replyData)
        // The map and the sections change under the same lock as every other reader and writer of
        // the sections.
        synchronized(repo) {
            pendingMessages[internalMessageId] = pending
            repo.addMessage(ChatSectionItem(ChatItemData(internalMessageId, internalMessageId, pending.timestamp, SenderType.SENDER, shown, DeliveryStatus2.SENDING)))
        }
        postMessages()
        // Sent after the bubble is posted, so the sending state shows before any result can
        // arrive.
        repo.sendUserMessageRequest(null, conversationId, pending)
    }

    /** Sends a failed message again. */
    fun resendMessage(internalMessageId: String) {
        // Nothing happens without a conversation id or when the id is not in pendingMessages.
        val conversationId = initData.conversationId ?: return
        val pending = synchronized(repo) { pendingMessages[internalMessageId] } ?: return
        // The bubble goes back to sending before the request, and onSendResult marks it sent or
        // failed again.
        updateMessage(internalMessageId, MessageContentUpdate(internalMessageId, deliveryStatus = DeliveryStatus2.SENDING))
        repo.sendUserMessageRequest(null, conversationId, pending)
    }

    /** The server has the message: it takes the server's id and is no longer kept; else it shows as failed. */
    private fun onSendResult(result: Pair<String?, ApiResponse<ApiCallResult>>) {
        // A result without an internal id cannot be matched to a bubble and is dropped.
        val internalMessageId = result.first ?: return
        when (result.second.status) {
            // Loading changes nothing on screen; the bubble already shows sending.
            ResponseStatus.LOADING -> return
            ResponseStatus.SUCCESS -> {
                synchronized(repo) { pendingMessages.remove(internalMessageId) }
                // The device copy is removed too, so fetchUnreadCount will not show it as failed
                // again.
                repo.deleteFailedMessage(internalMessageId, false)
                val messageId = result.second.data?.message?.messageId
                updateMessage(internalMessageId, MessageContentUpdate(internalMessageId, messageId, DeliveryStatus2.SENT))
            }
            else -> updateMessage(internalMessageId, MessageContentUpdate(internalMessageId, deliveryStatus = DeliveryStatus2.FAILED))
        }
    }

    /**
     * The update is applied by the repository under the lock, then a new snapshot is posted.
     */
    private fun updateMessage(messageId: String, update: MessageContentUpdate) {
        synchronized(repo) { repo.updateContent(messageId, update) }
        postMessages()
    }

    /**
     * Sends a picked image or video: its file is uploaded and the message sent with its url. The
     * answer (or the failure) comes on the conversation live data under the message's id.
     */
    fun sendMediaMessage(
        metaData: MediaMetaData,
        chatId: String?,
        timestamp: Long,
        replyData: ReplyData?,
        source: String,
        position: Int?,
        attachmentType: AttachmentType?,
        isRetry: Boolean
    ) {
        // Without a conversation id nothing is posted or sent.
        val conversationId = initData.conversationId ?: return
        // A given chat id is kept as the message id; otherwise a UUID is used.
        val internalMessageId = chatId ?: UUID.randomUUID().toString()
        // The passed attachment type wins over the metadata's; with none passed and a VIDEO in the
        // metadata the type is video/mp4, and any type not listed, images included, is image/jpeg.
        val mimeType = when (attachmentType ?: metaData.attachmentType) {
            AttachmentType.VIDEO -> "video/mp4"
            AttachmentType.PDF -> "application/pdf"
            AttachmentType.AUDIO -> "audio/mpeg"
            else -> "image/jpeg"
        }
        val item = MediaQueueItem(internalMessageId, metaData.uri?.toString(), mimeType, null, metaData)
        val message = PendingMessage(internalMessageId, item, replyData, position)
        // Loading is posted before the upload starts, so the window can show the message as in
        // progress.
        val conversationData = ConversationResponseData(conversationId, internalMessageId, ApiResponse.loading())
        conversationLiveData.postValue(conversationData)
        // A throw in the upload is posted by SendMessageErrorHandler as an error response under
        // the same conversation data.
        viewModelScope.launch(Dispatchers.IO + SendMessageErrorHandler(CoroutineExceptionHandler, this, conversationData)) {
            val response = repo.sendMediaMessage(conversationId, message, listOf(item), null)
            // The same conversation data is copied with the answer, so the observer matches it to
            // the loading value by its ids.
            conversationLiveData.postValue(conversationData.copy(response = response))
        }
    }

    /** Sends picked files one message each; only the last carries the chat id. */
    fun sendMediaMessages(messages: List<BaseLocalMediaData>, chatId: String, replyData: ReplyData?, source: String, position: Int?) {
        // A throw anywhere in the batch is only logged; files before the failing one have already
        // been sent.
        viewModelScope.launch(Dispatchers.IO + ChatSDKMainErrorHandler(CoroutineExceptionHandler)) {
            SendMultipleImageMessages(this@ChatSDKMainActivityVM, messages, chatId, replyData, source, position).run()
        }
    }

    /** Adds a message built in the app (a bot's message shown again). */
    fun addMessageItem(message: BaseMessage) {
        // Added to the sections as is, with no check for an id already shown.
        synchronized(repo) { repo.addMessage(ChatSectionItem(message)) }
        postMessages()
    }

    /**
     * Adds the server's messages; one that asks for a delay is handed to the window to show later.
     * Only texts have a bubble yet.
     */
    fun addServerMessages(messages: List<MessageData>) {
        // Each message with a delay above zero goes to delayedMessageLiveData; the rest are added
        // at once, and one post covers them all.
        messages.forEach { message ->
            val delay = message.displayDelay ?: 0L
            // The delayed message is set on the main thread because LiveData.value may only be set
            // there.
            if (delay > 0L) viewModelScope.launch(Dispatchers.Main) { delayedMessageLiveData.value = message } else addServerMessage(message)
        }
        postMessages()
    }

    /**
     * Called by the window when a delayed message's time has come; it is added with the usual
     * duplicate checks.
     */
    fun onDelayedMessage(message: MessageData) {
        addServerMessage(message)
        postMessages()
    }

    private fun addServerMessage(message: MessageData) {
        // Messages with no server id or whose body is not text are skipped.
        val messageId = message.messageId ?: return
        val text = (message.messageBody?.data as? TextMessageData)?.text ?: return
        synchronized(repo) {
            // The user's own message comes back with the internal id it was sent under.
            val ownId = message.internalMessageId
            if (ownId != null && repo.containsMessage(ownId)) return
            // Also skips a server id already shown, so a message that comes by both MQTT and
            // polling shows once.
            if (repo.containsMessage(messageId)) return
            // Sender when the sender's user id equals the signed-in user's id; any other sender,
            // or none, is shown as received.
            val senderType = if (message.senderInfo?.userId != null && message.senderInfo.userId == ChatCoreKitConfig.userId) {
                SenderType.SENDER
            } else {
                SenderType.RECEIVER
            }
            // A message without a timestamp takes the current time, which places it in today's
            // section.
            repo.addMessage(ChatSectionItem(ChatItemData(messageId, ownId, message.timestamp ?: ChatUtils2.getTimestamp(), senderType, text)))
        }
    }

    /** A poll for messages newer than the last one shown. */
    suspend fun pollMessages(): ApiResponse<MessagesResponse> {
        // Picks the newest message that is from the server or sent; sending and failed bubbles are
        // passed over, so with [A received, B sent, C failed] the poll starts after B.
        val lastMessageId = currentMessages().lastOrNull { it.deliveryStatus == null || it.deliveryStatus == DeliveryStatus2.SENT }?.messageId
        val response = repo.callGetPollMessages(ChatCoreKitConfig.appId, initData.conversationId, lastMessageId, true)
        response.data?.messages?.let { addServerMessages(it) }
        return response
    }

    /**
     * flatMap builds a new list, so the copy handed out does not change when the sections change
     * later.
     */
    private fun currentMessages(): List<BaseMessage> = synchronized(repo) { repo.sections.flatMap { section -> section.items.map { it.content } } }

    private fun postMessages() {
        messagesLiveData.postValue(currentMessages())
    }

    override fun onCleared() {
        // Drops the observer that observeForever would otherwise keep for good.
        repo.getLocationMessageResult().removeObserver(sendResultObserver)
        pollingSource?.stop()
        try {
            val client = mqttClient
            // Disconnect is asynchronous; the client is closed only once it finishes, either way,
            // because Paho does not close a connected client.
            if (client?.isConnected == true) {
                client.disconnect(null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) = closeMqttClient(client)
                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = closeMqttClient(client)
                })
            } else {
                // A client that is not connected is closed at once; with no client nothing
                // happens.
                client?.close()
            }
        } catch (e: MqttException) {
            ErrorLogger.logError(e, flow = "mqtt_disconnect")
        }
        super.onCleared()
    }

    /**
     * Close failures are logged and not thrown, since this runs in a Paho callback after the view
     * model is gone.
     */
    private fun closeMqttClient(client: MqttAsyncClient) {
        try {
            client.close()
        } catch (e: MqttException) {
            ErrorLogger.logError(e, flow = "mqtt_disconnect")
        }
    }

    /** Polls until MQTT is connected. */
    private class MessagesPoller(private val viewModel: ChatSDKMainActivityVM) : LifecycleAwarePoller<ApiResponse<MessagesResponse>>() {
        /**
         * Each poll adds new messages to the window as a side effect.
         */
        override suspend fun doWork(): ApiResponse<MessagesResponse> = viewModel.pollMessages()

        override fun getPollingDelay(result: ApiResponse<MessagesResponse>): Long = POLLING_INTERVAL

        /**
         * Polling goes on while MQTT is not connected and stops at the first result after it
         * connects.
         */
        override fun shouldContinuePolling(result: ApiResponse<MessagesResponse>): Boolean = !viewModel.isMqttConnected()
    }

    /** A message that arrives over MQTT: its envelope's message or updated message is shown. */
    private class MqttMessageCallback(private val viewModel: ChatSDKMainActivityVM) : MqttCallbackExtended {
        /**
         * Nothing extra is done on connect or reconnect.
         */
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {}

        /**
         * Reconnects on an IO coroutine, with the client and configs stored in the view model.
         */
        override fun connectionLost(cause: Throwable?) {
            viewModel.viewModelScope.launch(Dispatchers.IO + MqttReconnectExceptionHandler(CoroutineExceptionHandler, viewModel)) {
                StartMqttReconnection(viewModel).run()
            }
        }

        /**
         * Called on Paho's thread; addServerMessages takes the repo lock and posts, so this is
         * safe from there.
         */
        override fun messageArrived(topic: String?, message: MqttMessage?) {
            val payload = message?.payload ?: return
            // The payload bytes are read as text in the platform's default charset; a payload that
            // does not parse, or data that is not MessageData, shows nothing.
            val response = JsonUtils.fromJson(String(payload), MqttMessageResponse::class.java)
            (response?.data as? MessageData)?.let { viewModel.addServerMessages(listOf(it)) }
        }

        /**
         * Nothing is tracked for outgoing deliveries.
         */
        override fun deliveryComplete(token: IMqttDeliveryToken?) {}
    }

    companion object {
        /**
         * 5000 ms, so 5 seconds between polls.
         */
        private const val POLLING_INTERVAL = 5000L
        /**
         * Most stored messages loaded by fetchUnreadCount in one call.
         */
        private const val FAILED_MESSAGES_LIMIT = 50
    }

    /**
     * Logs a throw with the restart chat error code; the key passed in places it in the
     * coroutine's exception handler slot.
     */
    private class RestartChatErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, ChatErrorCodes.restartChatErrorCode(), "restart_chat_button")
        }
    }

    /**
     * Logs a throw under the multimedia send flow name.
     */
    private class SendMultimediaErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, flow = "send_multimedia_message_flow")
        }
    }

    /**
     * Turns a throw in one media send into an error response on the conversation live data,
     * matched to the loading value posted before.
     */
    private class SendMessageErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: ChatSDKMainActivityVM,
        private val conversationData: ConversationResponseData
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.getConversationLiveData().postValue(
                conversationData.copy(response = ApiResponse.fromThrowable(exception))
            )
        }
    }

    /**
     * Sends picked files one after another, each as its own media message with the same reply and
     * position.
     */
    private class SendMultipleImageMessages(
        private val viewModel: ChatSDKMainActivityVM,
        private val messages: List<BaseLocalMediaData>,
        private val chatId: String,
        private val request: ReplyData?,
        private val source: String,
        private val position: Int?
    ) {
        suspend fun run() {
            // Timestamps are taken per file, so files in one batch are ordered as they were
            // picked.
            messages.forEachIndexed { index, item ->
                val metaData = withContext(Dispatchers.IO) { getMetaData(item) }?.apply {
                    attachmentType = item.attachmentType
                    uri = uri ?: item.uri
                }
                // Read after the metadata, so each file's time comes once its metadata is ready.
                val timestamp = ChatUtils2.getTimestamp()
                // With no metadata the file is still sent with only its uri; in a batch of 3,
                // files 0 and 1 get a null chat id and so a new UUID each, and file 2 gets the
                // chat id.
                viewModel.sendMediaMessage(
                    metaData ?: MediaMetaData(uri = item.uri),
                    // only the last message of the batch carries the chat id
                    if (index == messages.lastIndex) chatId else null,
                    timestamp,
                    request,
                    source,
                    position,
                    item.attachmentType,
                    false
                )
            }
        }

        /**
         * Only images get image metadata; every other type, PDFs and audio included, is read as a
         * video with the item's duration.
         */
        private fun getMetaData(item: BaseLocalMediaData): MediaMetaData? {
            return if (item.attachmentType == AttachmentType.IMAGE) {
                ChatUtils2.getImageMetaData(item.uri)
            } else {
                ChatUtils2.getVideoMetaData(item.uri, item.duration)
            }
        }
    }

    /**
     * Logs a throw under the view model's name as flow.
     */
    private class ChatSDKMainErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, flow = "ChatSDKMainActivityVM")
        }
    }

    /**
     * Logs a throw with the MQTT reconnection error code.
     */
    private class MqttReconnectionErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, ChatErrorCodes.mqttReconnectionErrorCode(), "mqtt_reconnection_flow")
        }
    }

    /**
     * Ends a polling run by clearing the poller, so setAndStartFlow can start a new one.
     */
    private class GetMessagePollingCallback(private val viewModel: ChatSDKMainActivityVM) : LifecycleAwarePoller.PollerListener<ApiResponse<MessagesResponse>> {
        override fun onResult(d: ApiResponse<MessagesResponse>) {
            // The stop reason logged is always mqttConnected.
            AnalyticsTracker2.trackEvent("GET_MESSAGE_POLLING_STOPPED", mapOf("stopPollingReason" to "mqttConnected"))
            viewModel.setPollingSource(null)
        }

        /**
         * A failed poll also clears the poller, so polling stays off until setAndStartFlow is
         * called again.
         */
        override fun onError(e: Exception) {
            AnalyticsTracker2.log("GET_MESSAGE_POLLING_FAILED", exception = e.toString())
            viewModel.setPollingSource(null)
        }
    }

    /**
     * Reconnects with the client, auth and channel configs that the view model holds; a null
     * client is passed on as it is.
     */
    private class StartMqttReconnection(private val viewModel: ChatSDKMainActivityVM) {
        suspend fun run() {
            ChatHelpers.startMqtt(viewModel.getMqttHandler(), viewModel.getInitData().mqttAuthData, viewModel.getInitData().mqttConfigs)
        }
    }

    /**
     * Logs a throw under the feedback page config flow name, after a logger call with null.
     */
    private class FeedbackConfigErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatLogger.log(null)

            ErrorLogger.logError(exception, flow = "feedback_page_config")
        }
    }

    /**
     * Posts the throw's text as an error on snippetLiveData for the window, and logs it with the
     * startup error code.
     */
    private class ChatSDKMainErrorHandlerWithState(key: CoroutineExceptionHandler.Key, private val viewModel: ChatSDKMainActivityVM) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.getSnippetLiveData().postValue(ApiResponse.error(exception.toString()))

            ErrorLogger.logError(exception, errorCode = ChatErrorCodes.startupErrorCode())
        }
    }

    /**
     * -1 on countLiveData tells the window the start failed with no step code.
     */
    private class StartupErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: ChatSDKMainActivityVM) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, flow = "startup_flow")
            viewModel.getCountLiveData().postValue(-1)
        }
    }

    /**
     * Runs fetchUnreadCount, which shows the stored failed messages and counts them.
     */
    private class AddLocallyFailedMessages(private val viewModel: ChatSDKMainActivityVM) {
        suspend fun run(): Int {
            return viewModel.fetchUnreadCount()
        }
    }

    /**
     * Runs fetchLatestMessages, which fetches the access and payload tokens in one call.
     */
    private class FetchAccessAndPayloadTokens(private val viewModel: ChatSDKMainActivityVM) {
        suspend fun run(): Pair<Boolean, Int> {
            return viewModel.fetchLatestMessages()
        }
    }
}
