/*
 * Coroutine exception handler for bot message retries: each failure it is handed is sent to
 * ErrorLogger under the "bot_message_retry" tag, unless it is a cancellation.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

private class BotMessageRetryExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is not logged.
        if (exception !is CancellationException) {
            ErrorLogger.e(
                throwable = exception,
                tag = "bot_message_retry"
            )
        }
    }
}
