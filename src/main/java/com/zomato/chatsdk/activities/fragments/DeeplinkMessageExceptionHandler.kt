/*
 * Coroutine exception handler keyed by CoroutineExceptionHandler.Key, so it fills the context's
 * handler slot; it logs each throwable it is handed, cancellations included, under the
 * "send_deeplink_message" tag.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private class DeeplinkMessageExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorLogger.e(
            throwable = exception,
            tag = "send_deeplink_message"
        )
    }
}
