/*
 * Loads the generic listing page and turns its snippets into rows. fetchListingData sets both
 * streams to loading, then checks the token. A failed check posts either a logout or the retry
 * state; a passed one posts a success on initialData, followed by the repository's page on
 * listing. The url comes from the ApiCallActionData payload set through setActionItemData and the
 * query values from setPayloadVars, so both must be set before the fetch. curateSnippetItems maps
 * one snippet, recursing into nested listings, and curateBlankCanvasItems joins the rows of a
 * canvas's children.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingSnippetResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextSnippetType3Response
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.curator.NoContentDataFactory
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data
import com.zomato.chatsdk.repositories.ChatGenericListingRepository
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The generic listing's state: the chat's session check, then the page for the screen's payload
 * (from the tapped action's url, else the support hub's); the page that the screen shows with its
 * journey and page ids, and the retry state when loading fails.
 */
class ChatGenericListingViewModel(private val repository: ChatGenericListingRepository) : BaseChatSDKViewModel() {

    /**
     * Carries the session check's outcome: loading, a LOGOUT_USER_ERROR response after a 401, or a
     * success with null data before the page is requested.
     */
    private val initialData = MutableLiveData<ApiResponse<ChatGenericListingResponseData>>()
    /**
     * The page response itself; it stays loading when the token check fails.
     */
    private val listing = MutableLiveData<ApiResponse<ChatGenericListingResponseData>>()
    /**
     * Set to true by setListingLoaded(true) and to false by onListingError.
     */
    private val contentVisibility = MutableLiveData<Boolean>()
    private val retryAttempt = MutableLiveData<ChatSDKNoContentViewData>()

    private var payloadVars: HashMap<String, String> = HashMap()
    private var actionItemData: ActionItemData? = null
    private var goToActionData: GoToActionData? = null
    private var journeyId: String? = null
    private var pageId: String? = null
    private var listingLoaded = false
    private var headerClicked = false

    fun getInitialDataLiveData(): LiveData<ApiResponse<ChatGenericListingResponseData>>? = initialData
    fun getListingLiveData(): LiveData<ApiResponse<ChatGenericListingResponseData>>? = listing
    fun getContentVisibilityLiveData(): LiveData<Boolean>? = contentVisibility
    fun getRetryAttemptLiveData(): LiveData<ChatSDKNoContentViewData>? = retryAttempt

    fun setPayloadVars(payloadVars: HashMap<String, String>?) {
        // A copy is kept, so later changes to the caller's map do not alter the next request; null
        // becomes an empty map.
        this.payloadVars = HashMap(payloadVars.orEmpty())
    }

    fun setActionItemData(actionItemData: ActionItemData?) {
        this.actionItemData = actionItemData
    }

    fun setGoToActionData(data: GoToActionData?) {
        goToActionData = data
    }

    fun getGoToActionData(): GoToActionData? = goToActionData

    fun setJourneyId(id: String?) {
        journeyId = id
    }

    fun getJourneyId(): String? = journeyId

    fun setPageId(id: String?) {
        pageId = id
    }

    fun getPageId(): String? = pageId

    fun setListingLoaded(loaded: Boolean) {
        listingLoaded = loaded
        // Passing false only clears the flag and leaves the content's visibility as it was.
        if (loaded) contentVisibility.value = true
    }

    fun isContentLoaded(): Boolean = listingLoaded

    fun setHeaderClicked(clicked: Boolean) {
        headerClicked = clicked
    }

    /** No listing names a link for its retry: a retry loads the page again. */
    fun shouldRouteOnRetry(): Boolean = false

