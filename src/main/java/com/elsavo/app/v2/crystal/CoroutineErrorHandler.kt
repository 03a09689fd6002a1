/*
 * Passes every exception that reaches this coroutine handler to ElsaVoManager.logError; the
 * coroutine context is ignored.
 */
package com.elsavo.app.v2.crystal

import com.elsavo.app.v2.utilities.ElsaVoManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Added to a coroutine context, it replaces any element stored under the same key.
 */
class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ElsaVoManager.logError(exception)
    }
}
