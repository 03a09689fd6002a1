/*
 * A coroutine exception handler, keyed by the given CoroutineExceptionHandler.Key, that passes
 * each uncaught exception to AtomicLibInit.logException and does nothing else.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.run { AtomicLibInit.logException(exception) }
    }
}
