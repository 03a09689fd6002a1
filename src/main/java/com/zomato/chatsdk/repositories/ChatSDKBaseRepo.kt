/*
 * Base for repositories that run Retrofit calls inside a coroutine scope and wrap the results in
 * ApiResponse. attach installs the caller's scope with a logging exception handler added, and
 * cancel stops the jobs in that scope. Until attach runs, the scope is GlobalScope.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import retrofit2.Response

open class ChatSDKBaseRepo : ChatRepository2 {
    // Logs exceptions left uncaught by coroutines started in the repo's scope.
    class ExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ErrorLogger.logException(throwable, tag = "ChatSDKBaseRepo")
        }
    }

    protected var scope: CoroutineScope = GlobalScope
        private set

    override fun attach(scope: CoroutineScope) {
        // The handler is stored under CoroutineExceptionHandler's key, so it replaces any handler
        // already in the incoming scope.
        this.scope = scope + ExceptionHandler(CoroutineExceptionHandler)
    }

    override fun cancel() {
        // This cancels the Job in the scope's context. If there is no Job, as with GlobalScope
        // before attach, nothing happens.
        scope.coroutineContext.cancel()
    }

    protected suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResponse<T> {
        return ApiResponse.safeCall(apiCall)
    }

    /**
     * Retrying, if any, is left to ApiResponse.safeCallWithRetry, since this only delegates.
     */
    protected suspend fun <T> safeApiCallWithRetry(apiCall: suspend () -> Response<T>): ApiResponse<T> {
        return ApiResponse.safeCallWithRetry(apiCall)
    }

    companion object
}
