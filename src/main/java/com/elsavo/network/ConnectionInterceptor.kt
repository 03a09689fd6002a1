package com.elsavo.network

import android.content.Context
import android.net.ConnectivityManager
import app.networking.AppContextHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request with NoNetworkException, before it is sent, while the device has no connected
 * network.
 */
class ConnectionInterceptor : Interceptor {

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = AppContextHolder.application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo ?: return false
        return netInfo.isAvailable && netInfo.isConnected
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable()) throw NoNetworkException()
        return chain.proceed(chain.request())
    }
}
