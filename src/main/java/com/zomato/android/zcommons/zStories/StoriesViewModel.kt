/*
 * Declares the stories page's view model contract and one implementation that forwards to a
 * StoryRequest repository. A feed load publishes through a LiveData: first a loading state, then
 * the repository's result. Progress reads and writes are suspend calls that switch to the IO
 * dispatcher and return early when the story id is null. Mute goes to the shared video
 * preferences, not to the repository.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.commons.network.NetworkResource
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The stories page's view model: its collection as it loads, each story's progress, and mute. */
interface StoriesViewModel : CommonsFragmentCallbacks {
    val storyLiveData: LiveData<NetworkResource<ZStoriesCollectionData>>

    fun fetchFeed(url: String, pageId: String?, params: Map<String, Any>?, actionData: ApiCallActionData?)
    suspend fun getStoryProgressRecord(storyId: String?): StoryProgressRecord?
    suspend fun updateStoryProgress(storyId: String?, durationWatched: Int)
    suspend fun updateStoryStatus(storyId: String?, shouldResumeOnOpen: Boolean)
    fun toggleMute()
}

/**
 * Loads the collection that [storyItemData] names through [repository] (loading, then success or
 * error), and reads and stores progress off the main thread; a null story id is never stored.
 */
class StoryDataLoader(
    private val repository: StoryRequest,
    private val storyItemData: StoryItemData?,
) : BaseCommonsKitViewModel(), StoriesViewModel {

    private val stories = MutableLiveData<NetworkResource<ZStoriesCollectionData>>()
    override val storyLiveData: LiveData<NetworkResource<ZStoriesCollectionData>> = stories

    override fun fetchFeed(url: String, pageId: String?, params: Map<String, Any>?, actionData: ApiCallActionData?) {
        // The loading value is set synchronously before the coroutine starts, so observers see it
        // at once; setting a LiveData value this way needs the calling thread to be the main
        // thread.
        stories.value = NetworkResource.loading()
        viewModelScope.launch {
            // The request runs on IO, but the assignment happens back on viewModelScope's main
            // dispatcher, which is what lets value be set here. Each call launches its own
            // coroutine, so results arrive in the order they finish.
            stories.value = withContext(Dispatchers.IO) { repository.fetchFeed(url, pageId, params, actionData) }
        }
    }

    override suspend fun getStoryProgressRecord(storyId: String?): StoryProgressRecord? {
        // A null id answers null without reaching the database.
        storyId ?: return null
        return withContext(Dispatchers.IO) { repository.getStoryProgressRecord(storyId) }
    }

    override suspend fun updateStoryProgress(storyId: String?, durationWatched: Int) {
        storyId ?: return
        withContext(Dispatchers.IO) { repository.updateStoryProgress(storyId, durationWatched) }
    }

    override suspend fun updateStoryStatus(storyId: String?, shouldResumeOnOpen: Boolean) {
        storyId ?: return
        withContext(Dispatchers.IO) { repository.updateStoryStatus(storyId, shouldResumeOnOpen) }
    }

    /** Flips the app's video sound: autoplay is the unmuted state. */
    override fun toggleMute() {
        VideoPreferences.publishAutoPlayChange(!VideoPreferences.isAutoPlay())
    }
}
