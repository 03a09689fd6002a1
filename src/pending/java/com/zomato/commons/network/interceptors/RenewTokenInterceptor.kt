/*
 * Records a PRE_RENEW event through the app instance before every request, then passes the request
 * on unchanged.
 */
package com.zomato.commons.network.interceptors

import com.library.zomato.jumbo2.tables.RenewEvent
import com.zomato.commons.common.AppInstance
import okhttp3.Interceptor
import okhttp3.Response

class RenewTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        AppInstance.instance.trackEvent(RenewEvent.PRE_RENEW)
        return chain.proceed(request)
    }
}
