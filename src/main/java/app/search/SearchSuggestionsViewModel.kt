/*
 * Drives a search-suggestion screen, from the typed query to the rows shown and the navigation
 * requests raised when rows are tapped. updateSearchQuery stores the query, shows placeholder rows
 * at once, then loads suggestions through the repository and publishes the rows the interactor
 * builds through suggestionsLiveData. Row taps arrive through handleHorizontalAction, which routes
 * them by action string to history posting, history deletion, similar-product popups or
 * new-product requests. Each route ends in a popupEvent ActionRequest, a tracking event or both.
 * The interactor carries state between calls: the default product, group id and label written
 * after a load are read later by submitSearch and the history post.
 */
package app.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator.ActionRequest
import app.base.BaseViewModel
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.search.cta.DrareNoConfig
import app.searchtab.SearchTabWidgetConfig
import app.text.toJson
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toSingleValueMap
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.google.gson.JsonObject as CategoryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model2.AutoSuggestSearchPOJO as AutoSuggestResponse
import app.model2.PostAutoSuggestHistory
import app.model2.Suggestions
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import com.elsavo.app.v2.productrequest.HPProductRequestIntr.ProductRequestData
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment.HPSimilarProductData as SimilarProductData
import com.google.gson.reflect.TypeToken as TypeReference
import widget.searchproduct.SearchProductWidgetConfig

