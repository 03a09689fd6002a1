/*
 * Implementers supply only the getters. The overrides at the end route some AeroBarItem members to
 * them, and every other AeroBarItem member keeps its default.
 */
package com.zomato.commons.network

import android.util.Pair
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * A kit's network settings in the getter form the kits write them in. It is a tag's configuration
 * (registered with NetworkConfigHolder.registerTag): the tag's base URL is the server, and its
 * headers, interceptors, adapters, converters, authenticator and call timeout are the getters'.
 * Timeouts are seconds.
 */
interface NetworkPreferences : AeroBarItem {
    fun getAdapters(): MutableList<CallAdapter.Factory>?
    fun getApiKey(): String
    fun getAppVersion(): Int
    fun getAuthenticator(): Authenticator?
    fun getBetaAppVersion(): Int
    /**
     * This is what timeout() reports; the connection, read and write timeouts below are not routed
     * into AeroBarItem.
     */
    fun getCallTimeOut(): Long
    fun getClassDeserializerMap(): Map<Type, Any>
    fun getClientId(): String
    fun getConnectionTimeOut(): Long
    fun getConverterFactory(): MutableList<Converter.Factory>?
    fun getCookieName(): String
    fun getCookieValue(): String
    fun getGuestAccessToken(): String
    /**
     * These are shared mutable flags: callers set them on the returned AtomicBoolean itself.
     */
    fun getHasProcessedCertResponse(): AtomicBoolean
    fun getHasReInitClientHappenedBefore(): AtomicBoolean
    /**
     * Returned as headers(), so this map is the tag's header set.
     */
    fun getHeaders(): HashMap<String, String>
    fun getInterceptors(): MutableList<Interceptor>
    fun getNetworkInterceptors(): MutableList<Interceptor>?
    fun getNetworkLogLevel(): Int
    fun getOauthApiBaseUrl(): String
    fun getReadTimeOut(): Long
    fun getSSLPinningState(): Boolean
    fun getServer(): String
    fun getServerWithoutVersion(): String
    fun getSource(): String
    fun getVersionString(): String
    fun getWriteTimeOut(): Long
    /**
     * This is android.util.Pair; AeroBarItem's cookiePair and hasCookies are not fed from it or
     * from the cookie getters and keep their defaults.
     */
    fun getZDEVAuth(): Pair<String, String>?
    fun getZephyrEnabledState(): Boolean
    fun isBetaVariant(): Boolean
    fun isNetworkLoggingEnabled(): Boolean
    fun isProtoEnabled(): Boolean
    fun isStagingServerEnabled(): Boolean
    fun isTestBuild(): Boolean
    fun shouldEnableLongOrDoubleObjectToNumberStrategy(): Boolean
    fun shouldIncludeFieldsWithoutExposeAnnotation(): Boolean
    /**
     * The only getter here with a default.
     */
    fun shouldSendRuntimeHeaders(): Boolean = false
    fun shouldUseProtoGsonConverter(): Boolean

    /**
     * The base URL follows getServer, not getServerWithoutVersion or getOauthApiBaseUrl.
     */
    override fun baseUrl(): String? = getServer()
    override fun headers(): Map<String, String>? = getHeaders()
    override fun timeout(): Long = getCallTimeOut()
    override fun authenticator(): Authenticator? = getAuthenticator()
    /**
     * The class deserializer map becomes the tag's type adapters.
     */
    override fun typeAdapters(): Map<out Type, Any>? = getClassDeserializerMap()
    override fun converterFactories(): List<Converter.Factory>? = getConverterFactory()
    override fun callAdapterFactories(): List<CallAdapter.Factory>? = getAdapters()
    override fun interceptors(): List<Interceptor>? = getInterceptors()
    override fun networkInterceptors(): List<Interceptor>? = getNetworkInterceptors()
}
