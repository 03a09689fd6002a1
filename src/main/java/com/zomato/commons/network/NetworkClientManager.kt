/*
 * Keeps one OkHttp client per tag in each of two maps, filled by initClient and read by the three
 * getters. A tag must go through initClient before any getter is called for it, or the getter
 * throws TagInitializeException. Calling initClient again replaces the tag's main client but keeps
 * its first third-party client. The logger is read each time a line is logged, so a logger set
 * after the clients are built still receives their lines.
 */
package com.zomato.commons.network

import com.zomato.commons.common.AeroBarClickListener
import com.zomato.commons.network.interceptors.RetryInterceptor
import com.zomato.commons.network.metrics.interceptors.NetworkEventFirstInterceptor
import com.zomato.commons.network.metrics.interceptors.NetworkEventLastInterceptor
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds each tag's OkHttp clients from NetworkConfigHolder. There is no Cronet engine here, so
 * every tag takes the OkHttp path and the primary and normal clients are one. The tag's client
 * sends its headers, retries as the communicator says and logs through it when logging is on; the
 * third-party client has the tag's timeout only.
 */
object NetworkClientManager {
    /**
     * The tag's main client, replaced on every initClient call for that tag.
     */
    private val clients = HashMap<String, OkHttpClient>()
    /**
     * Filled once per tag; later initClient calls leave the existing entry as it is.
     */
    private val thirdPartyClients = HashMap<String, OkHttpClient>()
    /**
     * While null, the logging interceptor's lines are dropped.
     */
    private var logger: AeroBarClickListener? = null

    fun setLogger(logger: AeroBarClickListener) {
        this.logger = logger
    }

    /**
     * Returns false for every tag.
     */
    fun isCronetEnabled(tag: String): Boolean = false

    private fun timedBuilder(tag: String): OkHttpClient.Builder {
        // The tag's own timeout wins when it is positive; otherwise the communicator's is used.
        // For example, a tag timeout of 0 and a global one of 30 gives 30 seconds for connect,
        // read and write. When neither is positive, OkHttp's own defaults stay.
        val timeout = NetworkConfigHolder.getTagTimeout(tag).takeIf { it > 0 } ?: NetworkConfigHolder.getTimeout()
        val builder = OkHttpClient.Builder()
        if (timeout > 0) {
            builder.connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS).writeTimeout(timeout, TimeUnit.SECONDS)
        }
        return builder
    }

    fun initClient(tag: String) {
        val builder = timedBuilder(tag)
            .addInterceptor(NetworkEventFirstInterceptor())
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // The headers are fetched on every request, and header() replaces any header of
                // the same name that the request already carries.
                NetworkConfigHolder.getHeaders(tag).forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
        // The tag's interceptor from the holder, when there is one, runs after the headers are set
        // and before the tag's listed interceptors.
        NetworkConfigHolder.getClient(tag)?.let { builder.addInterceptor(it) }
        NetworkConfigHolder.getInterceptors(tag)?.forEach { builder.addInterceptor(it) }
        // Sits after the tag's interceptors and before logging, so the logger sees whatever
        // requests the retry step passes on.
        builder.addInterceptor(RetryInterceptor(NetworkConfigHolder.getRetryCount()))
        if (NetworkConfigHolder.isLoggingEnabled()) {
            // BODY level logs headers and bodies alike.
            builder.addInterceptor(HttpLoggingInterceptor { logger?.log(it) }.setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        NetworkConfigHolder.getNetworkInterceptors(tag)?.forEach { builder.addNetworkInterceptor(it) }
        // Added after the tag's network interceptors, so it runs closest to the wire.
        builder.addNetworkInterceptor(NetworkEventLastInterceptor())
        NetworkConfigHolder.getAuthenticator(tag)?.let { builder.authenticator(it) }
        clients[tag] = builder.build()
        // The third-party client gets only the timeout: no headers, interceptors, retry or
        // authenticator.
        if (tag !in thirdPartyClients) thirdPartyClients[tag] = timedBuilder(tag).build()
    }

    private fun <T> initialized(map: Map<String, T>, tag: String): T =
        map[tag] ?: throw RetrofitHelper.TagInitializeException("$tag has no client")

    fun getClient(tag: String): OkHttpClient = initialized(clients, tag)

    fun getNormalClient(tag: String): OkHttpClient = initialized(clients, tag)

    fun getThirdPartyClient(tag: String): OkHttpClient = initialized(thirdPartyClients, tag)
}
