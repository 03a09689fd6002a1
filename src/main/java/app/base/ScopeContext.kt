package app.base

import app.networking.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * The context that a view model's coroutines are launched in (BaseViewModel.getScopeContext): an
 * exception that a request leaves uncaught is logged and ends only that coroutine, not the app.
 */
val scopeErrorHandler: CoroutineContext = CoroutineExceptionHandler { _, e -> AppLogger.logException(e) }
