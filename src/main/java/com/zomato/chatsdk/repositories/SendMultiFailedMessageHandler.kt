package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendMultiFailedMessageHandler(
    key: CoroutineExceptionHandler.Key,
    private val repo: ChatSDKMainActivityRepo,
    private val list: List<ChatItem>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failure is published with the messages sent so observers know which messages
        // failed. It comes off the main thread, so it is posted.
        repo.getMultiMessageResult().postValue(Pair(list, ApiResponse.error(exception.toString())))
        ErrorLogger.logException(exception, tag = "send_multi_failed_message_flow")
    }
}
