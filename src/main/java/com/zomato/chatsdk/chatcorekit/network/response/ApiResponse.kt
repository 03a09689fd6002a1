package com.zomato.chatsdk.chatcorekit.network.response

import java.io.IOException
import retrofit2.Response

/**
 * The result of a chat call as the screens observe it: its status, the parsed body on success,
 * and on failure the error and the throwable that caused it.
 */
data class ApiResponse<T>(
    val status: ResponseStatus,
    val data: T?,
    val error: ErrorInfo?,
    val throwable: Throwable?
) {
    companion object {
        private const val HTTP_UNAUTHORIZED = 401
        private const val MAX_ATTEMPTS = 3

        fun <T> success(data: T?): ApiResponse<T> = ApiResponse(ResponseStatus.SUCCESS, data, null, null)

        fun <T> loading(): ApiResponse<T> = ApiResponse(ResponseStatus.LOADING, null, null, null)

        fun <T> error(message: String?): ApiResponse<T> =
            ApiResponse(ResponseStatus.ERROR, null, ErrorInfo(null, message, null), null)

        fun <T> fromThrowable(throwable: Throwable): ApiResponse<T> =
            ApiResponse(ResponseStatus.ERROR, null, ErrorInfo(null, throwable.message, null), throwable)

        /**
         * A 2xx answer is a success with its body; 401 means the user's session has ended; any
         * other answer, or a call that throws, is an error.
         */
        suspend fun <T> safeCall(apiCall: suspend () -> Response<T>): ApiResponse<T> = try {
            fromResponse(apiCall())
        } catch (e: Exception) {
            fromThrowable(e)
        }

        /** As safeCall, but a call that fails on the network is tried again, up to three times in all. */
        suspend fun <T> safeCallWithRetry(apiCall: suspend () -> Response<T>): ApiResponse<T> {
            var attempt = 1
            while (true) {
                try {
                    return fromResponse(apiCall())
                } catch (e: IOException) {
                    if (attempt >= MAX_ATTEMPTS) return fromThrowable(e)
                    attempt++
                } catch (e: Exception) {
                    return fromThrowable(e)
                }
            }
        }

        private fun <T> fromResponse(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) return success(response.body())
            val status = if (response.code() == HTTP_UNAUTHORIZED) ResponseStatus.LOGOUT_USER_ERROR else ResponseStatus.ERROR
            return ApiResponse(status, null, ErrorInfo(response.code(), response.message(), response.errorBody()?.string()), null)
        }
    }
}
