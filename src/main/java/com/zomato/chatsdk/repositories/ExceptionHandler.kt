/*
 * A coroutine exception handler that logs each exception it receives through ErrorLogger with an
 * error code; it neither rethrows nor publishes a result.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context is ignored, so every failure is logged the same way.
        ErrorLogger.e(exception, ChatErrorCodes.errorCode())
    }
}
