/*
 * Runs at most one dynamic dish filter request at a time. Each fetch cancels the previous call,
 * builds the URL from the configured base URL plus an optional path, and enqueues it through a
 * Retrofit service made for the communicator's network key. Results reach the caller's callback
 * through a private callback class. That class turns a missing body into a failure and drops
 * failures of cancelled calls, so a request that a newer fetch replaces reports nothing.
 */
package com.zomato.android.zcommons.v2_filters.repo

import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import retrofit2.Call
import retrofit2.Response

class V2FiltersRepositoryImpl {
    /**
     * Holds the last enqueued call so that cancelRequest and the next fetch can cancel it; it is
     * replaced on each send and never set back to null.
     */
    private var activeCall: Call<APICallMultiActionResponse?>? = null

    private val api: SearchFiltersAPIInterface =
        RetrofitHelper.getService(
            SearchFiltersAPIInterface::class.java,
            ZCommonsInit.getCommunicator().getNetworkKey(),
        )

    fun cancelRequest() {
        activeCall?.cancel()
    }

    fun fetchDynamicDishFilters(
        url: String?,
        requestBodyMap: HashMap<String, Any>,
        callback: NetworkCallback<in APICallMultiActionResponse>?,
    ) {
        // Cancelling first means only the newest request can reach its callback, because
        // onFailureImpl ignores the cancelled call's failure.
        cancelRequest()

        // With no configured base URL nothing is sent and the callback is never called, though the
        // earlier call has already been cancelled.
        val baseUrl = NetworkConfigHolder.getBaseUrl(ZCommonsInit.getCommunicator().getNetworkKey()) ?: return
        // An empty path means the base URL alone is used
        val modifiedURL = if (url.isNullOrEmpty()) {
            baseUrl
        } else {
            baseUrl + url
        }

        activeCall =
            api.getDynamicDishFilters(modifiedURL, requestBodyMap)
        activeCall?.enqueue(ResponseCallback(callback))
    }

    private class ResponseCallback(private val callback: NetworkCallback<in APICallMultiActionResponse>?) :
        APICallback<APICallMultiActionResponse?>() {
        override fun onFailureImpl(
            call: Call<APICallMultiActionResponse?>?,
            t: Throwable?,
        ) {
            // Cancelled calls stay silent, so callers see no error when a newer fetch replaces an
            // older one.
            if (call != null && call.isCanceled) {
                return
            }
            callback?.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<APICallMultiActionResponse?>?,
            response: Response<APICallMultiActionResponse?>?,
        ) {
            val resp = response?.body()
            if (resp != null) {
                callback?.onSuccess(resp)
            } else {
                // A response without a body, which Retrofit gives for non-2xx codes, goes down the
                // failure path with an empty Throwable.
                onFailureImpl(call, Throwable())
            }
        }
    }
}
