package com.zomato.commons.network.utils

import java.net.HttpURLConnection
import okhttp3.Headers
import retrofit2.Response

object NetworkUtils {
    /** A server that refuses traffic from a VPN answers 403. */
    @JvmStatic
    fun isVpnBlocked(requestHeaders: Headers, responseHeaders: Headers, code: Int): Boolean =
        code == HttpURLConnection.HTTP_FORBIDDEN

    @JvmStatic
    fun isServerError(response: Response<*>): Boolean = response.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR
}
