package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpbanner.HPBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpbrand.HPBrandWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.HPTalreTixConfig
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
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HorizontalSamplingProductObserver
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPObtaLinWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPHomeVM(
) : BaseHPVM<HomeRepository, HPHomeAdapter>() {

    /**
     * Synchronized so that single reads and writes from the main thread and from coroutines don't
     * corrupt the list. The same instance is handed to the cart and tab handlers, so their changes
     * show up here.
     */
    private val homeList = Collections.synchronizedList(ArrayList<HPWidgetConfig>())
    private val aeroBarLiveEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>()
    /**
     * One instance per screen. Every rail or tabbed rail that asks for it gets this same object,
     * so one publish reaches all of them.
     */
    private val horizontalProductObserver = HorizontalProductObserver()
    private val horizontalSamplingProductObserver = HorizontalSamplingProductObserver()

    /**
     * Routes widget events by action string. Any action not matched here goes to the base class.
     * Most payloads are cast with as?, so a payload of the wrong type reaches its handler as null
     * instead of throwing.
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
                // This cast is not safe-cast: a payload that is not an HPAeroBarWidgetConfig
                // throws ClassCastException here.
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
                handleBannerEndpointClick(payload as? CTAAction)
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
                // The current widget list is passed so the handler can find the widgets it
                // affects.
                loadProductDetail(payload as? HPHorizontalProductWidgetConfig, homeList)
            }

            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                handleTelviDorAction(payload as? HPTelviDorWidgetConfig)
            }

            "action_on_add_to_cart_click" -> {
                handleAddToCartClick(payload as? HpSamplingWidgetConfig, homeList)
            }

            "ACTION_HEADING_CLICK" -> {
                handleSamplingRailClicked(payload as? CTA)
            }

            "action_tab_click" -> {
                handleTabWidgetClick(payload as? Dish, homeList)
            }

            "action_get_tabbed_horizontal_products_observable" -> {
                (payload as? Function1<Any, Unit>)
                    ?.invoke(horizontalProductObserver)
            }

            "tabbed_horizontal_products_action_cta_click" -> {
                // Only the CTA's action is forwarded; a null CTA forwards null.
                handleEndpointAction((payload as? CTA)?.action)
            }

            "action_cart_offer_text_clicked" -> {
                handleOfferCtaClick(payload as? CTA)
            }

            "action_on_offer_click" -> {
                handleOfferCtaClick(payload as? CTA)
            }

            "action_aero_bar_rating_change" -> {
                handleRatingAction(payload as? HpRatingType1Data)
            }

            "action_cart_tab_click" -> {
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
        // Runs in the view model's scope, so it is cancelled when the view model is cleared,
        // including during the delay.
        viewModelScope.launch(coroutineContext) {
            // Short wait before requesting the home popup config.
            delay(1000)
            val response =
                repository.getPopupConfig("HOME", interactor.getLocationId(), interactor.getCityId())
            val hpWidgetResponse = response.data
            // If the response data or its inner response is null, no popup event is posted.
            hpWidgetResponse?.response
                ?.let { PopupController.buildNotificationEvent(it) }
                ?.let { notificationEvent.m(it) }
        }
    }

    /**
     * A null product is ignored. For any other product, matching products in every horizontal
     * products widget are flagged as notified.
     */
    override fun onOutOfStockNotified(product: ProductV2?) {
        if (product != null) {
            viewModelScope.launch(coroutineContext) {
                homeList.filterIsInstance<HPTelviDorWidgetConfig>().forEach {
                    // Products are matched by productId. A widget whose categoryList is null has
                    // nothing flagged but is still published.
                    it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == product.productId }?.forEach {
                            it.isNotified = true
                        }
                    // Publishes every rail's id, even when none of its products matched. Rails
                    // therefore redraw after the flags are set, not before.
                    horizontalProductObserver.publish(it.id)
                }
            }
        }
    }
}
