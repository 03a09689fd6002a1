package com.zomato.chatsdk.utils.helpers

import android.util.Log
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus

/**
 * The chat's error log: each failure goes to the device log under the chat's tag, with the error
 * code (an endpoint's path or a flow's code) and the flow it happened in.
 */
object ErrorLogger {
    private const val TAG = "ChatSdkErrors"

    fun logError(exception: Throwable?, errorCode: String? = null, flow: String? = null) {
        Log.e(TAG, "code=${errorCode.orEmpty()} flow=${flow.orEmpty()}", exception)
    }

    fun logException(exception: Throwable?, errorCode: String? = null, tag: String? = null) {
        logError(exception, errorCode, tag)
    }

    fun log(exception: Throwable?, errorCode: String? = null, flowName: String? = null) {
        logError(exception, errorCode, flowName)
    }

    fun e(throwable: Throwable?, errorCode: String? = null, tag: String? = null) {
        logError(throwable, errorCode, tag)
    }

    /** A call that ended in an error is logged with the status and message that the server gave. */
    fun logResponseError(response: ApiResponse<*>) {
        if (response.status == ResponseStatus.SUCCESS || response.status == ResponseStatus.LOADING) return
        Log.e(TAG, "status=${response.status} code=${response.error?.code} message=${response.error?.message}", response.throwable)
    }
}

/** A failure no coroutine handled, logged under the flow's tag. */
fun logToUncaughtChatExceptions(exception: Throwable, tag: String) {
    ErrorLogger.logError(exception, flow = tag)
}
