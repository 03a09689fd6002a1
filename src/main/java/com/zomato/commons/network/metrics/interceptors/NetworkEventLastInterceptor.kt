/*
 * OkHttp interceptor with the same check as the other one: it fires
 * NetworkConfigHolder.onNetworkEvent() only when the request's NetworkEventTag id is non-empty.
 */
package com.zomato.commons.network.metrics.interceptors

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Interceptor
import okhttp3.Response

class NetworkEventLastInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        request.tag(NetworkEventTag::class.java)?.id?.takeIf { it.isNotEmpty() }?.let {
            NetworkConfigHolder.onNetworkEvent()
        }

        // The request goes on unmodified, so its tag stays readable further down the chain.
        return chain.proceed(request)
    }
}
