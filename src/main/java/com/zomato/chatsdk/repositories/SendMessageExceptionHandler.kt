/*
 * Reports a failed message send as an error result keyed by the pending message's internal id. It
 * posts through getLocationMessageResult so observers can match the failure to that pending
 * message.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.repositories.data.PendingMessage
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class SendMessageExceptionHandler(
    private val repo: ChatSDKMainActivityRepo,
    private val message: PendingMessage,

) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.getLocationMessageResult().postValue(
            message.internalMessageId to
                    ApiResponse.error(exception.toString())
        )
        // This handler logs by flow name rather than by an API error code, unlike the other
        // handlers here.
        ErrorLogger.log(
            exception,
            flowName = "send_message_flow"
        )
    }
}
