package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponse
import com.zomato.android.zcommons.zStories.db.StoriesDao
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stories screen's repository: a page of the feed posted to a url through [dataSource], off
 * the main thread. [commonsTag] and [storiesDao] are the kit tag and progress table that the screen
 * hands it; the pages keep their own progress.
 */
class ZStoriesRepo(
    private val commonsTag: String?,
    private val dataSource: StoriesDataSource,
    private val storiesDao: StoriesDao,
) {

    /** Posts [params], with the collection's [tag] when given (its key chosen here), to [url]. */
    suspend fun fetchStories(url: String?, tag: String?, params: Map<String, Any>?, apiCallData: ApiCallActionData?): NetworkResource<ZStoriesResponse> {
        val body = HashMap<String, Any>(params.orEmpty())
        tag?.let { body["tag"] = it }
        return withContext(Dispatchers.IO) { dataSource.fetchCollection(null, url, body, apiCallData) }
    }
}
