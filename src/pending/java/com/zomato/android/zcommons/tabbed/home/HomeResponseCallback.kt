/*
 * An ApiCallback for HomeResponse that ignores success by default and forwards every failure to
 * handleFailure with a null response and the throwable.
 */
package com.zomato.android.zcommons.tabbed.home

import com.application.zomato.tabbed.data.HomeResponse
import com.zomato.commons.network.ApiCallback

abstract class HomeResponseCallback : ApiCallback<HomeResponse> {
    override fun onSuccess(response: HomeResponse) {}

    override fun onFailure(e: Throwable?) {
        handleFailure(null, e)
    }

    abstract fun handleFailure(response: HomeResponse?, throwable: Throwable?)
}
