package app.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.brilavan.BrilaVanConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SingleLiveEvent
import app.utilities.toSingleValueMap
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.widgets.BaseConfig
import app.base.BaseViewModel
import talretix.TalreTixConfig
import category.CategoryConfig
import kotlinx.coroutines.launch
import app.model2.NotificationResponse
import app.model2.NotificationStatusPOJO
import app.model2.OutcomeState
import app.model2.ProductV2
import network.ApiResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import obtalin.ObtaLinConfig
import unnamed.PaymentInstrument

// This file shows part of the HomeViewModel class: the product-ready handling, the
// banner, category and offer result handlers, the refresh and reset of notification
// status, the announcement error fetch and the popup and cart state updates.
// Used here, declared in other parts:
//   private val homeList
//   private fun trackSearchBarTap()
//   private fun fetchHomeData()
//   private fun trackScreen(screen: String)
//   private fun fetchAnnouncements()
//   private fun cleverTapTracking(name: String, map: Map<String, Any?>? = ...)
//   private fun getAnalytics(): ConfigObservable
//   private fun logCategoryTap(id: Int)
//   private fun logSubCategoryTap(id: Int)
//   private fun logCategorySeeAllTap(id: Int)
//   private fun sendHomeAlertShown()
//   private fun fetchAeroBarOrderStatusDelivery()
class HomeViewModel(private val application: Application) : BaseViewModel<HomeSubScreenVM, HomeScreenVM>() {

    private val homeItems2 : SingleLiveEvent<List<BaseConfig>> = SingleLiveEvent()
    private val announcement: SingleLiveEvent<BrilaVanConfig> = SingleLiveEvent()
    private val cartSummaryLiveData: SingleLiveEvent<OutcomeState> = SingleLiveEvent()
    private val cartItemsLive: SingleLiveEvent<List<BaseConfig>> = SingleLiveEvent()

    override  fun onProductReady(product: ProductV2?) {
        product?.let {
            viewModelScope.launch(scopeContext) {

                val list = homeList

                // Every matching widget is flagged as notified, but every TelviDorConfig
                // is republished, even one with no match. A null product does nothing.
                val itemList = list.filterIsInstance<TelviDorConfig>()
                for(item in itemList){
                    val baseConfigList = item.categoryList
                    if(baseConfigList!=null){
                        // This list shadows the outer one and holds only widgets whose product id
                        // equals the ready product's.
                        val list =
                            baseConfigList.filterIsInstance<HorizontalProductWidgetConfig>()
                                .filter { filtered -> filtered.product?.productId == it.productId }
                        for(obj in list){
                            obj.notified = true
                        }
                    }
                    getAnalytics().publish(item.asConfig())
                }
            }

        }
    }

    fun handleBannerResult(config: TalreTixConfig?) {
        val categoryRedirection = config?.category
         // Redirect and logging run separately, so a category without an action is still logged
         // when it has an id.
         categoryRedirection?.action?.let {
             redirect(it)
         }

          config?.category?.categoryId?.let { logCategoryTap(it.toInt()) }

    }

     fun onAddressSelected(instrument: PaymentInstrument) {
        interactor.addresses = instrument
    }

    fun postError(error: RequestError?) {
        if (error != null) {
            error.requestType
        }
        errorMessage.value = error
    }

    fun openSearchSuggestions() {
        // The search suggestion popup is opened with "home" as its only parameter.
        popupEvent.value = ActionNavigator.ActionRequest(type = "SEARCH_SUGGESTION",params = arrayOf("home"))

        trackSearchBarTap()
    }

    fun handleCategoryResult(config: CategoryConfig?) {
        val categoryRedirection = config?.category

        categoryRedirection?.action?.let {
            redirect(it)
        }

        config?.category?.categoryId?.let { logCategorySeeAllTap(it.toInt()) }


    }

    fun handleOfferResult(config: ObtaLinConfig?) {
        val categoryRedirection = config?.subCategory

        categoryRedirection?.action?.let {
            redirect(it)
        }
        config?.subCategory?.categoryId?.let { logSubCategoryTap(it.toInt()) }


    }

    val app: Application
        get() = application

    fun onRefreshTapped() {
        cleverTapTracking(
            "hp_home_refresh"
        )
    }

    fun onBellIconTapped() {
        cleverTapTracking(
            "hp_home_bell_icon_tap"
        )
    }

    fun onViewAppeared() {
        clearPending()
    }

    fun requestOutletSwitch() {
        sourceText.value = "SWITCH_OUTLET"
    }

    fun onAddressTextChanged(text: String) {
        // The popup is cleared only when the text matches an item in the list.
        if(isItemInList(text))
        clearPopup()
    }

    fun refreshAnnouncements() {
        fetchAnnouncements()
    }

    fun onUserChanged() {
        fetchAeroBarOrderStatusDelivery()
    }

    fun refreshNotificationStatus() {
        viewModelScope.launch(scopeContext) {
            fetchNotificationStatus()
        }
    }

