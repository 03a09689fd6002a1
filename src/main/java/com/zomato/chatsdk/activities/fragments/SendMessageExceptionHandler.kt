/*
 * Coroutine exception handler keyed by CoroutineExceptionHandler.Key, so it serves as the
 * context's handler; it logs each throwable it is handed, cancellations too, under the
 * "send_message_clicked_when_disabled" tag.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private class SendMessageExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        key
    ) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorLogger.e(
            throwable = exception,
            tag = "send_message_clicked_when_disabled"
        )
    }
}
