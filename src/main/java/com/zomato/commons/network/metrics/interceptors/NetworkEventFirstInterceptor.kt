/*
 * OkHttp interceptor that calls NetworkConfigHolder.onNetworkEvent() only for requests carrying a
 * NetworkEventTag with a non-empty id.
 */
package com.zomato.commons.network.metrics.interceptors

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Interceptor
import okhttp3.Response

class NetworkEventFirstInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The id itself is not passed on; an untagged request or an empty id skips the hook.
        request.tag(NetworkEventTag::class.java)?.id?.takeIf { it.isNotEmpty() }?.let {
            NetworkConfigHolder.onNetworkEvent()
        }

        return chain.proceed(request)
    }
}
