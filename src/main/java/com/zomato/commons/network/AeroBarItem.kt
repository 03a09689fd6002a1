package com.zomato.commons.network

import java.lang.reflect.Type
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * One network tag's configuration, registered with NetworkConfigHolder.registerTag. Only the base
 * URL has no default: a tag is enabled and ready, takes the common headers, and adds no
 * interceptors, factories, cookies or caching of its own unless it says so. Timeouts are seconds;
 * 0 means the communicator's timeout.
 */
interface AeroBarItem {
    fun baseUrl(): String?
    fun isReady(): Boolean = true
    fun isSecure(): Boolean = true
    fun isEnabled(): Boolean = true
    fun setFlag(isEnabled: Boolean) {}
    fun headers(): Map<String, String>? = null
    fun includesCommonHeaders(): Boolean = true
    fun timeout(): Long = 0L
    fun size(): Long = 0L
    fun authenticator(): Authenticator? = null
    fun key(): String? = null
    fun tagValue(): String? = null
    fun tagName(): String? = null
    fun isMetricsEnabled(): Boolean = false
    fun isWireEnabled(): Boolean = false
    fun typeAdapters(): Map<out Type, Any>? = null
    fun converterFactories(): List<Converter.Factory>? = null
    fun callAdapterFactories(): List<CallAdapter.Factory>? = null
    fun interceptors(): List<Interceptor>? = null
    fun networkInterceptors(): List<Interceptor>? = null
    fun endpoint(): String = ""
    fun path(): String = ""
    fun duration(): Long = 0L
    fun isCached(): Boolean = false
    fun cacheSize(): Long = 0L
    fun hasCookies(): Boolean = false
    fun cookiePair(): Pair<String, String>? = null
    fun isRequestLogged(): Boolean = false
    fun priority(): Int = 0
}
