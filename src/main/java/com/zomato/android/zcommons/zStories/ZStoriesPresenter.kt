/*
 * Exposes feed results through LiveData and loads them on a main-thread coroutine scope that the
 * presenter owns. Each fetch posts a loading state, cancels the previous fetch and then publishes
 * the repository's answer, so only the latest request's result reaches observers.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponse
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The stories feed's loads, as the stories screen observes them. */
interface ZStoriesPresenter {
    val resultLiveData: LiveData<NetworkResource<ZStoriesResponse>>

    fun fetchStories(tag: String?, params: Map<String, Any>?, apiCallData: ApiCallActionData?)
}

/** Loads a page of the feed from [storyConfig]'s url through [repo]: loading, then success or error. */
class ZStoriesPresenterImpl(
    private val repo: ZStoriesRepo,
    private val storyConfig: StoryItemData?,
) : ZStoriesPresenter {

    private val result = MutableLiveData<NetworkResource<ZStoriesResponse>>()
    override val resultLiveData: LiveData<NetworkResource<ZStoriesResponse>> = result

    private val scope = MainScope()
    private var fetchJob: Job? = null

    override fun fetchStories(tag: String?, params: Map<String, Any>?, apiCallData: ApiCallActionData?) {
        result.value = NetworkResource.loading()
        // Cancelling the earlier job first means a slow, older response cannot overwrite a newer
        // one.
        fetchJob?.cancel()
        fetchJob = scope.launch {
            // A null storyConfig sends a null url to the repository, which passes it on as given.
            result.value = repo.fetchStories(storyConfig?.url, tag, params, apiCallData)
        }
    }
}
