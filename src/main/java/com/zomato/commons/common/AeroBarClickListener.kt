package com.zomato.commons.common

import okhttp3.Interceptor

/**
 * The network kit's communicator: what the host app tells NetworkConfigHolder, RetrofitHelper and
 * NetworkClientManager about its headers, timeouts and logging, and where they report errors.
 */
interface AeroBarClickListener {
    fun initialize()
    fun isReady(): Boolean
    fun isConnected(): Boolean
    fun log(message: String)
    fun logException(throwable: Throwable)
    fun onTagMissing()
    fun commonHeaders(): Map<String, String>?
    fun clientInterceptor(tag: String): Interceptor?
    fun retryCount(): Long
    fun timeout(): Long
    fun isProxyEnabled(): Boolean
    fun isLoggingEnabled(): Boolean
    fun shouldUseCustomConverter(): Boolean
    fun shouldUseCallbackAdapter(): Boolean
}
