/*
 * Configures the chat SDK's network client with fixed timeouts and flags, values read from
 * ActionDispatcher.getConfig(), a deserializer map and an interceptor list. getInterceptors puts
 * an anonymous interceptor first, and it sends every request through addAuthHeaders. That method
 * rebuilds the request with token, SDK, routing, location, extra and conversation values from
 * ActionDispatcher before the request proceeds. A ZdevAuthInterceptor follows when the config
 * holds a ZDEV pair. The config and dispatcher are read on each call, so per-request values follow
 * the dispatcher's current state.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import android.util.Pair

import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatSnippetJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreHeaderUtils
import com.zomato.commons.network.NetworkPreferences
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.lib.utils.DeserializerUtils

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.CallAdapter
import retrofit2.Converter

class ChatNetworkPreferences : NetworkPreferences {

    /**
     * Works on a builder from newBuilder, so the incoming request itself is left as it is. Each
     * value is passed to k by name, and optional values that are null are skipped.
     */
    private fun addAuthHeaders(preferences: ChatNetworkPreferences, chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.k("access-token", ActionDispatcher.getAccessToken())
        requestBuilder.k("source", "android")
        requestBuilder.k("X-Unified-Support-Sdk-Version", "0.64.2.10")
        ActionDispatcher.getRoutingContext()?.let { requestBuilder.k("routing_context", it) }

        val zdevInfo = ActionDispatcher.getConfig().getZDEVAuth()

        // Only a non-null, non-blank first element of the ZDEV pair is passed on. The pair's
        // second element is not used here.
        zdevInfo?.first
            ?.takeIf { it.isNotBlank() }
            ?.let { endpoint ->
                requestBuilder.k("X-Zomato-Dev-Api-Endpoint", endpoint)
            }

        // Each location key is handled on its own. A map holding only city_id yields only the
        // X-City-Id entry, and a null map skips all three.
        ActionDispatcher.getLocationParams()?.let { map ->
            map["place_id"]?.let { requestBuilder.k("place-id", it) }
            map["place_type"]?.let { requestBuilder.k("place-type", it) }
            map["city_id"]?.let { requestBuilder.k("X-City-Id", it) }
        }

        // This instance is handed over so ChatCoreHeaderUtils can build its extra name/value pairs
        // from these preferences. Each pair goes to k in the order the map gives.
        ChatCoreHeaderUtils.getAdditionalHeaders(preferences).forEach { (k, v) ->
            requestBuilder.k(k, v)
        }

        // The stored conversation id and payload token are applied only when e on the original
        // request returns null for that name. Values already present on the request therefore take
        // priority.
        ActionDispatcher.getChatCoreData()?.let { state ->
            if (chain.request().e("unified-support-conversation-id") == null) {
                state.conversationId?.let {
                    requestBuilder.k("unified-support-conversation-id", it)
                }
            }
            if (chain.request().e("unified-support-payload-token") == null) {
                state.payloadToken?.let {
                    requestBuilder.k("unified-support-payload-token", it)
                }
            }
        }

        return chain.proceed(requestBuilder.build())
    }

    override fun getCallTimeOut(): Long = 30

    override fun getConnectionTimeOut(): Long = 30

    override fun getWriteTimeOut(): Long = 30

    override fun getReadTimeOut(): Long = 30

    override fun getOauthApiBaseUrl(): String = "https://accounts.service.example/"

    override fun isBetaVariant(): Boolean = false

    /**
     * Example: version code 120 and version string 5.1 give the device query params followed by
     * &api_version=120&app_version=5.1.
     */
    override fun getSource(): String =
        NetworkUtils.getDeviceQueryParams() + "&api_version="+getAppVersion()+"&app_version=" + getVersionString()

    /**
     * A null API key from the config becomes an empty string.
     */
    override fun getApiKey(): String = ActionDispatcher.getConfig().getApiKey() ?: ""

    override fun getClientId(): String = ActionDispatcher.getConfig().getClientId()

    override fun getGuestAccessToken(): String = ""

    override fun getAppVersion(): Int =  ActionDispatcher.getConfig().getAppVersionCode()

    override fun getBetaAppVersion(): Int = 0

    override fun getVersionString(): String = ActionDispatcher.getConfig().getAppVersion()

    /**
     * Falls back to the built-in base URL when the config returns null.
     */
    override fun getServer(): String = ActionDispatcher.getConfig().getServerUrl() ?: "https://api.service.example/unified-support/api/v1/"

    override fun getServerWithoutVersion(): String = "https://api.service.example/unified-support/"

    override fun isTestBuild(): Boolean = false

    override fun isNetworkLoggingEnabled(): Boolean = false

    override fun getZephyrEnabledState(): Boolean = false

    override fun getSSLPinningState(): Boolean {
        val isEnabled = ActionDispatcher.getConfig().getSSLPinningState()
        // When pinning is on and the API key is null or empty, this throws instead of returning,
        // so callers reading this state must handle the exception.
        if (isEnabled && ActionDispatcher.getConfig().getApiKey().isNullOrEmpty()) {
            throw Exception("SSL Pinning is enabled! Please Provide Api Key.")
        }
        return isEnabled
    }

    override fun isProtoEnabled(): Boolean = false

    override fun getNetworkLogLevel(): Int = 0

    /**
     * Each call creates a new AtomicBoolean set to false, so a flag set on one returned instance
     * is not seen by later calls.
     */
    override fun getHasProcessedCertResponse(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getHasReInitClientHappenedBefore(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    /**
     * Builds a new HashMap on every call, so callers can change the result without affecting later
     * calls.
     */
    override fun getClassDeserializerMap(): MutableMap<Type, Any> = HashMap<Type, Any>().apply {
        putAll(mapOf(
            ChatSnippetResponseData::class.java to ChatSnippetJsonDeserializer("CHAT"),
            ActionData::class.java to ChatActionJsonDeserializer("CHAT")
        ))
        // These entries are added after the two chat entries. If this map holds a key for
        // ChatSnippetResponseData or ActionData, its deserializer replaces the chat one.
        putAll(DeserializerUtils.getDeserializerMap("CHAT"))
    }

    override fun shouldIncludeFieldsWithoutExposeAnnotation(): Boolean = false

    override fun shouldEnableLongOrDoubleObjectToNumberStrategy(): Boolean = false

    override fun shouldUseProtoGsonConverter(): Boolean = false

    override fun getHeaders(): HashMap<String, String> = HashMap()

    override fun getCookieName(): String = ActionDispatcher.getConfig().getCookieName()

    override fun getCookieValue(): String  = ActionDispatcher.getConfig().getCookieValue()

    override fun isStagingServerEnabled() = ActionDispatcher.getConfig().isStagingServerEnabled()

    override fun shouldSendRuntimeHeaders(): Boolean = super.shouldSendRuntimeHeaders()

    override fun getZDEVAuth(): Pair<String, String>? = ActionDispatcher.getConfig().getZDEVAuth()

    /**
     * Builds a new list on each call, with the header interceptor always first.
     * ZdevAuthInterceptor is appended only when getZDEVAuth returns a pair; it gets the pair's
     * first element as ua and its second as token.
     */
    override fun getInterceptors(): MutableList<Interceptor> {
        val interceptors = mutableListOf<Interceptor>()

        interceptors.add(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The outer instance is passed explicitly because a bare this here would refer to
                // the anonymous interceptor.
                return addAuthHeaders(this@ChatNetworkPreferences, chain)
            }
        })

        val zdevInfo = ActionDispatcher.getConfig().getZDEVAuth()
        if (zdevInfo != null) {
            val ua = zdevInfo.first
            val token = zdevInfo.second
            interceptors.add(ZdevAuthInterceptor(ua, token))
        }

        return interceptors
    }

    override fun getAuthenticator(): Authenticator? = null

    override fun getNetworkInterceptors(): MutableList<Interceptor>? = null

    override fun getAdapters(): MutableList<CallAdapter.Factory>? = null

    override fun getConverterFactory(): MutableList<Converter.Factory>? = null

}