class SearchSuggestionsViewModel(app: Application) :
    BaseViewModel<ShopSuggestionBuilder, SuggestionBuilder>(app) {
    /**
     * Working list of rows, cleared and refilled on every publish and handed to observers through
     * copyList rather than directly.
     */
    private val suggestions = ArrayList<BaseConfig>()
    /**
     * A null query makes a load publish an empty list instead of calling the repository.
     */
    private var searchQuery: String? = null
    val suggestionsLiveData = MutableLiveData<List<BaseConfig>>()
    val clearEvent = SingleLiveEvent<Any>()
    /**
     * The running suggestion load; each new load cancels it first so an older query's results are
     * not published after a newer one's.
     */
    private var searchJob: Job? = null

    init {
        repository = ShopSuggestionBuilder(viewModelScope)
        interactor = SuggestionBuilder(viewModelScope)
    }

    /**
     * Records the tapped suggestion in search history without waiting on the caller. The groupId
     * and label come from the interactor as the last successful load left them, and stay null
     * before any such load. Only the error of the result is used, for logging.
     */
    private fun callAutoSuggestPostApi(suggestion: Suggestions?, originParent: String?, originWidget: String?) {
        val viewModelScope = this.viewModelScope
        viewModelScope.launch(scopeContext) {
            val requestUrl = ApiEndpoints.autoSuggestHistoryUrl()
            val groupId = interactor.query
            val label = interactor.label
            val param = PostAutoSuggestHistory(suggestion, groupId, label, originParent, originWidget)
            val parameter = HashMap<String, Any>()
            // Headers are rebuilt and stored on the shared ApiClient before each request, then
            // passed along with it.
            ApiClient.headers = RequestHeaders.buildHeaders()
            val hpResponse = try {
                val response = ApiClient.apiService.post(requestUrl, parameter, param, ApiClient.headers)
                if (response.isSuccessful) {
                    // The body is serialised back to JSON and parsed into the response model
                    // through the type token.
                    val responseString = Gson().toJson(response.body())
                    // an unparsable body yields no data instead of an error
                    val data: AutoSuggestResponse? = try {
                        Gson().fromJson<AutoSuggestResponse>(responseString, AutoSuggestTypeToken().type)
                    } catch (ignored: Exception) {
                        null
                    }
                    HpResponse(data, null, toSingleValueMap(response.headers()))
                } else {
                    // Error bodies are parsed as RequestError; when there is no body an empty
                    // RequestError is used. Non-JSON text throws, and the outer catch turns that
                    // into a mapped error.
                    val errorBody = response.errorBody()?.string()
                    var error =
                        if (errorBody != null) Gson().fromJson(errorBody, RequestError::class.java) else null
                    if (error == null) error = RequestError()
                    // The error code always comes from the HTTP status, whatever the body said.
                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    error.requestType = requestUrl
                    HpResponse(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, becomes a response with a
                // mapped error and no headers.
                HpResponse(null, NetworkErrorMapper.errorResponse(requestUrl, e), null)
            }

            // Log failure response
            NetworkErrorMapper.logFailure(requestUrl, hpResponse.hpError)
        }
    }

    /**
     * Clears search history with a DELETE that has an empty body, using the same request and error
     * mapping as the history post.
     */
    private fun deleteSearch() {
        val viewModelScope = this.viewModelScope
        viewModelScope.launch(scopeContext) {
            val requestUrl = ApiEndpoints.autoSuggestHistoryUrl()
            val parameter = HashMap<String, Any>()
            val emptyBody = Any()
            ApiClient.headers = RequestHeaders.buildHeaders()
            val hpResponse = try {
                val response = ApiClient.apiService.delete(requestUrl, parameter, emptyBody, ApiClient.headers)
                if (response.isSuccessful) {
                    val responseString = Gson().toJson(response.body())
                    // an unparsable body yields no data instead of an error
                    val data: AutoSuggestResponse? = try {
                        Gson().fromJson<AutoSuggestResponse>(responseString, DeleteSearchTypeToken().type)
                    } catch (ignored: Exception) {
                        null
                    }
                    HpResponse(data, null, toSingleValueMap(response.headers()))
                } else {
                    val errorBody = response.errorBody()?.string()
                    var error =
                        if (errorBody != null) Gson().fromJson(errorBody, RequestError::class.java) else null
                    if (error == null) error = RequestError()
                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    error.requestType = requestUrl
                    HpResponse(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, NetworkErrorMapper.errorResponse(requestUrl, e), null)
            }

            // Log failure response
            NetworkErrorMapper.logFailure(requestUrl, hpResponse.hpError)

            // clearEvent fires only when the parsed data holds a non-null response; a failed
            // request or an unparsable body raises nothing.
            val response = hpResponse.data as AutoSuggestResponse?
            if (response?.response != null) {
                // The event carries no payload, so observers react to its arrival alone.
                clearEvent.value = null
            }
        }

    }

    /**
     * Subclassing TypeToken records the generic type at runtime so Gson can use it; both tokens
     * describe the same model.
     */
    class AutoSuggestTypeToken : TypeReference<AutoSuggestResponse>()
    class DeleteSearchTypeToken : TypeReference<AutoSuggestResponse>()


    /**
     * Opens the new-product request popup for the current query, with similar-product suggestions
     * turned off.
     */
    private fun requestNewProduct() {
        val data = ProductRequestData(
            searchedStr = searchQuery,
            showSimilarProductSuggestions = false
        )

        popupEvent.value =
            ActionRequest(
                type = "REQUEST_NEW_PRODUCT",
                params = arrayOf("search", data)
            )
    }

    /**
     * The history post is always sent first. The action is then emitted only when an actionType
     * exists, with actionData round-tripped through a JsonObject into a string.
     */
    private fun handleSearchTabClick2(suggestion: Suggestions?, originParent: String?, originWidget: String?) {
        callAutoSuggestPostApi(suggestion, originParent, originWidget)
        val actionData = suggestion?.action?.actionData
        val actionDataString =
            actionData?.let { Gson().fromJson(it.toString(), CategoryModel::class.java).toString() }
        val actionType = suggestion?.action?.actionType
        actionType?.let {
            popupEvent.value = ActionRequest(it, actionDataString, emptyArray(), toJson(suggestion?.action?.trackingParams))
        }
    }

    /**
     * A SEARCH_QUERY action with a non-empty SearchQuery opens the similar-products popup, and an
     * empty or missing query emits nothing. Every other case, including a null config, is
     * forwarded as a generic request whose type may then be null.
     */
    internal fun handleSimilarProductClick2(config: SearchProductWidgetConfig?) {

        val actionData = config?.suggestion?.similarItemsCTA?.action
        when (actionData?.actionType) {
            "SEARCH_QUERY" -> {
                val query =
                    actionData.actionData?.asJsonObject?.get("SearchQuery")?.asString

                if (!query.isNullOrEmpty()) {
                    val trackingData = actionData.trackingParams?.let {
                        Gson().toJson(it)
                    }
                    val data = SimilarProductData(
                        searchQuery = query,
                        headerText = "Similar items for you",
                        source = "SIMILAR_PRODUCTS",
                        analyticsSource = "similar_products"
                    )
                    popupEvent.value =
                        ActionRequest("SIMILAR_PRODUCT_POPUP", params = arrayOf<Any>("search", data), trackingParams = trackingData)
                }

            }

            else -> {
                popupEvent.value = ActionRequest(
                    actionData?.actionType,
                    toJson(actionData?.actionData),
                    params = emptyArray(),
                    trackingParams = toJson(actionData?.trackingParams)
                )
            }
        }
    }

    /**
     * Placeholders are published synchronously, so the screen changes before the network call
     * starts.
     */
    private fun updateUIAndLoadSuggestions() {
        // showing place holder items
        suggestions.clear()
        suggestions.addAll(interactor.createPlaceholders())
        suggestionsLiveData.value = suggestions.copyList()

        // load suggestions from server
        searchJob?.cancel()
        searchJob = viewModelScope.launch(scopeContext) {
            // The query is read once at launch; later changes to searchQuery do not affect this
            // load.
            val query = searchQuery
            if (query == null) {
                suggestions.clear()
                suggestionsLiveData.value = suggestions.copyList()
                return@launch
            }

            val hpResponse = repository.getAutoSuggestions(query)
            // The shared repository answers with its own beans; the section builders read this
            // screen's models, which take the same JSON.
            val response = hpResponse.data?.let {
                Gson().fromJson(Gson().toJson(it), AutoSuggestResponse::class.java)
            }?.response
            val sections = response?.sections
            // A missing response, or missing or empty sections, clears the list instead of keeping
            // the old rows.
            if (response != null && sections != null && sections.isNotEmpty()) {
                val components = interactor.buildItems(sections, this@SearchSuggestionsViewModel)
                // These values are read later by submitSearch and callAutoSuggestPostApi, and
                // label holds the typed query.
                interactor.product = response.defaultSuggestion
                interactor.query = response.groupId
                interactor.label = query
                suggestions.clear()
                suggestions.addAll(components)
                // A not-found row, when the interactor returns one, is added after the section
                // rows.
                interactor.createNotFoundItem(query, this@SearchSuggestionsViewModel)
                    ?.let { suggestions.add(it) }
                suggestionsLiveData.value = suggestions.copyList()
            } else {
                suggestions.clear()
                suggestionsLiveData.value = suggestions.copyList()
            }
            // Runs after every completed load, including empty ones, but not when the query was
            // null, since that path returns earlier.
            trackShownEvent()
        }
    }

    /**
     * Actions that match no branch are ignored. Branches using a plain cast expect data of the
     * matching config type and throw otherwise, while the similar-product branch passes null on a
     * mismatch.
     */
    override fun <T> handleHorizontalAction(action: String, data: T) {
        when (action) {
            "ACTION_PRODUCT_REQUEST_CLICK" -> requestNewProduct()
            "action_tab_click" -> {
                (data as SearchTabWidgetConfig).let {
                    // displayType and referenceType are sent as the origin parent and widget for
                    // the history record.
                    handleSearchTabClick2(it.suggestion, it.displayType, it.referenceType)
                }
                trackSearchTabTap()
            }
            "action_product_click" -> {
                (data as SearchProductWidgetConfig).let {
                    handleSearchTabClick2(it.suggestion, it.displayType, it.referenceType)
                }
                trackSearchListTap()
            }
            "ACTION_VIEW_SIMILAR_PRODUCT_CLICK" -> {
                val config = data as? SearchProductWidgetConfig
                handleSimilarProductClick2(config)
            }

            "action_delete_click" -> {
                deleteSearch()
                trackClearHistory()
            }

            "action_cta_click" -> {
                (data as DrareNoConfig).let {
                    handleSearchTabClick2(it.suggestion, it.displayType, it.referenceType)
                }
                trackActionTap()
            }

        }
    }

    /**
     * All tracking passes through here to trackCleverTapEvent, with an optional property map.
     */
    fun cleverTapTracking(eventName: String, map: Map<String, Any>? = null) {
        trackCleverTapEvent(eventName, map)
    }

    /**
     * The default product from the last load takes precedence. With no product, a query such as
     * shoes becomes a SEARCH_QUERY request with Title shoes and SearchQuery query=shoes.
     */
    fun submitSearch() {
        val product = interactor.product
        if (product != null) {
            handleSearchTabClick2(product, "", "")
            trackSearchSubmit(product.plainText ?: "")
        } else {
            try {
                // isNullOrBlank alone decides here, so a whitespace-only query emits nothing and
                // tracks nothing.
                if (searchQuery != null && !searchQuery.isNullOrEmpty() && !searchQuery.isNullOrBlank()) {
                    val actionData = CategoryModel().apply {
                        addProperty("Title", searchQuery)
                        addProperty("SearchQuery", "query=$searchQuery")
                    }
                    popupEvent.value = ActionRequest("SEARCH_QUERY", actionData.toString(), emptyArray())
                    trackSearchSubmit(searchQuery ?: "")
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun refreshSuggestions() {
        updateUIAndLoadSuggestions()
    }

    fun trackSearchBack() {
        cleverTapTracking("hp_search_back")
    }

    fun trackClearHistory() {
        cleverTapTracking("hp_search_clear_history_tap")
    }

    fun trackClearTap() {
        cleverTapTracking("hp_search_clear_tap")
    }

    /**
     * Stores the query without loading and drops the default product, so the next submitSearch
     * uses the raw query.
     */
    fun setSearchQueryAndClear(query: String?) {
        searchQuery = query
        interactor.product = null
    }

    /**
     * Every call starts a new load, cancelling the one before it.
     */
    fun updateSearchQuery(query: String?) {
        searchQuery = query
        updateUIAndLoadSuggestions()
    }

    private fun trackSearchListTap() {
        cleverTapTracking("hp_search_list_tap")
    }

    private fun trackSearchTabTap() {
        cleverTapTracking("hp_search_tab_tap")
    }

    private fun trackShownEvent() {
        cleverTapTracking("hp_search_shown")
    }

    /**
     * The submitted text is sent as the search_text property, or an empty string when it is
     * missing.
     */
    private fun trackSearchSubmit(searchText: String) {
        cleverTapTracking("hp_search_submit", mapOf("search_text" to searchText))
    }

    private fun trackActionTap() {
        cleverTapTracking("hp_search_action_tap")
    }
}
