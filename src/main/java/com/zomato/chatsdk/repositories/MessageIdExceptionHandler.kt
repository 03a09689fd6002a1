/*
 * Reports a failed media URL refresh to the repo's media refresh result. The error is paired with
 * the message id, so observers can tell which message's media failed, and the exception is then
 * logged under the media URL error code.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class MessageIdExceptionHandler(
    private val repo: ChatSDKMainActivityRepo,
    private val messageId: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    /**
     * The error text is Throwable.toString(), which holds the exception class name plus its
     * message.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.getMediaRefreshResult().postValue(
            messageId to ApiResponse.error(exception.toString())
        )
        ErrorLogger.log(
            exception,
            ChatErrorCodes.mediaUrlApi()
        )
    }
}
