package com.zomato.commons.network.utils

import android.net.Uri
import android.os.Build
import java.net.HttpURLConnection
import okhttp3.Headers
import retrofit2.Response

object NetworkUtils {
    /**
     * The device's part of a request's query string, starting with "&": the source, the Android
     * release and the device's maker, brand and model (URL-encoded), as the payments API sends them.
     */
    @JvmStatic
    fun getDeviceQueryParams(): String =
        "&source=android_market" +
            "&version=" + Build.VERSION.RELEASE +
            "&device_manufacturer=" + Uri.encode(Build.MANUFACTURER ?: "") +
            "&device_brand=" + Uri.encode(Build.BRAND ?: "") +
            "&device_model=" + Uri.encode(Build.MODEL ?: "")

    /** A server that refuses traffic from a VPN answers 403. */
    @JvmStatic
    fun isVpnBlocked(requestHeaders: Headers, responseHeaders: Headers, code: Int): Boolean =
        code == HttpURLConnection.HTTP_FORBIDDEN

    @JvmStatic
    fun isServerError(response: Response<*>): Boolean = response.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR

    /** The "key=value" pairs of a query string (with or without its leading "?"), in order. */
    @JvmStatic
    fun getQueryMap(query: String): Map<String, String> =
        query.removePrefix("?").split("&").filter { it.isNotEmpty() }.associate {
            it.substringBefore("=") to it.substringAfter("=", "")
        }

    /** The URL with the parameters added to its query; a parameter that it has already is replaced. */
    @JvmStatic
    fun mergeQueryParams(url: String, params: List<Pair<String, String>>): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        val names = params.map { it.first }.toSet()
        uri.queryParameterNames.filter { it !in names }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        params.forEach { builder.appendQueryParameter(it.first, it.second) }
        return builder.build().toString()
    }
}
