package app.base

import app.networking.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

private val scopeErrorHandler = CoroutineExceptionHandler { _, e -> AppLogger.logException(e) }

/**
 * The context that a view model's coroutines are launched in: an exception that a request leaves
 * uncaught is logged and ends only that coroutine, not the app.
 */
val BaseViewModel<*, *>.scopeContext: CoroutineContext
    get() = scopeErrorHandler
