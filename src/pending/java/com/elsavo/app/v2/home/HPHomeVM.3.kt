package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.OrderDeliveryStatusAeroBarPOJO
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {

    private lateinit var homeList: MutableList<HPWidgetConfig>
    private lateinit var appModeEvent: SingleLiveEvent<HomeDataConfig>
    private lateinit var aeroBarLiveEvent: SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>
    private lateinit var fabCategoryEvent: SingleLiveEvent<FABCategoryButton>
    private lateinit var pendingJobsByCategory: MutableMap<Int, kotlinx.coroutines.Job>

    private var announcementsJob: Deferred<HPSiteWideMessageWidgetConfig?>? = null

    private fun sendHomeScreenEvent(event: String) {
        sendScreenEvent(event, arrayOf("home_screen"))
    }

    private fun updateAnnouncements() {
        // A newer request cancels the pending one, so only the latest communications result is
        // awaited.
        announcementsJob?.cancel()
        announcementsJob = viewModelScope.async(coroutineContext) {
            val response = repository.getCommunications("home")
            val siteWide = response.data?.response
            // No widget is built when both the title and the primary text are blank.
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
        ResponseParser.getEventName(action)?.let { eventName ->
            trackCleverTap(eventName, hashMapOf("source" to "home"))
        }
    }

    private fun applyAppModeBanner(bannerData: AppModePopupData?) {
        homeList.filterIsInstance<HpAppModeBannerWidgetConfig>().forEach {
            it.bannerData = bannerData
        }
        appModeEvent.value = HomeDataConfig(HeaderUtils.copyList(homeList))
    }

    private fun trackExigencyBannerTap(bannerId: Int) {
        trackCleverTap(
            "hp_home_exigency_banner_tap",
            mapOf("banner_id" to bannerId)
        )
    }

    private fun loadProductDetail(config: HPHorizontalProductWidgetConfig?, list: List<HPWidgetConfig>) {
        // Input-box edits never start a product fetch and are not tracked.
        if (config?.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        if (config == null) return
        val product = config.product ?: return
        val productId = product.productId ?: return
        // Any fetch still running for the same product id is cancelled, so only the newest request
        // updates this config.
        pendingJobsByCategory[productId]?.cancel()

        pendingJobsByCategory[productId] = viewModelScope.launch(coroutineContext) {
            try {
                val widget = interactor.createAddToCartProductWidgetAsync(
                    product,
                    viewModelScope + coroutineContext,
                    this@HPHomeVM
                ).await()

                if (widget != null) {
                    // The widget's enabled flag is read into the config before the widget's own
                    // flag is reset to true.
                    config.isEnabled = widget.isEnabled.also { widget.isEnabled = true }
                    config.atcDisabledText = widget.atcDisabledText
                    config.summaryLong = widget.summaryLong
                    config.summaryShort = widget.summaryShort

                    // Stock text and header flag are copied only when the widget has no header
                    // flag, so the config's header flag is then set to null.
                    if (widget.headerFlag == null) {
                        config.stockText = widget.stockText
                        config.headerFlag = widget.headerFlag
                    }
                    widget.recommendedQty?.let {
                        config.recommendedQty = it
                    }
                    config.shelfLifeText = widget.shelfLifeText

                    when (config.addToCartAction) {
                        is HPAddToCartViewV2.Action.FETCHING_PRODUCT -> {
                            val listCopy = HeaderUtils.copyList(list)
                            appModeEvent.value = HomeDataConfig(listCopy)
                        }

                        else -> Unit
                    }
                } else {
                    config.isEnabled = false
                }

                // An ADDING action always ends as ENABLE or OUT_OF_STOCK, whether or not a widget
                // came back.
                if (config.addToCartAction is HPAddToCartViewV2.Action.ADDING) {
                    config.addToCartAction =
                        if (config.isInStock) HPAddToCartViewV2.Action.ENABLE
                        else HPAddToCartViewV2.Action.OUT_OF_STOCK
                }
            } catch (t: Throwable) {
                config.isEnabled = false
            }
        }
        // Tracked without waiting for the launched fetch to finish.
        trackCartAction(config.addToCartAction)
    }

    private fun replaceCartOffers(cartOffers: CartDiscountPage, cartList: MutableList<HPWidgetConfig>) {
        val bannerList = cartOffers.bannerDataList
        val activeOfferIndex = cartOffers.activeBannerIndex
        val offerType = cartOffers.type
        val offerTitle = cartOffers.offerTitle
        // Falls back to a fixed title when the offer title is null or blank.
        val widgetTitle = if (!offerTitle.isNullOrBlank()) cartOffers.offerTitle else "Offers for the day"

        val updatedOfferWidget = interactor.createCartOffersWidget(
            bannerList,
            offerType,
            activeOfferIndex,
            widgetTitle,
            topPadding = HeaderUtils.dpToPx(16f),
            viewModel = this@HPHomeVM
        )
        val oldOfferIndex = cartList.indexOfFirst {
            it is HPCartOffersWidgetConfig || it is HpOffersWidgetConfig
        }
        // The old offers widget is replaced in place only when one exists and a new widget was
        // built; otherwise the list is left unchanged and nothing is inserted.
        if (oldOfferIndex != -1 && updatedOfferWidget != null) {
            cartList.removeAt(oldOfferIndex)
            cartList.add(oldOfferIndex, updatedOfferWidget)
        }
    }

    private fun fetchAeroBarOrderStatusDelivery() {
        viewModelScope.launch(coroutineContext) {
            val response = repository.doGetV2<OrderDeliveryStatusAeroBarPOJO>(
                NetworkConstants.Endpoints.aeroBarOrderStatusUrl
            )
            val deliveryStatus = response.data?.response
            val aeroBarList = deliveryStatus?.aeroBarList
            val fabAerobar = deliveryStatus?.fabAerobar
            // A null or empty aero bar list clears the event and skips the home refresh.
            if (aeroBarList.isNullOrEmpty()) {
                fabAerobarEvent.value = null
                return@launch
            }
            // Observers get null before the new pair.
            fabAerobarEvent.value = null
            val widgetConfigs = interactor.createAeroBarWidgets(aeroBarList, this@HPHomeVM)
            fabAerobarEvent.value = fabAerobar to HeaderUtils.copyList(widgetConfigs)
            refreshHome()
        }
    }

    private fun handleTelviDorAction(config: HPTelviDorWidgetConfig?) {
        config?.seeAllCTA?.action?.let {
            redirect(it)
        }
        // Tracked even when there is no see-all action to redirect to.
        trackRailSeeAll()
    }

}
