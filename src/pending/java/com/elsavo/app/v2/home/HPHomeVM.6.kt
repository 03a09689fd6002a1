package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ColorRes
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CategoryRailMetaPOJO
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpbanner.HPBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpbrand.HPBrandWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {

    private var loadJob: Deferred<Unit>? = null

    private val homeList: MutableList<HPWidgetConfig> = ArrayList()
    private val aeroBarLiveEvent: SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>> = SingleLiveEvent()
    private val selectedWidgetEvent: SingleLiveEvent<HPWidgetConfig> = SingleLiveEvent()
    private val fabCategoryEvent: SingleLiveEvent<FABCategoryButton> = SingleLiveEvent()
    private val horizontalProductObserver = HorizontalProductObserver()

    private fun trackBannerCtaTap() {
        trackCleverTap("hp_home_banner_cta_tap")
    }

    private fun trackBannerDismissCtaTap() {
        trackCleverTap("hp_home_banner_dismiss_cta_tap")
    }

    private fun trackHomeShown() {
        trackCleverTap("hp_home_shown")
    }

    private fun loadCategoryRails(pageNo: Int) {
        viewModelScope.launch(coroutineContext) {
            // Waits for any load still held in loadJob, so pages are not built at the same time.
            loadJob?.await()
            homeVisible = true
            val list = ArrayList<HPWidgetConfig>()
            toastEvent2.value = true
            onLoadStart()
            val url = NetworkConstants.Endpoints.categoryRailsUrl()
            val queryParams = hashMapOf("pageNo" to pageNo)
            val response: HPResponse<CategoryRailMetaPOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService().get(url, queryParams, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // The body is written back to JSON and read again as CategoryRailMetaPOJO. A
                    // parse failure gives null data instead of throwing.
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
                    // The message comes from the status code mapping and replaces any message the
                    // server sent.
                    error.errorMessage = NetworkErrorMapper.mapErrorCode(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }
            // Both flags are reset on every path, because all failures are caught above and turned
            // into an HPResponse.
            homeVisible = false
            toastEvent2.value = false
            val data = response.data?.response
            if (data != null) {
                // A missing hasNextPage counts as false.
                isFirstLoad = data.hasNextPage == true
                val rails = data.rails
                if (!rails.isNullOrEmpty()) {
                    // The header is only shown when at least one product rail has items.
                    val nonEmptyProductRailCount = rails.count { rail ->
                        if (rail.railType == "Products") {
                            // This config is built only for the count. Each product rail is built
                            // again below with its sort index.
                            val widget = interactor.buildRailConfig(
                                rail = rail,
                                products = rail.products,
                                bgColorHex = ViewUtils2.colorToHex(
                                    ColorRes.railBackground,
                                    application
                                ),
                                viewModel = this@HPHomeVM
                            )
                            widget?.products?.let { it.size > 0 } == true
                        } else {
                            false
                        }
                    }
                    // A header needs both a non-empty heading and at least one product rail with
                    // products. Otherwise the rails are added without a header.
                    val shouldShowRailHeader = !data.heading.isNullOrEmpty() && nonEmptyProductRailCount >= 1
                    if (shouldShowRailHeader) {
                        val sectionHeader = HPSectionHeaderItemWidgetConfig(
                            title = data.heading,
                            titleTextSize = 40f,
                            titleSizeInSp = 24f
                        ).apply {
                            tag = HPUtils.SourceType.Shop.tag()
                            // selectedTabIndex works as a running sort order shared across pages.
                            // The header takes the next slot before any rail, so a counter of 5
                            // gives the header 5 and the rails 6, 7 and so on.
                            this.sortOrder = selectedTabIndex
                            selectedTabIndex += 1
                        }
                        list.add(sectionHeader)
                    }
                    rails.forEach { rail ->
                        if (rail.railType == "Products") {
                            // The slot is used up even when buildRailConfig returns null, so sort
                            // orders can have gaps. Rails that are not "Products" use no slot.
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
                // Each page is appended, so homeList keeps every page loaded so far, and the whole
                // list is emitted each time.
                homeList.addAll(list)
                appModeEvent.value = HomeDataConfig(
                    HeaderUtils.copyWidgets(homeList)
                )
            } else {
                // A failed or unparsed page leaves homeList and the emitted widgets unchanged.
                errorEvent.value = response.error
            }
        }
    }

    private fun fetchCTA() = Unit

    private fun handleCta(cta: CTA?) {
        if (cta != null && cta.action?.actionType != null) {
            if (cta.action?.actionType == "ORDER_PAYMENT") {
                handleOrderPaymentHandle(cta = cta)
            } else if (cta.action?.actionType == "ORDER_PAYMENT_V2") {
                handleOrderPaymentV2Handle(cta = cta)
            } else {
                cta.action?.let { action ->
                    redirect(action)
                }
            }
        }
        // The event name is tracked even when the CTA has no action to run.
        cta?.eventName?.let {
            trackAerobarCtaTap(it)
        }
    }

    private fun handleAeroBarClick(config: HPAeroBarWidgetConfig) {
        // The selected widget is published before its CTA is handled.
        selectedWidgetEvent.value = config
        handleCta(config.data?.cta)
    }

    private fun dispatchCtaAction(action: CTAAction) {
        handleCtaAction(action)
    }

    private fun handleAppModeBannerClick(action: CTAAction) {
        handleCtaAction(action, "APP_MODE_BANNER_CLICK_ENDPOINT")
    }

    private fun trackRailSeeAll() {
        val row: Map<String, Any> = hashMapOf(
            "source" to "home"
        )
        trackCleverTap("hp_home_rail_see_all_tap", row)
    }

    private fun handleBannerTap(config: HPBannerWidgetConfig?) {
        // Taps with no config or no data are ignored, with no redirect and no tracking.
        val data = config?.data ?: return
        val rawAction = CTAAction(data.actionType, data.actionData, data.actionTrackingParams)
        redirect(rawAction)
        // Tracking runs after the redirect and only when a bannerId is present.
        data.bannerId?.let { bannerId ->
            trackBannerTap(bannerId.toInt())
        }
    }

    private fun handleBrandClick(model: HPBrandWidgetConfig?) {
        val action = model?.data
        // The redirect is raised only when an action type exists. Action data and tracking params
        // are passed as JSON strings.
        if (action?.actionType != null) {
            val redirectionAction = RedirectionController.RedirectionAction2(
                action.actionType,
                JsonUtils.toJson(action.actionData),
                arrayOf(),
                JsonUtils.toJson(action.actionTrackingParams)
            )
            redirectionEvent.value = redirectionAction
        }
    }
}
