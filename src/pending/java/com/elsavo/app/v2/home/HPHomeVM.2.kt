package com.elsavo.app.v2.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartSummary2
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HomeWidgetBuilder
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hphomebannertype1.HPHomeBannerType1WidgetConfig
import com.elsavo.app.v2.widgets.hphomebannertype2.HPHomeBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Collections

class HPHomeVM(private val app: Application) :
    BaseHPVM<HomeRepository, HomeInteractor>(app) {

    private var loadJob: Deferred<Unit>? = null

    /**
     * Each call on this list is synchronized, but find-then-remove sequences below take two
     * separate calls. Observers always receive HeaderUtils.snapshot of it, never homeList itself.
     */
    private val homeList: MutableList<HPWidgetConfig> = Collections.synchronizedList(mutableListOf())

    private val appModeEvent: SingleLiveEvent<HomeDataConfig> = SingleLiveEvent()
    private val loadingEvent3: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val errorEvent2: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var isFirstLoad: Boolean = true
    private var shouldScrollToTop: Boolean = false

    private val aeroBarLiveEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>?>>()

    private val messageListEvent = SingleLiveEvent<List<String>>()
    private val selectedWidgetEvent = SingleLiveEvent<HPWidgetConfig>()
    private val isRefreshEvent = SingleLiveEvent<Boolean>()
    private val isNavigationEvent = SingleLiveEvent<Boolean>()
    private val cartSummaryEvent = SingleLiveEvent<CartSummary2>()
    private val homeHeaderEvent = SingleLiveEvent<HomeHeader>()
    private val fabCategoryEvent = SingleLiveEvent<FABCategoryButton>()
    private val isScrollEvent = SingleLiveEvent<Boolean>()
    private val invalidStateEvent = SingleLiveEvent<InvalidStateData>()
    private val isSearchEvent = SingleLiveEvent<Boolean>()

    private var selectedTabIndex = 0

    private val horizontalProductObserver = HorizontalProductObserver()

    private val horizontalSamplingProductObserver = HorizontalSamplingProductObserver()

    /**
     * Shared listener for plain CTA redirects; it only reports the tab position to analytics.
     */
    private val redirectionListener =
        RedirectionController.ActionTarget(null) { model, tabPosition ->
            postHomeTab(model, tabPosition)
        }

    /**
     * Repository and interactor share viewModelScope, so their coroutines are cancelled when this
     * VM is cleared. Properties declared below this block are initialized after it runs.
     */
    init {
        repository = HomeRepository(viewModelScope)
        interactor = HomeInteractor(viewModelScope)
    }

    private val pendingJobsByCategory = mutableMapOf<Int, Job>()

    private var isBannerShown: Boolean = false

    private var cachedSiteWideMessageWidgetConfig: Deferred<HPSiteWideMessageWidgetConfig>? = null

    private fun postHomeTab(model: Any?, tabPosition: Any?) {

        analyticsMapEvent.m(mapOf("tab" to tabPosition))
    }

    private fun trackSearchBarTap() {
        trackCleverTap("hp_search_bar_tap", mapOf("source" to "home"))
    }

    private fun trackBannerTap(bannerId: Int) {

        trackCleverTap("hp_home_banner_tap", mapOf("banner_id" to bannerId))
    }

    private fun onCartImageTap() {
        logHomeScreenEvent("hp_cart_image_tap")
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

    private fun showPincodePopupIfNeeded() {
        val state = ElsaVoManager.getSessionState()
        if (state is ElsaVoManager.SessionState.Active) {

            val pincode: String? =
                UserSession.signedInUser?.outletDetails?.outletAddress?.zipcode
            val outletStatus =
                UserSession.signedInUser?.outletDetails?.outletStatus
            // A missing signed-in user gives both values null, and null is not "Initiated", so the
            // popup is requested in that case too. It is only requested while the session is
            // Active.
            if ((pincode.isNullOrBlank()) && outletStatus != "Initiated") {
                redirectionEvent.m(
                    RedirectionController.RedirectionAction2(
                        type = "PINCODE_POPUP",
                        value = arrayOf("home")
                    )
                )
            }
        }
    }

    private fun onHomeBannerClick(widget: HPWidgetConfig) {
        val vm = this
        // Only type 1 and type 2 home banners carry a dismissable header CTA. Other widgets give
        // null, which skips both the redirect and the tracking.
        val headerCta: CTAAction? =
            when (widget) {

                is HPHomeBannerType1WidgetConfig -> widget.homeBanner?.header?.dismissableCTA?.action
                is HPHomeBannerType2WidgetConfig -> widget.homeBanner?.header?.dismissableCTA?.action
                else -> null
            }

        headerCta?.let { ctaData ->

            redirect(
                ctaData,
                redirectionListener = RedirectionController.ActionTarget(null) { model, tabPosition ->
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
            // Fires once per tap whenever a CTA exists, independent of whether the banner is later
            // removed.
            trackBannerDismissCtaTap()
        }
    }

    //  for dynamic banner

    private fun onDynamicBannerClick(widget: HPDynamicBannerWidgetConfig?) {
        val headerCta: CTAAction? = widget?.banner?.bannerAction

        headerCta?.let { ctaData ->

            redirect(
                ctaData,
                redirectionListener = RedirectionController.ActionTarget { model, tabPosition ->
                    postBannerTab(model, tabPosition)
                }
            )
        }
    }

    private fun postBannerTab(model: Any?, tabPosition: Any?) {

        analyticsMapEvent.m(mapOf("tab" to tabPosition))
    }

    private fun onDynamicBannerCtaClick(widget: HPDynamicBannerWidgetConfig?) {
        if (widget == null) return
        val vm = this
        val ctaAction: CTAAction? = widget.banner?.dismissableCTA?.action

        ctaAction?.let { ctaData ->

            redirect(
                ctaData,
                redirectionListener = RedirectionController.ActionTarget(null) { model, tabPosition ->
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
        // Dynamic banners accept two dismiss action types; the plain dismiss banner below accepts
        // only "DISMISS".
        if (ctaData.actionType == "DISMISS" ||
            ctaData.actionType == "BACKEND_BANNER_DISMISS_HOME_PAGE_TEST"
        ) {
            // Matches on banner equality, not widget identity, and removes only the first match. A
            // second dismiss for an already removed banner finds -1 and posts nothing.
            val pos = vm.homeList.indexOfFirst {
                it is HPDynamicBannerWidgetConfig && it.banner == widget.banner
            }
            if (pos != -1) {
                vm.homeList.removeAt(pos)
                vm.appModeEvent.m(
                    HomeDataConfig(
                        HeaderUtils.snapshot(vm.homeList)
                    )
                )
            }
        }
    }

    private fun onDismissBannerClick(widget: HPDismissBannerWidgetConfig?) {
        val bannerCta: CTAAction? = widget?.banner?.bannerAction

        bannerCta?.let { ctaData ->

            redirect(
                ctaData,
                redirectionListener = RedirectionController.ActionTarget { model, tabPosition ->
                    postAerobarTab(model, tabPosition)
                }
            )
        }
    }

    private fun postAerobarTab(model: Any?, tabPosition: Any?) {

        analyticsMapEvent.m(mapOf("tab" to tabPosition))
    }

    private fun onDismissBannerCtaClick(widget: HPDismissBannerWidgetConfig?) {
        if (widget == null) return
        val vm = this
        val ctaAction: CTAAction? = widget.banner?.dismissableCTA?.action

        ctaAction?.let { ctaData ->

            redirect(
                ctaData,
                redirectionListener = RedirectionController.ActionTarget(null) { model, tabPosition ->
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
        if (ctaData.actionType == "DISMISS") {
            // Same rule as the dynamic banner: the first widget whose banner equals the tapped one
            // is removed.
            val pos = vm.homeList.indexOfFirst {
                it is HPDismissBannerWidgetConfig && it.banner == widget.banner
            }
            if (pos != -1) {
                vm.homeList.removeAt(pos)
                vm.appModeEvent.m(
                    HomeDataConfig(
                        HeaderUtils.snapshot(vm.homeList)
                    )
                )

                // actionData is read as a JSON object with "Endpoint", "Key" and "Value". A
                // missing or blank endpoint means the removal stays local with no network call.
                val actionJson = ctaData.actionData?.let { HeaderUtils.toJsonObject(it) }
                val endpoint = actionJson?.get("Endpoint")?.asString
                val key = actionJson?.get("Key")?.asString
                val value = actionJson?.get("Value")?.asString
                if (!endpoint.isNullOrBlank()) {
                    // Runs only after the banner was actually found and removed, so a repeated tap
                    // does not call the endpoint twice.
                    vm.callDismissApi(endpoint, key, value)
                }
            }
        }
    }

    private fun onExigencyBannerClick(widget: HPExigencyBannerWidgetConfig?) {
        // The redirect has no listener, so no tab analytics are posted. The tap analytics below
        // fire independently of it.
        widget?.banner?.let { banner ->
            redirect(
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
     * Rebuilds the whole list, which drops any banners dismissed earlier in this VM. One event
     * then carries the complete new list.
     */
    private fun refreshHomeList() {
        homeList.clear()
        homeList.addAll(
            HomeWidgetBuilder.build(
                this,
            )
        )

        appModeEvent.m(
            HomeDataConfig(
                HeaderUtils.snapshot(homeList)
            )
        )
    }

    private fun onCtaClicked(cta: CTA?) {
        // Uses the shared listener, so only tab analytics follow the redirect. trackBannerCtaTap
        // still fires when cta or its action is null.
        cta?.action?.let { ctaAction ->
            redirect(ctaAction, redirectionListener = redirectionListener)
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
        // Callers already skip blank endpoints; this only guards null.
        if (endpoint == null) return
        // Launched in viewModelScope, so the request is cancelled if the VM is cleared first.
        viewModelScope.launch(coroutineContext) {
            onRequestStarted()
            // The endpoint is appended to the base URL with no separator added, so it must already
            // be a path relative to that base.
            val url = NetworkConstants.Endpoints.baseUrl + endpoint
            val body = HashMap<String, String>()
            // The body always has exactly one entry. A null key or value becomes an empty string,
            // for example key null and value "1" gives {"": "1"}.
            body[key ?: ""] = value ?: ""
            val queryParams = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper
            try {
                val response = ApiServiceProvider.apiService.put(url, queryParams, body, HashMap<String, String>())
                if (response.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(response.body())
                    // The body is serialized back to JSON and parsed as a generic value. A parse
                    // failure yields null data, not an error.
                    val data: Any? = try {
                        HPNetworkUtil.gson.fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(response.headers()))
                } else {
                    // errorBody() is read only once, because its string() consumes the stream.
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    var error: HPError? =
                        if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null
                    // An unparseable or absent error body still produces an HPError, so the fields
                    // below are always set.
                    if (error == null) {
                        error = HPError()
                    }
                    // The message always comes from the status-code mapper, replacing any message
                    // parsed from the body.
                    error.errorMessage = errorMapper.messageForCode(response.code())
                    error.url = url
                    error.statusCode = response.code()
                    HPResponse(null, error, HeaderUtils.toMap(response.headers()))
                }
            } catch (e: Exception) {
                // Network or parsing exceptions end here with no headers.
                HPResponse(null, errorMapper.errorForException(url, e), null)
            }
        }
    }
}
