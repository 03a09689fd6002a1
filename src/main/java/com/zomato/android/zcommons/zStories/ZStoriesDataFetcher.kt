/*
 * StoriesDataSource that hands both calls to a StoryDataService built on commonUrl: the feed call
 * loads nextPageUrl and the collection call loads placeHolderUrl, each with the given headers and
 * postback data.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.commons.network.NetworkResource
import com.zomato.android.zcommons.zStories.data.ZStoriesResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ZStoriesDataFetcher : StoriesDataSource {

    /**
     * A new service is created on every call, so calls share no state.
     */
    override suspend fun fetchFeed(commonUrl: String?, placeHolderUrl: String?, nextPageUrl: String?, headers: Map<String, Any>?, postBackApiCallData: ApiCallActionData?): NetworkResource<ZStoriesResponse> = StoryDataService(commonUrl).fetchStories(nextPageUrl, headers, postBackApiCallData)

    override suspend fun fetchCollection(commonUrl: String?, placeHolderUrl: String?, headers: Map<String, Any>?, postBackApiCallData: ApiCallActionData?): NetworkResource<ZStoriesResponse> = StoryDataService(commonUrl).fetchStories(placeHolderUrl, headers, postBackApiCallData)
}
