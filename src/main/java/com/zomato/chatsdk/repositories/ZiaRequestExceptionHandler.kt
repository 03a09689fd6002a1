/*
 * Reports a failed Zia submission. The error ApiResponse is posted to the repo's Zia submit
 * result, keyed by the request's internal message id. The exception is then logged under the Zia
 * submit error code, always after the result has been posted.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ZiaRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ZiaRequestExceptionHandler(
    private val repo: ChatSDKMainActivityRepo,
    private val request: ZiaRequest
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.getZiaSubmitResult().postValue(
            request.internalMessageId to ApiResponse.error(exception.toString())
        )
        ErrorLogger.log(exception, ChatErrorCodes.ziaSubmitApi())
    }
}
