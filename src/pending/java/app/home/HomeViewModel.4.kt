package app.home

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.prefs.PermissionPromptStore
import app.products.ProductsRailItem
import app.utils.DisplayUtils
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.utils.copyList
import app.utils.toHeaderMap
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import app.model2.BannersData
import models.CategoriesPOJO
import models.FeatureTickerPOJO
import models.HomeMetaPOJO
import models.ProductPOJOV2
import app.model2.Reviews
import models.RewardsPOJO
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

class HomeViewModel : BaseViewModel<HomeSubScreenVM, HomeScreenVM>() {

    /**
     * Refreshes the home page: loads the categories and the page metadata, fetches each
     * rail's data in order and publishes the resulting list.
     */
    private fun refreshHomePage() {
        // Without a signed-in user nothing is refreshed, including the order status and the status
        // reset below.
        val user = SignedInUserStore.instance.getSignedInUser() ?: return
        refreshHomeItems()
        viewModelScope.launch(scopeContext) {
            val homeItems = ArrayList<BaseConfig>()
            // Without an account or a city, the coroutine ends before any request, and no list or
            // prompt state is published.
            val accountId = user.account?.id ?: return@launch
            val cityId = user.outlet?.outletAddress?.cityId ?: return@launch
            vm.setCategoryData(
                repository.apiGet<CategoriesPOJO>(
                    ApiEndpoints.categoriesUrl(),
                    hashMapOf<String, Any>(
                        "accountId" to accountId,
                        "warehouseCityId" to cityId,
                        "visibleOnly" to true,
                        "activeOnly" to true
                    )
                ).data?.data
            )
            val categories = vm.getCategoryData()?.categories
            // Both category items are built once, before the rails are read. A second "Categories"
            // rail would add the same instance again, and that instance would show the later
            // rail's heading and media.
            val (categoryItem, subCategoryItem) = vm.createCategoryItems(categories, this@HomeViewModel)
            val homeMetaResponse = repository.apiGet<HomeMetaPOJO>(ApiEndpoints.homeMetaUrl(), HashMap())
            val railsData = homeMetaResponse.data?.data
            // Without rail metadata, an empty list is published at once. This is the only branch
            // that updates headersLiveData.
            if (railsData == null) {
                homeList.clear()
                homeList.addAll(homeItems)
                getHomeSectionsLiveData().value = copyList(homeList)
                headersLiveData.value = homeMetaResponse.headers
            } else {
                val rails = railsData.rails
                if (rails != null && rails.isNotEmpty()) {
                    // Each rail's request is awaited before the next rail is handled, so the item
                    // order follows the rail order. Unknown rail types and rails whose builder
                    // returns null add nothing.
                    for (rail in rails) {
                        when (rail.railType) {
                            "Exigency" -> vm.createExigencyItem(rail.bannerData, this@HomeViewModel)?.let {
                                homeItems.add(it)
                            }
                            "SubCategories" -> if (subCategoryItem != null) {
                                homeItems.add(subCategoryItem)
                            }
                            "Rewards" -> {
                                val endpoint = rail.endpoint
                                // A null or blank endpoint skips this rail without a request. The
                                // endpoint is relative and is appended to the base URL.
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val rewardsResponse = repository.apiGet<RewardsPOJO>(
                                        ApiEndpoints.baseUrl() + endpoint,
                                        HashMap()
                                    )
                                    vm.createRewardsItem(rewardsResponse.data?.data?.rewards, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                        // Called only when a rewards item was actually added.
                                        onRewardsRailAdded()
                                    }
                                }
                            }
                            "Categories" -> if (categoryItem != null) {
                                categoryItem.setHeaderText(rail.heading)
                                categoryItem.setMediaUrl(rail.source)
                                homeItems.add(categoryItem)
                            }
                            "Products" -> {
                                val endpoint = rail.endpoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val productsResponse = repository.apiGet<ProductPOJOV2>(
                                        ApiEndpoints.baseUrl() + endpoint,
                                        HashMap()
                                    )
                                    vm.createProductsItem(rail, productsResponse.data?.data?.products, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "Testimonials" -> {
                                val endpoint = rail.endpoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val reviewsResponse = repository.apiGet<Reviews>(
                                        ApiEndpoints.baseUrl() + endpoint,
                                        HashMap()
                                    )
                                    vm.createTestimonialsItem(reviewsResponse.data?.data?.reviews, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "FeaturesTicker" -> {
                                val endpoint = rail.endpoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val tickerResponse = repository.apiGet<FeatureTickerPOJO>(
                                        ApiEndpoints.baseUrl() + endpoint,
                                        HashMap()
                                    )
                                    vm.createFeatureTickerItem(tickerResponse.data?.data?.features, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "Banners" -> {
                                val endpoint = rail.endpoint
                                if (endpoint != null && !endpoint.isBlank()) {
                                    val bannersResponse = repository.apiGet<BannersData>(
                                        ApiEndpoints.baseUrl() + endpoint,
                                        HashMap()
                                    )
                                    vm.createBannersItem(rail, bannersResponse.data?.data?.banners, this@HomeViewModel)?.let {
                                        homeItems.add(it)
                                    }
                                }
                            }
                            "Banner" -> vm.createBannerItem(rail.banner, rail.layout, this@HomeViewModel)?.let {
                                homeItems.add(it)
                            }
                        }
                    }
                }
                // The rails are not published here. The pending update carries the built list and
                // a minimum height, and commit() later swaps it into homeList. itemList and
                // homeItems are the same list. On a 2000 px tall screen minHeight() is 860.
                pendingUpdateLiveData.value = object : ProductsRailItem.PendingUpdate {
                    // 43% of the screen height
                    private val heightPx = (DisplayUtils.getScreenHeight(getApp()) * 0.43f).toInt()
                    private val itemList: List<BaseConfig> = homeItems

                    override fun items(): List<BaseConfig> = itemList

                    override fun minHeight(): Int = heightPx

                    override fun commit() {
                        homeList.clear()
                        homeList.addAll(homeItems)
                        getHomeSectionsLiveData().value = copyList(homeList)
                    }
                }
            }
            // Runs after either branch, whether or not rails were found.
            if (vm.getNotificationConfig()?.enabled == true && !PermissionPromptStore.wasShown()) {
                getLoadingLiveData().value = true
            } else {
                continueWithoutNotificationPrompt()
            }
        }
        // Runs right after the launch without waiting for the home data to load.
        fetchAeroBarOrderStatusDelivery()
        statusLiveData.value = null
    }

    /**
     * GET request through the shared API client; wraps the parsed body, or the error built
     * from the error body or the exception, together with the response headers.
     */
    private suspend inline fun <reified T> HomeSubScreenVM.apiGet(
        url: String,
        params: HashMap<String, Any>
    ): HpResponse<T> {
        val errorMapper = NetworkErrorMapper
        val headers = RequestHeaders.current()
        ApiClient.setHeaders(headers)
        val result: HpResponse<T> = try {
            val response = ApiClient.getService().get(url, params)
            if (!response.isSuccessful) {
                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                // A missing body, or one Gson reads as null, falls back to a default RequestError.
                val error = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                    ?: RequestError()
                // The message always comes from the status code, even when the error body carried
                // its own message.
                error.message = errorMapper.messageForCode(response.code())
                error.url = url
                HpResponse<T>(null, error, toHeaderMap(response.headers()))
            } else {
                // The body is serialized back to JSON and parsed again with a TypeToken, so the
                // reified type and its generic arguments decide the result. When T is String, the
                // raw JSON text is returned. A parse failure gives null data with no error.
                val json = Gson().toJson(response.body())
                val data: T? = if (T::class == String::class) {
                    json as T
                } else {
                    try {
                        Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }
                HpResponse<T>(data, null, toHeaderMap(response.headers()))
            }
        } catch (e: Exception) {
            HpResponse<T>(null, errorMapper.errorFor(url, e), null)
        }
        // This runs for success, HTTP error and thrown exception alike. After an exception the
        // headers are null.
        errorMapper.handleHeaders(url, result.headers)
        return result
    }
}
