package com.elsavo.app.v2.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.ColorRes
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePOJO
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.BannersData
import com.elsavo.app.v2.beans.BrandsData
import com.elsavo.app.v2.beans.CTAState
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.CartDiscountPage
import app.model2.OutcomeState as CartSummary2
import com.elsavo.app.v2.beans.CategoriesPOJO
import com.elsavo.app.v2.beans.CategoryRailMetaPOJO
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.beans.DishPOJO
import com.elsavo.app.v2.beans.DishResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.FeatureTickerPOJO
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.HomeMetaPOJOV2
import com.elsavo.app.v2.beans.HomeMetaSections
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.NotificationStatusPOJO
import com.elsavo.app.v2.beans.OrderDeliveryStatusAeroBarPOJO
import com.elsavo.app.v2.beans.OrderedItemDetailsPOJO
import app.model2.fromValue
import com.elsavo.app.v2.beans.PaymentDetailsPOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksSectionPOJO
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO
import com.elsavo.app.v2.beans.Reviews
import com.elsavo.app.v2.beans.RewardsPOJO
import com.elsavo.app.v2.beans.SectionData
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.beans.ZaltaVanOptionsPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.NotificationController
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentv2.ZaltaVanV2Interactor
import app.zaltavan.popup.OrderPaymentViewModel
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppUtils
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.ResponseParser.SourceType
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.HeaderUtils.copyList as copyWidgetList
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.HeaderUtils.headersToMap
import com.elsavo.app.v2.utilities.HeaderUtils.toHeaderMap
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HomeWidgetBuilder
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpbanner.HPBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpbrand.HPBrandWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.HPTalreTixConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hphomebannertype1.HPHomeBannerType1WidgetConfig
import com.elsavo.app.v2.widgets.hphomebannertype2.HPHomeBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphomecategory.HPHomeTalreTixConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HPHorizontalProductDorvoVelConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPObtaLinWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.app.v2.widgets.hptab.HpTabWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedTelviDorWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPApiService
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Takes the Application so that colour lookups and image loading can run without a screen; it is
 * stored again further down as application for those calls.
 */