    /**
     * The chat's session is checked first: an ended one (401) closes the screen, another failure
     * shows the retry state; then the page is asked for and handed to the screen. The calls run
     * off the main thread, so their results are posted.
     */
    fun fetchListingData() {
        // Both streams show loading before the coroutine starts, so each new fetch resets the
        // screen.
        initialData.value = ApiResponse.loading()
        listing.value = ApiResponse.loading()
        viewModelScope.launch {
            val token = ChatHelpers.checkAccessTokenOnIo()
            if (!token.first) {
                if (token.second == HTTP_UNAUTHORIZED) {
                    // An ApiResponse with LOGOUT_USER_ERROR and every other field null; the retry
                    // state is not shown in this case.
                    initialData.postValue(ApiResponse(ResponseStatus.LOGOUT_USER_ERROR, null, null, null))
                } else {
                    // Any status other than 401 shows the retry state; listing stays at loading.
                    onListingError(token.second)
                }
                return@launch
            }
            // Success with null data marks the session check as passed before the page request is
            // made.
            initialData.postValue(ApiResponse.success(null))
            // A payload that is not ApiCallActionData, or a missing action, gives a null url,
            // which is passed to the repository as it is.
            val url = (actionItemData?.payload as? ApiCallActionData)?.url
            // The repository call runs on the IO dispatcher, and its response, success or failure,
            // is posted to listing.
            listing.postValue(withContext(Dispatchers.IO) { repository.getListingPage(url, payloadVars) })
        }
    }

    /** A failed page hides the content and shows the retry screen. */
    fun onListingError(@Suppress("UNUSED_PARAMETER") status: Int) {
        contentVisibility.postValue(false)
        // Visibility goes false before the retry data is posted; both use postValue, so either
        // thread may call this.
        retryAttempt.postValue(NoContentDataFactory.getRetryNoContentData())
    }

    /** The rows of a blank canvas: each of its snippets' rows, in order. */
    fun curateBlankCanvasItems(snippetData: ChatSnippetResponseData): List<RecyclerItemData>? =
        (snippetData.snippetData as? BlankCanvasData)?.items?.flatMap { curateSnippetItems(it).orEmpty() }

    /**
     * The rows of one snippet: a text snippet or listing card as the chat's data, with its
     * section's spacing, corners and border; a list's items; any other row as it is.
     */
    fun curateSnippetItems(snippetData: ChatSnippetResponseData): List<RecyclerItemData>? {
        // The top radius fills the first two arguments and bottomradius the last two, so a config
        // with top 12 and bottom 0 gives (12, 12, 0, 0); a missing config gives four nulls.
        val corners = SnippetCornerRadiusData(
            snippetData.snippetConfig?.topRadius, snippetData.snippetConfig?.topRadius,
            snippetData.snippetConfig?.bottomradius, snippetData.snippetConfig?.bottomradius
        )
        // Branches are tried in order, so the two chat response types are converted before the
        // general RecyclerItemData case. A listing's items are curated with this same method, and
        // an unknown type gives null, which curateBlankCanvasItems treats as no rows.
        return when (val data = snippetData.snippetData) {
            is ChatTextSnippetType3Response -> listOf(
                ChatTextSnippetType3Data(
                    id = data.id,
                    componentId = snippetData.id,
                    titleData = data.titleData,
                    subtitleData = data.subtitleData,
                    bgColor = data.bgColor,
                    snippetBgColor = data.snippetBgColor,
                    clickAction = data.clickAction,
                    rightIcon = data.rightIcon,
                    cornerRadius = data.cornerRadius,
                    snippetBorderData = snippetData.snippetConfig?.border,
                    snippetCornerRadiusData = corners,
                    spacingConfigData = snippetData.spacingConfig
                )
            )
            is ChatGenericListingSnippetResponse -> listOf(
                ChatGenericListingSnippetData(
                    id = data.id,
                    snippets = data.items?.flatMap { curateSnippetItems(it).orEmpty() },
                    snippetBgColor = data.snippetBgColor,
                    snippetBorderData = snippetData.snippetConfig?.border,
                    snippetCornerRadiusData = corners,
                    componentId = snippetData.id,
                    bgColor = data.bgColor
                )
            )
            is SnippetItemListResponse<*> -> data.itemList?.filterIsInstance<RecyclerItemData>()?.onEach { item ->
                if (item is V2ImageTextSnippetDataType37) {
                    // Only type-37 items get the section's spacing and corners, set on the item
                    // objects themselves; other items pass through unchanged, and entries that are
                    // not RecyclerItemData are dropped.
                    item.spacingConfigData = snippetData.spacingConfig
                    item.snippetCornerRadiusData = corners
                }
            }
            is RecyclerItemData -> listOf(data)
            else -> null
        }
    }

    /**
     * Builds each view model with the given repository.
     */
    class Factory(private val repository: ChatGenericListingRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatGenericListingViewModel(repository) as T
    }

    /**
     * The token status that closes the screen instead of showing the retry state.
     */
    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
