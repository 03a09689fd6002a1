/*
 * Keeps a process-wide registry of per-tag network configurations, plus one communicator that
 * supplies shared settings, logging and callbacks. Callers register each tag's AeroBarItem, call
 * initialize with a communicator, and then query per-tag values such as headers, timeouts, base
 * URL and factories. Almost every per-tag getter goes through getTagConfig, so an unknown tag
 * takes its logging path. Communicator-wide getters fall back to false or 0 while no communicator
 * is set.
 */
package com.zomato.commons.network

import android.webkit.CookieManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEvent
import com.zomato.commons.common.AeroBarClickListener
import com.zomato.commons.network.metrics.interfaces.NetworkMetricsTracker
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.reflect.Type
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkConfigHolder {

    companion object {
        private var communicator: AeroBarClickListener? = null
        /**
         * Maps each tag to its configuration. Entries are only ever added, and the first
         * registration of a tag is the one kept.
         */
        private val tagConfigs = hashMapOf<String, AeroBarItem>()
        private var metrics: NetworkMetricsTracker? = null

        /**
         * Returns the registered configuration. For an unknown tag it logs the thread name, the
         * known tags, a TagInitializeException and a custom event, then calls onTagMissing. It
         * then reads the map again, so a tag registered during that callback is returned;
         * otherwise the !! throws.
         */
        fun getTagConfig(TAG: String): AeroBarItem {
            return if (isTagInitialized(TAG)) tagConfigs[TAG]!!
            else {
                // This exception is built only for logging; it is passed to logException and never
                // thrown.
                val exception = RetrofitHelper.TagInitializeException("$TAG has not been initialized")
                communicator?.log(
                        Thread.currentThread()
                                .name
                )
                communicator?.log(
                        BaseGsonParser.serialize(getAllTags(), TAG)
                )
                communicator?.logException(exception)
                Jumbo.logEvent(
                        CustomEvent.builder()
                                .setEventName("TagInitializeException")
                                .setEventValue(
                                        BaseGsonParser.serialize(getAllTags(), TAG)
                                )
                                .build()
                )
                communicator?.onTagMissing()
                tagConfigs[TAG]!!
            }
        }

        fun isTagReady(TAG: String): Boolean = getTagConfig(TAG).isReady()

        fun isTagSecure(TAG: String): Boolean = getTagConfig(TAG).isSecure()

        fun isTagEnabled(TAG: String): Boolean = getTagConfig(TAG).isEnabled()

        @JvmStatic
        fun isTagInitialized(TAG: String): Boolean = tagConfigs.containsKey(TAG)

        fun registerTag(TAG: String, client: AeroBarItem) {
            // Duplicate registrations are ignored, so a later call cannot replace an existing
            // tag's configuration.
            if (TAG in tagConfigs) return else tagConfigs[TAG] = client
        }

        /**
         * Builds a new map on each call. Tag headers go in first, then common headers when the tag
         * asks for them, so a shared key takes the common value: tag A=1 and common A=2 give A=2.
         * Empty or null sources add nothing.
         */
        fun getHeaders(TAG: String): HashMap<String, String> {

            val headers: HashMap<String, String> = HashMap()
            getTagConfig(TAG).headers()?.takeIf { it.isNotEmpty() }?.let {
                headers.putAll(it)
            }
            if (getTagConfig(TAG).includesCommonHeaders())
                communicator?.commonHeaders()?.takeIf { it.isNotEmpty() }?.let {
                    headers.putAll(it)
                }

            return headers

        }

        fun getTagTimeout(TAG: String): Long = getTagConfig(TAG).timeout()

        fun getTagSize(TAG: String): Long = getTagConfig(TAG).size()

        /**
         * Without a communicator the retry count is 0, and so is the timeout below.
         */
        fun getRetryCount(): Long = communicator?.retryCount() ?: 0L

        fun getAuthenticator(TAG: String): Authenticator? = getTagConfig(TAG).authenticator()

        fun getTagKey(TAG: String): String? = getTagConfig(TAG).key()

        @JvmStatic
        fun getBaseUrl(TAG: String): String? = getTagConfig(TAG).baseUrl()

        fun getTagValue(TAG: String): String? = getTagConfig(TAG).tagValue()

        @JvmStatic
        fun isTagMetricsEnabled(TAG: String): Boolean = getTagConfig(TAG).isMetricsEnabled()

        /**
         * Returns a new list of the registered keys, in the HashMap's unspecified iteration order.
         */
        fun getAllTags(): List<String> {
            val tags = arrayListOf<String>()
            for ((key, _) in tagConfigs) {
                tags.add(key)
            }
            return tags
        }

        @JvmStatic
        internal fun getTypeAdapters(TAG: String): Map<out Type, Any>? =
                getTagConfig(TAG).typeAdapters()

        internal fun getTagConverterFactories(TAG: String): List<Converter.Factory>? =
                getTagConfig(TAG).converterFactories()

        internal fun getTagCallAdapterFactories(TAG: String): List<CallAdapter.Factory>? =
                getTagConfig(TAG).callAdapterFactories()

        internal fun getInterceptors(TAG: String): List<Interceptor>? =
                getTagConfig(TAG).interceptors()

        internal fun getNetworkInterceptors(TAG: String): List<Interceptor>? =
                getTagConfig(TAG).networkInterceptors()

        fun getClient(tag: String): Interceptor? =
                communicator?.clientInterceptor(tag)

        fun isProxyEnabled(): Boolean = communicator?.isProxyEnabled() ?: false

        @JvmStatic
        fun getTagName(TAG: String): String? = getTagConfig(TAG).tagName()

        fun getTagEndpoint(TAG: String): String = getTagConfig(TAG).endpoint()

        fun getTagDuration(TAG: String): Long = getTagConfig(TAG).duration()

        fun getTagPath(TAG: String): String = getTagConfig(TAG).path()

        fun isTagCached(TAG: String): Boolean = getTagConfig(TAG).isCached()

        fun isLoggingEnabled(): Boolean = communicator?.isLoggingEnabled() ?: false

        fun getTimeout(): Long = communicator?.timeout() ?: 0L

        fun hasCookies(TAG: String): Boolean = getTagConfig(TAG).hasCookies()

        /**
         * Only the first element of the tag's cookie pair is returned.
         */
        fun getTagCookie(TAG: String): String? = getTagConfig(TAG).cookiePair()?.first

        @JvmStatic
        fun isTagRequestLogged(TAG: String): Boolean = getTagConfig(TAG).isRequestLogged()

        fun getTagCacheSize(TAG: String): Long = getTagConfig(TAG).cacheSize()

        fun getTagPriority(TAG: String): Int = getTagConfig(TAG).priority()

        @JvmStatic
        fun isCommunicatorReady(): Boolean = communicator?.isReady() ?: false

        fun isCommunicatorConnected(): Boolean {
            return (communicator?.isConnected() ?: false)
        }

        fun setTagFlag(TAG: String, isEnabled: Boolean) = getTagConfig(TAG).setFlag(isEnabled)

        @JvmStatic
        fun getCommunicator(): AeroBarClickListener? = communicator

        /**
         * Rejects null, then stores the communicator before calling its initialize, clears metrics
         * and hands it to RetrofitHelper as its logger. The stored value is what later getters and
         * the getTagConfig logging read.
         */
        fun initialize(communicator: AeroBarClickListener?) {

            if (communicator == null)
                throw RuntimeException("Communicator has not been initialized")

            this.communicator = communicator
            communicator.initialize()
            metrics = null
            RetrofitHelper.setLogger(communicator)
        }

        @JvmStatic
        fun setTagCookies(TAG: String) {
            // hasCookies goes through getTagConfig, so an unknown tag is logged there before the
            // map is read directly. The cookie is written as endpoint=path for the fixed URL.
            if (hasCookies(TAG)) run {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setCookie(
                        "https://www.app.example/",
                        "${tagConfigs[TAG]?.endpoint()}=${tagConfigs[TAG]?.path()}"
                )
            }
        }

        fun getMetrics(): NetworkMetricsTracker? = metrics

        fun isWireEnabled(TAG: String): Boolean = getTagConfig(TAG).isWireEnabled()

        /**
         * Does nothing while metrics is null.
         */
        fun onNetworkEvent() {
            metrics?.onNetworkEvent()
        }
    }
}
