/*
 * Coroutine exception handler that passes each uncaught exception to AtomicLibInit.logException
 * and ignores the context. The key parameter's type has CoroutineExceptionHandler.Key as its only
 * value, so this element always occupies the context's handler slot.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicLibInit.logException(exception)
    }
}
