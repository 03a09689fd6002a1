package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2SnippetData
import com.zomato.chatsdk.repositories.ChatDataHolder
import kotlinx.coroutines.launch

/**
 * An item selection page's state: the page the server sends for a question, each item's count as
 * the user steps it within the item's bounds, whether anything is picked (the submit button's
 * state), and the picks handed back on submit.
 */
class ItemSelectionV2ViewModel(private val dataHolder: ChatDataHolder) : BaseChatSDKViewModel() {

    private val response = MutableLiveData<ApiResponse<ItemSelectionPageResponse>>()
    val responseLiveData: LiveData<ApiResponse<ItemSelectionPageResponse>> = response

    /** An item's id with its new count. */
    private val itemUpdate = MutableLiveData<Pair<String, Int>>()
    val itemUpdateLiveData: LiveData<Pair<String, Int>> = itemUpdate

    private val submitEnabled = MutableLiveData<Boolean>()
    val submitEnabledLiveData: LiveData<Boolean> = submitEnabled

    private val toast = MutableLiveData<String>()
    val toastLiveData: LiveData<String> = toast

    private var questionId: String? = null
    private var conversationId: String? = null
    private var items: List<ItemSelectionV2SnippetData> = emptyList()
    private val counts = LinkedHashMap<String, Int>()

    /** Loading first; then the server's page for the question. */
    fun fetchItems(questionId: String, conversationId: String, params: HashMap<String, String>?) {
        this.questionId = questionId
        this.conversationId = conversationId
        response.value = ApiResponse.loading()
        viewModelScope.launch {
            response.value = dataHolder.fetchItems(questionId, conversationId, params)
        }
    }

    /** Each item starts at its stepper's count. */
    fun setItems(items: List<ItemSelectionV2SnippetData>?) {
        this.items = items.orEmpty()
        counts.clear()
        this.items.forEach { item -> item.id?.let { counts[it] = item.itemSelectionStepperData?.count ?: 0 } }
    }

    /** One step up; past the item's maximum the step is refused and its breach message shown. */
    fun selectItem(id: String?) {
        val item = items.firstOrNull { it.id != null && it.id == id } ?: return
        val stepper = item.itemSelectionStepperData
        val count = (counts[item.id] ?: 0) + (stepper?.interval ?: 1)
        val max = stepper?.maxValue
        if (max != null && count > max) {
            stepper?.maxQuantityBreachString?.let { toast.value = it }
            return
        }
        update(item, count)
    }

    /** One step down, never below the item's minimum (0 when it names none). */
    fun deselectItem(id: String?) {
        val item = items.firstOrNull { it.id != null && it.id == id } ?: return
        val stepper = item.itemSelectionStepperData
        val count = (counts[item.id] ?: 0) - (stepper?.interval ?: 1)
        if (count < (stepper?.minValue ?: 0)) return
        update(item, count)
    }

    private fun update(item: ItemSelectionV2SnippetData, count: Int) {
        val id = item.id ?: return
        counts[id] = count
        item.updatedCount = count
        itemUpdate.value = id to count
        submitEnabled.value = isSubmitEnabled()
    }

    /** The page is shown: the submit button takes the state of the counts the page came with. */
    fun onItemsRendered() {
        submitEnabled.value = isSubmitEnabled()
    }

    private fun isSubmitEnabled(): Boolean = counts.values.any { it > 0 }

    /**
     * The picked items (count above 0) with their counts, for the host; null when nothing is
     * picked or no page was asked for.
     */
    fun getSubmitData(): ChatDataHolder.ChatUpdateData? {
        val question = questionId ?: return null
        val conversation = conversationId ?: return null
        val picked = counts.filterValues { it > 0 }
        if (picked.isEmpty()) return null
        return ChatDataHolder.ChatUpdateData(question, conversation, picked)
    }

    class Factory(private val dataHolder: ChatDataHolder) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ItemSelectionV2ViewModel(dataHolder) as T
    }
}
