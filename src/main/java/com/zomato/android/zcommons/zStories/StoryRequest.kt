package com.zomato.android.zcommons.zStories

import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPApiService
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.db.StoriesDao
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * The stories page's repository: loads its collection through the data source and keeps each
 * story's progress in the stories database. [networkService] is the kit's network client, which
 * the data source reaches itself.
 */
class StoryRequest(
    networkService: HPApiService,
    private val dataSource: StoriesDataSource,
    private val storiesDao: StoriesDao,
) {

    /**
     * Posts [params] with [pageId] to [url] and answers the first collection of the response; a
     * response without one is an error.
     */
    suspend fun fetchFeed(url: String, pageId: String?, params: Map<String, Any>?, actionData: ApiCallActionData?): NetworkResource<ZStoriesCollectionData> {
        val body = HashMap<String, Any>(params.orEmpty())
        pageId?.let { body["page_id"] = it }
        val response = dataSource.fetchFeed(null, null, url, body, actionData)
        val collection = response.data?.collections?.firstOrNull()
        return if (response.status == NetworkResource.Status.SUCCESS && collection != null) {
            NetworkResource.success(collection)
        } else {
            NetworkResource.error(response.message)
        }
    }

    fun getStoryProgressRecord(storyId: String): StoryProgressRecord? = storiesDao.getStoryProgress(storyId)

    fun updateStoryProgress(storyId: String, durationWatched: Int) = storiesDao.updateStoryProgress(storyId, durationWatched)

    fun updateStoryStatus(storyId: String, shouldResumeOnOpen: Boolean) = storiesDao.updateStoryStatus(storyId, shouldResumeOnOpen)
}

/** The app's network client, that the stories' requests go through. */
fun getNetworkService(): HPApiService = ApiServiceProvider.getService()
