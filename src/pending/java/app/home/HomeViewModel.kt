package app.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator.RedirectionParam
import app.action.PopupHandler
import app.base.BaseViewModel
import app.home.banner.HPHomeBannerType1WidgetConfig
import app.home.banner2.HomeBannerType2WidgetConfig
import app.telvidor.ConfigObservable
import app.melneren.ImageUtils
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.model2.CTA
import app.model2.CTAAction
import app.model2.OutcomeState
import app.model2.ServiceabilityMapper
import app.widget.banner.BannerWidgetConfig
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widgets.BaseConfig
import app.widgets.ConfigFactory
import app.brilavan.BrilaVanConfig
import app.valdania.ValdaNiaWidgetConfig
import widget.dynamicbanner.DynamicBannerWidgetConfig
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(val app: Application) : BaseViewModel<HomeSubScreenVM, HomeScreenVM>(app) {

    /**
     * Synchronized because coroutines launched on scopeContext may touch the list while
     * refreshHomeItems clears and refills it.
     */
    private val homeList = Collections.synchronizedList(ArrayList<BaseConfig>())
    private val homeItemsLive = SingleLiveEvent<List<BaseConfig>>()
    private val announcement = SingleLiveEvent<BrilaVanConfig>()
    private val alertLiveData = SingleLiveEvent<ValdaNiaWidgetConfig>()
    private val cartItemsLive = SingleLiveEvent<List<BaseConfig>>()
    private val loadingLive = SingleLiveEvent<Boolean>()
    private val cartSummaryLiveData = SingleLiveEvent<OutcomeState>()
    private val analytics = ConfigObservable()
    /**
     * Ignores the status argument and publishes the second callback argument under "tab".
     */
    private val cartEvents = RedirectionParam<Any?, Any>(null) { status, isBackPressed ->
        eventParams.setValue(
            mapOf("tab" to isBackPressed)
        )
    }

    /**
     * Later functions use repository and interactor, so they are assigned here, tied to
     * viewModelScope.
     */
    init {
        repository = HomeSubScreenVM(viewModelScope)
        interactor = HomeScreenVM(viewModelScope)
    }

    private val addToCartJobs = mutableMapOf<Int, Job>()

    private fun fetchPopupConfig() {
        viewModelScope.launch(scopeContext) {
            // Nothing is posted to resultState when the response is missing or no popup action can
            // be built from it.
            repository.getPopupConfig("HOME", interactor.title2, interactor.count).data?.response?.let {
                PopupHandler.createPopupAction(it)?.let { resultState.value = it }
            }
        }
    }

    private fun trackSearchBarTap() {
        cleverTapTracking("hp_search_bar_tap", mapOf("source" to "home"))
    }

    private fun refreshHomeItems() {
        homeList.clear()
        homeList.addAll(ConfigFactory.createDefaultItems(this))
        homeItemsLive.value = homeList.copyList()
    }

    private fun fetchHomeData() {
        viewModelScope.launch(scopeContext) {
            // With no signed-in user the whole load is skipped, including the pincode check and
            // notifyHomeShown.
            val user = SignedInUserStore.signedInUser ?: return@launch
            user.cartProductsCount?.let { count.value = it.toInt() }
            fetchWalletInformation()
            fetchNotificationStatus()
            interactor.wallet = ServiceabilityMapper.fromValue(user.outlet?.serviceabilityStatus)
            // Success and Failure are published at once. Empty is published only after its image
            // loads, and nothing is published for Empty when the image path is null or blank.
            when (interactor.wallet) {
                is OutcomeState.OutcomeStateSuccess -> {
                    getCartSummaryLiveData().value = interactor.wallet
                }
                is OutcomeState.OutcomeStateFailure -> {
                    getCartSummaryLiveData().value = interactor.wallet
                }
                is OutcomeState.OutcomeStateEmpty -> {
                    val url = user.outlet?.nonServiceabilityAsset?.imagePath
                    if (!url.isNullOrBlank()) {
                        // Publish the state only once the non-serviceability image has loaded
                        ImageUtils.loadImage(app, url) {
                            getCartSummaryLiveData().value = interactor.wallet
                        }
                    }
                }
            }
            // These run straight after the image load starts and do not wait for its callback, so
            // they can run before the Empty state is published.
            onPincodeCheck()
            notifyHomeShown()
        }
    }

    private fun trackTestimonialArrowTap() {
        cleverTapTracking("hp_home_testimonial_arrow_tap")
    }

    private fun trackTestimonialScroll() {
        cleverTapTracking("hp_home_testimonial_scroll")
    }

    private fun trackScreen(screen: String) {
        trackEventWithSources(screen, "home_screen")
    }

    private fun fetchAnnouncements() {
        viewModelScope.launch(scopeContext) {
            fetchBrilaVanMessage()
            refreshOnResume()
        }
    }

    private fun handleNotification(cta: CTA?) {
        val actionType = cta?.action?.actionType
        // Redirects only when both the CTA and its action type are present. "ORDER_PAYMENT" has
        // its own handler.
        if (cta != null && actionType != null) {
            when (actionType) {
                "ORDER_PAYMENT" -> handleOrderPayment(cta)
                else -> redirect(cta.action)
            }
        }
        // The tap is logged whenever the CTA has text, even if no redirect happened.
        cta?.text?.let { logAerobarCtaTap(it) }
    }

    private fun clearBanner() {
        announcement.value = null
    }

    private fun clearAlert() {
        alertLiveData.value = null
    }

    private fun trackAlertShown() {
        cleverTapTracking("hp_home_alert_msg_shown", mapOf("msg_type" to "sitewide_msg"))
    }

    private fun fetchSitewideAlert() {
        val alert = RatingMetaCache.getRatingMeta()?.siteWideMessage?.message
        var item: ValdaNiaWidgetConfig? = null
        if (!alert.isNullOrBlank()) {
            item = (interactor as HomeScreenVM).createMessageItem(alert, this)
        }
        // Always assigned, so a blank or missing message clears any alert shown earlier.
        alertLiveData.value = item
        if (item != null) {
            trackAlertShown()
        }
    }

    private fun handleBannerClick(config: BannerWidgetConfig?) {
        config?.banner?.let { redirect(CTAAction(it.actionType, it.actionData, it.actionTrackingParams)) }
        // The tap is logged separately, so it is still logged when there is no banner to redirect
        // to.
        config?.banner?.bannerId?.let { logBannerTap(it.toInt()) }
    }

    private fun handleCarouselClick(config: DynamicBannerWidgetConfig?) {
        config?.banner?.bannerAction?.let { redirect(it) }
    }

    private fun handleOfferClick(config: DynamicBannerWidgetConfig?) {
        config?.banner?.dismissableCTA?.action?.let { action ->
            redirect(action, redirectionParam = RedirectionParam<Any?, Any>(null, DismissBannerListener(action, this, config)))
        }
    }

    private fun handleCategoryClick(config: ExigencyBannerWidgetConfig?) {
        config?.banner?.let { redirect(CTAAction(it.actionType, it.actionData, it.actionTrackingParams)) }
        config?.banner?.bannerId?.let { sendExigencyBannerTap(it.toInt()) }
    }

    private fun handleCtaClick(cta: CTA?) {
        cta?.action?.let { redirect(it, redirectionParam = cartEvents) }
        // Logged even when the CTA or its action is null.
        logBannerCtaTap()
    }

    private fun handleItemClick(config: BaseConfig?) {
        // Only these two banner types react. Any other config is ignored, and the tap is logged
        // only when a dismiss action exists.
        if (config is HPHomeBannerType1WidgetConfig) {
            config.homeBanner?.header?.dismissableCta?.action?.let { action ->
                redirect(action, redirectionParam = RedirectionParam<Any?, Any>(null, DismissCardListener(action, this, config)))
                logBannerDismissCtaTap()
            }
        } else if (config is HomeBannerType2WidgetConfig) {
            config.homeBanner?.header?.dismissableCta?.action?.let { action ->
                redirect(action, redirectionParam = RedirectionParam<Any?, Any>(null, DismissProgressCardListener(action, this, config)))
                logBannerDismissCtaTap()
            }
        }
    }

}
