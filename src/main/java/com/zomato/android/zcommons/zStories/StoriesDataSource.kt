package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponse
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Where the stories screens load their pages from: the feed page by page, or one collection.
 */
interface StoriesDataSource {
    suspend fun fetchFeed(commonUrl: String?, placeHolderUrl: String?, nextPageUrl: String?, headers: Map<String, Any>?, postBackApiCallData: ApiCallActionData?): NetworkResource<ZStoriesResponse>

    suspend fun fetchCollection(commonUrl: String?, placeHolderUrl: String?, headers: Map<String, Any>?, postBackApiCallData: ApiCallActionData?): NetworkResource<ZStoriesResponse>
}
