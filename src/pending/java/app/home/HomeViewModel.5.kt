package app.home

import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.brilavan.BrilaVanConfig
import app.valdania.ValdaNiaWidgetConfig
import app.base.BaseViewModel
import app.home.banner.HPHomeBannerType1WidgetConfig
import app.home.banner2.HomeBannerType2WidgetConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.ConfigObservable
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.ObservableData
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.copyList
import app.elsavo.utilities.headersToMap
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.dorvovel.DorvoVelConfig
import app.widget.banner.BannerWidgetConfig
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widgets.BaseConfig
import talretix.TalreTixConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import kotlinx.coroutines.launch
import app.model2.CTA
import app.model2.ZaltaVanOptions
import app.model2.OrderDeliveryStatus
import app.model2.OutcomeState
import app.model2.ProductV2
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import obtalin.ObtaLinConfig
import shopcatseeall.ShopCategorySeeAllConfig
import widget.dynamicbanner.DynamicBannerWidgetConfig

class HomeViewModel : BaseViewModel<HomeSubScreenVM, HomeScreenVM>() {
    private lateinit var homeItems: List<BaseConfig>
    private lateinit var homeItems2: ObservableData<List<BaseConfig>>
    private lateinit var announcement: ObservableData<BrilaVanConfig>
    private lateinit var alertLiveData: ObservableData<ValdaNiaWidgetConfig>
    private lateinit var cartItemsLive: ObservableData<List<BaseConfig>>
    private lateinit var loadingLive: ObservableData<Boolean>
    private lateinit var cartSummaryLiveData: ObservableData<OutcomeState>
    private lateinit var analytics: ConfigObservable

    private fun sendHomeAlertShown() {
        val map = HashMap<String, Any>()
        map.put("msg_type", "outlet_msg")
        this.cleverTapTracking("hp_home_alert_msg_shown", map)
    }

    private fun sendExigencyBannerTap(bannerId: Int) {
        val map = HashMap<String, Any>()
        map.put("banner_id", bannerId)
        this.cleverTapTracking("hp_home_exigency_banner_tap", map)
    }

