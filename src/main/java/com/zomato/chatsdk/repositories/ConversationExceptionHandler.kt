/*
 * Turns an uncaught failure in a feedback-submission coroutine into an error ApiResponse on the
 * repo's feedback result. It then logs the exception under the submit-feedback error code.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Keying the element by CoroutineExceptionHandler lets the coroutine context find this handler; it
 * runs only for exceptions the coroutine itself does not catch.
 */
internal class ConversationExceptionHandler(
    private val repo: ChatSDKMainActivityRepo
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.getFeedbackResult().postValue(
            ApiResponse.error(exception.toString())
        )
        ErrorLogger.log(
            exception,
            ChatErrorCodes.submitFeedbackApi()
        )
    }
}
