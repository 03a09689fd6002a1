package com.elsavo.app.v2.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePOJO
import com.elsavo.app.v2.beans.BannersData
import com.elsavo.app.v2.beans.CartSummary2
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPObtaLinWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedTelviDorWidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * Home screen view model. It publishes one-shot events for the view, patches product rails in
 * place, and handles endpoint responses by their api key.
 */
class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {

    private var selectedTabIndex: Int = 0
    private var isBannerShown: Boolean = false
    private var fallbackMode: Boolean = false
    private var isFirstLoad: Boolean = false
    private var announcementsJob: Deferred<HPSiteWideMessageWidgetConfig>? = null

    private lateinit var appModeEvent: SingleLiveEvent<HomeDataConfig>

    private lateinit var loadingEvent3: SingleLiveEvent<Boolean>
    private lateinit var errorEvent2: SingleLiveEvent<Boolean>
    private lateinit var cartSummaryEvent: SingleLiveEvent<CartSummary2>
    private lateinit var homeHeaderEvent: SingleLiveEvent<HomeHeader>
    private lateinit var messageListEvent: SingleLiveEvent<List<String>>
    private lateinit var fabCategoryEvent: SingleLiveEvent<FABCategoryButton>
    private lateinit var application: Application
    private lateinit var isNavigationEvent: SingleLiveEvent<Boolean>
    private lateinit var aeroBarLiveEvent: SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>
    private lateinit var isScrollEvent: SingleLiveEvent<Boolean>
    private lateinit var invalidStateEvent: SingleLiveEvent<InvalidStateData>
    private lateinit var isSearchEvent: SingleLiveEvent<Boolean>
    private lateinit var selectedWidgetEvent: SingleLiveEvent<HPWidgetConfig>

    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(coroutineContext) {
            homeList.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { it.getCategoryList()
                    ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter {
                    // A rail item matches only when both the product id and the app mode equal the
                    // updated product's. The same product in another mode is left as it was.
                    it.getProduct()?.productId == updatedProduct.productId &&
                            it.getProduct()?.currentAppMode == updatedProduct.currentAppMode
                }?.forEach { config ->
                        config.setProduct(updatedProduct)
                        // The progress state is rebuilt after setProduct so that an add-to-cart
                        // still in flight keeps showing progress on the new product data.
                        val isInProgress = config.getAddToCartState() is HPAddToCartViewV2.State.PROGRESS
                        config.setProgressState(HPHorizontalProductWidgetConfig.progressStateOf(isInProgress, config))
                    }
                    // This is notified for every horizontal products rail, whether or not any item
                    // in it matched.
                    productObserver.notifyChanged(it.asWidget())
                }

            homeList.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { config ->
                    config.getProductsConfig()
                        ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter {
                            // This uses the same id and app mode match as the plain rails above.
                            it.getProduct()?.productId == updatedProduct.productId &&
                                    it.getProduct()?.currentAppMode == updatedProduct.currentAppMode
                        }?.forEach { config1 ->
                            config1.setProduct(updatedProduct)
                            val isInProgress = config1.getAddToCartState() is HPAddToCartViewV2.State.PROGRESS
                            config1.setProgressState(HPHorizontalProductWidgetConfig.progressStateOf(isInProgress, config1))
                        }
                    // Every tabbed rail is notified, even when none of its products changed.
                    productObserver.notifyChanged(config.asWidget())
                }
        }
    }

    fun reloadHome() {
        dismissPopup()
    }

    fun getWidgetClickEvent(): SingleLiveEvent<HPWidgetConfig> {
        return selectedWidgetEvent
    }

    fun handleUniversalPopupAction(action: CTAAction?) {
        handleCtaAction(action, "UNIVERSAL_POPUP_ENDPOINT")
    }

    fun getFabAerobarEvent(): SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>> {
        return aeroBarLiveEvent
    }

    fun getApplication(): Application {
        return application
    }

    fun getScrollEvent(): SingleLiveEvent<Boolean> {
        return isScrollEvent
    }

     fun onTabSelected(tabIndex: Int) {
        // Category rails for a tab load only after the first load, and only while no banner is
        // shown.
        if (!isBannerShown && isFirstLoad) loadCategoryRails(tabIndex)
    }

    fun getFabCategoryEvent(): SingleLiveEvent<FABCategoryButton> {
        return fabCategoryEvent
    }

    fun getInvalidStateEvent(): SingleLiveEvent<InvalidStateData> {
        return invalidStateEvent
    }

    fun getAppModeEvent(): SingleLiveEvent<HomeDataConfig> {
        return appModeEvent
    }

    fun onSearchSuggestionClicked() {
        // The search redirect is emitted before the search bar tap is handled.
        getRedirectionEvent().m(
            RedirectionController.RedirectionAction2(
                "SEARCH_SUGGESTION",
                actionData = *arrayOf("home")
            )
        )
        onSearchBarClick()
    }

    fun getShowLoaderEvent(): SingleLiveEvent<Boolean> {
        return errorEvent2
    }

    fun onShopCatRowClicked(config: HPShopCatRowWidgetConfig?) {
        // The redirect and the tap tracking are independent. Either runs if its own value is
        // present.
        config?.getCategory()?.getAction()?.let { redirect(it) }
        config?.getCategory()?.getId()?.let { onCategorySeeAllTap(it) }
    }

    override fun onEndPointSuccess(successObj: JsonObject, api: String) {
        // Unknown api keys fall through to the base class handler.
        when (api) {
            "APP_MODE_BANNER_CLICK_ENDPOINT" -> {
                val appModeBanner =
                    HPNetworkUtil.getGson().h(successObj, BannersData::class.java)
                val res = appModeBanner.response?.expressBanner
                applyAppModeBanner(res)
            }

            "SWITCH_APP_MODE" -> {
                // A parse failure is printed and gives null, so this branch then does nothing.
                val switchAppMode = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson().n<AppModePOJO>(it, object : TypeToken<AppModePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                val resp = switchAppMode?.response
                val appMode = resp?.appMode
                val popup = resp?.expressBanner
                // Both a response and an express banner are needed to take the popup path.
                if (resp != null && popup != null) {
                    val data = popup.popupData.toJsonString()?.let {
                        try {
                            GsonProvider.getGson()
                                .n<UniversalListPopupData>(it, object : TypeToken<UniversalListPopupData>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // The popup is shown as a bottom sheet once home is reopened in the new mode
                    val extraData = arrayOf(
                        Bundle().apply {
                            putParcelable(
                                "data", FireBaseData(
                                    null,
                                    "UNIVERSAL_LIST_BOTTOM_SHEET",
                                    data.toJsonString(),
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                    )
                    // The app mode is stored and navigation happens only when the response carries
                    // a mode. The popup is dropped otherwise.
                    if (appMode != null) {
                        CartDiscountStore.setAppMode(appMode)
                        // An active session is sent back to home in the new mode. Any other
                        // session gets isSearchEvent set to true instead.
                        if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active) {
                            getRedirectionEvent().m(
                                RedirectionController.RedirectionAction2(
                                    "HOME",
                                    actionData = *extraData
                                )
                            )
                        } else isSearchEvent.m(true)
                    }
                    // This returns so the plain home redirect below never fires a second time for
                    // the same response.
                    return
                }
                // This is reached only when there is no express banner, so home opens without
                // extra data.
                if (resp != null && appMode != null) {
                    CartDiscountStore.setAppMode(appMode)
                    if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active) {
                        getRedirectionEvent().m(
                            RedirectionController.RedirectionAction2("HOME")
                        )
                    } else isSearchEvent.m(true)
                }
            }

            "ENDPOINT" -> {
                val handle = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson().n<AppModePOJO>(it, object : TypeToken<AppModePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.response?.run {
                    // The popup from the express banner is emitted before the action is handled.
                    expressBanner?.let { PopupController.buildPopup(it) }?.let {
                        getNotificationEvent().m(it)
                    }
                    action
                }
                // This receives null when parsing fails, the response is missing, or it has no
                // action.
                handleEndpointAction(handle)
            }

            "AEROBAR_ORDER_RATING" -> {
                // The aerobar order status is fetched again before the rating response is parsed.
                // This happens even if the parse then fails.
                onAerobarRatingStart()
                val handle = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson()
                            .n<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                handle?.response?.run {
                    action?.let {
                        redirect(it)
                    }
                }
            }

            "ORDER_SCHEDULING" -> {
                val handle = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson()
                            .n<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // A response without an action causes no redirect.
                handle?.response?.run {
                    action?.let {
                        redirect(it)
                    }
                }
            }

            else -> {
                super.onEndPointSuccess(successObj, api)
            }
        }
    }
    fun isConsumerMode(): Boolean {
        // Only merchant and dining Android clients follow fallbackMode. Every other client type is
        // always in consumer mode.
        return if (ElsaVoManager.appMode == "MERCHANT_ANDROID" ||
            ElsaVoManager.appMode == "DINING_ANDROID"
        ) fallbackMode else true
    }

    fun onObtaLinClicked(config: HPObtaLinWidgetConfig?) {
        // A sub-category with an id but no action is still tracked, without a redirect.
        config?.getSubCategory()?.getAction()?.let { redirect(it) }
        config?.getSubCategory()?.getId()?.let { onSubCategoryTap(it) }
    }

    fun getSelectedTabIndex(): Int {
        return selectedTabIndex
    }

    fun openCtaRedirection(action: CTAAction?) {
        // A null action, or one with no action type, emits nothing.
        val type = action?.getActionType() ?: return
        // The action data and tracking params are passed on as JSON strings.
        val redirection = RedirectionController.RedirectionAction2(
            label = type,
            label2 = action.getActionData()?.toJsonString(),
            action = action.getTrackingParams().toJsonString()
        )
        getRedirectionEvent().m(redirection)
    }

    fun getGlobalMessageEvent(): SingleLiveEvent<CartSummary2> {
        return cartSummaryEvent
    }

    fun getLoadingEvent2(): SingleLiveEvent<Boolean> {
        return isSearchEvent
    }

    fun getTitleListEvent(): SingleLiveEvent<List<String>> {
        return messageListEvent
    }

    fun getToastEvent2(): SingleLiveEvent<Boolean> {
        return loadingEvent3
    }

    fun getSnackbarEvent(): SingleLiveEvent<Boolean> {
        return isNavigationEvent
    }

    fun refreshHomeFeed() {
        fetchAllRails("hp_home_refresh")
    }

    /**
     * This is null until the announcements task has been assigned.
     */
    fun getSiteWideMessageTask(): Deferred<HPSiteWideMessageWidgetConfig>? = announcementsJob

    fun getHomeHeaderEvent(): SingleLiveEvent<HomeHeader> {
        return homeHeaderEvent
    }

    fun onCtaActionClicked(action: CTAAction?) {
        handleEndpointAction(action)
    }

    fun retryLoad2() {
        doNothing()
    }

    fun onSwitchOutletClicked() {
         getPageTitleEvent().m("SWITCH_OUTLET")
    }

    fun onAddressSelected(s: String?) {
        // The popup is dismissed only when the given address is listed.
        if (isListed(s)) dismissPopup()
    }

    fun refreshAfterAction() {
        updateAnnouncements()
    }

    fun onAerobarRatingStart() {
        fetchAeroBarOrderStatus()
    }

    fun onCartClicked() {
        // The cart redirect is emitted before the cart tap is handled and the cart icon tap is
        // tracked.
        getRedirectionEvent().m(
            RedirectionController.RedirectionAction2("CART", actionData = *arrayOf("home"))
        )
        onCartImageTap()
        trackCartIconTap()
    }

    fun refreshNotificationStatus() {
        // This runs on the view model scope, so the fetch is cancelled when the view model is
        // cleared.
        viewModelScope.launch(coroutineContext) {
            fetchUpdate()
        }
    }
}
