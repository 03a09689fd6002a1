package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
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

internal class ChatSDKMainActivityVM {
    /**
     * These handlers only log or post state. Each one tags the error with its own flow name or
     * error code.
     */
    private class RestartChatErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, ChatErrorCodes.restartChatErrorCode(), "restart_chat_button")
        }
    }

    private class SendMultimediaErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, flow = "send_multimedia_message_flow")
        }
    }

    private class SendMessageErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: ChatSDKMainActivityVM,
        private val conversationData: ConversationResponseData
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Keeps the rest of conversationData and replaces only the response with an error
            // built from the exception, so observers see the failure against that same
            // conversation.
            viewModel.getConversationLiveData().postValue(
                conversationData.copy(response = ApiResponse.fromThrowable(exception))
            )
        }
    }

    private class SendMultipleImageMessages(
        private val viewModel: ChatSDKMainActivityVM,
        private val messages: List<BaseLocalMediaData>,
        private val chatId: String,
        private val request: ReplyData?,
        private val source: String,
        private val position: Int?
    ) {
        suspend fun run() {
            messages.forEachIndexed { index, item ->
                val metaData = withContext(Dispatchers.IO) { getMetaData(item) }?.apply {
                    attachmentType = item.attachmentType
                    uri = uri ?: item.uri
                }
                // Each item gets its own timestamp, taken after its metadata read has finished.
                val timestamp = ChatUtils2.getTimestamp()
                // When no metadata could be read, a bare MediaMetaData holding just the item's uri
                // is sent instead. An empty list sends nothing.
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

        private fun getMetaData(item: BaseLocalMediaData): MediaMetaData? {
            return if (item.attachmentType == AttachmentType.IMAGE) {
                ChatUtils2.getImageMetaData(item.uri)
            } else {
                ChatUtils2.getVideoMetaData(item.uri, item.duration)
            }
        }
    }

    private class ChatSDKMainErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, flow = "ChatSDKMainActivityVM")
        }
    }

    private class MqttReconnectionErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, ChatErrorCodes.mqttReconnectionErrorCode(), "mqtt_reconnection_flow")
        }
    }

    private class GetMessagePollingCallback(private val viewModel: ChatSDKMainActivityVM) : LifecycleAwarePoller.PollerListener<ApiResponse<MessagesResponse>> {
        /**
         * Any result, including null, is tracked as stopped because of an MQTT connection. Both
         * this and onError clear the polling source.
         */
        override fun onResult(d: ApiResponse<MessagesResponse>?) {
            AnalyticsTracker2.trackEvent("GET_MESSAGE_POLLING_STOPPED", mapOf("stopPollingReason" to "mqttConnected"))
            viewModel.setPollingSource(null)
        }

        override fun onError(e: Exception?) {
            AnalyticsTracker2.log("GET_MESSAGE_POLLING_FAILED", exception = e?.toString())
            viewModel.setPollingSource(null)
        }
    }

    private class StartMqttReconnection(private val viewModel: ChatSDKMainActivityVM) {
        suspend fun run() {
            // Init data is read twice. If it is null, both the auth data and the configs are
            // passed as null.
            ChatHelpers.startMqtt(viewModel.getMqttHandler(), viewModel.getInitData()?.getMqttAuthData(), viewModel.getInitData()?.getMqttConfigs())
        }
    }

    private class FeedbackConfigErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatLogger.log(null)

            ErrorLogger.logError(exception, flow = "feedback_page_config")
        }
    }

    private class ChatSDKMainErrorHandlerWithState(key: CoroutineExceptionHandler.Key, private val viewModel: ChatSDKMainActivityVM) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The error text posted to observers is the exception's toString(). It is posted
            // before logging with the startup error code.
            viewModel.getSnippetLiveData().postValue(ApiResponse.error(exception.toString()))

            ErrorLogger.logError(exception, errorCode = ChatErrorCodes.startupErrorCode())
        }
    }

    private class StartupErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: ChatSDKMainActivityVM) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception, flow = "startup_flow")
            // Posts -1 instead of a count, after logging.
            viewModel.getCountLiveData().postValue(-1)
        }
    }

    private class AddLocallyFailedMessages(private val viewModel: ChatSDKMainActivityVM) {
        suspend fun run(): Int {
            return viewModel.fetchUnreadCount()
        }
    }

    private class FetchAccessAndPayloadTokens(private val viewModel: ChatSDKMainActivityVM) {
        suspend fun run(): Pair<Boolean, Int> {
            return viewModel.fetchLatestMessages()
        }
    }
}
