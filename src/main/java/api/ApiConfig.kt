/*
 * Holds the service type, country id, access token and optional auth settings that API calls need,
 * and on construction installs itself into RequirementsInterceptor as its Requirements, so the
 * interceptor pulls headers and body fields from this instance on each request. The token is the
 * one mutable value: the interceptor writes a refetched token back through updateToken, and later
 * buildHeaders calls read it. Instances come only from initialize, and each new instance replaces
 * the previous one in the interceptor.
 */
package api

import android.os.Build
import app.navigation.ContentSource
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

class ApiConfig private constructor(
    private val serviceType: String,
    private val countryId: String,
    private var accessToken: String,
    tokenFetcher: ContentSource,
    private val authConfig: OrderDetailsContract?,
) {

    /**
     * Built once per instance as a query-string fragment that begins with '&'. The device fields
     * are URL-encoded, so a model named My Phone becomes My+Phone.
     */
    private val userAgent: String = run {
        val ua = StringBuilder()
        val optionalParams = try {
            (
                    "&source=android_market"
                            + "&version=" + Build.VERSION.RELEASE
                            + "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8")
                            + "&device_brand=" + URLEncoder.encode(Build.BRAND, "UTF-8")
                            + "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
                    )
        } catch (e: Exception) {
            // If encoding throws, the device fields are dropped and only the source and OS version
            // remain.
            e.printStackTrace()
            "&source=android_market&version=" + Build.VERSION.RELEASE
        }
        // The API and app versions are fixed literals, appended after either variant.
        ua.append(optionalParams)
            .append("&api_version=").append("145")
            .append("&app_version=").append("1.4.5")
            .toString()
    }

    /**
     * The interceptor is a single object, so the Requirements assigned here serve every request,
     * and a request made before any ApiConfig exists fails on the uninitialized lateinit.
     */
    init {
        RequirementsInterceptor.requirements = object : Requirements {
            override fun updateToken(token: String) {
                accessToken = token
            }

            override fun getBodyParams(): HashMap<String, String> {
                return buildParams()
            }

            override val tokenFetcher: ContentSource = tokenFetcher

            override fun getHeaders(): HashMap<String, String> {
                return buildHeaders()
            }
        }
    }

    /**
     * Rebuilt on every request, so a token updated by the interceptor and the current default
     * locale are picked up without creating a new config.
     */
    private fun buildHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["X-CONSUMER"] = "sample_pas_android_sdk"
        headers["X-APP-VERSION"] = 145.toString()
        headers[""] = accessToken
        headers["X-PAS-LOCALE"] = normalizeLocale(
            Locale.getDefault().language,
            Locale.getDefault().country,
        )
        headers["X-USER-AGENT"] = userAgent

        // A null authConfig adds nothing. Each of its four values is sent only when it is non-null
        // and not blank.
        authConfig?.apply {
            authorization?.takeIf { it.isNotBlank() }?.let { headers["AUTHORIZATION"] = it }
            clientBaseUrl?.takeIf { it.isNotBlank() }?.let { headers["CLIENT_BASE_URL"] = it }
            clientBasicAuth?.takeIf { it.isNotBlank() }?.let { headers["CLIENT_BASIC_AUTH"] = it }
            forceServer?.takeIf { it.isNotBlank() }?.let { headers["FORCESERVER"] = it }
        }
        return headers
    }

    private fun buildParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["service_type"] = serviceType
        params["country_id"] = countryId
        return params
    }

    /**
     * The country is only tested together with a language test, and the final branch returns the
     * language unchanged.
     */
    private fun normalizeLocale(
        language: String,
        country: String,
    ): String {
        var localeKey = language
        localeKey = if (localeKey.equals("", ignoreCase = true) &&
            country.equals("", ignoreCase = true)
        ) {
            ""
        } else if (localeKey.equals("", ignoreCase = true) &&
            country.equals("", ignoreCase = true)
        ) {
            ""
        } else if (localeKey.equals("", ignoreCase = true)) {
            ""
        } else if (localeKey.equals("", ignoreCase = true) &&
            country.equals("", ignoreCase = true)
        ) {
            ""
        } else if (localeKey.equals("", ignoreCase = true)) {
            ""
        } else if (localeKey.equals("", ignoreCase = true)) {
            ""
        } else if (localeKey.equals("", ignoreCase = true)) {
            ""
        } else if (localeKey.equals("", ignoreCase = true)) {
            ""
        } else {
            localeKey
        }
        return localeKey
    }

    companion object {
        /**
         * The only way to build an instance, since the constructor is private. Calling it again
         * registers the new instance with the interceptor.
         */
        fun initialize(
            serviceType: String,
            countryId: String,
            accessToken: String,
            tokenFetcher: ContentSource,
            authConfig: OrderDetailsContract?,
        ): ApiConfig {
            return ApiConfig(
                serviceType = serviceType,
                countryId = countryId,
                accessToken = accessToken,
                tokenFetcher = tokenFetcher,
                authConfig = authConfig,
            )
        }
    }
}