class HPHomeVM(private val app: Application) :
    BaseHPVM<HomeRepository, HomeInteractor>(app) {

    /**
     * Deferred of the latest refreshHomePage load, null until a refresh with a signed-in user
     * runs. refreshHomePage cancels it while it is still active before replacing it.
     * loadCategoryRails awaits it, so paged category rails are appended after the home sections
     * rather than between them.
     */
    private var loadJob: Deferred<Unit>? = null

    /**
     * Each call on this list is synchronized, but find-then-remove sequences below take two
     * separate calls. Observers always receive HeaderUtils.copyList of it, never homeList itself.
     */
    private val homeList: MutableList<HPWidgetConfig> = Collections.synchronizedList(mutableListOf())

    /**
     * Main channel to the screen. Each value is a HomeDataConfig holding a copy of a widget list
     * plus whether to scroll to the top. Banner removals, rail replacements, cart updates,
     * category pages and each finished home section post here.
     */
    private val appModeEvent: SingleLiveEvent<HomeDataConfig> = SingleLiveEvent()
    /**
     * Set true just before a category-rail page is requested, and false once its response has come
     * back, whether it succeeded or failed.
     */
    private val categoryRailsLoadingEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Posted true once the home sections response has arrived, whether or not it parsed, and
     * before any section is built; the screen reads it through getShowLoaderEvent.
     */
    private val homeRequestDoneEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Gates onTabSelected: while true, a tab selection may request the next category-rail page.
     * After each page it takes the page's hasNextPage, so a false or null flag stops further
     * paging until setFirstLoad sets it again.
     */
    private var isFirstLoad: Boolean = true
    private var shouldScrollToTop: Boolean = false

    private val aeroBarLiveEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>?>>()

    private val messageListEvent = SingleLiveEvent<List<String>>()
    /**
     * Receives the aero bar widget whose right CTA was tapped, before that CTA is handled; read
     * through getWidgetClickEvent.
     */
    private val selectedWidgetEvent = SingleLiveEvent<HPWidgetConfig>()
    private val isRefreshEvent = SingleLiveEvent<Boolean>()
    /**
     * Posted true at the end of a home load when the stored notification status asks for the popup
     * and notifications are disabled on the device.
     */
    private val notificationPromptEvent = SingleLiveEvent<Boolean>()
    /**
     * Carries the interactor's outcome state from loadHomeData; dismissPopup posts null here
     * before loading again.
     */
    private val cartSummaryEvent = SingleLiveEvent<CartSummary2>()
    /**
     * Posted with the home header of each successful home response, together with the FAB events.
     */
    private val homeHeaderEvent = SingleLiveEvent<HomeHeader>()
    private val fabCategoryEvent = SingleLiveEvent<FABCategoryButton>()
    /**
     * onHomeCategoryClicked posts null here on every category tap; read through getScrollEvent.
     */
    private val isScrollEvent = SingleLiveEvent<Boolean>()
    /**
     * Posted when a home response has no sections but carries invalid-state data.
     */
    private val invalidStateEvent = SingleLiveEvent<InvalidStateData>()
    /**
     * Posted true when an app mode switch succeeds while the session is not active, in place of
     * sending the user back to home.
     */
    private val signInPromptEvent = SingleLiveEvent<Boolean>()
    private val fabVisibleEvent = SingleLiveEvent<Boolean>()
    /**
     * loadHomeData returns at once while this is false; only setViewCreated changes it.
     */
    private var isViewCreated: Boolean = false

    /**
     * Running position counter shared by the rail builders. Each builder reads the current value
     * as its widget's position and leaves value + 1, so widgets are numbered 0, 1, 2 ... in the
     * order the builders reach that step. Most rail tasks read it only after their request
     * returns, so numbering follows the order in which responses arrive, not rail order.
     * refreshHomePage resets it to 0 through setRetryCount, and category-rail pages continue from
     * where it stands.
     */
    private var selectedTabIndex = 0

    /**
     * Handed to product rail widgets through the observable actions in handleWidgetAction. Cart
     * and stock updates publish changed rails through it, and clearObservers drops its
     * subscribers.
     */
    private val horizontalProductObserver = HorizontalProductObserver()

    /**
     * Same role for sampling rails: handed out on
     * ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE and published to by addToCartJob.
     */
    private val horizontalSamplingProductObserver = HorizontalSamplingProductObserver()

    /**
     * Shared redirection callback for home banner CTAs, used by onCtaClicked; it only forwards the
     * tab position to analytics.
     */
    private val redirectionListener =
        RedirectionController.ActionTarget(null) { model, tabPosition ->
            postHomeTab(model, tabPosition)
        }

    /**
     * Both get viewModelScope, so any work they start in it ends when this view model is cleared.
     */
    init {
        repository = HomeRepository(viewModelScope)
        interactor = HomeInteractor(viewModelScope)
    }

    /**
     * Holds one pending add-to-cart job per product id, whatever the name says. loadProductDetail
     * cancels a product's entry before storing a new one, so a burst of taps on one card leaves
     * only the last job running. Finished jobs stay in the map until they are replaced.
     */
    private val pendingJobsByCategory = mutableMapOf<Int, Job>()

    /**
     * True while a category-rail page request is in flight, which makes onTabSelected ignore
     * further tab selections; setHomeVisible also writes it.
     */
    private var isBannerShown: Boolean = false

    private var cachedSiteWideMessageWidgetConfig: Deferred<HPSiteWideMessageWidgetConfig>? = null

    /**
     * Posts the tab position to analyticsMapEvent under the key tab. A null position posts
     * nothing, and the model is not read.
     */
    private fun postHomeTab(model: Any?, tabPosition: Any?) {

        tabPosition?.let { analyticsMapEvent.postValue(mapOf("tab" to it)) }
    }

    private fun trackSearchBarTap() {
        trackCleverTap("hp_search_bar_tap", mapOf("source" to "home"))
    }

    private fun trackBannerTap(bannerId: Int) {

        trackCleverTap("hp_home_banner_tap", mapOf("banner_id" to bannerId))
    }

    private fun onCartImageTap() {
        sendHomeScreenEvent("hp_cart_image_tap")
    }

    private fun trackCartIconTap() {
        trackCleverTap("hp_cart_icon_tap", mapOf("source" to "home"))
    }

    private fun trackCategoryTap(categoryId: Int) {
        trackCleverTap("hp_home_cat_tap", mapOf("category_id" to categoryId))
    }

    private fun trackSubCategoryTap(categoryId: Int) {
        trackCleverTap("hp_home_sub_cat_tap", mapOf("category_id" to categoryId))
    }

    private fun trackCategorySeeAllTap(categoryId: Int) {
        trackCleverTap("hp_home_cat_see_all_tap", mapOf("category_id" to categoryId))
    }

    /**
     * Asks for the pincode popup only in an active session whose outlet has no zipcode, and only
     * if the outlet status is not Initiated. For example, a blank zipcode with status Active posts
     * PINCODE_POPUP with home as data, while the same zipcode with status Initiated posts nothing.
     */
    private fun showPincodePopupIfNeeded() {
        val state = ElsaVoManager.getSessionState()
        if (state is ElsaVoManager.SessionState.Active) {

            val pincode: String? =
                UserSession.signedInUser?.outletDetails?.outletAddress?.zipcode
            val outletStatus =
                UserSession.signedInUser?.outletDetails?.outletStatus
            if ((pincode.isNullOrBlank()) && outletStatus != "Initiated") {
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction2(
                        action = "PINCODE_POPUP",
                        dataPassing = arrayOf("home")
                    )
                )
            }
        }
    }

    /**
     * Handles the dismiss CTA of a type 1 or type 2 home banner. The banner is not removed here:
     * the redirection is given a callback that removes it, so removal happens only if the
     * redirection layer invokes that callback. Other widget types, or a banner without a
     * dismissable CTA, do nothing.
     */
    private fun onHomeBannerClick(widget: HPWidgetConfig?) {
        val vm = this
        val headerCta: CTAAction? =
            when (widget) {

                is HPHomeBannerType1WidgetConfig -> widget.homeBanner?.header?.dismissableCTA?.action
                is HPHomeBannerType2WidgetConfig -> widget.homeBanner?.header?.dismissableCTA?.action
                else -> null
            }

        headerCta?.let { ctaData ->

            redirection(
                ctaData,
                redirectionParam = RedirectionController.ActionTarget(null) { model, tabPosition ->
                    when (widget) {

                        is HPHomeBannerType1WidgetConfig -> removeType1Banner(
                            ctaData,
                            vm,
                            widget,
                            model,
                            tabPosition
                        )

                        is HPHomeBannerType2WidgetConfig -> removeType2Banner(
                            ctaData,
                            vm,
                            widget,
                            model,
                            tabPosition
                        )
                    }
                }
            )
            // Counted on every dismiss tap that had a CTA, whether or not the callback later
            // removes the banner.
            trackBannerDismissCtaTap()
        }
    }

    //  for dynamic banner

    private fun onDynamicBannerClick(widget: HPDynamicBannerWidgetConfig?) {
        // Uses the banner's own action, not its dismiss CTA; a banner without an action leads to
        // no redirection.
        val headerCta: CTAAction? = widget?.banner?.bannerAction

        headerCta?.let { ctaData ->

            redirection(
                ctaData,
                redirectionParam = RedirectionController.ActionTarget { model, tabPosition ->
                    postBannerTab(model, tabPosition)
                }
            )
        }
    }

    /**
     * Same forwarding as postHomeTab: the tab position, when present, goes to analyticsMapEvent.
     */
    private fun postBannerTab(model: Any?, tabPosition: Any?) {

        tabPosition?.let { analyticsMapEvent.postValue(mapOf("tab" to it)) }
    }

    /**
     * Returns on a null widget; removal is left to the redirection callback, as for home banners.
     */
    private fun onDynamicBannerCtaClick(widget: HPDynamicBannerWidgetConfig?) {
        if (widget == null) return
        val vm = this
        val ctaAction: CTAAction? = widget.banner?.dismissableCTA?.action

        ctaAction?.let { ctaData ->

            redirection(
                ctaData,
                redirectionParam = RedirectionController.ActionTarget(null) { model, tabPosition ->
                    handleDynamicBannerDismiss(ctaData, vm, widget, model, tabPosition)
                }
            )
        }
    }

    private fun handleDynamicBannerDismiss(
        ctaData: CTAAction,
        vm: HPHomeVM,
        widget: HPDynamicBannerWidgetConfig,
        model: Any?,
        tabPosition: Any?
    ) {
        // Two action types count as a dismissal here, while removeHomeBanner and
        // handleDismissBannerAction accept only DISMISS. Any other type leaves the list alone.
        if (ctaData.actionType == "DISMISS" ||
            ctaData.actionType == "BACKEND_BANNER_DISMISS_HOME_PAGE_TEST"
        ) {
            // Finds the entry by comparing banners with ==, so the tapped config need not be the
            // same object as the list entry; only the first match is removed.
            val pos = vm.homeList.indexOfFirst {
                it is HPDynamicBannerWidgetConfig && it.banner == widget.banner
            }
            // When nothing matches, for example after a refresh has rebuilt the list without this
            // banner, nothing is posted.
            if (pos != -1) {
                vm.homeList.removeAt(pos)
                vm.appModeEvent.postValue(
                    HomeDataConfig(
                        HeaderUtils.copyList(vm.homeList)
                    )
                )
            }
        }
    }

    /**
     * Removal rule for type 1 banners: the first list entry of the same type whose homeBanner
     * equals the tapped one.
     */
    private fun removeType1Banner(
        ctaData: CTAAction, vm: HPHomeVM, widget: HPHomeBannerType1WidgetConfig, model: Any?, tabPosition: Any?
    ) = removeHomeBanner(ctaData, vm) { it is HPHomeBannerType1WidgetConfig && it.homeBanner == widget.homeBanner }

    /**
     * Same removal rule for type 2 banners.
     */
    private fun removeType2Banner(
        ctaData: CTAAction, vm: HPHomeVM, widget: HPHomeBannerType2WidgetConfig, model: Any?, tabPosition: Any?
    ) = removeHomeBanner(ctaData, vm) { it is HPHomeBannerType2WidgetConfig && it.homeBanner == widget.homeBanner }

    // A home banner's dismiss CTA removes the first matching banner, as the dynamic banner's does.
    private fun removeHomeBanner(ctaData: CTAAction, vm: HPHomeVM, matches: (HPWidgetConfig) -> Boolean) {
        if (ctaData.actionType != "DISMISS") return
        // A missing entry leaves homeList and the screen untouched; otherwise the screen gets a
        // copy without the banner.
        val pos = vm.homeList.indexOfFirst(matches)
        if (pos != -1) {
            vm.homeList.removeAt(pos)
            vm.appModeEvent.postValue(HomeDataConfig(HeaderUtils.copyList(vm.homeList)))
        }
    }

    // The categories rail and the shop-by-category rows are built before their tasks start.
    private fun categoriesRailCoroutine(config: HPWidgetConfig?, ts: MutableMap<Int, HPWidgetConfig>, position: Int, rail: RailMeta) {
        // The config was built synchronously before this task started; a null one leaves the
        // rail's position empty in the section.
        config?.let { ts[position] = it }
    }

    private fun subCategoriesRailCoroutine(config: HPWidgetConfig?, ts: MutableMap<Int, HPWidgetConfig>, position: Int) {
        // Same as categoriesRailCoroutine, for the shop-by-category rows widget.
        config?.let { ts[position] = it }
    }

    // A sampling rail's endpoint answers with the sampling page under the cart discount's keys.
    private suspend fun samplingRailCoroutine(rail: RailMeta, vm: HPHomeVM, ts: MutableMap<Int, HPWidgetConfig>, position: Int) {
        val endpoint = rail.endPoint
        // A rail without an endpoint yields no widget.
        if (endpoint.isNullOrBlank()) return
        // Requested through the repository rather than the API service directly. A failure, or any
        // missing level up to homePage, ends the task without a widget.
        val page = repository.doGetV2<CartDiscountPOJO>(NetworkConstants.Endpoints.BASE_URL + endpoint)
            .data?.response?.cartDiscount?.homePage ?: return
        // The sampling widget is built from the page's banners and type. This loader never takes a
        // position from selectedTabIndex.
        interactor.buildSamplingRailWidget(page.bannerDataList, page.type, page, ResponseParser.SourceType.Shop.value, vm)
            ?.let { ts[position] = it }
    }

    private fun onDismissBannerClick(widget: HPDismissBannerWidgetConfig?) {
        // Tapping the banner body follows its banner action; the dismiss CTA is handled separately
        // by onDismissBannerCtaClick.
        val bannerCta: CTAAction? = widget?.banner?.bannerAction

        bannerCta?.let { ctaData ->

            redirection(
                ctaData,
                redirectionParam = RedirectionController.ActionTarget { model, tabPosition ->
                    postAerobarTab(model, tabPosition)
                }
            )
        }
    }

    /**
     * Forwards the tab position, when present, to analyticsMapEvent; the model is not read.
     */
    private fun postAerobarTab(model: Any?, tabPosition: Any?) {

        tabPosition?.let { analyticsMapEvent.postValue(mapOf("tab" to it)) }
    }

    private fun onDismissBannerCtaClick(widget: HPDismissBannerWidgetConfig?) {
        // Returns on a null widget; removal waits for the redirection callback.
        if (widget == null) return
        val vm = this
        val ctaAction: CTAAction? = widget.banner?.dismissableCTA?.action

        ctaAction?.let { ctaData ->

            redirection(
                ctaData,
                redirectionParam = RedirectionController.ActionTarget(null) { model, tabPosition ->
                    handleDismissBannerAction(ctaData, vm, widget, model, tabPosition)
                }
            )
        }
    }

    // Removes the dismissed banner and, if the action names an endpoint, reports the dismissal.
    private fun handleDismissBannerAction(
        ctaData: CTAAction,
        vm: HPHomeVM,
        widget: HPDismissBannerWidgetConfig,
        model: Any?,
        tabPosition: Any?,
    ) {
        // Only DISMISS removes the banner, and the report to the server is sent only after a list
        // entry was actually removed.
        if (ctaData.actionType == "DISMISS") {
            val pos = vm.homeList.indexOfFirst {
                it is HPDismissBannerWidgetConfig && it.banner == widget.banner
            }
            if (pos != -1) {
                vm.homeList.removeAt(pos)
                vm.appModeEvent.postValue(
                    HomeDataConfig(
                        HeaderUtils.copyList(vm.homeList)
                    )
                )

                // Reads the action data as a JSON object with Endpoint, Key and Value. For
                // example, Endpoint a/b, Key k and Value v lead to a PUT on BASE_URL + a/b with
                // body {k: v}. A blank or missing Endpoint sends nothing.
                val actionJson = ctaData.actionData?.let { HeaderUtils.toJsonObject(it) }
                val endpoint = actionJson?.get("Endpoint")?.asString
                val key = actionJson?.get("Key")?.asString
                val value = actionJson?.get("Value")?.asString
                if (!endpoint.isNullOrBlank()) {
                    vm.callDismissApi(endpoint, key, value)
                }
            }
        }
    }

    private fun onExigencyBannerClick(widget: HPExigencyBannerWidgetConfig?) {
        // Wraps the banner's own action fields into a CTAAction for redirection. Analytics run
        // separately, and a missing bannerId skips only the analytics.
        widget?.banner?.let { banner ->
            redirection(
                CTAAction(
                    banner.actionType,
                    banner.actionData,
                    banner.actionTrackingParams
                )
            )
        }
        // Fire exigency banner tap analytics
        widget?.banner?.bannerId?.let { bannerId ->
            trackExigencyBannerTap(bannerId.toInt())
        }
    }

    /**
     * Resets homeList to the builder's fixed widgets and shows them. clear and addAll are two
     * separate synchronized calls, so a reader between them sees an empty list.
     */
    private fun refreshHomeList() {
        homeList.clear()
        homeList.addAll(
            HomeWidgetBuilder.build(
                this,
            )
        )

        appModeEvent.postValue(
            HomeDataConfig(
                HeaderUtils.copyList(homeList)
            )
        )
    }

    private fun onCtaClicked(cta: CTA?) {
        // The redirection goes through redirectionListener. The tap is counted even when the CTA
        // or its action is null.
        cta?.action?.let { ctaAction ->
            redirection(ctaAction, redirectionParam = redirectionListener)
        }
        trackBannerCtaTap()
    }

    private fun trackRewardsCtaTap() {
        trackCleverTap("hp_home_rewards_cta_tap")
    }

    private fun onRewardsRailShown() {
        trackCleverTap("hp_home_rewards_rail_shown")
    }

    private fun trackAerobarCtaTap(ctaText: String) {

        trackCleverTap("hp_home_aerobar_cta_tap", mapOf("cta_text" to ctaText))
    }

    private fun trackAerobarShown() {
        trackCleverTap("hp_home_aerobar_shown")
    }

    /**
     * Calls the dismiss endpoint of a banner in a fire-and-forget coroutine; the response is not used.
     */
    private fun callDismissApi(endpoint: String?, key: String?, value: String?) {
        if (endpoint == null) return
        // The banner is already gone from the list before this runs, so a failed call does not
        // bring it back.
        viewModelScope.launch(coroutineContext) {
            val url = NetworkConstants.Endpoints.BASE_URL + endpoint
            val body = HashMap<String, String>()
            // The body holds one entry built from Key and Value; a missing key or value is sent as
            // an empty string.
            body[key ?: ""] = value ?: ""
            val queryParams = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper
            try {
                val response = ApiServiceProvider.apiService.put(url, queryParams, body, HashMap<String, String>())
                if (response.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(response.body())
                    val data: Any? = try {
                        HPNetworkUtil.gson.fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(response.headers()))
                } else {
                    // A non-success code becomes an HPError parsed from the error body, or a blank
                    // one, with its message, URL and status code set from this response.
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    var error: HPError? =
                        if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null
                    if (error == null) {
                        error = HPError()
                    }
                    error.errorMessage = errorMapper.getErrorMessage(response.code())
                    error.url = url
                    error.statusCode = response.code()
                    HPResponse(null, error, HeaderUtils.toMap(response.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, errorMapper.getError(url, e), null)
            }
        }
    }
    /**
     * Applies a cart change for a product shown in the product rails. It finds a card holding the
     * product, waits, marks every matching card as loading and publishes the rails, then deletes
     * (requiredQty below 1) or adds (otherwise). On success it writes the server's product into
     * every matching card and posts offers, sampling, cart count, popup and toast. On failure
     * without an alternate suggestion it posts the error and clears loading; with one, it swaps
     * the cards to the alternate product and redirects to CART_ERROR.
     */
    suspend fun addToCartClick(
        widgetConfigs: List<HPWidgetConfig>,
        config: HPHorizontalProductWidgetConfig, product: ProductV2, vm: HPHomeVM
    ) {
        // Looks for the product first in the plain product rails and then in the tabbed rails,
        // taking the first card with the same productId. If neither holds it, the method returns
        // before any card changes or any request is sent.
        val configProduct = widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
            .filter { it: HPTelviDorWidgetConfig -> it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId } == true }
            .getOrNull(0)
            ?.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
            ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
            ?.getOrNull(0)
            ?: widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .filter { it: HpTabbedTelviDorWidgetConfig -> it.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId } == true }
                .getOrNull(0)
                ?.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                ?.getOrNull(0)
            ?: return

        // Kept before the loops below replace the card's product, so its availableQty can be
        // restored into the server's product on success.
        val earlierProduct = configProduct.product ?: return

        // Waits 500 ms unless the change came from the quantity input's done action.
        // loadProductDetail cancels the previous job for the same product, so taps within this
        // wait collapse: taps at 0 ms and 300 ms send one request, for the second tap's product.
        if (config.addToCartAction !is HPAddToCartViewV2.Action.INPUT_BOX_DONE)
            delay(500L)
        // Every matching card in every plain rail is shown as loading with the tapped product.
        // Each rail is published to the observer, whether or not it held the product.
        widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = product
                        productConfig.addToCartState =
                            HPHorizontalProductWidgetConfig.createAddToCartState(
                                true,
                                productConfig
                            )
                        productConfig.errorNudge = config.errorNudge
                    }

                vm.horizontalProductObserver.publish(horizontalProductConfig)
            }

        // Same loading update for the tabbed rails.
        widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
            .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = product
                        productConfig.addToCartState =
                            HPHorizontalProductWidgetConfig.createAddToCartState(
                                true,
                                productConfig
                            )
                        productConfig.errorNudge = config.errorNudge
                    }

                vm.horizontalProductObserver.publish(tabbedConfig)
            }

        // Fails fast when the product carries no quantity
        product.quantity!!

        // A requiredQty below 1 removes the product; otherwise the cart is set to requiredQty, so
        // 0 deletes and 3 adds with quantity 3. A null requiredQty or productId throws here.
        val response = if (product.requiredQty!! < 1) {
            vm.repository.deleteFromCartV2(
                product.productId!!, config.source, referenceId = config.referenceId,
                cartParams = product.cartParams
            )
        } else {
            vm.repository.addToCartV2(
                product.requiredQty!!, product.productId!!, config.source,
                referenceId = config.referenceId,
                trackingData = product.trackingData, cartParams = product.cartParams
            )
        }

        val appResponse = response.data
        // A parsed success body takes this branch and returns; anything else falls through to the
        // error handling below.
        appResponse?.getResponse()?.also { homeData ->
            homeData.product?.availableQty = earlierProduct.availableQty ?: 999
            // Every matching card, in both kinds of rail, takes the server's product and leaves
            // the loading state. These rails are not published to the observer here; they reach
            // the screen through the appModeEvent posts below.
            widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                    horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                            productConfig.product = homeData.product
                            productConfig.addToCartState =
                                HPHorizontalProductWidgetConfig.createAddToCartState(
                                    false,
                                    productConfig
                                )
                            productConfig.errorNudge = config.errorNudge
                        }
                }

            widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                    tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                            productConfig.product = homeData.product
                            productConfig.addToCartState =
                                HPHorizontalProductWidgetConfig.createAddToCartState(
                                    false,
                                    productConfig
                                )
                            productConfig.errorNudge = config.errorNudge
                        }
                    // Set false after a cart change, while a tab switch in handleTabWidgetClick
                    // sets it true.
                    tabbedConfig.resetProductRailScroll = false
                }


            // The offers and sampling widgets are replaced in homeList by coroutines launched in
            // those methods, the offers one after a 1000 ms delay. The copies posted right after
            // may therefore not include them yet.
            homeData.cartDiscount?.homePage?.also { scratchCardConfig ->
                vm.updateHomePageCartOffersFromObserver(scratchCardConfig)
            }
            vm.appModeEvent.postValue(HomeDataConfig(HeaderUtils.copyList(widgetConfigs)))

            homeData.sampling?.homePage?.also { rewardsPage ->
                vm.updateHomePageSamplingFromObserver(rewardsPage)
            }
            vm.appModeEvent.postValue(HomeDataConfig(HeaderUtils.copyList(widgetConfigs)))

            // Postback params from the cart response replace the stored ones, null included, and
            // are sent with the next cart-discount rail request.
            CartDiscountStore.setPostbackParams(
                homeData.cartDiscount?.postbackParams
            )
            vm.couponPageEvent.postValue(homeData.cartDiscount?.catalogPage)
            vm.referralPageEvent.postValue(homeData.cartDiscount?.cartPage)

            // onCartUpdated receives the old count before the session copy is overwritten with the
            // new one; swapping these lines would pass the new count twice.
            homeData.cartCount?.also { count ->
                vm.onCartUpdated(UserSession.signedInUser?.cartProductsCount, count)
                UserSession.signedInUser?.cartProductsCount = count
                vm.cartCountEvent.postValue(count)
            }

            vm.productDetailEvent.postValue(homeData.product)

            // The popup and toast from the response are posted even when they are null.
            vm.popupEvent.postValue(homeData.infoBottomSheet)
            vm.toastEvent.postValue(homeData.toastMessageV2)
            return
        }

        // The error body is read as a cart update error. An alternate product suggestion counts
        // only when it carries a non-blank search query.
        val cartError = vm.interactor.parseCartUpdateError(response.error?.error?.data)
        val hasAlternateSuggestion = cartError?.alternateProductSuggestion?.searchQuery.isNullOrBlank().not()
        if (hasAlternateSuggestion.not()) {
            // Without a usable suggestion, the error is shown and the loading state is cleared,
            // but the cards keep the tapped product set above.
            vm.errorEvent.postValue(response.error)
            widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                    horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->

                            productConfig.addToCartState =
                                HPHorizontalProductWidgetConfig.createAddToCartState(
                                    false,
                                    productConfig,
                                )
                        }
                }

            widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                    tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->

                            productConfig.addToCartState =
                                HPHorizontalProductWidgetConfig.createAddToCartState(
                                    false,
                                    productConfig,
                                )
                        }
                }
            // The product detail listener gets the config's product, not a server one.
            vm.productDetailEvent.postValue(config.product)
            return
        }

        // Update product card, for which add to cart request is sent from, to show alternate product
        config.errorNudge = cartError?.alternateProductSuggestion?.errorNudge
        // Falls back to the tapped product when the suggestion carries none.
        val alternateProduct = cartError?.alternateProductSuggestion?.product ?: product

        // All matching cards now show the alternate product, with the nudge just set on config.
        widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = alternateProduct
                        productConfig.addToCartState =
                            HPHorizontalProductWidgetConfig.createAddToCartState(
                                false,
                                productConfig
                            )
                        productConfig.errorNudge = config.errorNudge
                    }
            }

        widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
            .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = alternateProduct
                        productConfig.addToCartState =
                            HPHorizontalProductWidgetConfig.createAddToCartState(
                                false,
                                productConfig
                            )
                        productConfig.errorNudge = config.errorNudge
                    }
            }
        // Posted before the CART_ERROR redirection below.
        vm.productDetailEvent.postValue(alternateProduct)

        // Short delay before redirecting to the cart error screen
        delay(100L)
        // 'home' is sent as the tab id
        vm.redirectionEvent.postValue(RedirectionController.RedirectionAction2(
            "CART_ERROR",
            JsonUtils.toJson(
                JsonUtils.toJsonObject(
                    "intent_error_products" to arrayListOf(cartError?.alternateProductSuggestion),
                    "intent_product_source_key" to "MODAL_HOME",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME",
                )
            ),
            arrayOf("home")
        ))
    }
    /**
     * Latest site-wide message task. updateAnnouncements cancels and replaces it, and the home
     * sections read it through awaitSiteWideMessage. Its result is null when the message has
     * neither a title nor a primary text.
     */
    private var announcementsJob: Deferred<HPSiteWideMessageWidgetConfig?>? = null

    /**
     * Pending sampling add-to-cart jobs by product id, with the same replace-and-cancel rule as
     * pendingJobsByCategory.
     */
    private val samplingCartJobs = mutableMapOf<Int, Job>()

    // Awaits the latest announcements task; a task replaced by a newer one is followed to its
    // successor, so only the caller's own cancellation ends the wait with an exception.
    private suspend fun awaitSiteWideMessage(): HPSiteWideMessageWidgetConfig? {
        while (true) {
            // When no task exists because updateAnnouncements has not run, the result is null and
            // the sections are built without a site-wide message.
            val task = getSiteWideMessageTask() ?: return null
            try {
                return task.await()
            } catch (e: CancellationException) {
                // Rethrows if the waiting coroutine itself was cancelled, so a cancelled home load
                // stops here instead of looping.
                currentCoroutineContext().ensureActive()
                // If the same task is still current, it was cancelled without a successor, so
                // there is no message; otherwise the loop awaits the newer task. For example, task
                // A cancelled by a new call that stored task B leads to awaiting B.
                if (task === getSiteWideMessageTask()) return null
            }
        }
    }

    private fun sendHomeScreenEvent(event: String) {
        trackEventValues(event, arrayOf("home_screen"))
    }

    private fun updateAnnouncements() {
        // The old task is cancelled before the new one is stored; awaitSiteWideMessage then moves
        // on to the new task.
        announcementsJob?.cancel()
        announcementsJob = viewModelScope.async(coroutineContext) {
            val response = repository.getCommunications("home")
            val siteWide = response.data?.response
            // No widget is built when both title and primary text are blank. Either one is enough:
            // a title with no primary text still builds the widget.
            if (siteWide?.siteWideMessage?.body?.title.isNullOrBlank() && siteWide?.siteWideMessage?.body?.primaryText.isNullOrBlank()) {
                return@async null
            }
            return@async interactor.createSiteWideMessageWidget(siteWide, this@HPHomeVM)
        }
    }

    private fun trackAlertMessageShown() {
        trackCleverTap(
            "hp_home_alert_msg_shown",
            mapOf("msg_type" to "outlet_msg")
        )
    }

    private fun trackCartAction(action: HPAddToCartViewV2.Action) {
        // Actions without an event name are not tracked.
        HeaderUtils.getAddToCartEventName(action)?.let { eventName ->
            trackCleverTap(eventName, hashMapOf("source" to "home"))
        }
    }

    private fun applyAppModeBanner(bannerData: AppModePopupData?) {
        // Writes the banner data, null included, into every app-mode banner widget in place, then
        // posts a copy so the screen redraws them.
        homeList.filterIsInstance<HpAppModeBannerWidgetConfig>().forEach {
            it.bannerData = bannerData
        }
        appModeEvent.postValue(HomeDataConfig(HeaderUtils.copyList(homeList)))
    }

    private fun trackExigencyBannerTap(bannerId: Int) {
        trackCleverTap(
            "hp_home_exigency_banner_tap",
            mapOf("banner_id" to bannerId)
        )
    }

    private fun loadProductDetail(config: HPHorizontalProductWidgetConfig?, list: List<HPWidgetConfig>) {
        // Edits in the quantity input box send nothing; only other actions start a cart change.
        if (config?.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        if (config == null) return
        val product = config.product ?: return
        val productId = product.productId ?: return
        // A pending job for the same product is cancelled first, typically while addToCartClick is
        // still in its delay, and is replaced by the new one.
        pendingJobsByCategory[productId]?.cancel()

        pendingJobsByCategory[productId] = viewModelScope.launch(coroutineContext) {
            // The cart change itself, after addToCartClick's wait; a newer tap on the same product
            // cancels this one first.
            addToCartClick(list, config, product, this@HPHomeVM)
        }
        // Tracked at tap time, so a tap whose job is later cancelled is still counted.
        config.addToCartAction?.let { trackCartAction(it) }
    }

    /**
     * Replaces the first offers widget of either offers type in the given list with a freshly
     * built one, at the same index. Nothing changes if the list has none or the builder returns
     * null.
     */
    private fun replaceCartOffers(cartOffers: CartDiscountPage, cartList: MutableList<HPWidgetConfig>) {
        val bannerList = cartOffers.bannerDataList
        val activeOfferIndex = cartOffers.activeBannerIndex
        val offerType = cartOffers.type
        val offerTitle = cartOffers.offerTitle
        // A blank or missing offer title falls back to Offers for the day.
        val widgetTitle = if (!offerTitle.isNullOrBlank()) cartOffers.offerTitle else "Offers for the day"

        val updatedOfferWidget = interactor.createCartOffersWidget(
            bannerList,
            offerType,
            activeOfferIndex,
            widgetTitle,
            topPadding = HeaderUtils.dpToPx(16),
            viewModel = this@HPHomeVM
        )
        val oldOfferIndex = cartList.indexOfFirst {
            it is HPCartOffersWidgetConfig || it is HpOffersWidgetConfig
        }
        if (oldOfferIndex != -1 && updatedOfferWidget != null) {
            cartList.removeAt(oldOfferIndex)
            cartList.add(oldOfferIndex, updatedOfferWidget)
        }
    }

    /**
     * Refreshes the aero bar state. An empty or missing list clears the FAB aero bar with null.
     * Otherwise the FAB aero bar is cleared and, when the response also carries one, posted again
     * paired with a copy of the built widgets.
     */
    private fun fetchAeroBarOrderStatusDelivery() {
        viewModelScope.launch(coroutineContext) {
            val response = repository.doGetV2<OrderDeliveryStatusAeroBarPOJO>(
                NetworkConstants.Endpoints.aerobars
            )
            val deliveryStatus = response.data?.response
            val aeroBarList = deliveryStatus?.aeroBarList
            val fabAerobar = deliveryStatus?.fabAerobar
            if (aeroBarList.isNullOrEmpty()) {
                fabAerobarEvent.postValue(null)
                return@launch
            }
            fabAerobarEvent.postValue(null)
            val widgetConfigs = interactor.createAeroBarWidgets(aeroBarList, this@HPHomeVM)
            // The built aero bar widgets travel only in this pair; homeList is not changed, though
            // a copy of it is posted next.
            if (fabAerobar != null) fabAerobarEvent.postValue(fabAerobar to HeaderUtils.copyList(widgetConfigs))
            appModeEvent.postValue(HomeDataConfig(HeaderUtils.copyList(homeList)))
        }
    }

    private fun handleTelviDorAction(config: HPTelviDorWidgetConfig?) {
        // Follows the rail's see-all action when present; the see-all tap is counted either way.
        config?.seeAllCTA?.action?.let {
            redirection(it)
        }
        trackRailSeeAll()
    }

    private val titleListEvent = SingleLiveEvent<List<String>>()

    /**
     * Reads the notification status, stores it in the interactor and posts the unseen count. Any
     * failure stores null, and the count is posted only when the stored status has one.
     */
    private suspend fun fetchNotificationStatus() {
        val interactor = interactor
        val url = NetworkConstants.Endpoints.notificationsStatus
        val params = HashMap<String, Any>()
        val response: HPResponse<NotificationStatusPOJO> = try {
            val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap())
            if (apiResponse.isSuccessful) {
                // The body is serialized and read back as the expected type.
                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                val data: NotificationStatusPOJO? = try {
                    HPNetworkUtil.getGson()
                        .fromJson<NotificationStatusPOJO>(json, object : TypeToken<NotificationStatusPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, ResponseParser.getHeaderMap(apiResponse.headers()))
            } else {
                val errorJson =
                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                // Fills errorType from the status code, where most loaders here fill errorMessage.
                error.errorType = NetworkErrorMapper.getErrorType(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, ResponseParser.getHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.getError(url, e), null)
        }
        // Stored even when null, so the prompt check at the end of refreshHomePage reads this
        // latest result.
        interactor.setNotificationStatus(response.data?.response)
        val count: Int? = interactor.getNotificationStatus()?.unseenCount
        if (count != null) {
            quantityEvent.postValue(count)
        }
    }

    private fun handleHorizontalProductSeeAllCta(item: HPHorizontalProductDorvoVelConfig?) {
        // Follows the item's CTA action when present; the see-all tap is counted either way.
        item?.cta?.action?.let {
            redirection(it)
        }
        trackRailSeeAll()
    }

    /**
     * Replaces the first sampling rail in the given list with one built from the new page, in
     * place. Nothing changes when there is none or the builder returns null.
     */
    private fun replaceHomeRailWidget(response: CartDiscountPage, data: MutableList<HPWidgetConfig>) {
        val widget = interactor.buildSamplingRailWidget(
            response.bannerDataList,
            response.type,
            response,
            source = SourceType.Shop.value,
            listener = this@HPHomeVM
        )
        val index = data.indexOfFirst { it is HpHomeRailSamplingWidgetConfig }
        if (index != -1 && widget != null) {
            data.removeAt(index)
            data.add(index, widget)
        }
    }

    private fun handleOnAddToCartClick(item: HpSamplingWidgetConfig?, data: List<HPWidgetConfig>) {
        // The map is kept across calls, so a newer tap on the same product cancels the pending one.
        val getProductJob = samplingCartJobs
        // Starts a sampling add-to-cart for the tapped banner's product; a config without a
        // product or product id does nothing.
        item?.bannerData?.productV2?.let { product ->
            product.productId?.let { productId ->
                getProductJob[productId]?.cancel()
                getProductJob[productId] = viewModelScope.launch(coroutineContext) {
                    addToCartJob(data, item, product)
                }
            }
        }
    }

    private fun handleSectionCta(item: HPSectionWidgetConfig?) {
        // Redirects to the section's action; a section without one does nothing.
        item?.section?.action?.let { ctaAction -> redirection(ctaAction) }
    }

    private fun handleCtaClick(
        cta: CTA?
    ) {
        // Follows the CTA's action and counts a rewards CTA tap, even for a null CTA.
        cta?.action?.let {
            redirection(it)
        }
        trackRewardsCtaTap()
    }

    private fun handleEndpointAction(action: CTAAction?) {
        // Actions reaching here carry the ENDPOINT label, the same label endPointSuccess handles.
        handleCtaAction(action, "ENDPOINT")
    }

    private fun handleCtaAction(action: CTAAction?, redirectionType: String = "") {
        // ENDPOINT actions are parsed into EndPointData and sent to handleEndPoint with the given
        // label; endPointSuccess below switches on labels of the same names, such as ENDPOINT and
        // APP_MODE_BANNER_CLICK_ENDPOINT. Any other type becomes a redirection carrying data and
        // tracking params as JSON. A null action or action type does nothing.
        if (action != null && action.actionType != null) {
            if (action.actionType == "ENDPOINT") {
                handleEndPoint(
                    HPNetworkUtil.getGson().fromJson(
                        action.actionData,
                        EndPointData::class.java
                    ),
                    redirectionType
                )
                return
            }
            // Other types carry no extra data; actionType is non-null here because of the check
            // above.
            redirectionEvent.postValue(RedirectionController.RedirectionAction2(
                    action.actionType!!,
                    JsonUtils.toJson(action.actionData),
                    arrayOf<Any>(),
                    JsonUtils.toJson(action.trackingParams)
                    ))
        }
    }

    private fun trackCleverTap(
        eventName: String,
        eventProperties: Map<String, Any>? = null
    ) {
        // Every tracking helper in this class funnels into trackEvent; properties default to none.
        trackEvent(eventName, eventProperties)
    }

    /**
     * For ENDPOINT actions, the tracking params are sent first, then the rating is merged into the
     * endpoint data and the endpoint is called; other action types redirect. For example,
     * totalCount 4 adds Rating 4 to the endpoint payload. A parse failure leaves the endpoint data
     * null, and its source then falls back to an empty label.
     */
    private fun handleRatingEndpoint(data: HpRatingType1Data?) {
        if (data != null) {
            data.action?.let { action ->
                when (action.actionType) {
                    "ENDPOINT" -> {
                        val rating = data.totalCount
                        action.trackingParams?.let { trackingParams ->
                            JsonUtils.toJson(trackingParams)?.let { AnalyticsTracker.track(it) }
                        }
                        val params: HPMap = JsonUtils.hpMapOf("Rating" to rating)
                        val actionData = JsonUtils.toJson(action.actionData)
                        var endPointData: EndPointData? = null
                        if (actionData != null) {
                            try {
                                endPointData = GsonProvider.getGson()
                                    .fromJson<EndPointData>(actionData, object : TypeToken<EndPointData>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        interactor.mergeDataIntoJson(endPointData, params)
                        handleEndPoint(endPointData, endPointData?.source ?: "")
                    }
                    else -> redirection(action)
                }
            }
        }
    }

    private fun fetchSearchBarScrollProducts() {
        viewModelScope.launch(coroutineContext) {
            // Requests suggestions for an empty query and posts the suggested verticals for the
            // search bar only when there is at least one.
            repository.getAutoSuggestions("").data?.response?.suggestedVerticals?.let {
                if (it.isNotEmpty()) {
                    titleListEvent.postValue(it)
                }
            }
        }
    }

    private suspend fun fetchWalletInformation() {
        // Loads payment options for the signed-in user's outlet; without a signed-in response or
        // an outlet id, nothing is requested.
        val accountDetails = UserSession.getSignedInUserResponse() ?: return
        val outletId = accountDetails.outletDetails?.outletId ?: return
        val interactor = interactor
        val url = NetworkConstants.Endpoints.wallet
        // The outlet id is sent as a Long under outletId.
        val params = hashMapOf<String, Any>("outletId" to outletId.toLong())
        val response: HPResponse<ZaltaVanOptionsPOJO> = try {
            val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap())
            if (apiResponse.isSuccessful) {
                // The body is serialized and read back as the expected type.
                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                val data: ZaltaVanOptionsPOJO? = try {
                    HPNetworkUtil.getGson()
                        .fromJson<ZaltaVanOptionsPOJO>(json, object : TypeToken<ZaltaVanOptionsPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, ResponseParser.getHeaderMap(apiResponse.headers()))
            } else {
                val errorJson =
                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                error.errorType = NetworkErrorMapper.getErrorType(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, ResponseParser.getHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.getError(url, e), null)
        }
        // Any failure stores null options, which the payment flows then pass on as they are.
        interactor.setPaymentOptions(response.data?.response)
    }

    private fun handleOrderPaymentHandle(cta: CTA?) {
        // Runs the first payment flow in a coroutine, since the order details must be fetched
        // first.
        viewModelScope.launch(coroutineContext) {
            handleOrderPaymentHandleBlock(cta)
        }
    }

    private fun handleOrderPaymentV2Handle(cta: CTA?) {
        // Runs the second payment flow in a coroutine; it also fetches bill details.
        viewModelScope.launch(coroutineContext) {
            handleOrderPaymentV2HandleBlock(cta)
        }
    }


    /**
     * Pairs the FAB aero bar with its built widgets; null is posted to clear it.
     */
    private val fabAerobarEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>()
    private val fabCategoryButtonEvent = SingleLiveEvent<FABCategoryButton>()

    /* ---------------------------------------------------------
     * Config / Home Data
     * --------------------------------------------------------- */

    fun loadHomeData() {
        // Nothing loads before the screen has its list to show the widgets in.
        if (!isViewCreated) return
        viewModelScope.launch(coroutineContext) {
            // Without a signed-in user, nothing else in this load runs.
            val user = UserSession.signedInUser ?: return@launch
            val cartCount = user.cartProductsCount
            // The cached cart count is shown at once, before any request.
            if (cartCount != null) cartCountEvent.postValue(cartCount)

            // Wallet and notification status are fetched in parallel and both awaited, so payment
            // options and the notification status are stored before the home page load reads them.
            val walletDeferred = async { walletFetchJob() }
            val notifyDeferred = async { notificationSyncJob() }
            walletDeferred.await()
            notifyDeferred.await()

            val outletState = user.outletDetails?.serviceabilityStatus
            // The outlet's serviceability status is mapped to a state in the interactor, which
            // currentState below reads.
            interactor.setOutletName(fromValue(outletState))
            // Success and failure states are posted at once. An empty state is posted only after
            // its image has loaded or failed, and not at all when the outlet has no image path. A
            // null state posts nothing.
            when (interactor.currentState()) {
                is CartSummary2.OutcomeStateSuccess,
                is CartSummary2.OutcomeStateFailure -> {
                    cartSummaryEvent.postValue(interactor.currentState())
                }
                is CartSummary2.OutcomeStateEmpty -> {
                    val imageUrl = user.outletDetails?.nonServiceabilityAsset?.imagePath
                    if (!imageUrl.isNullOrBlank()) {
                        // The state is posted whether the image loads or not
                        HPUtils.loadImage(
                            application, imageUrl,
                            onImageReady = { cartSummaryEvent.postValue(interactor.currentState()) },
                            onImageFailed = { cartSummaryEvent.postValue(interactor.currentState()) },
                        )
                    }
                }
                null -> {}
            }

            // The list is reset to its fixed widgets and the full home page load starts, whatever
            // state was posted.
            refreshHomeList()
            refreshHomePage()
        }
    }

    /* ---------------------------------------------------------
     * Widget / CTA handlers
     * --------------------------------------------------------- */

    private fun handleSamplingRailClicked(primaryCta: CTA?) {
        // For OFFER_DETAILS_BOTTOM_SHEET, the Endpoint in the action data is requested and shown
        // as a popup, with the loader on during the request. Other action types become a
        // redirection, and a null type does nothing.
        primaryCta?.action?.run {
            if (actionType != null) {
                if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
                    val gson = HPNetworkUtil.gson
                    val jsonObject =
                        gson.fromJson(
                            JsonUtils.toJson(actionData),
                            JsonObject::class.java
                        )
                    // Read from the action data after it is re-parsed as a JSON object.
                    val endPoint = jsonObject?.get("Endpoint")?.asString
                    viewModelScope.launch(coroutineContext) {
                        val url = NetworkConstants.Endpoints.BASE_URL + endPoint
                        loadingEvent.postValue(true)
                        repository
                        val result: HPResponse<PopupPOJO> = try {
                            val service = ApiServiceProvider.getApiService()
                            val response = service.get(url, HashMap<String, Any>(), HashMap<String, String>())
                            if (response.isSuccessful) {
                                val json = HPNetworkUtil.gson.toJson(response.body())
                                val data: PopupPOJO? = try {
                                    HPNetworkUtil.gson.fromJson<PopupPOJO>(
                                        json,
                                        object : TypeToken<PopupPOJO>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                HPResponse(data, null, HeaderUtils.toHeaderMap(response.headers()))
                            } else {
                                val errorJson = response.errorBody()?.string()
                                val error = errorJson?.let {
                                    HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                                } ?: HPError()
                                error.errorMessage = NetworkErrorMapper.getErrorMessage(response.code())
                                error.url = url
                                error.statusCode = response.code()
                                HPResponse(null, error, HeaderUtils.toHeaderMap(response.headers()))
                            }
                        } catch (e: Exception) {
                            HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
                        }

                        // The loader is switched off before the result is checked, so both errors
                        // and success end it.
                        loadingEvent.postValue(false)
                        // Any failure posts its error, when there is one, and stops. A parsed
                        // popup is posted to notificationEvent; one that PopupController cannot
                        // parse is dropped.
                        if (!result.isSuccess()) {
                            result.error?.let { error ->
                                errorEvent.postValue(error)
                            }
                            return@launch
                        }
                        result.data?.response?.let {
                            PopupController.parsePopup(it)
                                ?.let { notification ->
                                    notificationEvent.postValue(notification)
                                }
                        }
                    }
                } else {
                    redirectionEvent.postValue(
                        RedirectionController.RedirectionAction2(
                            actionType!!,
                            JsonUtils.toJson(actionData),
                            arrayOf(),
                            JsonUtils.toJson(trackingParams)
                        ))
                }
            }
        }
    }

    /**
     * Switches the selected tab of the tabbed product rails to the tapped dish. Every tab in every
     * tabbed rail has its selection set by comparing dish ids. For each matching tab, the dish
     * endpoint is fetched and the rail's products are rebuilt from the response.
     */
    private fun handleTabWidgetClick(
        primaryCta: Dish?,
        widgetList: List<HPWidgetConfig>
    ) {
        primaryCta?.run {
            widgetList.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { config ->
                    config.tabsConfig?.filterIsInstance<HpTabWidgetConfig>()?.forEach { tab ->
                        tab.isSelected = tab.dish?.id == primaryCta.id
                        // Each matching tab starts its own request, and each rail is updated when
                        // its request succeeds, so responses are applied in the order they arrive.
                        if (tab.dish?.id == primaryCta.id) {
                            val gson = HPNetworkUtil.gson
                            val jsonObject =
                                gson.fromJson(
                                    JsonUtils.toJson(action?.actionData),
                                    JsonObject::class.java
                                )
                            val endPoint = jsonObject?.get("Endpoint")?.asString
                            viewModelScope.launch(coroutineContext) {
                                repository
                                val url = NetworkConstants.Endpoints.BASE_URL + endPoint
                                val parsed: HPResponse<DishPOJO> = try {
                                    val service = ApiServiceProvider.getApiService()
                                    val response = service.get(url, HashMap<String, Any>(), HashMap<String, String>())
                                    if (response.isSuccessful) {
                                        val json = HPNetworkUtil.gson.toJson(response.body())
                                        val data: DishPOJO? = try {
                                            HPNetworkUtil.gson.fromJson<DishPOJO>(
                                                json,
                                                object : TypeToken<DishPOJO>() {}.type
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                        HPResponse(data, null, HeaderUtils.toHeaderMap(response.headers()))
                                    } else {
                                        val errorJson = response.errorBody()?.string()
                                        val error = errorJson?.let {
                                            HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                                        } ?: HPError()
                                        error.errorMessage = NetworkErrorMapper.getErrorMessage(response.code())
                                        error.url = url
                                        error.statusCode = response.code()
                                        HPResponse(null, error, HeaderUtils.toHeaderMap(response.headers()))
                                    }
                                } catch (e: Exception) {
                                    HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
                                }
                                // A failed request posts its error and leaves the rail's products
                                // unchanged, though the tab selection above was already updated.
                                if (!parsed.isSuccess()) {
                                    parsed.error?.let { errorEvent.postValue(it) }
                                    return@launch
                                }
                                val response = parsed.data?.response
                                // Uses the products of the first dish only; a response without
                                // dishes passes null to the builder.
                                response?.dishes?.getOrNull(0)?.products.let {
                                    config.productsConfig = interactor.buildProducts(
                                        config.railMeta,
                                        it, config.sortOrder, ResponseParser.SourceType.Shop.value,
                                        this@HPHomeVM,
                                    )
                                }

                                config.primaryCta = response?.cta
                                // Flags the rail to reset its scroll for the new tab's products;
                                // the copy posted next carries the change.
                                config.resetProductRailScroll = true

                                appModeEvent.postValue(
                                    HomeDataConfig(HeaderUtils.copyList(widgetList)))
                            }
                        }
                    }
                }
        }
    }

    private fun trackBannerCtaTap() {
        trackCleverTap("hp_home_banner_cta_tap")
    }

    private fun trackBannerDismissCtaTap() {
        trackCleverTap("hp_home_banner_dismiss_cta_tap")
    }

    private fun trackHomeShown() {
        trackCleverTap("hp_home_shown")
    }

    /**
     * Loads one page of category rails and appends them after the current list.
     */
    private fun loadCategoryRails(pageNo: Int) {
        viewModelScope.launch(coroutineContext) {
            // Waits for the home sections load first. If that load was cancelled, await throws
            // CancellationException and this page request ends without running.
            loadJob?.await()
            // Marks a page request as in flight, so onTabSelected starts no other request until
            // the flag is reset below.
            isBannerShown = true
            val list = ArrayList<HPWidgetConfig>()
            categoryRailsLoadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.homeRailsCategories
            // The page number is the tab index passed to onTabSelected.
            val queryParams = hashMapOf("pageNo" to pageNo)
            val response: HPResponse<CategoryRailMetaPOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService().get(url, queryParams, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val parsed: CategoryRailMetaPOJO? = try {
                        HPNetworkUtil.gson.fromJson<CategoryRailMetaPOJO>(
                            json,
                            object : TypeToken<CategoryRailMetaPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(parsed, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }
            // Reset on success and failure alike, so the next tab selection can request again.
            isBannerShown = false
            categoryRailsLoadingEvent.postValue(false)
            val data = response.data?.response
            if (data != null) {
                // A hasNextPage of false or null stops paging; onTabSelected then needs
                // setFirstLoad(true) before it loads again.
                isFirstLoad = data.hasNextPage == true
                val rails = data.rails
                if (!rails.isNullOrEmpty()) {
                    // The header is only shown when at least one product rail has items.
                    val nonEmptyProductRailCount = rails.count { rail ->
                        if (rail.railType == "Products") {
                            // Each product rail is built once here, only to count the non-empty
                            // ones, and again below with its position; this counting build takes
                            // no position.
                            val widget = interactor.buildRailConfig(
                                rail = rail,
                                products = rail.products,
                                bgColorHex = ViewUtils2.colorToHex(
                                    ColorRes.railBackground,
                                    application
                                ),
                                viewModel = this@HPHomeVM
                            )
                            widget?.categoryList?.let { it.size > 0 } == true
                        } else {
                            false
                        }
                    }
                    // For example, a heading with rails of 3 products and 0 products counts 1, so
                    // the header is shown. No heading, or a heading with only empty or non-product
                    // rails, shows none.
                    val shouldShowRailHeader = !data.sectionHeading.isNullOrEmpty() && nonEmptyProductRailCount >= 1
                    if (shouldShowRailHeader) {
                        val sectionHeader = HPSectionHeaderItemWidgetConfig(
                            primaryText = data.sectionHeading,
                            primarySize = 24f
                        ).apply {
                            tag = ResponseParser.SourceType.Shop.value
                            // The header takes the current counter value as its sort order and
                            // moves the counter on, before any rail does.
                            this.sortOrder = selectedTabIndex
                            selectedTabIndex += 1
                        }
                        list.add(sectionHeader)
                    }
                    rails.forEach { rail ->
                        if (rail.railType == "Products") {
                            // Each product rail gets the next value whether or not a widget is
                            // built; other rail types take none.
                            val sortIndex = selectedTabIndex
                            selectedTabIndex += 1
                            val widget = interactor.buildRailConfig(
                                rail = rail,
                                products = rail.products,
                                bgColorHex = ViewUtils2.colorToHex(
                                    ColorRes.railBackground,
                                    application
                                ),
                                sourceTabIndex = sortIndex,
                                viewModel = this@HPHomeVM
                            )
                            if (widget != null) {
                                list.add(widget)
                            }
                        }
                    }
                }
                // The page is appended after everything already in homeList and shown; an empty
                // page still posts a copy and the refresh event.
                homeList.addAll(list)
                appModeEvent.postValue(HomeDataConfig(
                    HeaderUtils.copyList(homeList)
                ))
                isRefreshEvent.postValue(true)
            } else {
                // A missing parsed response shows its error, which is null when the body did not
                // parse.
                errorEvent.postValue(response.error)
            }
        }
    }

    private fun fetchCTA() = Unit

    private fun handleCta(cta: CTA?) {
        // The two order payment types start the payment flows, and any other type redirects. The
        // CTA text, when present, is tracked whatever the type.
        if (cta != null && cta.action?.actionType != null) {
            if (cta.action?.actionType == "ORDER_PAYMENT") {
                handleOrderPaymentHandle(cta = cta)
            } else if (cta.action?.actionType == "ORDER_PAYMENT_V2") {
                handleOrderPaymentV2Handle(cta = cta)
            } else {
                cta.action?.let { action ->
                    redirection(action)
                }
            }
        }
        cta?.text?.let {
            trackAerobarCtaTap(it)
        }
    }

    private fun handleAeroBarClick(config: HPAeroBarWidgetConfig) {
        // The widget is posted before its right CTA is handled.
        selectedWidgetEvent.postValue(config)
        handleCta(config.aeroBar?.rightCTA)
    }

    private fun dispatchCtaAction(action: CTAAction?) {
        // Handled with an empty label.
        handleCtaAction(action)
    }

    private fun handleAppModeBannerClick(action: CTAAction?) {
        // The APP_MODE_BANNER_CLICK_ENDPOINT label matches the app-mode banner branch of
        // endPointSuccess.
        handleCtaAction(action, "APP_MODE_BANNER_CLICK_ENDPOINT")
    }

    private fun trackRailSeeAll() {
        // Counted under the home source for both kinds of see-all tap.
        val row: Map<String, Any> = hashMapOf(
            "source" to "home"
        )
        trackCleverTap("hp_home_rail_see_all_tap", row)
    }

    private fun handleBannerTap(config: HPBannerWidgetConfig?) {
        // A config without a banner does nothing; a banner without a bannerId redirects but is not
        // tracked.
        val data = config?.banner ?: return
        val rawAction = CTAAction(data.actionType, data.actionData, data.actionTrackingParams)
        redirection(rawAction)
        data.bannerId?.let { bannerId ->
            trackBannerTap(bannerId.toInt())
        }
    }

    private fun handleBrandClick(model: HPBrandWidgetConfig?) {
        val action = model?.brand
        // Redirects only when the brand has an action type, passing its data and tracking params
        // as JSON.
        if (action?.actionType != null) {
            val redirectionAction = RedirectionController.RedirectionAction2(
                action.actionType!!,
                JsonUtils.toJson(action.actionData),
                arrayOf(),
                JsonUtils.toJson(action.actionTrackingParams)
            )
            redirectionEvent.postValue(redirectionAction)
        }
    }
    /**
     * Full home load. Any active previous load is cancelled. With a signed-in user, the list is
     * reset, the home sections are requested, and each section's rails are fetched by parallel
     * tasks, then appended in rail order and shown section by section. The Deferred is kept in
     * loadJob for loadCategoryRails. Without a signed-in user nothing happens, not even the search
     * and aero bar requests at the end.
     */
    private fun refreshHomePage() {
        val jobTemp = loadJob
        // Cancelling stops the earlier load and its rail tasks at their next suspension, so the
        // rest of its sections are not appended to the list rebuilt below.
        if (jobTemp != null && jobTemp.isActive) {
            loadJob?.cancelChildren()
            loadJob?.cancel()
        }
        val signedInUserResponse: SignedInUserResponse? = UserSession.getSignedInUser()
        if (signedInUserResponse != null) {
            // The fixed widgets are shown while the request runs.
            refreshHomeList()
            loadJob = viewModelScope.async(coroutineContext) {
                val homeData: ArrayList<HPWidgetConfig> = ArrayList()
                val url = NetworkConstants.Endpoints.homeRailsV2
                val params = HashMap<String, Any>()
                val errorMapper = NetworkErrorMapper
                val response: HPResponse<HomeMetaPOJOV2> = try {
                    val result = ApiServiceProvider.getApiService()
                        .get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        val json = HPNetworkUtil.gson.toJson(result.body())
                        val parsed: HomeMetaPOJOV2? = try {
                            HPNetworkUtil.gson.fromJson<HomeMetaPOJOV2>(
                                json,
                                object : TypeToken<HomeMetaPOJOV2>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(parsed, null, headersToMap(result.headers()))
                    } else {
                        val errorJson = if (result.errorBody() != null) {
                            result.errorBody()!!.string()
                        } else {
                            null
                        }
                        val error = (if (errorJson != null) {
                            HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                        } else {
                            null
                        }) ?: HPError()
                        error.errorMessage = errorMapper.getErrorMessage(result.code())
                        error.url = url
                        error.statusCode = result.code()
                        HPResponse(null, error, headersToMap(result.headers()))
                    }
                } catch (e: Exception) {
                    HPResponse(null, errorMapper.getError(url, e), null)
                }
                val body = response.data
                val meta: HomeMetaSections? = if(body!=null) {
                    body.response
                }else{
                    null
                }

                // The popup config is requested in every app mode except DINING_ANDROID;
                // fetchPopupConfig waits 1000 ms itself.
                if(ElsaVoManager.appMode != "DINING_ANDROID") {
                    fetchPopupConfig()
                }
                // Posted for success and failure alike, before any section is built.
                homeRequestDoneEvent.postValue(true)

                // Without a parsed response, the list is replaced by homeData, which nothing
                // fills, so the screen gets an empty list together with the error.
                if (meta == null) {
                    homeList.clear()
                    homeList.addAll(homeData)
                    appModeEvent.postValue(
                        HomeDataConfig(
                            copyWidgetList(
                                homeList
                            )
                        )
                    )
                    apiErrorEvent.postValue(response.error)
                } else {
                    // Header and FAB state come from every successful response; the FAB is visible
                    // only when the response carries a category button.
                    homeHeaderEvent.postValue(meta.homeHeader)
                    interactor.setHomeHeaderTitle(meta.homeHeader)
                    interactor.fabCategoryButton = meta.fabCategoryButton
                    fabCategoryEvent.postValue(meta.fabCategoryButton)
                    fabVisibleEvent.postValue(meta.fabCategoryButton != null)
                    // The position counter restarts at 0 for each successful load.
                    setRetryCount(0)
                    homeList.clear()
                    // A spacer of 38 dp is the first widget of every successfully loaded home.
                    homeList.add(HPSpaceWidgetConfig(dpToPx(38f)))
                    val sectionData = meta.sections
                    // When there are no sections, the invalid state is shown if present; the list
                    // then holds only the spacer, and no copy of it is posted.
                    if (sectionData.isNullOrEmpty()) {
                        /**
                         * Invalid State
                         */
                        meta.invalidStateData?.let {
                            getInvalidStateEvent().postValue(it)
                        }
                    } else {
                        // Sections are processed one after another. All rail tasks of a section
                        // are started, awaited and their widgets appended before the next section
                        // starts, and the screen receives a copy after each section.
                        sectionData.forEachIndexed { sectionIndex, headers: SectionData ->
                            // Widgets of this section keyed by rail position, filled by the rail tasks
                            val ts = HashMap<Int, HPWidgetConfig>()
                            // Tasks of this section, awaited below before the section is appended.
                            val nonCollectionRec: MutableList<Deferred<*>?> = mutableListOf()

                            headers.rails?.let {
                                if (it.isNotEmpty()) {
                                    // Counts every rail of the section, including types with no
                                    // loader, so the keys in ts may have gaps; toSortedMap keeps
                                    // them in rail order regardless.
                                    var railIndex = 0
                                    it.forEach { itterator ->
                                        val position = railIndex++

                                        itterator.railType?.let { railType ->
                                            when (railType) {
                                                "Exigency" -> {
                                                    // Each loader runs as a child of the load's async,
                                                    // so cancelling loadJob cancels it too; it writes
                                                    // its widget, if any, into ts under its rail
                                                    // position.
                                                    nonCollectionRec.add(async {
                                                        fetchBannerWidget(
                                                            itterator,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "SubCategories" -> {
                                                    // Without account and warehouse city the home page is not built further
                                                    val accountId = signedInUserResponse.account?.id
                                                        ?: return@async Unit
                                                    val warehouseCityId =
                                                        signedInUserResponse.outletDetails?.outletAddress?.cityId
                                                            ?: return@async Unit
                                                    val categoriesInteractor = interactor
                                                    val categoriesUrl = NetworkConstants.Endpoints.categories
                                                    // Both flags set to true ask for the visible, active
                                                    // categories of the user's account and warehouse
                                                    // city.
                                                    val categoriesParams = hashMapOf<String, Any>(
                                                        "accountId" to accountId,
                                                        "warehouseCityId" to warehouseCityId,
                                                        "visibleOnly" to true,
                                                        "activeOnly" to true
                                                    )
                                                    val categoriesErrorMapper = NetworkErrorMapper
                                                    // This categories request runs inline in the load
                                                    // coroutine rather than in a task, so the rails
                                                    // after this one in the section start only once it
                                                    // returns.
                                                    val categoriesResponse: HPResponse<CategoriesPOJO> = try {
                                                        val result = ApiServiceProvider.getApiService()
                                                            .get(categoriesUrl, categoriesParams, HashMap<String, String>())
                                                        if (result.isSuccessful) {
                                                            val json = HPNetworkUtil.gson.toJson(result.body())
                                                            val parsed: CategoriesPOJO? = try {
                                                                HPNetworkUtil.gson.fromJson<CategoriesPOJO>(
                                                                    json,
                                                                    object : TypeToken<CategoriesPOJO>() {}.type
                                                                )
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                                null
                                                            }
                                                            HPResponse(parsed, null, headersToMap(result.headers()))
                                                        } else {
                                                            val errorJson = if (result.errorBody() != null) {
                                                                result.errorBody()!!.string()
                                                            } else {
                                                                null
                                                            }
                                                            val error = (if (errorJson != null) {
                                                                HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                                                            } else {
                                                                null
                                                            }) ?: HPError()
                                                            error.errorMessage =
                                                                categoriesErrorMapper.getErrorMessage(result.code())
                                                            error.url = categoriesUrl
                                                            error.statusCode = result.code()
                                                            HPResponse(null, error, headersToMap(result.headers()))
                                                        }
                                                    } catch (e: Exception) {
                                                        HPResponse(null, categoriesErrorMapper.getError(categoriesUrl, e), null)
                                                    }
                                                    // The categories are stored in the interactor, null
                                                    // on failure; openCategoryPopup later builds from
                                                    // the same stored response.
                                                    categoriesInteractor.setCategories(categoriesResponse.data?.getResponse())
                                                    val categoryList = interactor.categoriesResponse?.categories
                                                    val widgetFactory = interactor
                                                    // The category widgets take one position from the
                                                    // counter, read and advanced here, before any task
                                                    // of this section reaches its own.
                                                    val categoryRailIndex = getSelectedTabIndex()
                                                    setRetryCount(categoryRailIndex + 1)
                                                    val impressionData = itterator.impressionTrackingData?.toImpressionData()
                                                    val layoutConfig = interactor.categoriesResponse?.layoutConfig
                                                    // Both widgets are built here; this rail type keeps
                                                    // only the shop-by-category rows, and the Categories
                                                    // type keeps only the categories widget.
                                                    val (categoriesConfig, shopCatConfig) = widgetFactory.buildCategoryWidgets(
                                                        categoryList,
                                                        categoryRailIndex,
                                                        impressionData,
                                                        layoutConfig,
                                                        interactor.categoriesResponse?.spans,
                                                        ResponseParser.SourceType.Shop.value,
                                                        this@HPHomeVM
                                                    )
                                                    nonCollectionRec.add(async {
                                                        subCategoriesRailCoroutine(
                                                            shopCatConfig,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "Rewards" -> nonCollectionRec.add(async {
                                                    fetchRewardsWidget(
                                                        itterator,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "DismissibleBanner" -> {
                                                    nonCollectionRec.add(async {
                                                        // Builds a dynamic banner from the rail's own data,
                                                        // without a request.
                                                        RailWidgetCoroutine(
                                                            this@HPHomeVM,
                                                            itterator,
                                                            ts,
                                                            position
                                                        ).run()
                                                    })
                                                }

                                                "Categories" -> {
                                                    // Without account and warehouse city the home page is not built further
                                                    val accountId = signedInUserResponse.account?.id
                                                        ?: return@async Unit
                                                    val warehouseCityId =
                                                        signedInUserResponse.outletDetails?.outletAddress?.cityId
                                                            ?: return@async Unit
                                                    val categoriesInteractor = interactor
                                                    val categoriesUrl = NetworkConstants.Endpoints.categories
                                                    val categoriesParams = hashMapOf<String, Any>(
                                                        "accountId" to accountId,
                                                        "warehouseCityId" to warehouseCityId,
                                                        "visibleOnly" to true,
                                                        "activeOnly" to true
                                                    )
                                                    val categoriesErrorMapper = NetworkErrorMapper
                                                    // Same inline categories request as the
                                                    // SubCategories rail, so a section holding both rail
                                                    // types fetches categories twice.
                                                    val categoriesResponse: HPResponse<CategoriesPOJO> = try {
                                                        val result = ApiServiceProvider.getApiService()
                                                            .get(categoriesUrl, categoriesParams, HashMap<String, String>())
                                                        if (result.isSuccessful) {
                                                            val json = HPNetworkUtil.gson.toJson(result.body())
                                                            val parsed: CategoriesPOJO? = try {
                                                                HPNetworkUtil.gson.fromJson<CategoriesPOJO>(
                                                                    json,
                                                                    object : TypeToken<CategoriesPOJO>() {}.type
                                                                )
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                                null
                                                            }
                                                            HPResponse(parsed, null, headersToMap(result.headers()))
                                                        } else {
                                                            val errorJson = if (result.errorBody() != null) {
                                                                result.errorBody()!!.string()
                                                            } else {
                                                                null
                                                            }
                                                            val error = (if (errorJson != null) {
                                                                HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                                                            } else {
                                                                null
                                                            }) ?: HPError()
                                                            error.errorMessage =
                                                                categoriesErrorMapper.getErrorMessage(result.code())
                                                            error.url = categoriesUrl
                                                            error.statusCode = result.code()
                                                            HPResponse(null, error, headersToMap(result.headers()))
                                                        }
                                                    } catch (e: Exception) {
                                                        HPResponse(null, categoriesErrorMapper.getError(categoriesUrl, e), null)
                                                    }
                                                    categoriesInteractor.setCategories(categoriesResponse.data?.getResponse())
                                                    val categoryList = interactor.categoriesResponse?.categories
                                                    val widgetFactory = interactor
                                                    val categoryRailIndex = getSelectedTabIndex()
                                                    setRetryCount(categoryRailIndex + 1)
                                                    val impressionData = itterator.impressionTrackingData?.toImpressionData()
                                                    val layoutConfig = interactor.categoriesResponse?.layoutConfig
                                                    val (categoriesConfig, shopCatConfig) = widgetFactory.buildCategoryWidgets(
                                                        categoryList,
                                                        categoryRailIndex,
                                                        impressionData,
                                                        layoutConfig,
                                                        interactor.categoriesResponse?.spans,
                                                        ResponseParser.SourceType.Shop.value,
                                                        this@HPHomeVM
                                                    )
                                                    // Only the categories widget is stored for this rail
                                                    // type.
                                                    nonCollectionRec.add(async {
                                                        categoriesRailCoroutine(
                                                            categoriesConfig,
                                                            ts,
                                                            position,
                                                            itterator
                                                        )
                                                    })
                                                }


                                                "ExpressHomeRailBanner" -> {
                                                    nonCollectionRec.add(async {
                                                        loadBannersRail(
                                                            this@HPHomeVM,
                                                            itterator,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "Products" -> nonCollectionRec.add(async {
                                                    loadProductRail(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "QuickLinks" -> {
                                                    nonCollectionRec.add(async {
                                                        loadSectionRail(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "CollaborativeBanners" -> nonCollectionRec.add(async {
                                                    refreshCarousalRail11(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })

                                                "ExploreDishes" -> {
                                                    nonCollectionRec.add(async {
                                                        loadTabbedProductsWidget(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }
                                                "WidgetSection" -> {
                                                    nonCollectionRec.add(async {
                                                        loadWidgetSection(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }
                                                "Testimonials" -> nonCollectionRec.add(async {
                                                    loadReviewsWidget(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })

                                                "BrandCampaign" -> nonCollectionRec.add(async {
                                                    refreshBrandsRail12(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })

                                                "FeaturesTicker" -> nonCollectionRec.add(async {
                                                    fetchFeatureTickerWidget(
                                                        itterator,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "Banners" -> {
                                                    nonCollectionRec.add(async {
                                                        refreshBannersRail10(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "Banner" -> nonCollectionRec.add(async {
                                                    // Built from the rail's own banner data, with no
                                                    // request.
                                                    addHomeBannerWidget(this@HPHomeVM, itterator, ts, position)
                                                })

                                                "Sampling" -> nonCollectionRec.add(async {
                                                    // Fetched through the repository; see
                                                    // samplingRailCoroutine.
                                                    samplingRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "CartDiscount" -> {
                                                    nonCollectionRec.add(async {
                                                        loadCartDiscountRail(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                else -> {
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                            // Awaited in rail order; the section is complete only when every task
                            // has finished.
                            nonCollectionRec.forEach { deferred ->
                                deferred?.await()
                            }
                            // Waits for the site-wide message task for every section. Once one
                            // section has added the message, later sections find it in homeList
                            // and skip it.
                            val siteWideMessage = awaitSiteWideMessage()
                            val templist: List<HPSiteWideMessageWidgetConfig> =
                                homeList.filterIsInstance<HPSiteWideMessageWidgetConfig>()

                            // The message is added only while homeList holds no site-wide message
                            // widget, and it goes in before this section's heading and rails; a
                            // message ready during section 0 appears above section 0's rails.
                            if (siteWideMessage != null && templist.isEmpty()) {
                                homeList.add(siteWideMessage)
                                trackAlertMessageShown()
                            }
                            // The section heading is added only when at least one rail of the
                            // section produced a widget and the heading is not empty.
                            if (ts.isNotEmpty()) {
                                if(!headers.sectionHeading.isNullOrEmpty()) {
                                    homeList.add(
                                        HPSectionHeaderItemWidgetConfig(
                                            primaryText = headers.sectionHeading
                                        )
                                    )
                                }
                            }
                            // Rail widgets are added in rail order
                            ts.toSortedMap().entries.forEach {
                                homeList.add(it.value)
                            }

                            // Only the first section's copy asks the screen to scroll to the top.
                            appModeEvent.postValue(
                                HomeDataConfig(
                                    copyWidgetList(homeList),
                                    sectionIndex == 0
                                )
                            )
                            isRefreshEvent.postValue(true)
                        }
                    }
                }

                // After every section has been added, the stored notification status decides
                // whether to show the notification prompt.
                val notificationStatus = interactor.getNotificationStatus()
                if (notificationStatus != null && notificationStatus.showPopup == true
                    && !NotificationController.areNotificationsEnabled()
                ) {
                    notificationPromptEvent.postValue(true)
                }
            }
            // Started right after the load is launched, not after it finishes, so the search bar
            // and aero bar requests run alongside the home sections.
            fetchSearchBarScrollProducts()
            fetchAeroBarOrderStatusDelivery()
            // Posted as null on each refresh.
            trackingMapEvent.postValue(null)
        }
    }


    /**
     * Set by setRefreshing and read by isConsumerMode for the merchant and dining app modes.
     */
    private var fallbackMode = false
    /**
     * Builds the new offers widget now and swaps it in after 1000 ms, at the index of the first
     * offers widget of either type. With no offers widget in the list, or no built widget, nothing
     * is posted.
     */
    fun updateHomePageCartOffersFromObserver(updatedDiscountPage: CartDiscountPage) {
        val bannerDataList: List<HomeBannerData>? = updatedDiscountPage.bannerDataList
        val activeBannerIndex = updatedDiscountPage.activeBannerIndex
        val type = updatedDiscountPage.type
        val offerTitle = updatedDiscountPage.offerTitle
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
            topMargin = HeaderUtils.dpToPx(16),
            listener = this@HPHomeVM
        )

        viewModelScope.launch(coroutineContext) {
            delay(1000)
            var indexToReplace =
                homeList.indexOfFirst { it is HPCartOffersWidgetConfig || it is HpOffersWidgetConfig }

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
     * Same swap for the first sampling rail, without a delay; it runs in a launched coroutine
     * after the widget is built.
     */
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

    private fun handleCartOfferClicked(cta: CTA?) {
        // OFFER_DETAILS_BOTTOM_SHEET reads the Endpoint from the action data, requests it with the
        // loader on and shows the parsed popup; a failure posts its error. Any other type becomes
        // a RedirectionAction with the action data and tracking params as JSON. A CTA without an
        // action type does nothing.
        cta?.action?.actionType?.let { actionType ->
            if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
                // Extract Endpoint from actionData
                val endpoint =
                    JsonUtils.toJson(cta.action?.actionData).let { json ->
                        HPNetworkUtil.gson.fromJson(
                            json, JsonObject::class.java
                        )?.get("Endpoint")?.asString
                    }

                viewModelScope.launch(coroutineContext) {
                    loadingEvent.postValue(true)
                    val url = NetworkConstants.Endpoints.BASE_URL + endpoint
                    val queryParams = HashMap<String, Any>()
                    val networkHelper = NetworkErrorMapper
                    val result: HPResponse<PopupPOJO> = try {
                        val service = ApiServiceProvider.apiService
                        val headerMap = HashMap<String, String>()
                        val apiResponse = service.get(url, queryParams, headerMap)
                        if (apiResponse.isSuccessful) {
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
                                apiResponse.errorBody()!!.string()
                            } else {
                                null
                            }
                            val error = (if (errorJson != null) {
                                HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                            } else {
                                null
                            }) ?: HPError()
                            // Fills errorType, as fetchNotificationStatus does, rather than
                            // errorMessage.
                            error.errorType = networkHelper.getErrorType(apiResponse.code())
                            error.url = url
                            error.statusCode = apiResponse.code()
                            HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                        }
                    } catch (e: Exception) {
                        HPResponse(null, networkHelper.getError(url, e), null)
                    }
                    loadingEvent.postValue(false)
                    if (!result.isSuccess()) {
                        result.error?.let { errorEvent.postValue(it) }
                        return@launch
                    }
                    result.data?.response?.let { response ->
                        PopupController.parsePopup(response)?.let { event ->
                            notificationEvent.postValue(event)
                        }
                    }
                }
            } else {
                // Redirect for all other actions
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction(
                        actionType = actionType,
                        actionData = JsonUtils.toJson(cta.action?.actionData),
                        otherConfigs = arrayOf(),
                        trackingParams = JsonUtils.toJson(cta.action?.trackingParams)
                    )
                )
            }
        }
    }

    fun onTalreTixClicked(product: HPTalreTixConfig?) {
        (product)?.category?.action?.let { redirection(it) }
        // The category id is converted to Int for tracking; a missing id skips only the tracking.
        product?.category?.id?.toInt()?.let { trackCategoryTap(it) }
    }

    fun dismissPopup() {
        // Clears the posted cart summary state and reloads home, which returns early if the view
        // is not created yet.
        cartSummaryEvent.postValue(null)
        loadHomeData()
    }

    fun onHomeCategoryClicked(category: HPHomeTalreTixConfig?) {
        category?.category?.action?.let {
            // Removes SearchSource from the action data object in place before redirecting, so the
            // stored action also lacks it on later taps.
            it.actionData?.asJsonObject?.remove("SearchSource")
            redirection(it)
        }
        // Every category tap posts null to the scroll event.
        isScrollEvent.postValue(null)
        category?.category?.id?.toInt()?.let { trackCategoryTap(it) }
    }

    fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) {
        // The chosen instrument is handed to the interactor; the payment flows read the
        // preselected instrument from there.
        interactor.updatePaymentInstrument(instrument)
    }

    fun trackHomeImpression() {
        // Tracks the impression in two ways: as a home screen event and as a screen-type
        // impression with the shop page type.
        sendHomeScreenEvent("hp_home_screen_impression")
        AnalyticsTracker.track(
            ImpressionData(
                componentType = ResponseParser.ScreenType.Screen.value,
                pageType = ResponseParser.SourceType.Shop.value
            )
        )
    }

    fun setRetryCount(count: Int) {
        // Writes the shared position counter that the rail builders read and advance;
        // refreshHomePage sets it to 0, and the category rails set it past their own position.
        this.selectedTabIndex = count
    }

    fun setRefreshing(refreshing: Boolean) {
        // Only sets fallbackMode, which isConsumerMode returns in the merchant and dining app
        // modes.
        this.fallbackMode = refreshing
    }

    fun setFirstLoad(firstLoad: Boolean) {
        // Lets onTabSelected request category pages again after a page reported no next page.
        this.isFirstLoad = firstLoad
    }

    fun retryLoad() {
        // Reruns the full home load; a running load is cancelled first.
        refreshHomePage()
    }

    fun showError(error: HPError?) {
        error?.errorMessage
        // Posts the error to apiErrorEvent as given, null included.
        apiErrorEvent.postValue(error)
    }

    fun setHomeVisible(isVisible: Boolean) {
        // Writes the same flag that marks a category page as in flight, so true blocks
        // onTabSelected from loading a page.
        isBannerShown = isVisible
    }

    fun handleVisibilityChange(isVisible: Boolean) {
        // Becoming visible restarts the site-wide message request; hiding does nothing.
        if (isVisible) {
            updateAnnouncements()
        }
    }

    fun onBellIconClicked() {
        // Analytics for bell icon click
        trackCleverTap("hp_home_bell_icon_tap")
    }

    fun openCategoryPopup() {
        // Built from the categories stored by the last home load, which are null when none were
        // loaded. The tracking params come from the FAB category button of the last home response.
        val homeList = interactor.buildCategoryWidgets(interactor.categoriesResponse?.categories, this)

        redirectionEvent.postValue(
            RedirectionController.RedirectionAction(
                actionType = "CATEGORY_HOME_POPUP",
                otherConfigs = arrayOf(
                    homeList
                ),
                trackingParams = interactor.fabCategoryButton?.action?.trackingParams?.let {
                    JsonUtils.toJson(it)
                })
        )

    }

    /** Set by the screen once its widget list can take the home's widgets. */
    fun setViewCreated(created: Boolean) {
        isViewCreated = created
    }

    /** A widget came into view: its impression is tracked once (AnalyticsTracker). */
    fun onWidgetVisible(position: Int) {
        // The position indexes homeList directly; an index past its end does nothing.
        homeList.getOrNull(position)?.let { AnalyticsTracker.trackWidgetImpression(it) }
    }

    /** Whether the home has a category button to show, posted with each home header. */
    fun fabVisibilityEvent(): SingleLiveEvent<Boolean> = fabVisibleEvent

    /** Posted true each time the home's list grows, so that the widgets on screen are tracked again. */
    fun listUpdateEvent(): SingleLiveEvent<Boolean> = isRefreshEvent

    fun hasFabButton(): Boolean {
        // Reflects the FAB category button of the last successful home response.
        return interactor.fabCategoryButton != null
    }

    fun openOutletSwitch() {
        redirectionEvent.postValue(
            RedirectionController.RedirectionAction(
                actionType = "SWITCH_OUTLET", otherConfigs = arrayOf("home")
            )
        )
    }


    fun clearObservers() {
        // Removes the subscribers of both product observers.
        horizontalProductObserver.deleteObservers()
        horizontalSamplingProductObserver.deleteObservers()
    }
    /**
     * Dispatches widget callbacks by action string. Most payloads are read with safe casts, so a
     * payload of another type reaches the handler as null and mostly does nothing.
     * action_dismiss_cta_click uses a hard cast and throws ClassCastException instead. Unknown
     * actions go to the base class.
     */
    override fun <T> handleWidgetAction(
        action: String,
        payload: T
    ) {
        when (action) {

            "action_dismiss_banner_click" -> {
                onDismissBannerClick(payload as? HPDismissBannerWidgetConfig)
            }

            "action_dismiss_banner_dismiss_click" -> {
                onDismissBannerCtaClick(payload as? HPDismissBannerWidgetConfig)
            }

            "action_exigency_banner_click" -> {
                onExigencyBannerClick(payload as? HPExigencyBannerWidgetConfig)
            }

            "action_dismiss_cta_click" -> {
                handleAeroBarClick(payload as HPAeroBarWidgetConfig)
            }

            "action_home_category_click" -> {
                onHomeCategoryClicked(payload as? HPHomeTalreTixConfig)
            }

            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (payload as? Function1<Any, Unit>)
                    ?.invoke(horizontalProductObserver)
            }

            "ACTION_SUBHEADING_CLICK" -> {
                handleSamplingRailClicked(payload as? CTA)
            }

            "ACTION_SUBTITLE_CLICK" -> {
                handleEndpointAction(payload as? CTAAction)
            }

            "TEXT_CLICK" -> {
                handleEndpointAction(payload as? CTAAction)
            }

            "WIDGET_BODY_CLICK" -> {
                handleEndpointAction(payload as? CTAAction)
            }

            "TEXT_WIDGET4_BODY_CLICK" -> {
                handleEndpointAction(payload as? CTAAction)
            }

            "IMAGE_TEXT_WIDGET12_BODY_CLICK" -> {
                handleEndpointAction(payload as? CTAAction)
            }

            "action_app_mode_banner_cta_click" -> {
                handleAppModeBannerClick(payload as? CTAAction)
            }

            "action_app_mode_banner_dismiss_click" -> {
                dispatchCtaAction(payload as? CTAAction)
            }

            "ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE" -> {
                (payload as? Function1<Any, Unit>)
                    ?.invoke(horizontalSamplingProductObserver)
            }

            "action_brand_click" -> {
                handleBrandClick(payload as? HPBrandWidgetConfig)
            }

            "action_dynamic_banner_click" -> {
                onDynamicBannerClick(payload as? HPDynamicBannerWidgetConfig)
            }

            "action_dynamic_banner_dismiss_click" -> {
                onDynamicBannerCtaClick(payload as? HPDynamicBannerWidgetConfig)
            }

            "action_home_banner_type1_click" -> {
                onCtaClicked(payload as? CTA)
            }

            "action_home_banner_type2_click" -> {
                onCtaClicked(payload as? CTA)
            }

            "action_home_banner_type1_dismiss_click" -> {
                onHomeBannerClick(payload as? HPHomeBannerType1WidgetConfig)
            }

            "action_home_banner_type2_dismiss_click" -> {
                onHomeBannerClick(payload as? HPHomeBannerType2WidgetConfig)
            }

            "action_aero_bar_description_click" -> {
                handleEndpointAction(payload as? CTAAction)
            }

            "action_aero_bar_cta_click" -> {
                handleCta(payload as? CTA)
            }

            "action_cta_click" -> {
                handleCtaClick(payload as? CTA)
            }

            "action_section_click" -> {
                handleSectionCta(payload as? HPSectionWidgetConfig)
            }

            "action_banner_click" -> {
                handleBannerTap(payload as? HPBannerWidgetConfig)
            }

            "action_category_click" -> {
                onTalreTixClicked(payload as? HPTalreTixConfig)
            }

            "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK" -> {
                handleHorizontalProductSeeAllCta(payload as? HPHorizontalProductDorvoVelConfig)
            }

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // The live homeList is passed, not a copy, so addToCartClick edits the configs
                // held in homeList.
                loadProductDetail(payload as? HPHorizontalProductWidgetConfig, homeList)
            }

            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                handleTelviDorAction(payload as? HPTelviDorWidgetConfig)
            }

            "action_on_add_to_cart_click" -> {
                // Sampling add-to-cart gets the same live list.
                handleOnAddToCartClick(payload as? HpSamplingWidgetConfig, homeList)
            }

            "ACTION_HEADING_CLICK" -> {
                handleSamplingRailClicked(payload as? CTA)
            }

            "action_tab_click" -> {
                // Tab switches also edit the configs in homeList itself.
                handleTabWidgetClick(payload as? Dish, homeList)
            }

            "action_get_tabbed_horizontal_products_observable" -> {
                (payload as? Function1<Any, Unit>)
                    ?.invoke(horizontalProductObserver)
            }

            "tabbed_horizontal_products_action_cta_click" -> {
                handleEndpointAction((payload as? CTA)?.action)
            }

            "action_cart_offer_text_clicked" -> {
                handleCartOfferClicked(payload as? CTA)
            }

            "action_on_offer_click" -> {
                handleCartOfferClicked(payload as? CTA)
            }

            "action_aero_bar_rating_change" -> {
                handleRatingEndpoint(payload as? HpRatingType1Data)
            }

            "action_cart_tab_click" -> {
                // The tapped view's action is handled as an ENDPOINT action.
                onCtaActionClicked((payload as? SelectedView)?.action)
            }

            "action_carousal_banner_click" -> {
                handleEndpointAction(payload as? CTAAction)
            }

            "action_shop_sub_cat_click" -> {
                onObtaLinClicked(payload as? HPObtaLinWidgetConfig)
            }

            "action_shop_cat_see_all_click" -> {
                onShopCatRowClicked(payload as? HPShopCatRowWidgetConfig)
            }

            else -> super.handleWidgetAction(action, payload)
        }
    }

    fun fetchPopupConfig() {
        // Requests the HOME popup config for the interactor's location and city after a 1000 ms
        // wait; a response that PopupController cannot parse shows nothing.
        viewModelScope.launch(coroutineContext) {
            // Short wait before requesting the home popup config.
            delay(1000)
            val response =
                repository.getPopupConfig("HOME", interactor.getLocationId(), interactor.getCityId())
            val hpWidgetResponse = response.data
            hpWidgetResponse?.response
                ?.let { PopupController.parsePopup(it) }
                ?.let { notificationEvent.postValue(it) }
        }
    }

    /**
     * Flags matching cards in the plain product rails as having a stock notification scheduled;
     * tabbed rails are not touched. Each rail's id, not the rail itself, is published.
     */
    override fun onOutOfStockNotified(product: ProductV2?) {
        if (product != null) {
            viewModelScope.launch(coroutineContext) {
                homeList.filterIsInstance<HPTelviDorWidgetConfig>().forEach {
                    it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == product.productId }?.forEach {
                            it.product?.isInStockNotifScheduled = true
                        }
                    horizontalProductObserver.publish(it.id)
                }
            }
        }
    }
    /**
     * Initialized in declaration order, after the fields above; the methods that use it run only
     * once construction is done.
     */
    private val application: Application = app
    /**
     * Writes the updated product into every card with the same product id and app mode, in both
     * kinds of rail, and publishes each rail. A card in LoadingState is rebuilt with true, so it
     * stays loading; any other card is rebuilt with false. A product with the same id but another
     * app mode is left alone.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(coroutineContext) {
            homeList.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { it.categoryList
                    ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter {
                    it.product?.productId == updatedProduct.productId &&
                            it.product?.currentAppMode == updatedProduct.currentAppMode
                }?.forEach { config ->
                        config.product = updatedProduct
                        val isInProgress = config.addToCartState is HPAddToCartViewV2.CartState.LoadingState
                        config.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(isInProgress, config)
                    }
                    horizontalProductObserver.publish(it.asWidget())
                }

            homeList.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { config ->
                    config.productsConfig
                        ?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter {
                            it.product?.productId == updatedProduct.productId &&
                                    it.product?.currentAppMode == updatedProduct.currentAppMode
                        }?.forEach { config1 ->
                            config1.product = updatedProduct
                            val isInProgress = config1.addToCartState is HPAddToCartViewV2.CartState.LoadingState
                            config1.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(isInProgress, config1)
                        }
                    horizontalProductObserver.publish(config.asWidget())
                }
        }
    }

    fun reloadHome() {
        // Same as dismissPopup: clears the cart summary state and reloads.
        dismissPopup()
    }

    fun getWidgetClickEvent(): SingleLiveEvent<HPWidgetConfig> {
        return selectedWidgetEvent
    }

    fun handleUniversalPopupAction(action: CTAAction?) {
        handleCtaAction(action, "UNIVERSAL_POPUP_ENDPOINT")
    }

    fun getFabAerobarEvent(): SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>> {
        return fabAerobarEvent
    }

    fun getScrollEvent(): SingleLiveEvent<Boolean> {
        return isScrollEvent
    }

     fun onTabSelected(tabIndex: Int) {
        // Requests the page numbered by tabIndex only when no page is in flight and more pages are
        // expected. For example, with isFirstLoad true and isBannerShown false, selecting tab 2
        // loads page 2.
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
        // Opens search with home as data, then counts the tap.
        redirectionEvent.postValue(
            RedirectionController.RedirectionAction2(
                "SEARCH_SUGGESTION",
                dataPassing = arrayOf("home")
            )
        )
        trackSearchBarTap()
    }

    fun getShowLoaderEvent(): SingleLiveEvent<Boolean> {
        return homeRequestDoneEvent
    }

    fun onShopCatRowClicked(config: HPShopCatRowWidgetConfig?) {
        // Follows the category action and tracks the category id, each only when present.
        config?.category?.action?.let { redirection(it) }
        config?.category?.id?.let { trackCategorySeeAllTap(it) }
    }

    /**
     * Handles endpoint responses by the label they were requested with; labels not listed here go
     * to the base class.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "APP_MODE_BANNER_CLICK_ENDPOINT" -> {
                // The express banner from the response, null included, is written into the
                // app-mode banner widgets.
                val appModeBanner =
                    HPNetworkUtil.getGson().fromJson(successObj, BannersData::class.java)
                val res = appModeBanner.response?.expressBanner
                applyAppModeBanner(res)
            }

            "SWITCH_APP_MODE" -> {
                // The response gives the new app mode and optionally a popup. With a popup, the
                // popup data travels in a bundle entry typed UNIVERSAL_LIST_BOTTOM_SHEET, and
                // without one home is reopened plainly. A parse failure, or a popup without an app
                // mode, changes nothing.
                val switchAppMode = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson().fromJson<AppModePOJO>(it, object : TypeToken<AppModePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                val resp = switchAppMode?.response
                val appMode = resp?.appMode
                val popup = resp?.expressBannerData
                // The popup branch returns here, so the plain branch below runs only without a
                // popup.
                if (resp != null && popup != null) {
                    val data = popup.popupData.toJsonString()?.let {
                        try {
                            GsonProvider.getGson()
                                .fromJson<UniversalListPopupData>(it, object : TypeToken<UniversalListPopupData>() {}.type)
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
                    if (appMode != null) {
                        // The new mode is stored before home is reopened.
                        CartDiscountStore.setAppMode(appMode)
                        // An active session is sent back to home in the new mode. Any other
                        // session gets signInPromptEvent set to true instead.
                        if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active) {
                            redirectionEvent.postValue(
                                RedirectionController.RedirectionAction2(
                                    "HOME",
                                    dataPassing = extraData
                                )
                            )
                        } else signInPromptEvent.postValue(true)
                    }
                    return
                }
                if (resp != null && appMode != null) {
                    CartDiscountStore.setAppMode(appMode)
                    if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active) {
                        redirectionEvent.postValue(
                            RedirectionController.RedirectionAction2("HOME")
                        )
                    } else signInPromptEvent.postValue(true)
                }
            }

            "ENDPOINT" -> {
                // Shows any popup in the response and passes the response's next action back to
                // handleEndpointAction, so one endpoint's response can start another endpoint
                // call; a missing action ends the chain.
                val handle = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson().fromJson<AppModePOJO>(it, object : TypeToken<AppModePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.response?.run {
                    expressBannerData?.let { PopupController.parsePopup(it) }?.let {
                        notificationEvent.postValue(it)
                    }
                    action
                }
                handleEndpointAction(handle)
            }

            "AEROBAR_ORDER_RATING" -> {
                // A rating response first refreshes the aero bar, then follows the response's
                // action, if any.
                onAerobarRatingStart()
                val handle = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson()
                            .fromJson<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                handle?.response?.run {
                    action?.let {
                        redirection(it)
                    }
                }
            }

            "ORDER_SCHEDULING" -> {
                // Follows the response's action, if any.
                val handle = successObj.toJsonString()?.let {
                    try {
                        GsonProvider.getGson()
                            .fromJson<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                handle?.response?.run {
                    action?.let {
                        redirection(it)
                    }
                }
            }

            else -> {
                super.endPointSuccess(successObj, api)
            }
        }
    }
    fun isConsumerMode(): Boolean {
        // For MERCHANT_ANDROID and DINING_ANDROID, the answer is fallbackMode as last set by
        // setRefreshing; every other mode answers true. For example, DINING_ANDROID with
        // fallbackMode false answers false.
        return if (ElsaVoManager.appMode == "MERCHANT_ANDROID" ||
            ElsaVoManager.appMode == "DINING_ANDROID"
        ) fallbackMode else true
    }

    fun onObtaLinClicked(config: HPObtaLinWidgetConfig?) {
        // Follows the subcategory action and tracks its id, each only when present.
        config?.subCategory?.action?.let { redirection(it) }
        config?.subCategory?.id?.let { trackSubCategoryTap(it) }
    }

    fun getSelectedTabIndex(): Int {
        return selectedTabIndex
    }

    fun openCtaRedirection(action: CTAAction?) {
        // Without an action type nothing is posted; data and tracking params go as JSON strings.
        val type = action?.actionType ?: return
        val redirection = RedirectionController.RedirectionAction2(
            type,
            action.actionData?.toJsonString(),
            trackingParams = action.trackingParams.toJsonString()
        )
        redirectionEvent.postValue(redirection)
    }

    fun getGlobalMessageEvent(): SingleLiveEvent<CartSummary2> {
        return cartSummaryEvent
    }

    fun getSignInPromptEvent(): SingleLiveEvent<Boolean> {
        return signInPromptEvent
    }

    fun getTitleListEvent(): SingleLiveEvent<List<String>> {
        return titleListEvent
    }

    fun getCategoryRailsLoadingEvent(): SingleLiveEvent<Boolean> {
        return categoryRailsLoadingEvent
    }

    fun getNotificationPromptEvent(): SingleLiveEvent<Boolean> {
        return notificationPromptEvent
    }

    fun refreshHomeFeed() {
        refreshHomePage()
    }

    /**
     * The latest task from updateAnnouncements, read by awaitSiteWideMessage to detect a replaced
     * task.
     */
    fun getSiteWideMessageTask(): Deferred<HPSiteWideMessageWidgetConfig?>? = announcementsJob

    fun getHomeHeaderEvent(): SingleLiveEvent<HomeHeader> {
        return homeHeaderEvent
    }

    fun onCtaActionClicked(action: CTAAction?) {
        handleEndpointAction(action)
    }

    fun retryLoad2() {
        Unit
    }

    fun onSwitchOutletClicked() {
         // Posts SWITCH_OUTLET as a page title event, not as a redirection like openOutletSwitch.
         pageTitleEvent.postValue("SWITCH_OUTLET")
    }

    fun onAddressSelected(s: String?) {
        // Reloads home only when isListed accepts the address.
        if (isListed(s)) dismissPopup()
    }

    fun refreshAfterAction() {
        // Restarts the site-wide message request.
        updateAnnouncements()
    }

    fun onAerobarRatingStart() {
        // Refreshes the aero bar order status.
        fetchAeroBarOrderStatusDelivery()
    }

    fun onCartClicked() {
        // Opens the cart with home as data, then records the tap as both a screen event and a cart
        // icon event.
        redirectionEvent.postValue(
            RedirectionController.RedirectionAction2("CART", dataPassing = arrayOf("home"))
        )
        onCartImageTap()
        trackCartIconTap()
    }

    fun refreshNotificationStatus() {
        // Re-reads the notification status and posts its unseen count.
        viewModelScope.launch(coroutineContext) {
            fetchNotificationStatus()
        }
    }
    /**
     * Requests the first notifications page, then re-reads the notification status whether or not
     * that request succeeded.
     */
    fun resetNotificationStatus() {
        viewModelScope.launch(coroutineContext) {
            val url = NetworkConstants.Endpoints.notifications
            val params = hashMapOf("pageNumber" to 1)
            val errorMapper = NetworkErrorMapper
            // Fetching the first notifications page resets the status server-side; the parsed result is not used.
            try {
                val response = ApiServiceProvider.getApiService().get(url, params, HashMap<String, String>())
                if (response.isSuccessful) {
                    val gson = HPNetworkUtil.gson
                    val json = gson.toJson(response.body())
                    val data: Any? = try {
                        gson.fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse<Any>(data, null, toHeaderMap(response.headers()))
                } else {
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorMessage = errorMapper.getErrorMessage(response.code())
                    error.url = url
                    error.statusCode = response.code()
                    HPResponse<Any>(null, error, toHeaderMap(response.headers()))
                }
            } catch (e: Exception) {
                val error = errorMapper.mapException(url, e)
                HPResponse<Any>(null, error, null)
            }
            fetchNotificationStatus()
        }
    }

    /**
     * One snapshot for the screen: the copied widget list and whether to scroll to the top. Only
     * the first section of a home load sets the flag.
     */
    data class HomeDataConfig(
        val list: List<HPWidgetConfig>,
        val shouldScrollToTop: Boolean = false,
    )

    /**
     * Builds the home banner widget config from the rail's banner data and stores it at the given position.
     */
    fun addHomeBannerWidget(
        vm: HPHomeVM,
        meta: RailMeta,
        map: MutableMap<Int, HPWidgetConfig>,
        pos: Int
    ) {
        /**
         * Both banner kinds from the rail are passed to the builder.
         */
        val dynamicBannerData = meta.dynamicBannerData
        val homeBannerData = meta.homeBannerData
        /**
         * The position is taken and the counter advanced before building, so a rail that builds no
         * widget still uses up a position.
         */
        val widgetPosition = vm.selectedTabIndex
        vm.selectedTabIndex = widgetPosition + 1
        val hosBanner = vm.interactor.createHomeBannerWidget(
            dynamicBannerData,
            homeBannerData,
            widgetPosition,
            meta.impressionTrackingData?.toImpressionData(),
            ResponseParser.SourceType.Shop.value,
            vm
        )
        if (hosBanner != null) map[pos] = hosBanner
    }

    /**
     * Sampling version of the cart change. It marks the product's sampling cards as loading and
     * publishes their rails, then sends one add request with a quantity taken from the CTA. On
     * success it writes the server's product into the cards and updates the sampling rail, the
     * list copy and the cart count; on failure it posts the error and clears loading.
     */
    internal suspend fun addToCartJob(sectionItem: List<HPWidgetConfig>, product: HpSamplingWidgetConfig, productV2: ProductV2) {
            sectionItem.let {
                val samplingList = it.filterIsInstance<HpHomeRailSamplingWidgetConfig>()
                samplingList.forEach { sample ->
                    val listProduct = sample.configList?.filterIsInstance<HpSamplingWidgetConfig>()
                    listProduct?.filter { item ->
                        item.bannerData?.productV2?.productId == productV2.productId
                    }?.forEach { item ->
                        item.bannerData?.productV2 = productV2
                        // Loading state with the tapped product, shown before the request.
                        item.bannerConfig = HpSamplingWidgetConfig.create(true, item)
                    }
                    horizontalSamplingProductObserver.publish(sample)
                }
            }

            // Reads Quantity from the CTA's action data; for example, Quantity 2 gives 2. A
            // missing key gives null, and a value that is not a number gives null through the
            // catch. A null bannerData throws here.
            fun extractQuantity(config: HpSamplingWidgetConfig): Int? {
                val json = HPNetworkUtil.gson.fromJson(
                    config.bannerData!!.body?.ctaConfig?.cta?.action?.actionData,
                    JsonObject::class.java
                ) ?: return null
                return try {
                    if (json.has("Quantity")) {
                        HPNetworkUtil.gson.fromJson<Int?>(
                            json.get("Quantity")?.asString,
                            AddToCartQuantityTypeToken().type
                        )
                    } else null
                } catch (e: Exception) {
                    null
                }
            }

            // Quantity from the CTA action data, else 1 for an initial CTA and 0 otherwise
            val quantity = extractQuantity(product) ?: if (product.bannerData!!.body?.ctaConfig?.state == CTAState.INITIAL) 1 else 0
            // An add request is sent even when the quantity is 0; there is no delete branch here.
            // A null productId throws.
            val mResponse = repository.addToCartV2(quantity, productV2.productId!!, product.tag, trackingData = productV2.trackingData)
            val cartUpdate = mResponse.data?.getResponse()
            // On success, every matching sampling card takes the server's product and leaves
            // loading. These rails are not published; they reach the screen through the
            // appModeEvent copy below.
            if (cartUpdate != null) {
                sectionItem.let {
                    val samplingList = it.filterIsInstance<HpHomeRailSamplingWidgetConfig>()
                    samplingList.forEach { sample ->
                        val listProduct = sample.configList?.filterIsInstance<HpSamplingWidgetConfig>()
                        listProduct?.filter { item ->
                            item.bannerData?.productV2?.productId == productV2.productId
                        }?.forEach { item ->
                            item.bannerData?.productV2 = cartUpdate.product
                            item.bannerConfig = HpSamplingWidgetConfig.create(false, item)
                        }
                    }
                }


                // A new sampling page from the response replaces the first sampling rail in
                // homeList.
                cartUpdate.sampling?.homePage?.let {
                    updateHomePageSamplingFromObserver(it)
                }
                appModeEvent.postValue(HPHomeVM.HomeDataConfig(HeaderUtils.copyList(sectionItem)))

                cartUpdate.cartCount?.let {
                    // The count is converted with toInt, and onCartUpdated receives the old
                    // session count before it is overwritten.
                    val cartCount = it.toInt()
                    onCartUpdated(UserSession.getSignedInUserResponse()?.cartProductsCount, cartCount)
                    UserSession.getSignedInUserResponse()?.cartProductsCount = cartCount
                    cartCountEvent.postValue(cartCount)
                }
                return
            }
            // On failure, the error is shown and the cards leave loading but keep the tapped
            // product written above.
            errorEvent.postValue(mResponse.error)

            sectionItem.let {
                val samplingList = it.filterIsInstance<HpHomeRailSamplingWidgetConfig>()
                samplingList.forEach { sample ->
                    val listProduct = sample.configList?.filterIsInstance<HpSamplingWidgetConfig>()
                    listProduct?.filter { item ->
                        item.bannerData?.productV2?.productId == productV2.productId
                    }?.forEach { item ->
                        item.bannerConfig = HpSamplingWidgetConfig.create(false, item)
                    }
                    horizontalSamplingProductObserver.publish(sample)
                }
            }
        }

    /** Cart-discount rail — fetches the discount feed and builds the cart-discount widget. */
    internal suspend fun loadCartDiscountRail(
        meta: RailMeta, vm: HPHomeVM,
        widgets: MutableMap<Int, HPWidgetConfig>, index: Int,
    ) {
        val endpoint = meta.endPoint
        if (endpoint.isNullOrBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint

        // Attach the stored postback params, if any.
        val payload = HashMap<String, Any>()
        val postbackParams = CartDiscountStore.getPostbackParams()
        // Stored postback params, when present, go as the PostbackParams query parameter.
        if (postbackParams != null) payload["PostbackParams"] = postbackParams

        val response = try {
            val raw = ApiServiceProvider.service().get(url, payload, HashMap<String, String>())
            if (raw.isSuccessful) {
                // Re-serialize the body and parse it into the typed POJO; a parse failure yields no data.
                val json = HPNetworkUtil.gson.toJson(raw.body())
                val parsed: CartDiscountPOJO? = try {
                    HPNetworkUtil.gson.fromJson<CartDiscountPOJO>(json,
                        object : TypeToken<CartDiscountPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse<CartDiscountPOJO>(parsed, null, HeaderUtils.toHeaderMap(raw.headers()))
            } else {
                val err = raw.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                err.errorCode = NetworkErrorMapper.toErrorCode(raw.code()); err.requestType = url
                err.errorCodeInt = raw.code()
                HPResponse<CartDiscountPOJO>(null, err, HeaderUtils.toHeaderMap(raw.headers()))
            }
        } catch (e: Exception) {
            HPResponse<CartDiscountPOJO>(null, NetworkErrorMapper.mapException(url, e), null)
        }

        val resp = response.data?.response
        // A failed fetch yields a null cart discount, so the next line clears the stored postback
        // params.
        val cartDiscount = resp?.cartDiscount
        // Keep the server-provided postback params for the next cart-discount fetch.
        CartDiscountStore.setPostbackParams(cartDiscount?.postbackParams)
        val banners = cartDiscount?.homePage?.bannerDataList
        val activeIndex = cartDiscount?.homePage?.activeBannerIndex
        val railType = cartDiscount?.homePage?.type
        // A blank title falls back, so a title made only of spaces gives Offers for the day.
        val heading = cartDiscount?.homePage?.offerTitle?.takeIf { it.isNotBlank() } ?: "Offers for the day"
        val marginTop = HeaderUtils.dpToPx(16)
        val sourceLabel = ResponseParser.SourceType.Shop.value
        // The position is taken before building, so a null widget still uses one up.
        val position = selectedTabIndex
        selectedTabIndex = position + 1
        val widget = interactor.buildCartDiscountWidget(
            banners, railType, activeIndex, heading,
            marginTop = marginTop, selectedTabIndex = position,
            sourceLabel = sourceLabel,
            impressionTrackingData = meta.impressionTrackingData?.toImpressionData(),
            homePageViewModel = this,
        )
        if (widget != null) widgets[index] = widget
    }

    /**
     * Fetch banner widget one by one as per priority
     */
    suspend fun fetchBannerWidget(
        meta: RailMeta,
        shopRailWidgetsIndent: MutableMap<Int, HPWidgetConfig>,
        priority: Int
    ) {
        val url = NetworkConstants.Endpoints.BASE_URL + meta.endPoint
        val queryParams = HashMap<String, Any>()

        // Any failure while requesting or reading the response becomes an error response
        val response: HPResponse<BannersData> = try {
            val raw = ApiServiceProvider.service().get(
                url = url,
                params = queryParams,
                headers = hashMapOf()
            )
            when {
                raw.isSuccessful -> {
                    val json = HPNetworkUtil.gson.toJson(raw.body())
                    val data: BannersData? = try {
                        HPNetworkUtil.gson.fromJson<BannersData>(
                            json,
                            object : TypeToken<BannersData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(
                        data = data,
                        error = null,
                        headers = toHeaderMap(raw.headers())
                    )
                }

                else -> {
                    val errorBody = raw.errorBody()?.string()
                    val parsedError = errorBody?.let {
                        HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                    } ?: HPError()

                    HPResponse(
                        data = null,
                        error = parsedError.apply {
                            errorCode = NetworkErrorMapper.toErrorCode(raw.code())
                            this.requestType = url
                            errorCodeInt = raw.code()
                        },
                        headers = toHeaderMap(raw.headers())
                    )
                }
            }
        } catch (e: Exception) {
            HPResponse(
                data = null,
                error = NetworkErrorMapper.mapException(url, e),
                headers = null
            )
        }

        // Only the first banner of the response is used; an empty or failed response passes null
        // to the builder.
        val banner = response.data?.response?.banners?.getOrNull(0)

        // Read and advanced after the request, so banner rails take positions in the order their
        // responses arrive.
        val position = selectedTabIndex
        selectedTabIndex = position + 1
        interactor.createBannerWidget(
            banner = banner,
            position = position,
            impression = meta.impressionTrackingData?.toImpressionData(),
            sourceName = ResponseParser.SourceType.Shop.value,
            tracker = this
        )?.let { shopRailWidgetsIndent[priority] = it }
    }

    /**
     * Fetches the feature-ticker rail and, if the factory builds a widget for it,
     * adds the widget to [shopRailWidgetsIndent] at the given priority. Mirrors the
     * pattern of [fetchBannerWidget] — skip the network call if no endpoint is
     * configured and parse the response into [FeatureTickerPOJO] via the type
     * token.
     */
    suspend fun fetchFeatureTickerWidget(
        meta: RailMeta,
        shopRailWidgetsIndent: MutableMap<Int, HPWidgetConfig>,
        priority: Int
    ) {
        // If the rail meta has no endpoint, silently skip.
        val endpoint = meta.endPoint
        if (endpoint.isNullOrBlank()) {
            return
        }

        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val queryParams = HashMap<String, Any>()

        // Any failure while requesting or reading the response becomes an error response
        val response: HPResponse<FeatureTickerPOJO> = try {
            val raw = ApiServiceProvider.service().get(
                url = url,
                params = queryParams,
                headers = hashMapOf()
            )
            when {
                raw.isSuccessful -> {
                    val json = HPNetworkUtil.gson.toJson(raw.body())
                    val data: FeatureTickerPOJO? = try {
                        HPNetworkUtil.gson.fromJson<FeatureTickerPOJO>(
                            json,
                            object : TypeToken<FeatureTickerPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(
                        data = data,
                        error = null,
                        headers = toHeaderMap(raw.headers())
                    )
                }

                else -> {
                    val errorBody = raw.errorBody()?.string()
                    val parsedError = errorBody?.let {
                        HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                    } ?: HPError()

                    HPResponse(
                        data = null,
                        error = parsedError.apply {
                            errorCode = NetworkErrorMapper.toErrorCode(raw.code())
                            this.requestType = url
                            errorCodeInt = raw.code()
                        },
                        headers = toHeaderMap(raw.headers())
                    )
                }
            }
        } catch (e: Exception) {
            HPResponse(
                data = null,
                error = NetworkErrorMapper.mapException(url, e),
                headers = null
            )
        }

        // Response shape is a list at response.featureTickers.
        val pojo = response.data
        // A failed or unparsable response passes a null list to the builder.
        val tickerList = pojo?.response?.featureTickers

        // Read and advanced after the request, so a rail that builds no widget still uses up a
        // position.
        val position = selectedTabIndex
        selectedTabIndex = position + 1
        interactor.createFeatureTickerWidget(
            tickerList = tickerList,
            position = position,
            impression = meta.impressionTrackingData?.toImpressionData(),
            sourceName = ResponseParser.SourceType.Shop.value,
            tracker = this
        )?.let { shopRailWidgetsIndent[priority] = it }
    }

    /**
     * Fetches the reward rail and, if the factory builds a widget for it, adds
     * the reward widget to [shopRailWidgetsIndent] at the given priority.
     *
     * Mirrors [fetchFeatureTickerWidget] / [fetchBannerWidget]:
     *  - Skip the network call if no endpoint is configured.
     *  - Parse the response into [RewardsPOJO] using the type token.
     */
    suspend fun fetchRewardsWidget(
        meta: RailMeta,
        shopRailWidgetsIndent: MutableMap<Int, HPWidgetConfig>,
        priority: Int
    ) {
        // Guard: no endpoint configured — silently skip.
        val endpoint = meta.endPoint
        if (endpoint.isNullOrBlank()) return

        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val queryParams = HashMap<String, Any>()

        // Any failure while requesting or reading the response becomes an error response
        val response: HPResponse<RewardsPOJO> = try {
            val raw = ApiServiceProvider.service().get(
                url = url,
                params = queryParams,
                headers = hashMapOf()
            )
            when {
                raw.isSuccessful -> {
                    val json = HPNetworkUtil.gson.toJson(raw.body())
                    val data: RewardsPOJO? = try {
                        HPNetworkUtil.gson.fromJson<RewardsPOJO>(
                            json,
                            object : TypeToken<RewardsPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(
                        data = data,
                        error = null,
                        headers = toHeaderMap(raw.headers())
                    )
                }

                else -> {
                    val errorBody = raw.errorBody()?.string()
                    val parsedError = errorBody?.let {
                        HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                    } ?: HPError()

                    HPResponse(
                        data = null,
                        error = parsedError.apply {
                            errorCode = NetworkErrorMapper.toErrorCode(raw.code())
                            this.requestType = url
                            errorCodeInt = raw.code()
                        },
                        headers = toHeaderMap(raw.headers())
                    )
                }
            }
        } catch (e: Exception) {
            HPResponse(
                data = null,
                error = NetworkErrorMapper.mapException(url, e),
                headers = null
            )
        }

        // The factory returns null if this rail shouldn't render.
        val pojo = response.data
        val rewardRail = pojo?.response?.rewardRail

        // The position is used up even when the factory builds nothing.
        val position = selectedTabIndex
        selectedTabIndex = position + 1
        interactor.createRewardsWidget(
            rewardRail = rewardRail,
            position = position,
            impression = meta.impressionTrackingData?.toImpressionData(),
            sourceName = ResponseParser.SourceType.Shop.value,
            tracker = this
        )?.let {
            // The rewards rail is tracked as shown only when a widget is built.
            shopRailWidgetsIndent[priority] = it
            onRewardsRailShown()
        }
    }

    /**
     * First payment flow. It reads OrderId and OrderNumber from the action data, fetches the order
     * details, and opens the action's target with the order and payment options when payment is
     * enabled; a disabled payment shows its message as a toast. The loader is on from the request
     * to the end, and a CTA without an action returns before the loader starts.
     */
    suspend fun handleOrderPaymentHandleBlock(cta: CTA?) {
        val action = cta?.action ?: return

        var orderId: Int? = action.actionData?.asJsonObject?.get("OrderId")?.asInt
        var orderNumber: String? = action.actionData?.asJsonObject?.get("OrderNumber")?.asString

        loadingEvent.postValue(true)

        // Fetch the order's payment details; failures are mapped into an HPError
        val url = NetworkConstants.Endpoints.orderHistoryDetails
        val queryParams = HashMap<String, Any>()
        // Only the identifiers present in the action data are sent.
        orderId?.let { queryParams["orderId"] = it }
        orderNumber?.let { queryParams["orderNumber"] = it }
        val response: HPResponse<OrderedItemDetailsPOJO> = try {
            val apiResponse = ApiServiceProvider.apiService.get(url, queryParams, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                val data: OrderedItemDetailsPOJO? = try {
                    HPNetworkUtil.gson.fromJson(json, object : TypeToken<OrderedItemDetailsPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, headersToMap(apiResponse.headers()))
            } else {
                val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                    ?: HPError()
                error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, headersToMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
        }

        val redirectionActionLabel = action.actionType.orEmpty()
        val orderDetails = response.data?.response

        if (orderDetails != null) {
            // The response's own id and number replace those read from the action data.
            orderId = orderDetails.orderId
            orderNumber = orderDetails.orderNo
            val amount = orderDetails.payableAmount
            // Payment counts as enabled only when paymentEnabled is 1, and null counts as 0. For
            // example, 0 with a non-blank message gives a toast, while 0 with a blank message
            // gives nothing.
            val isEnabled = (orderDetails.paymentEnabled ?: 0) == 1

            if (isEnabled) {
                // Tracking params are passed on as JSON only when the action has them.
                val trackingInfo =
                    if (cta.action?.trackingParams != null) HPNetworkUtil.gson
                        .toJson(cta.action?.trackingParams) else null

                val hpOrderIds = listOf(
                    OrderPaymentViewModel.OrderInfo(orderId, orderNumber, amount)
                )

                val paymentPREselectedOption = interactor.preselectedPaymentInstrument
                val paymentOptions = interactor.paymentOptions

                val zaltaVanInfo = OrderPaymentViewModel.PaymentInfo(
                    orders = hpOrderIds,
                    paymentOptions = paymentOptions,
                    isCod = orderDetails.isCOD == true
                )

                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction2(
                        redirectionActionLabel,
                        dataPassing = arrayOf(
                            "aerobar",
                            zaltaVanInfo,
                            paymentPREselectedOption
                        ),
                        trackingParams = trackingInfo
                    )
                )

            } else if (!orderDetails.paymentMessage.isNullOrBlank()) {
                toastEvent.postValue(HPToastPOJO(orderDetails.paymentMessage))
            }

        } else {
            // A missing order posts the request's error.
            errorEvent.postValue(response.error)
        }

        loadingEvent.postValue(false)
    }

    /**
     * Second payment flow. It does the same order lookup and enabled check, but before redirecting
     * it fetches bill details for the order, using the preselected instrument's method id and
     * type. Without bill details, the error of that request is posted instead.
     */
    suspend fun handleOrderPaymentV2HandleBlock(cta: CTA?) {
        val action = cta?.action ?: return

        var orderId: Int? = action.actionData?.asJsonObject?.get("OrderId")?.asInt
        var orderNumber: String? = action.actionData?.asJsonObject?.get("OrderNumber")?.asString

        loadingEvent.postValue(true)

        // Fetch the order's payment details; failures are mapped into an HPError
        val url = NetworkConstants.Endpoints.orderHistoryDetails
        val queryParams = HashMap<String, Any>()
        orderId?.let { queryParams["orderId"] = it }
        orderNumber?.let { queryParams["orderNumber"] = it }
        val response: HPResponse<OrderedItemDetailsPOJO> = try {
            val apiResponse = ApiServiceProvider.apiService.get(url, queryParams, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                val data: OrderedItemDetailsPOJO? = try {
                    HPNetworkUtil.gson.fromJson(json, object : TypeToken<OrderedItemDetailsPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, headersToMap(apiResponse.headers()))
            } else {
                val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                    ?: HPError()
                error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, headersToMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
        }

        val redirectionActionLabel = action.actionType.orEmpty()
        val orderDetails = response.data?.response

        if (orderDetails != null) {
            orderId = orderDetails.orderId
            orderNumber = orderDetails.orderNo
            val amount = orderDetails.payableAmount
            val isEnabled = (orderDetails.paymentEnabled ?: 0) == 1

            if (isEnabled) {
                if (cta.action?.trackingParams != null) {
                    HPNetworkUtil.gson.toJson(cta.action?.trackingParams)
                }

                val hpOrderIds = listOf(
                    ZaltaVanV2Interactor.HPOrderInfo(orderId, orderNumber, amount)
                )

                val paymentPREselectedOption = interactor.preselectedPaymentInstrument
                interactor.paymentOptions

                val zaltaVanInfo = ZaltaVanV2Interactor.ZaltaVanInfo(
                    orders = hpOrderIds,
                    paymentInstrument = paymentPREselectedOption,
                    isPayingForDeliveredPODOrder = orderDetails.isCOD == true
                )

                // The order ids come from the single order built above.
                val paymentDetailsResponse =
                    repository.getOrderPaymentDetails(
                        orderIds = zaltaVanInfo.orders?.map { it.orderId },
                        paymentMethodId = zaltaVanInfo.paymentInstrument?.paymentMethodId,
                        paymentMethodType = zaltaVanInfo.paymentInstrument?.paymentMethodType
                    )
                // The response data is cast to the bill details type; a null response means no
                // redirection.
                val paymentResponse: PaymentDetailsPOJO? = paymentDetailsResponse.data as PaymentDetailsPOJO?

                paymentResponse?.response?.let { billDetails ->
                    redirectionEvent.postValue(
                        RedirectionController.RedirectionAction2(
                            redirectionActionLabel,
                            dataPassing = arrayOf(
                                "aerobar",
                                zaltaVanInfo,
                                paymentPREselectedOption,
                                billDetails
                            )
                        )
                    )
                } ?: errorEvent.postValue(paymentDetailsResponse.error)

            } else if (!orderDetails.paymentMessage.isNullOrBlank()) {
                toastEvent.postValue(HPToastPOJO(orderDetails.paymentMessage))
            }
        } else {
            errorEvent.postValue(response.error)
        }
        loadingEvent.postValue(false)
    }

    class HPHomeVMHandleTabWidgetClickDoGetV2Default1 : TypeToken<DishPOJO>()

    /**
     * Express banner rail: fetches the banner data and builds a widget from its express banner at
     * the next position.
     */
    suspend fun loadBannersRail(
        vm: HPHomeVM,
        meta: RailMeta,
        map: MutableMap<Int, HPWidgetConfig>,
        pos: Int
    ) {
        // Touch the repository before issuing the request.
        vm.repository
        val endpoint = NetworkConstants.Endpoints.BASE_URL + meta.endPoint
        val queryMap = HashMap<String, Any>()
        val errorMapper = NetworkErrorMapper
        val response: HPResponse<BannersData> = try {
            val service: HPApiService = ApiServiceProvider.getApiService()
            val headerMap = HashMap<String, String>()
            val result = service.get(endpoint, queryMap, headerMap)
            if (result.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(result.body())
                val data: BannersData? = try {
                    HPNetworkUtil.gson.fromJson(json, object : TypeToken<BannersData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, HeaderUtils.toMap(result.headers()))
            } else {
                val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                } else null) ?: HPError()
                error.errorMessage = errorMapper.getErrorMessage(result.code())
                error.url = endpoint
                error.statusCode = result.code()
                HPResponse(null, error, HeaderUtils.toMap(result.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, errorMapper.mapException(endpoint, e), null)
        }
        /**
         * A failed request passes a null express banner to the builder.
         */
        val appMode = response.data?.response?.expressBanner
        /**
         * The position is used up whether or not a widget is built.
         */
        val widgetPosition = vm.selectedTabIndex
        vm.selectedTabIndex = widgetPosition + 1
        val hosPageItem = vm.interactor.createExpressBannerWidget(
            appMode, widgetPosition,
            meta.impressionTrackingData?.toImpressionData(),
            ResponseParser.SourceType.Shop.value, vm
        )
        if (hosPageItem != null) map[pos] = hosPageItem
    }

    internal suspend fun notificationSyncJob() {
            // Run as a parallel task by loadHomeData.
            fetchNotificationStatus()
        }

    class OrderedItemDetailsTypeToken : TypeToken<OrderedItemDetailsPOJO?>()

    /** Product rail — fetches the product list and builds the horizontal products widget. */
    internal suspend fun loadProductRail(
        meta: RailMeta, vm: HPHomeVM,
        widgets: MutableMap<Int, HPWidgetConfig>, index: Int,
    ) {
        val endpoint = meta.endPoint
        /**
         * A null or blank endpoint skips the rail without taking a position.
         */
        if (endpoint.isNullOrBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint

        val response = try {
            val raw = ApiServiceProvider.service().get(url, HashMap(), HashMap<String, String>())
            if (raw.isSuccessful) {
                // Re-serialize the body and parse it into the typed POJO; a parse failure yields no data.
                val json = HPNetworkUtil.gson.toJson(raw.body())
                val parsed: ProductPOJOV2? = try {
                    HPNetworkUtil.gson.fromJson<ProductPOJOV2>(json,
                        object : TypeToken<ProductPOJOV2>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse<ProductPOJOV2>(parsed, null, HeaderUtils.toHeaderMap(raw.headers()))
            } else {
                val err = raw.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                err.errorCode = NetworkErrorMapper.toErrorCode(raw.code()); err.requestType = url
                err.errorCodeInt = raw.code()
                HPResponse<ProductPOJOV2>(null, err, HeaderUtils.toHeaderMap(raw.headers()))
            }
        } catch (e: Exception) {
            HPResponse<ProductPOJOV2>(null, NetworkErrorMapper.mapException(url, e), null)
        }

        val body = response.data

        val products = body?.response?.products
        /**
         * The header text comes from a resource, not from the rail.
         */
        val headerText = ViewUtils2.resolveText(ColorRes.defaultTitle, application)
        /**
         * Read and advanced after the request, so product rails are numbered in the order their
         * responses arrive.
         */
        val position = selectedTabIndex
        selectedTabIndex = position + 1
        val widget = interactor.buildTelviDorWidget(meta, products, headerText, position, ResponseParser.SourceType.Shop.value, vm)
        if (widget != null) widgets[index] = widget
    }

    /**
     * Coroutine to build a widget configuration for a rail item.
     */
    class RailWidgetCoroutine(
        private val vm: HPHomeVM,
        private val meta: RailMeta,
        private val configs: MutableMap<Int, HPWidgetConfig>,
        private val index: Int
    ) {
        /**
         * Executes the coroutine to create the rail widget configuration.
         */
        suspend fun run() {
            val interactor = vm.interactor
            // No request is made: the banner comes from the rail's own dynamic banner data.
            val bannerData = meta.dynamicBannerData
            // The current value is used for this widget, the counter moves on for the next one
            val position = vm.getSelectedTabIndex()
            vm.setRetryCount(position + 1)
            val trackingData = meta.impressionTrackingData
            val widget = interactor.createBannerWidget(
                bannerData,
                position,
                trackingData?.toImpressionData(),
                ResponseParser.SourceType.Shop.value,
                vm
            )
            if (widget != null) {
                configs[index] = widget
            }
        }
    }

    internal suspend fun refreshBannersRail10(
        rail: RailMeta,
        vm: HPHomeVM,
        widgets: MutableMap<Int, HPWidgetConfig>,
        position: Int
    ) {
        val endpoint = rail.endPoint
        // A null or blank endpoint skips the rail without taking a position.
        if (endpoint.isNullOrBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val result = try {
            val response = ApiServiceProvider.getApiService()
                .get(url, HashMap<String, Any>(), HashMap<String, String>())
            if (response.isSuccessful) {
                val rawJson = HPNetworkUtil.gson.toJson(response.body())
                // A body that does not parse gives null data instead of an error
                val parsed = try {
                    HPNetworkUtil.gson.fromJson<BannersData>(rawJson, object : TypeToken<BannersData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val headers = HeaderUtils.headersToMap(response.headers())
                HPResponse(data = parsed, error = null, headers = headers)
            } else {
                val errBody = response.errorBody()?.string()
                val errObj = errBody?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) }
                    ?: HPError()
                errObj.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                errObj.requestType = url
                errObj.errorCodeInt = response.code()
                HPResponse(data = null, error = errObj, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse<BannersData>(data = null, error = NetworkErrorMapper.mapException(url, e), headers = null)
        }
        val banners = result.data?.response?.banners
        // vm.selectedTabIndex++ passes the current value and then advances it: with the counter at
        // 5, this widget gets 5 and the next rail gets 6.
        vm.interactor.createBannersWidget(
            rail, banners, vm.selectedTabIndex++,
            rail.impressionTrackingData?.toImpressionData(), ResponseParser.SourceType.Shop.value, vm
        )?.let { widgets[position] = it }
    }

    internal suspend fun refreshBrandsRail12(
        rail: RailMeta,
        vm: HPHomeVM,
        widgets: MutableMap<Int, HPWidgetConfig>,
        position: Int
    ) {
        val endpoint = rail.endPoint
        if (endpoint.isNullOrBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val result = try {
            val response = ApiServiceProvider.getApiService()
                .get(url, HashMap<String, Any>(), HashMap<String, String>())
            if (response.isSuccessful) {
                val rawJson = HPNetworkUtil.gson.toJson(response.body())
                // A body that does not parse gives null data instead of an error
                val parsed = try {
                    val token = object : TypeToken<BrandsData>() {}
                    HPNetworkUtil.gson.fromJson<BrandsData>(rawJson, token.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val headers = HeaderUtils.headersToMap(response.headers())
                HPResponse(data = parsed, error = null, headers = headers)
            } else {
                val errBody = response.errorBody()?.string()
                val errObj = errBody?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) }
                    ?: HPError()
                errObj.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                errObj.requestType = url
                errObj.errorCodeInt = response.code()
                HPResponse(data = null, error = errObj, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse<BrandsData>(data = null, error = NetworkErrorMapper.mapException(url, e), headers = null)
        }
        val brands = result.data?.response?.brands
        // Same postfix position rule as the banners rail.
        vm.interactor.createBrandsWidget(
            rail, brands, vm.selectedTabIndex++,
            rail.impressionTrackingData?.toImpressionData(), ResponseParser.SourceType.Shop.value, vm
        )?.let { widgets[position] = it }
    }

    internal suspend fun refreshCarousalRail11(
        rail: RailMeta,
        vm: HPHomeVM,
        widgets: MutableMap<Int, HPWidgetConfig>,
        position: Int
    ) {
        val endpoint = rail.endPoint
        if (endpoint.isNullOrBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val result = try {
            val response = ApiServiceProvider.getApiService()
                .get(url, HashMap<String, Any>(), HashMap<String, String>())
            if (response.isSuccessful) {
                val rawJson = HPNetworkUtil.gson.toJson(response.body())
                // A body that does not parse gives null data instead of an error
                val parsed = try {
                    HPNetworkUtil.gson.fromJson<BannersData>(rawJson, object : TypeToken<BannersData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val headers = HeaderUtils.headersToMap(response.headers())
                HPResponse(data = parsed, error = null, headers = headers)
            } else {
                val errBody = response.errorBody()?.string()
                val errObj = errBody?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) }
                    ?: HPError()
                errObj.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                errObj.requestType = url
                errObj.errorCodeInt = response.code()
                HPResponse(data = null, error = errObj, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse<BannersData>(data = null, error = NetworkErrorMapper.mapException(url, e), headers = null)
        }
        val innerResp = result.data?.response
        val banners = innerResp?.banners
        val autoDurationMs = innerResp?.autoScrollTimeDurationInMs
        // The auto-scroll duration comes with the banners; both are null after a failure.
        vm.interactor.createCarousalBannersWidget(
            banners, autoDurationMs, vm.selectedTabIndex++,
            rail.impressionTrackingData?.toImpressionData(), ResponseParser.SourceType.Shop.value, vm
        )?.let { widgets[position] = it }
    }

    suspend fun loadReviewsWidget(
        meta: RailMeta,
        vm: HPHomeVM,
        map: MutableMap<Int, HPWidgetConfig>,
        index: Int
    ) {
        // A null or blank endpoint skips the rail without taking a position.
        val endpoint = meta.endPoint ?: return
        if (endpoint.isBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val networkResponse = try {
            val response = ApiServiceProvider.getApiService()
                .get(url, HashMap<String, Any>(), HashMap<String, String>())
            if (response.isSuccessful) {
                val data = HPNetworkUtil.getGson().toJson(response.body())
                val parsed: Reviews? = try {
                    HPNetworkUtil.getGson().fromJson<Reviews>(
                        data,
                        object : TypeToken<Reviews>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(parsed, null, HeaderUtils.toMap(response.headers()))
            } else {
                // The error body is read as a string and parsed; an empty body leaves a blank
                // HPError.
                var error: HPError? = response.errorBody()
                    ?.let { HPNetworkUtil.getGson().fromJson(it.string(), HPError::class.java) }
                if (error == null) error = HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(null, error, HeaderUtils.toMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(
                null,
                NetworkErrorMapper.toHPError(url, e),
                null
            )
        }
        val data = networkResponse.data as Reviews?
        val testimonials = data?.response?.testimonials
        val builtWidget =
            vm.interactor.buildReviewsWidget(
                testimonials = testimonials,
                // passes the current position and advances the counter
                stableTabIndex = vm.selectedTabIndex++,
                impression = meta.impressionTrackingData?.toImpressionData(),
                sourceType = ResponseParser.SourceType.Shop.value,
                viewModel = vm
            )
        if (builtWidget != null) {
            map[index] = builtWidget
        }
    }

    /** Sections rail — fetches the section list and builds the sections widget. */
    internal suspend fun loadSectionRail(
        meta: RailMeta, vm: HPHomeVM,
        widgets: MutableMap<Int, HPWidgetConfig>, index: Int,
    ) {
        val endpoint = meta.endPoint
        // A null or blank endpoint skips the rail without taking a position.
        if (endpoint.isNullOrBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint

        val response = try {
            val raw = ApiServiceProvider.service().get(url, HashMap(), HashMap<String, String>())
            if (raw.isSuccessful) {
                // Re-serialize the body and parse it into the typed POJO; a parse failure yields no data.
                val json = HPNetworkUtil.gson.toJson(raw.body())
                val parsed: QuickLinksSectionPOJO? = try {
                    HPNetworkUtil.gson.fromJson<QuickLinksSectionPOJO>(json,
                        object : TypeToken<QuickLinksSectionPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse<QuickLinksSectionPOJO>(parsed, null, HeaderUtils.toHeaderMap(raw.headers()))
            } else {
                val err = raw.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                err.errorCode = NetworkErrorMapper.toErrorCode(raw.code()); err.requestType = url
                err.errorCodeInt = raw.code()
                HPResponse<QuickLinksSectionPOJO>(null, err, HeaderUtils.toHeaderMap(raw.headers()))
            }
        } catch (e: Exception) {
            HPResponse<QuickLinksSectionPOJO>(null, NetworkErrorMapper.mapException(url, e), null)
        }

        val body = response.data
        val data = body?.response

        // Read and advanced after the request, so a null widget still uses up a position.
        val position = selectedTabIndex
        selectedTabIndex = position + 1
        val widget = interactor.buildSectionsWidget(
            sectionList = data?.sections, selectedTabIndex = position,
            impressionTrackingData = meta.impressionTrackingData?.toImpressionData(),
            nextGroupItemProperties = data?.layoutConfig,
            sourceLabel = ResponseParser.SourceType.Shop.value,
            spans = data?.spans,
            homePageViewModel = this,
        )?.also {
            // The rail's heading, icon and tag are copied onto the built widget.
            it.headerText = meta.heading
            it.mediaURL = meta.iconPath
            it.tag = meta.tag
        }
        if (widget != null) widgets[index] = widget
    }

    suspend fun loadTabbedProductsWidget(
        meta: RailMeta,
        vm: HPHomeVM,
        map: MutableMap<Int, HPWidgetConfig>,
        index: Int
    ) {
        // A null or blank endpoint skips the rail without taking a position.
        val endpoint = meta.endPoint ?: return
        if (endpoint.isBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val networkResponse = try {
            val response = ApiServiceProvider.getApiService().get(
                url,
                HashMap<String, Any>(),
                HashMap<String, String>()
            )
            if (response.isSuccessful) {
                val data = HPNetworkUtil.getGson().toJson(response.body())
                val parsed: DishPOJO? = try {
                    HPNetworkUtil.getGson().fromJson<DishPOJO>(
                        data,
                        object : TypeToken<DishPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(
                    parsed,
                    null,
                    HeaderUtils.toMap(response.headers())
                )
            } else {
                var error: HPError? = response.errorBody()?.let {
                    HPNetworkUtil.getGson().fromJson(it.string(), HPError::class.java)
                }
                if (error == null) {
                    error = HPError()
                }
                error.errorCode =
                    NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(
                    null,
                    error,
                    HeaderUtils.toMap(response.headers())
                )
            }
        } catch (e: Exception) {
            HPResponse(
                null,
                NetworkErrorMapper.toHPError(
                    url,
                    e
                ),
                null
            )
        }
        val data = networkResponse.data as DishPOJO?
        val response: DishResponse? = data?.response
        // Dishes and cta may be null after any failure.
        val builtWidget =
            vm.interactor.buildTabbedProductsWidget(
                rail = meta,
                title = meta.heading,
                dishes = response?.dishes,
                cta = response?.cta,
                // passes the current position and advances the counter
                selectedTabIndex = vm.selectedTabIndex++,
                sourceType = ResponseParser.SourceType.Shop.value,
                viewModel = vm
            )
        if (builtWidget != null) {
            map[index] = builtWidget
        }
    }

    internal suspend fun walletFetchJob() {
            // Run as a parallel task by loadHomeData.
            fetchWalletInformation()
        }

    suspend fun loadWidgetSection(
        meta: RailMeta,
        vm: HPHomeVM,
        map: MutableMap<Int, HPWidgetConfig>,
        index: Int
    ) {
        // A null or blank endpoint skips the rail.
        val endpoint = meta.endPoint ?: return
        if (endpoint.isBlank()) return
        val url = NetworkConstants.Endpoints.BASE_URL + endpoint
        val networkResponse = try {
            val response = ApiServiceProvider.getApiService()
                .get(url, HashMap<String, Any>(), HashMap<String, String>())
            if (response.isSuccessful) {
                val data = HPNetworkUtil.getGson().toJson(response.body())
                val parsed: ResponseWidgetSectionPOJO? = try {
                    HPNetworkUtil.getGson().fromJson<ResponseWidgetSectionPOJO>(
                        data,
                        object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(parsed, null, HeaderUtils.toMap(response.headers()))
            } else {
                var error: HPError? = response.errorBody()
                    ?.let { HPNetworkUtil.getGson().fromJson(it.string(), HPError::class.java) }
                if (error == null) error = HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(null, error, HeaderUtils.toMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(
                null,
                NetworkErrorMapper.toHPError(url, e),
                null
            )
        }
        val data = networkResponse.data as ResponseWidgetSectionPOJO?
        val responseContainer = data?.response
        // A missing widget section is replaced by an empty one, so the builder is still called.
        val section = responseContainer?.widgetSection ?: WidgetSection()
        val builtWidget =
            vm.interactor.buildWidgets(
                listOf(section),
                railSource = meta.source,
                sourceType = ResponseParser.SourceType.Shop.value,
                viewModel = vm
            )
        // Only the first built widget is kept, and an empty result leaves the rail's position
        // empty. This loader never reads the position counter.
        if (builtWidget.isNotEmpty()) {
            map[index] = builtWidget[0]
        }
    }
}
