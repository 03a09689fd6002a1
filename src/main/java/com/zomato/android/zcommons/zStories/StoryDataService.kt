package com.zomato.android.zcommons.zStories

import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.zomato.android.zcommons.zStories.data.ZStoriesResponse
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Loads one page of stories from the app's server: posts the page's params, with the postback
 * params of the action that opened the stories, to url (after commonUrl when one is given).
 */
class StoryDataService(private val commonUrl: String?) {

    suspend fun fetchStories(url: String?, params: Map<String, Any>?, postBackApiCallData: ApiCallActionData?): NetworkResource<ZStoriesResponse> {
        url ?: return NetworkResource.error()
        val body = HashMap<String, Any>(params.orEmpty())
        postBackApiCallData?.postParams?.let { body["postback_params"] = it }
        return try {
            val response = ApiServiceProvider.getService().post((commonUrl ?: "") + url, HashMap(), body, HashMap())
            if (response.isSuccessful) {
                NetworkResource.success(HPNetworkUtil.parser.fromJson(HPNetworkUtil.parser.toJson(response.body()), ZStoriesResponse::class.java))
            } else {
                NetworkResource.error(response.message())
            }
        } catch (e: Exception) {
            NetworkResource.error(e.message)
        }
    }
}