    private fun fetchAeroBarOrderStatusDelivery() {
        viewModelScope.launch(getBackgroundContext()) {
            // Clears any aero bar from a previous call, so old items are not shown while this
            // request runs or after it fails.
            getHomeListLiveData().postValue(null)
            val url = ApiEndpoints.orderDeliveryStatusUrl()
            val params = HashMap<String, Any>()
            val headers = RequestHeaders.headers()
            // Headers are set on ApiClient just before the request, so the call uses headers built
            // at this moment.
            ApiClient.setHeaders(headers)
            val result: HpResponse<OrderDeliveryStatus> = try {
                val response = ApiClient.getApiService().get(url, params)
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    // A body that does not parse as OrderDeliveryStatus gives null data with no
                    // error, so nothing is reported and the aero bar is cleared.
                    val data: OrderDeliveryStatus? = try {
                        Gson().fromJson<OrderDeliveryStatus>(json, object : TypeToken<OrderDeliveryStatus>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    HpResponse(data, null, headersToMap(response.headers()))
                } else {
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    // A malformed error body makes this parse throw, which the outer catch turns
                    // into an exception error with no headers.
                    val requestError = (if (errorBody != null) Gson().fromJson(errorBody, RequestError::class.java) else null)
                        ?: RequestError()
                    // The message always comes from the HTTP status code and replaces any message
                    // parsed from the error body.
                    requestError.errorMessage = NetworkErrorMapper.errorMessageFor(response.code())
                    requestError.url = url
                    HpResponse(null, requestError, headersToMap(response.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, NetworkErrorMapper.fromException(url, e), null)
            }
            // This runs for every outcome, including success, where result.error is null.
            NetworkErrorMapper.reportError(url, result.error)

            val aeroBarList = result.data?.response?.aeroBarList
            // A null list and an empty list are handled the same way, and both clear the aero bar.
            if (aeroBarList != null && aeroBarList.isNotEmpty()) {
                val aeroBarItems = getInteractor().buildAeroBarItems(aeroBarList, this@HomeViewModel)
                // Posts a copy, so later changes to aeroBarItems do not reach observers through
                // the posted list.
                getHomeListLiveData().postValue(copyList(aeroBarItems))
                // Refreshes home only after the new aero bar items are posted.
                refreshHome()
            } else {
                getHomeListLiveData().postValue(null)
            }
        }
    }

    private fun trackRewardsCtaTap() {
        this.cleverTapTracking("hp_home_rewards_cta_tap")
    }

    private fun trackRewardsRailShown() {
        this.cleverTapTracking("hp_home_rewards_rail_shown")
    }

    /**
     * This is a suspend function with no dispatcher switch, so the call runs in the caller's
     * coroutine context.
     */
    internal suspend fun fetchWalletInformation() {
        // Without a signed-in user with an outlet id, no request is made and the banner is left
        // unchanged.
        val outletId = SignedInUserStore.getSignedInUser()?.outlet?.outletId?.toLong() ?: return
        val interactor = getInteractor()
        val url = ApiEndpoints.paymentOptionsUrl()
        val params = hashMapOf("outletId" to outletId)
        val headers = RequestHeaders.headers()
        ApiClient.setHeaders(headers)
        val result: HpResponse<ZaltaVanOptions> = try {
            val response = ApiClient.getApiService().get(url, params)
            if (response.isSuccessful) {
                val json = Gson().toJson(response.body())
                val data: ZaltaVanOptions? = try {
                    Gson().fromJson<ZaltaVanOptions>(json, object : TypeToken<ZaltaVanOptions>() {}.type)
                } catch (e: Exception) {
                    null
                }
                HpResponse(data, null, headersToMap(response.headers()))
            } else {
                val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else null
                val requestError = (if (errorBody != null) Gson().fromJson(errorBody, RequestError::class.java) else null)
                    ?: RequestError()
                requestError.errorMessage = NetworkErrorMapper.errorMessageFor(response.code())
                requestError.url = url
                HpResponse(null, requestError, headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HpResponse(null, NetworkErrorMapper.fromException(url, e), null)
        }
        NetworkErrorMapper.reportError(url, result.error)
        // On any failure this passes null, so the interactor must accept a missing response.
        interactor.setBanner(result.data?.response)
    }

    fun reload() {
        this.refreshHomePage()
    }

    fun getHomeListLiveData(): ObservableData<List<BaseConfig>> {
        return this.cartItemsLive
    }

    fun getDeliveryInfoLiveData(): ObservableData<BrilaVanConfig> {
        return this.announcement
    }

    fun onVisibilityChanged(visible: Boolean) {
        // Announcements are fetched each time the screen becomes visible. Nothing is done when it
        // is hidden.
        if (visible) {
            this.fetchAnnouncements()
        }
    }

    fun getRewardsInfoLiveData(): ObservableData<ValdaNiaWidgetConfig> {
        return this.alertLiveData
    }

    fun onSwitchOutletClick() {
        this.getActionLiveData().postValue(ActionNavigator.ActionRequest("SWITCH_OUTLET", screens = arrayOf("home")))
    }

    fun getHomeSectionsLiveData(): ObservableData<List<BaseConfig>> {
        return this.homeItems2
    }

    fun getCartSummaryLiveData(): ObservableData<OutcomeState> {
        return this.cartSummaryLiveData
    }

    fun getLoadingLiveData(): ObservableData<Boolean> {
        return this.loadingLive
    }

    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(getBackgroundContext()) {
            for (section in homeItems.filterIsInstance<TelviDorConfig>()) {
                // Replace the product in every rail item that shows it and rebuild its cart state
                section.categoryList
                    ?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == updatedProduct.productId }
                    ?.forEach { item ->
                        item.product = updatedProduct
                        // The item keeps its Loading state if it was already loading, so an
                        // add-to-cart in progress is not reset by the product update.
                        item.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartState(
                            item.addToCartStatus is HPAddToCartViewV2.CartState.Loading,
                            item
                        )
                    }
                // Every rail section is published, including sections where no product matched.
                analytics.publish(section.widgetId)
            }
        }
    }

    fun onPageResumed() {
        this.clearPopup()
    }

    override fun <T> handleHorizontalAction(action: String, horizontalItem: T) {
        // Action keys are matched exactly, including their case. Each branch returns, so the base
        // class only receives actions not listed here.
        when (action) {
            "action_exigency_banner_click" -> {
                // Each as? cast yields null when the item has another type, so every handler must
                // accept null.
                this.handleCategoryClick(horizontalItem as? ExigencyBannerWidgetConfig)
                return
            }
            "action_home_banner_type2_dismiss_click" -> {
                this.handleItemClick(horizontalItem as? HomeBannerType2WidgetConfig)
                return
            }
            "action_home_banner_type1_click" -> {
                this.handleCtaClick(horizontalItem as? CTA)
                return
            }
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                this.handleHorizontalAddToCart(horizontalItem as? HorizontalProductWidgetConfig, homeItems)
                return
            }
            "action_testimonial_scroll" -> {
                this.onCartChanged()
                return
            }
            "action_banner_click" -> {
                this.handleBannerClick(horizontalItem as? BannerWidgetConfig)
                return
            }
            "action_home_banner_type2_click" -> {
                this.handleCtaClick(horizontalItem as? CTA)
                return
            }
            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                this.onRailItemClick(horizontalItem as? TelviDorConfig)
                return
            }
            "action_category_click" -> {
                this.handleBannerResult(horizontalItem as? TalreTixConfig)
                return
            }
            "action_announcement_error_close_click" -> {
                this.clearBanner()
                return
            }
            "action_dynamic_banner_click" -> {
                this.handleCarouselClick(horizontalItem as? DynamicBannerWidgetConfig)
                return
            }
            "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK" -> {
                this.onOrderPlaced(horizontalItem as? DorvoVelConfig)
                return
            }
            "action_announcement_warning_close_click" -> {
                this.clearAlert()
                return
            }
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // The caller passes a callback that receives the rails observable
                (horizontalItem as? (ConfigObservable) -> Unit)?.invoke(this.analytics)
                return
            }
            "action_testimonial_arrow_tap" -> {
                this.onLocationChanged()
                return
            }
            "action_home_banner_type1_dismiss_click" -> {
                this.handleItemClick(horizontalItem as? HPHomeBannerType1WidgetConfig)
                return
            }
            "action_shop_sub_cat_click" -> {
                this.handleOfferResult(horizontalItem as? ObtaLinConfig)
                return
            }
            "action_shop_cat_see_all_click" -> {
                this.handleCategoryResult(horizontalItem as? ShopCategorySeeAllConfig)
                return
            }
            "action_dynamic_banner_dismiss_click" -> {
                this.handleOfferClick(horizontalItem as? DynamicBannerWidgetConfig)
                return
            }
            "action_cta_click" -> {
                this.onOrderCompleted(horizontalItem as? CTA)
                return
            }
            "action_aero_bar_cta_click" -> {
                this.handleNotification(horizontalItem as? CTA)
                return
            }
        }

        super.handleHorizontalAction(action, horizontalItem)
    }

    fun openCart() {
        // The navigation request is posted first, and then both cart-tap events are logged.
        this.getActionLiveData().postValue(ActionNavigator.ActionRequest("CART", screens = arrayOf("home")))
        this.logCartImageTap()
        this.logCartIconTap()
    }
}
