/*
 * Loads a list page over the network and publishes its state through LiveData. loadPage posts
 * loading, then passes a request to ClickActionApiOnTapExecutionHelper with this object as the
 * callback. onSuccess re-parses the raw response into HomeListGenericResponse, logs a page-success
 * event and posts success. A parse failure or onFailure posts an error instead. Observers read
 * every state from getResponses.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListGenericRepository
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.init.ExceptionLoggerProvider

class HomeListGenericRepoImpl(
    private val apiCallActionData: ApiCallActionData = ApiCallActionData("v2/feedingindia/homepage"),
    private val commonsKitTag: String
) : HomeListGenericRepository, NetworkCallback<Any> {

    companion object {
        private const val PAGE_SUCCESS = "page_success"
    }

    /**
     * Updates go through postValue, so callbacks may arrive on any thread, and only the latest
     * value posted before the main thread runs is delivered.
     */
    private val responseLiveData = MutableLiveData<NetworkResource<com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse>>()

    override fun getResponses(): LiveData<NetworkResource<com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse>> {
        return responseLiveData
    }

    override fun onFailure(t: Throwable?) {
        responseLiveData.postValue(NetworkResource.error(t?.message))
    }

    override fun onSuccess(response: Any) {
        val type = HomeListResponseTypeToken().type
        val responseData: com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse? = try {
            // The raw response is turned into a JSON tree and read back with the kit's Gson, so
            // whatever object the network layer returned becomes the typed response; any exception
            // is logged and treated as no data.
            BaseGsonParser.getGson(commonsKitTag).run { fromJson(toJsonTree(response).asJsonObject, type) }
        } catch (ex: Exception) {
            ExceptionLoggerProvider.provider?.logException(ex)
            null
        }
        if (responseData != null) {
            ExceptionLoggerProvider.analyticsProvider?.run {
                trackEvent(responseData, PAGE_SUCCESS)
            }
            responseLiveData.postValue(NetworkResource.success(responseData))
        } else {
            responseLiveData.postValue(
                NetworkResource.error()
            )
        }
    }

    override fun loadPage(postBody: String?) {
        // Loading is posted before the request starts, so observers can show progress until
        // success or error replaces it.
        responseLiveData.postValue(NetworkResource.loading())
        ClickActionApiOnTapExecutionHelper.run {
            performRequest(
                commonsKitTag,
                apiCallActionData.copy(postBody = postBody ?: apiCallActionData.postBody).apply {
                    extraParams = apiCallActionData.extraParams
                },
                this@HomeListGenericRepoImpl,
                false
            )
        }
    }
}
