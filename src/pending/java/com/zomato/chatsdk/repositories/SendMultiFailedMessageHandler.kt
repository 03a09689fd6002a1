package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendMultiFailedMessageHandler(
    key: CoroutineExceptionHandler.Key,
    private val repo: ChatSDKMainActivityRepo,
    private val list: List<SendMessageRequest>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failure is published with the original requests so observers know which messages
        // failed.
        repo.multiMessageResult.value = Pair(list, ApiResponse.error(exception.toString()))
        ErrorLogger.e(exception, tag = "send_multi_failed_message_flow")
    }
}