    fun resetNotificationStatus() {
        viewModelScope.launch(scopeContext) {
            val url = ApiEndpoints.LoginEndpoint.notificationResetUrl()
            // The reset always asks for the first page.
            val params: MutableMap<String?, Any?> = hashMapOf<String?, Any?>().apply {
                put("pageNumber", 1)
            }
            val headers = RequestHeaders.buildHeaders()
            // Headers go onto the shared client rather than the request, so they are rebuilt and
            // set just before each call.
            ApiClient.setHeaders(headers)
            val result = try {
                val response = ApiClient.apiService.get(url, params)
                if (response.isSuccessful) {
                    // Serialize the body to a JSON string, then parse it as a NotificationResponse
                    val jsonString = com.google.gson.Gson().toJson(response.body())
                    val notificationResponse: NotificationResponse? = try {
                        com.google.gson.Gson().fromJson(
                            jsonString,
                            object : com.google.gson.reflect.TypeToken<NotificationResponse>() {}.type
                        )
                    } catch (e: Exception) { null }
                    ApiResponse<NotificationResponse>(data = notificationResponse, error = null, headers = toSingleValueMap(response.headers()))
                } else {
                    // Convert errorBody() to a String before passing to Gson().fromJson()
                    val errorBodyString = response.errorBody()?.string()
                    // A missing error body gives an empty RequestError. A body that is not valid
                    // JSON throws into the outer catch. Either way the code and requestType are
                    // then set from the status and the url.
                    val errorMap = errorBodyString?.let { com.google.gson.Gson().fromJson(it, RequestError::class.java) } ?: RequestError()
                    errorMap.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    errorMap.requestType = url
                    ApiResponse(
                        data = null,
                        error = errorMap,
                        headers = toSingleValueMap(response.headers())
                    )
                }
            } catch (e: Exception) {
                // Any thrown exception, including one from parsing the error body, becomes an
                // error with null headers.
                val errorMap = NetworkErrorMapper.errorResponse(url, e)
                ApiResponse(data = null, error = errorMap, headers = null)
            }
            NetworkErrorMapper.logFailure(url, result.error)
            // Status is fetched again whatever the reset returned, so the badge follows the server
            // even when the reset failed. Failures are only logged.
            fetchNotificationStatus()
        }
    }

    fun clearPopup() {
        // The cart summary is cleared first, then the home data is reloaded.
        cartSummaryLiveData.value = null
        fetchHomeData()
    }

    private suspend fun fetchBrilaVanMessage() {
        val res = repository.getAnnouncement("home")
        val pojo = res.data
        val r = pojo?.response
        // There is content when either title or message is non-blank. For example, title "" and
        // message "x" shows the header. A null response or two blank fields posts null, which
        // clears the announcement.
        val hasContent = !(r?.title.isNullOrBlank() && r?.message.isNullOrBlank())
        val config = if (hasContent) {
            interactor.createHeaderItem(r, this)
        } else {
            null
        }
        announcement.value = config
        // The alert-shown event fires only when a header was actually posted.
        if (config != null) sendHomeAlertShown()
    }

    private suspend fun fetchNotificationStatus() {
        val url = ApiEndpoints.LoginEndpoint.notificationStatusUrl()
        val params: MutableMap<String?, Any?> = hashMapOf()
        val headers = RequestHeaders.buildHeaders()
        ApiClient.setHeaders(headers)
        val result = try {
            val response = ApiClient.apiService.get(url, params)
            if (response.isSuccessful) {
                // This is the same round trip as the reset. A parse failure leaves promo null
                // without an error.
                val jsonString = com.google.gson.Gson().toJson(response.body())
                val mutableMap: NotificationStatusPOJO? = try {
                    com.google.gson.Gson().fromJson(
                        jsonString,
                        object : com.google.gson.reflect.TypeToken<NotificationStatusPOJO?>() {}.type
                    )
                } catch (e: Exception) { null }
                ApiResponse<NotificationStatusPOJO>(data = mutableMap , error = null, headers = toSingleValueMap(response.headers()))
            } else {
                val errorBodyString = response.errorBody()?.string()
                val errorMap = errorBodyString?.let { com.google.gson.Gson().fromJson(it, RequestError::class.java) } ?: RequestError()
                errorMap.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                errorMap.requestType = url
                ApiResponse<NotificationStatusPOJO>(
                    data = null,
                    error = errorMap,
                    headers = toSingleValueMap(response.headers())
                )
            }
        } catch (e: Exception) {
             val errorMap = NetworkErrorMapper.errorResponse(url, e)
            ApiResponse<NotificationStatusPOJO>(data = null, error = errorMap, headers = null)
        }
        NetworkErrorMapper.logFailure(url, result.error)
        val res = result.data
        // Any failure sets promo to null. The badge changes only when unseenCount is present, so
        // after a failure it keeps its last value.
        interactor.promo = res?.response
        interactor.promo?.unseenCount?.let {
            badgeCount.value = it
        }
    }

    fun onScreenImpression() {
        trackScreen("hp_home_screen_impression")
    }

    private fun clearPending() {}

}
