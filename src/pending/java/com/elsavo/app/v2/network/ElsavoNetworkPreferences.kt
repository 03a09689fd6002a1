/*
 * Supplies the fixed settings the shared network layer reads to build its HTTP client, covering
 * the server address, identity values, timeouts, interceptors, headers and JSON deserializers.
 * Almost every method returns a constant. Three methods assemble their result: the source string
 * comes from the nested DeviceInfo singleton, the headers come from NetworkHeaders, and the
 * deserializer map merges a payments entry with a shared map. DeviceInfo builds its query string
 * once, when its companion initialises, and returns that same string on every later call.
 */
package com.elsavo.app.v2.network

import android.os.Build
import android.util.Pair
import com.zomato.commons.network.NetworkPreferences
import com.zomato.ui.lib.utils.DeserializerMapUtils
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import payments.zomato.paymentkit.deserializer.PaymentsSnippetJsonDeserializer
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import retrofit2.CallAdapter
import retrofit2.Converter

class ElsavoNetworkPreferences : NetworkPreferences {

    override fun getServer(): String {
        return "https://api.wholesale.example/"
    }

    override fun getServerWithoutVersion(): String {
        return "https://api.wholesale.example/"
    }

    override fun getGuestAccessToken(): String {
        return ""
    }

    override fun getClientId(): String {
        return "YOUR_CLIENT_ID"
    }

    override fun getApiKey(): String {
        return ""
    }

    override fun getVersionString(): String {
        return "10.5.0.0"
    }

    /**
     * The connection, read, write and call timeouts all return the same value, so changing one
     * alone makes them differ.
     */
    override fun getConnectionTimeOut(): Long {
        return 20L
    }

    override fun getReadTimeOut(): Long {
        return 20L
    }

    override fun getWriteTimeOut(): Long {
        return 20L
    }

    override fun getAppVersion(): Int {
        return 318
    }

    override fun getBetaAppVersion(): Int {
        return 318
    }

    override fun isStagingServerEnabled(): Boolean = false

    override fun isBetaVariant(): Boolean = false

    override fun isTestBuild(): Boolean = false

    /**
     * Returns the string cached in DeviceInfo, so device details captured at first access stay
     * fixed for the life of the process.
     */
    override fun getSource(): String = DeviceInfo.instance.getQueryString()

    /**
     * The list holds exactly one interceptor, the header interceptor, and it is rebuilt on each
     * call.
     */
    override fun getInterceptors(): List<Interceptor> {
        return mutableListOf<Interceptor>().apply {
            add(HPHeaderInterceptor())
        }
    }

    override fun getNetworkInterceptors(): List<Interceptor>? = null

    override fun getConverterFactory(): List<Converter.Factory> = ArrayList()

    override fun getAdapters(): List<CallAdapter.Factory> = ArrayList()

    override fun getAuthenticator(): Authenticator? = null

    override fun isNetworkLoggingEnabled(): Boolean = false

    override fun getNetworkLogLevel(): Int = 0

    override fun getSSLPinningState(): Boolean = false

    override fun getHeaders(): HashMap<String, String> {
        return NetworkHeaders.buildHeaders()
    }

    override fun getOauthApiBaseUrl(): String = ""

    override fun shouldSendRuntimeHeaders(): Boolean = true

    override fun shouldIncludeFieldsWithoutExposeAnnotation(): Boolean = true

    override fun shouldEnableLongOrDoubleObjectToNumberStrategy(): Boolean = false

    override fun isProtoEnabled(): Boolean = false

    override fun shouldUseProtoGsonConverter(): Boolean = false

    /**
     * Each call builds a new AtomicBoolean starting at false, so a flag set on one returned object
     * is not seen through a later call.
     */
    override fun getHasProcessedCertResponse(): AtomicBoolean = AtomicBoolean(false)

    override fun getHasReInitClientHappenedBefore(): AtomicBoolean = AtomicBoolean(false)

    override fun getCookieName(): String = ""

    override fun getCookieValue(): String = ""

    override fun getZDEVAuth(): Pair<String, String>? = null

    override fun getZephyrEnabledState(): Boolean = false

    /**
     * Kotlin map plus lets the right-hand map win on a shared key, so a
     * PaymentsSnippetResponseData entry from DeserializerMapUtils would replace the one declared
     * here.
     */
    override fun getClassDeserializerMap(): Map<Type, Any>? {
        return mapOf<Type, Any>(
            PaymentsSnippetResponseData::class.java to PaymentsSnippetJsonDeserializer("hp_consumer_app")
        ) + DeserializerMapUtils.getDeserializerMap("hp_consumer_app")
    }

    // Builds the device/version query string appended to requests as the source
    class DeviceInfo private constructor() {
        companion object {
            val instance = DeviceInfo()
            /**
             * This must stay below instance, because companion properties initialise in order and
             * buildDeviceQuery is called on instance here.
             */
            private val queryString = instance.buildDeviceQuery() +
                    "&api_version=318" +
                    "&app_version=10.5.0.0"
        }

        fun getQueryString(): String = queryString

        /**
         * Manufacturer, brand and model are URL-encoded because they can hold spaces, for example
         * a manufacturer of "Acme Labs" becomes "Acme+Labs". The release version is inserted
         * without encoding.
         */
        private fun buildDeviceQuery(): String {
            return try {
                val version = Build.VERSION.RELEASE
                "&source=android_market&version=$version" +
                        "&device_manufacturer=${URLEncoder.encode(Build.MANUFACTURER, StandardCharsets.UTF_8.name())}" +
                        "&device_brand=${URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name())}" +
                        "&device_model=${URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name())}"
            } catch (e: Exception) {
                // The fallback keeps only the source and version fields and drops all device
                // details.
                e.printStackTrace()
                "&source=android_market&version=${Build.VERSION.RELEASE}"
            }
        }
    }

    override fun getCallTimeOut(): Long = 20L
}
