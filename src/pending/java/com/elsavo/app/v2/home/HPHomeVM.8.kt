package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CartSummary2
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.HPTalreTixConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hphomecategory.HPHomeTalreTixConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {

    private val aeroBarLiveEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>()

    private val cartSummaryEvent = SingleLiveEvent<CartSummary2?>()

    private val isScrollEvent = SingleLiveEvent<Boolean>()

    // State
    private var selectedTabIndex = 0
    private var fallbackMode = false
    private var isFirstLoad = false
    private var isBannerShown = false

    // Observers
    private val horizontalProductObserver = HorizontalProductObserver()
    private val horizontalSamplingProductObserver = HorizontalSamplingProductObserver()

    fun updateHomePageCartOffersFromObserver(updatedDiscountPage: CartDiscountPage) {
        val bannerDataList: List<HomeBannerData>? = updatedDiscountPage.bannerDataList
        val activeBannerIndex = updatedDiscountPage.activeBannerIndex
        val type = updatedDiscountPage.type
        val offerTitle = updatedDiscountPage.offerTitle
        // A null or blank title falls back to the fixed "Offers for the day" text.
        val offerText = if (!offerTitle.isNullOrBlank()) {
            updatedDiscountPage.offerTitle
        } else {
            "Offers for the day"
        }
        val newItem = interactor.buildCartOffersWidget(
            bannerDataList,
            type,
            activeBannerIndex,
            offerText,
            topMargin = HeaderUtils.dpToPx(16f),
            listener = this@HPHomeVM
        )

        // The swap runs one second after the widget is built. Only the first cart-offers or offers
        // widget is replaced, and nothing changes if neither is in the list or the builder
        // returned null.
        viewModelScope.launch(coroutineContext) {
            delay(1000)
            var indexToReplace =
                homeList.indexOfFirst { it is HPCartOffersWidgetConfig || it is HpOffersWidgetConfig }

            if (indexToReplace != -1 && newItem != null) {
                // Removing and re-adding at the same index keeps the widget's position. The posted
                // config wraps HeaderUtils.copyList(homeList), not homeList itself.
                homeList.removeAt(indexToReplace)
                homeList.add(indexToReplace, newItem!!)
                appModeEvent.postValue(
                    HomeDataConfig(HeaderUtils.copyList(homeList))
                )
            }
        }
    }

    fun updateHomePageSamplingFromObserver(updatedSamplingData: CartDiscountPage) {
        val bannerDataList: List<HomeBannerData>? = updatedSamplingData.bannerDataList
        val type = updatedSamplingData.type
        val newItem = interactor.buildSamplingRailWidget(
            bannerDataList,
            type,
            updatedSamplingData,
            source = ResponseParser.SourceType.Shop.value,
            listener = this@HPHomeVM
        )
        // This is the same in-place swap as the cart offers, but with no delay. Only the first
        // sampling rail widget is replaced.
        viewModelScope.launch(coroutineContext) {
            var indexToReplace =
                homeList.indexOfFirst { it is HpHomeRailSamplingWidgetConfig }

            if (indexToReplace != -1 && newItem != null) {
                homeList.removeAt(indexToReplace)
                homeList.add(indexToReplace, newItem!!)
                appModeEvent.postValue(
                    HomeDataConfig(HeaderUtils.copyList(homeList))
                )
            }
        }
    }

    /**
     * A null CTA or a null action type does nothing. Every action type other than the
     * offer-details sheet becomes a redirection, with its action data and tracking params
     * serialized to JSON strings.
     */
    private fun handleCartOfferClicked(cta: CTA?) {
        cta?.action?.actionType?.let { actionType ->
            if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
                // Extract Endpoint from actionData
                val endpoint =
                    JsonUtils.toJson(cta.action?.actionData).let { json ->
                        HPNetworkUtil.gson.fromJson(
                            json, JsonObject::class.java
                        )?.A("Endpoint")?.asString
                    }

                // Only this action type fetches from the network. The endpoint read from the
                // action data is appended to the base URL.
                viewModelScope.launch(coroutineContext) {
                    loadingEvent.postValue(true)
                    onApiCallStarted()
                    val url = NetworkConstants.Urls.baseUrl + endpoint
                    val queryParams = HashMap<String, Any>()
                    val networkHelper = NetworkErrorMapper
                    // Every path ends in an HPResponse. A successful response is parsed into
                    // PopupPOJO, non-2xx codes build an HPError, and thrown exceptions are mapped
                    // by NetworkErrorMapper.
                    val result: HPResponse<PopupPOJO> = try {
                        val service = ApiServiceProvider.apiService
                        val headerMap = HashMap<String, String>()
                        val apiResponse = service.get(url, queryParams, headerMap)
                        if (apiResponse.isSuccessful) {
                            // The body is turned back into JSON and parsed again as PopupPOJO. A
                            // parse failure is logged and gives null data, but the response still
                            // carries the headers.
                            val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                            val data: PopupPOJO? = try {
                                HPNetworkUtil.gson.fromJson<PopupPOJO>(
                                    json, object : TypeToken<PopupPOJO>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            HPResponse(data, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                        } else {
                            val errorJson = if (apiResponse.errorBody() != null) {
                                // The error body is read once here and not touched again.
                                apiResponse.errorBody()!!.string()
                            } else {
                                null
                            }
                            val error = (if (errorJson != null) {
                                HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                            } else {
                                null
                            }) ?: HPError()
                            error.type = networkHelper.getErrorType(apiResponse.code())
                            error.url = url
                            error.statusCode = apiResponse.code()
                            HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                        }
                    } catch (e: Exception) {
                        HPResponse(null, networkHelper.handleException(url, e), null)
                    }
                    // Loading is cleared before the result is checked, so it ends on both the
                    // failure and success paths.
                    loadingEvent.postValue(false)
                    // On failure only the error is posted and no popup is shown.
                    if (!result.isSuccess) {
                        result.error?.let { errorEvent.postValue(it) }
                        return@launch
                    }
                    // A popup event is posted only when data, its response and the created event
                    // are all non-null.
                    result.data?.response?.let { response ->
                        PopupController.createPopupEvent(response)?.let { event ->
                            notificationEvent.postValue(event)
                        }
                    }
                }
            } else {
                // Redirect for all other actions
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction(
                        type = cta.action?.actionType,
                        data = JsonUtils.toJson(cta.action?.actionData),
                        params = arrayOf(),
                        tracking = JsonUtils.toJson(cta.action?.trackingParams)
                    )
                )
            }
        }
    }

    /**
     * The redirect happens before the tap is tracked, and tracking needs a non-null category id.
     */
    fun onTalreTixClicked(product: HPTalreTixConfig?) {
        (product)?.category?.action?.let { redirect(it) }
        product?.category?.id?.toInt()?.let { trackCategoryTap(it) }
    }

    /**
     * The cart summary is cleared before the home data is fetched again.
     */
    fun dismissPopup() {
        cartSummaryEvent.postValue(null)
        getHomeData()
    }

    fun onHomeCategoryClicked(category: HPHomeTalreTixConfig?) {
        category?.category?.action?.let {
            it.actionData?.asJsonObject?.I("SearchSource")
            redirect(it)
        }
        isScrollEvent.postValue(null)
        category?.category?.id?.toInt()?.let { trackCategoryTap(it) }
    }

    fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) {
        interactor.updatePaymentInstrument(instrument)
    }

    fun trackHomeImpression() {
        logHomeScreenEvent("hp_home_screen_impression")
        AnalyticsTracker.track(
            ImpressionData(
                screenType = ResponseParser.ScreenType.Screen.value,
                sourceType = ResponseParser.SourceType.Shop.value
            )
        )
    }

    fun setRetryCount(count: Int) {
        this.selectedTabIndex = count
    }

    fun setRefreshing(refreshing: Boolean) {
        this.fallbackMode = refreshing
    }

    fun setFirstLoad(firstLoad: Boolean) {
        this.isFirstLoad = firstLoad
    }

    fun retryLoad() {
        refreshHomePage()
    }

    fun showError(error: HPError?) {
        error?.message
        apiErrorEvent.postValue(error)
    }

    fun setHomeVisible(isVisible: Boolean) {
        isBannerShown = isVisible
    }

    /**
     * Announcements refresh only when the screen becomes visible; hiding it does nothing.
     */
    fun handleVisibilityChange(isVisible: Boolean) {
        if (isVisible) {
            updateAnnouncements()
        }
    }

    fun onBellIconClicked() {
        // Analytics for bell icon click
        trackHomeEvent("hp_home_bell_icon_tap")
    }

    fun openCategoryPopup() {
        // Widgets are built from the cached categories response and passed as the redirection's
        // only param.
        val homeList = interactor.buildCategoryWidgets(interactor.categoriesResponse?.categories, this)

        redirectionEvent.postValue(
            RedirectionController.RedirectionAction(
                type = "CATEGORY_HOME_POPUP",
                params = arrayOf(
                    homeList
                ),
                tracking = interactor.fabCategoryButton?.action?.trackingParams?.let {
                    // Tracking is attached only when the FAB category button has tracking params.
                    JsonUtils.toJson(it)
                })
        )

    }

    fun hasFabButton(): Boolean {
        return interactor.fabCategoryButton != null
    }

    fun openOutletSwitch() {
        redirectionEvent.postValue(
            RedirectionController.RedirectionAction(
                type = "SWITCH_OUTLET", params = arrayOf("home")
            )
        )
    }


    /**
     * Both product observers drop every registered observer.
     */
    fun clearObservers() {
        horizontalProductObserver.deleteObservers()
        horizontalSamplingProductObserver.deleteObservers()
    }
}
