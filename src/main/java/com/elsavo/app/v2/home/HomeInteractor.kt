/*
 * Turns the server's home beans into widget configs and holds the home's state between loads in
 * plain fields, each written by its own setter and read back by a getter or property. Each builder
 * returns null (or nothing) when its input list is null or empty. Otherwise it makes the child
 * configs, wraps them in a container config and stamps both through the private on helper.
 * Children get their list index as sort order, and containers get the caller's position. Products
 * rails and section lists come from the base's buildRailConfig, buildProductWidgets and curate.
 * Payment options are stored only after a Gson round trip into the order payment's type.
 */
package com.elsavo.app.v2.home

import app.model2.OutcomeState
import app.model2.PaymentOptionsResponse
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AeroBar
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CategoriesResponse
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.HomeBannerResponse
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.beans.NotificationStatusResponse
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksSection
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.RewardRail
import com.elsavo.app.v2.beans.Span
import com.elsavo.app.v2.beans.Testimonial
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.beans.ZaltaVanOptionsResponse
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpbanner.HPBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpbanners.HPBannersWidgetConfig
import com.elsavo.app.v2.widgets.hpbrand.HPBrandWidgetConfig
import com.elsavo.app.v2.widgets.hpbrands.HPBrandsWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.HPTalreTixConfig
import com.elsavo.app.v2.widgets.hpcarousalbanner.HPCarousalBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousalbanners.HPCarousalBannersWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfeaturetickeritem.HPFeatureTickerItemWidgetConfig
import com.elsavo.app.v2.widgets.hphomebannertype1.HPHomeBannerType1WidgetConfig
import com.elsavo.app.v2.widgets.hphomebannertype2.HPHomeBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphomecategory.HPHomeTalreTixConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hpreview.HPReviewWidgetConfig
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidgetConfig
import com.elsavo.app.v2.widgets.hprewardv2.HPRewardV2WidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpsections.HPSectionsWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPObtaLinWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.v2.widgets.hptab.HpTabWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedTelviDorWidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

/** HPServiceableFragment names the home's interactor HomeWidgetFactory: the same class. */
typealias HomeWidgetFactory = HomeInteractor

/**
 * Builds the v2 home's widgets from the server's beans and keeps the home's state between loads:
 * the categories, the header, the FAB category button, the notification status, the outlet's
 * serviceability and the payment options. Every widget gets the view model and the rail's
 * position (its sort order), impression and source tag.
 */
class HomeInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /**
     * Readable anywhere but written only through setCategories.
     */
    var categoriesResponse: CategoriesResponse? = null
        private set
    /**
     * Unlike its neighbours, this has a public setter and no setter method.
     */
    var fabCategoryButton: FABCategoryButton? = null
    /**
     * Written only by setHomeHeaderTitle; getAppModeInfo reads its appModeInfo, so it is null
     * until a header is set.
     */
    var homeHeader: HomeHeader? = null
        private set
    /**
     * Stored and returned unchanged by setNotificationStatus and getNotificationStatus.
     */
    private var notificationStatus: NotificationStatusResponse? = null
    /**
     * Written by setOutletName and read by currentState; nothing else touches it.
     */
    private var outletState: OutcomeState? = null
    /**
     * Holds only converted replies from setPaymentOptions; paymentOptions exposes it read-only.
     */
    private var options: PaymentOptionsResponse? = null
    /**
     * Changed only through updatePaymentInstrument.
     */
    var preselectedPaymentInstrument: PaymentInstrument? = null
        private set

    /**
     * A read-only view of options, so callers cannot replace the stored options except through
     * setPaymentOptions.
     */
    val paymentOptions: PaymentOptionsResponse? get() = options

    /**
     * Replaces the stored categories; null clears them.
     */
    fun setCategories(response: CategoriesResponse?) { categoriesResponse = response }

    /**
     * Replaces the whole header, so getAppModeInfo follows the last header set, including null.
     */
    fun setHomeHeaderTitle(header: HomeHeader?) { homeHeader = header }

    /** The mode info of the home's last header: its search bar, cart button and backgrounds. */
    fun getAppModeInfo(): AppModeInfo? = homeHeader?.appModeInfo

    /** The source and screen that the home's pop-ups are shown for. */
    fun getSourceName(): String = ResponseParser.SourceType.Shop.value

    /**
     * A fixed name, whatever the header or state holds.
     */
    fun getScreenName(): String = "HOME"

    /**
     * Null clears the stored status.
     */
    fun setNotificationStatus(status: NotificationStatusResponse?) { notificationStatus = status }

    fun getNotificationStatus(): NotificationStatusResponse? = notificationStatus

    /**
     * Stores the state that currentState hands back.
     */
    fun setOutletName(state: OutcomeState?) { outletState = state }

    fun currentState(): OutcomeState? = outletState

    /** The wallet's reply carries the payment options under the order payment's own keys. */
    fun setPaymentOptions(response: ZaltaVanOptionsResponse?) {
        // A null reply clears the stored options, so paymentOptions turns null too.
        options = response?.let {
            // Serializes the wallet reply to JSON and reads that JSON back as a
            // PaymentOptionsResponse. Fields carry over by matching JSON name; Gson skips names
            // the target lacks and leaves target fields with no matching name unset.
            HPNetworkUtil.gson.fromJson(HPNetworkUtil.gson.toJson(it), PaymentOptionsResponse::class.java)
        }
    }

    /**
     * Null clears the preselected instrument.
     */
    fun updatePaymentInstrument(instrument: PaymentInstrument?) { preselectedPaymentInstrument = instrument }

    /**
     * Null when no user is signed in or the user's outlet details are missing.
     */
    fun getLocationId(): String? = UserSession.signedInUser?.outletDetails?.outletId

    /**
     * Null when there is no signed-in user, outlet, address or city id.
     */
    fun getCityId(): Int? = UserSession.signedInUser?.outletDetails?.outletAddress?.cityId

    /**
     * Stamps the config in place and returns the same object, so calls can chain. A null position
     * keeps the config's current sortOrder, but vm, impression and tag are always overwritten,
     * even with null.
     */
    private fun <T : HPWidgetConfig> T.on(vm: BaseHPVM<*, *>?, position: Int?, impression: ImpressionData?, tag: String?): T = apply {
        this.vm = vm
        position?.let { sortOrder = it }
        this.impression = impression
        this.tag = tag
    }

    /**
     * Null when either the reply or its site-wide message is absent. The widget gets no position,
     * impression or tag.
     */
    fun createSiteWideMessageWidget(response: CommunicationsResponse?, vm: BaseHPVM<*, *>): HPSiteWideMessageWidgetConfig? =
        response?.siteWideMessage?.let { HPSiteWideMessageWidgetConfig(banner = it).on(vm, null, null, null) }

    /**
     * Each bar's list index becomes its sortOrder, so bars [a, b] get 0 and 1. Each bar also takes
     * its impression from its own tracking data. An empty list gives an empty list.
     */
    fun createAeroBarWidgets(aeroBars: List<AeroBar>, vm: BaseHPVM<*, *>): List<HPWidgetConfig> =
        aeroBars.mapIndexed { index, aeroBar ->
            HPAeroBarWidgetConfig(aeroBar).on(vm, index, aeroBar.impressionTrackingData?.toImpressionData(), null)
        }

    /** The offers of the cart discount as a pager of offer cards; null without offers. */
    fun createCartOffersWidget(
        banners: List<HomeBannerData>?, type: String?, activeIndex: Int?, title: String?,
        topPadding: Int, viewModel: BaseHPVM<*, *>
    ): HPCartOffersWidgetConfig? {
        // Returns no pager rather than an empty one.
        if (banners.isNullOrEmpty()) return null
        // Every card and the pager carry type as their tag. With no activeIndex, the pager starts
        // at offer 0. Cards keep their own sortOrder, since no position is passed.
        return HPCartOffersWidgetConfig(
            configList = banners.map { HPCartOfferWidgetConfig(it).on(viewModel, null, null, type) },
            activeOfferIndex = activeIndex ?: 0,
            topMargin = topPadding
        ).on(viewModel, null, null, type)
    }

    /**
     * Another name for createCartOffersWidget, with the same arguments and the same result.
     */
    fun buildCartOffersWidget(
        banners: List<HomeBannerData>?, type: String?, activeIndex: Int?, title: String?,
        topMargin: Int, listener: BaseHPVM<*, *>
    ): HPCartOffersWidgetConfig? = createCartOffersWidget(banners, type, activeIndex, title, topMargin, listener)

    /**
     * A second on call stamps the pager again. It sets sortOrder to selectedTabIndex, replaces the
     * null impression, and swaps the tag type for sourceLabel. The cards inside still carry type.
     * A null pager stays null.
     */
    fun buildCartDiscountWidget(
        banners: List<HomeBannerData>?, type: String?, activeIndex: Int?, heading: String?,
        marginTop: Int, selectedTabIndex: Int, sourceLabel: String?,
        impressionTrackingData: ImpressionData?, homePageViewModel: BaseHPVM<*, *>
    ): HPCartOffersWidgetConfig? =
        createCartOffersWidget(banners, type, activeIndex, heading, marginTop, homePageViewModel)
            ?.on(homePageViewModel, selectedTabIndex, impressionTrackingData, sourceLabel)

    /** The sampling rail: a card for each sampled product of the page; null without products. */
    fun buildSamplingRailWidget(
        banners: List<HomeBannerData>?, type: String?, page: CartDiscountPage?,
        source: String?, listener: BaseHPVM<*, *>
    ): HpHomeRailSamplingWidgetConfig? {
        // Null or empty banners give no rail.
        if (banners.isNullOrEmpty()) return null
        // Cards carry the source tag but no position or impression.
        val cards = banners.map { banner ->
            HpSamplingWidgetConfig(banner).also {
                // create takes the card itself, so it runs inside also, after the card exists.
                it.bannerConfig = HpSamplingWidgetConfig.create(false, it)
                it.on(listener, null, null, source)
            }
        }
        // The rail keeps the page as it is; a null page passes through.
        return HpHomeRailSamplingWidgetConfig(samplingPage = page, configList = cards).on(listener, null, null, source)
    }

    /** A dynamic banner first; else the home banner of type "Card" or "ProgressCard". */
    fun createHomeBannerWidget(
        dynamicBanner: DynamicBannerData?, homeBanner: HomeBannerResponse?, position: Int,
        impression: ImpressionData?, source: String?, vm: BaseHPVM<*, *>
    ): HPWidgetConfig? {
        // A dynamic banner wins even when a home banner is also given.
        if (dynamicBanner != null) return HPDynamicBannerWidgetConfig(dynamicBanner).on(vm, position, impression, source)
        // The type must match exactly: "card", an unknown type or a null homeBanner gives null.
        return when (homeBanner?.type) {
            "Card" -> HPHomeBannerType1WidgetConfig(homeBanner.data).on(vm, position, impression, source)
            "ProgressCard" -> HPHomeBannerType2WidgetConfig(homeBanner.data).on(vm, position, impression, source)
            else -> null
        }
    }

    /** The exigency banner of a banners reply. */
    fun createBannerWidget(
        banner: Banner?, position: Int, impression: ImpressionData?, sourceName: String?, tracker: BaseHPVM<*, *>
    ): HPExigencyBannerWidgetConfig? =
        banner?.let { HPExigencyBannerWidgetConfig(it, true).on(tracker, position, impression, sourceName) }

    /** A dismissible banner of the rail's own dynamic banner data. */
    fun createBannerWidget(
        banner: DynamicBannerData?, position: Int, impression: ImpressionData?, sourceName: String?, tracker: BaseHPVM<*, *>
    ): HPDismissBannerWidgetConfig? =
        banner?.let { HPDismissBannerWidgetConfig(it).on(tracker, position, impression, sourceName) }

    /**
     * Wraps ticker items in a products rail whose header is hidden.
     */
    fun createFeatureTickerWidget(
        tickerList: List<HomeBannerData>?, position: Int, impression: ImpressionData?, sourceName: String?,
        tracker: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? {
        // Null or empty tickers give no widget.
        if (tickerList.isNullOrEmpty()) return null
        // Each item takes the four texts of its banner's body, which are null when the body is
        // null. Its index becomes its sortOrder, and it has no impression.
        val items = tickerList.mapIndexed { index, item ->
            HPFeatureTickerItemWidgetConfig(item.body?.title, item.body?.subtitle, item.body?.primaryText, item.body?.secondaryText)
                .on(tracker, index, null, sourceName)
        }
        // The rail takes the caller's position and impression and shows no bottom separator.
        return HPTelviDorWidgetConfig(hideHeader = true, categoryList = items, isBottomSeparatorVisible = false)
            .on(tracker, position, impression, sourceName)
    }

    /**
     * Reward tiles are drawn joined by lines between neighbours.
     */
    fun createRewardsWidget(
        rewardRail: RewardRail?, position: Int, impression: ImpressionData?, sourceName: String?, tracker: BaseHPVM<*, *>
    ): HPRewardsWidgetConfig? {
        // Only a null rail gives null; a rail with null tiles still gives a widget whose tileList
        // is null.
        val rail = rewardRail ?: return null
        // Every tile but the first shows a left line, and every tile but the last a right line.
        // With three tiles: tile 0 has right only, tile 1 has both, tile 2 has left only. A lone
        // tile has neither.
        val tiles = rail.tiles?.mapIndexed { index, tile ->
            HPRewardV2WidgetConfig(
                tile.bgImage, tile.mediaURL, tile.title, tile.subTitle, tile.state, tile.titleBgColor,
                leftLineVisibility = index > 0, rightLineVisibility = index < (rail.tiles?.size ?: 0) - 1
            ).on(tracker, index, tile.impressionTrackingData?.toImpressionData(), sourceName)
        }
        // Copies the rail's fields through as they are; only the tiles are rebuilt.
        return HPRewardsWidgetConfig(
            heading = rail.heading, subHeading = rail.subHeading, wallet = rail.wallet, cta = rail.cta,
            topBgImageUrl = rail.topBgImageUrl, bottomBgImageUrl = rail.bottomBgImageUrl, image = rail.imageURL,
            tileList = tiles, bottomMeta = rail.bottomMeta, bgImage = rail.bannerImage, bgCta = rail.bannerImageCTA
        ).on(tracker, position, impression, sourceName)
    }

    /**
     * Null banner data gives no widget.
     */
    fun createExpressBannerWidget(
        banner: AppModePopupData?, position: Int, impression: ImpressionData?, source: String?, vm: BaseHPVM<*, *>
    ): HpAppModeBannerWidgetConfig? =
        banner?.let { HpAppModeBannerWidgetConfig(it).on(vm, position, impression, source) }

    /** A banners rail: the rail's heading over its banners, each a card of 80% of the width. */
    fun createBannersWidget(
        rail: RailMeta, banners: List<Banner>?, position: Int, impression: ImpressionData?, source: String?,
        vm: BaseHPVM<*, *>
    ): HPBannersWidgetConfig? {
        // Null or empty banners give no rail.
        if (banners.isNullOrEmpty()) return null
        // Each card takes its index as sortOrder and the impression from its own tracking data.
        val cards = banners.mapIndexed { index, banner ->
            HPBannerWidgetConfig(banner, 0.8).on(vm, index, banner.impressionTrackingData?.toImpressionData(), source)
        }
        // The rail takes its heading from the rail meta, and the caller's position and impression.
        return HPBannersWidgetConfig(rail.heading, cards).on(vm, position, impression, source)
    }

    /**
     * Builds a brands rail the same way as createBannersWidget.
     */
    fun createBrandsWidget(
        rail: RailMeta, brands: List<Banner>?, position: Int, impression: ImpressionData?, source: String?,
        vm: BaseHPVM<*, *>
    ): HPBrandsWidgetConfig? {
        // Null or empty brands give no rail.
        if (brands.isNullOrEmpty()) return null
        // Each brand card takes its index as sortOrder and the impression from its own tracking
        // data.
        val cards = brands.mapIndexed { index, brand ->
            HPBrandWidgetConfig(brand, 0.3).on(vm, index, brand.impressionTrackingData?.toImpressionData(), source)
        }
        // The third flag is true whenever multilineSupport is present, whatever its value, even
        // false.
        return HPBrandsWidgetConfig(rail.heading, cards, rail.multilineSupport != null).on(vm, position, impression, source)
    }

    fun createCarousalBannersWidget(
        banners: List<Banner>?, autoScrollMs: Long?, position: Int, impression: ImpressionData?, source: String?,
        vm: BaseHPVM<*, *>
    ): HPCarousalBannersWidgetConfig? {
        // Null or empty banners give no carousel.
        if (banners.isNullOrEmpty()) return null
        // Carousel cards carry no impression of their own, only their index and tag.
        val cards = banners.mapIndexed { index, banner -> HPCarousalBannerWidgetConfig(banner).on(vm, index, null, source) }
        // A missing autoScrollMs becomes 0.
        return HPCarousalBannersWidgetConfig(cards, autoScrollMs ?: 0L).on(vm, position, impression, source)
    }

    /**
     * Testimonials become review cards in a products rail whose header is hidden.
     */
    fun buildReviewsWidget(
        testimonials: List<Testimonial>?, stableTabIndex: Int, impression: ImpressionData?, sourceType: String?,
        viewModel: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? {
        // Null or empty testimonials give no widget.
        if (testimonials.isNullOrEmpty()) return null
        // Each review card takes its index as sortOrder, with no impression.
        val cards = testimonials.mapIndexed { index, it -> HPReviewWidgetConfig(it).on(viewModel, index, null, sourceType) }
        // The rail takes stableTabIndex as its sortOrder and shows no bottom separator.
        return HPTelviDorWidgetConfig(hideHeader = true, categoryList = cards, isBottomSeparatorVisible = false)
            .on(viewModel, stableTabIndex, impression, sourceType)
    }

    /**
     * Quick-link sections in a grid laid out by layoutConfig and spans.
     */
    fun buildSectionsWidget(
        sectionList: List<QuickLinksSection>?, selectedTabIndex: Int, impressionTrackingData: ImpressionData?,
        nextGroupItemProperties: LayoutConfig?, sourceLabel: String?, spans: List<Span>?,
        homePageViewModel: BaseHPVM<*, *>
    ): HPSectionsWidgetConfig? {
        // Null or empty sections give no widget.
        if (sectionList.isNullOrEmpty()) return null
        // Each section takes its index as sortOrder, with no impression.
        val sections = sectionList.mapIndexed { index, it -> HPSectionWidgetConfig(it).on(homePageViewModel, index, null, sourceLabel) }
        // Spans whose span is null are dropped, and null spans give a null span list.
        return HPSectionsWidgetConfig(
            layoutConfig = nextGroupItemProperties,
            positionSpansList = spans?.mapNotNull { it.span },
            sectionsList = sections
        ).on(homePageViewModel, selectedTabIndex, impressionTrackingData, sourceLabel)
    }

    /** The tabs of the rail's dishes, the first one selected, over the first dish's products. */
    fun buildTabbedProductsWidget(
        rail: RailMeta, title: String?, dishes: List<Dish>?, cta: CTA?, selectedTabIndex: Int, sourceType: String?,
        viewModel: BaseHPVM<*, *>
    ): HpTabbedTelviDorWidgetConfig? {
        // Null or empty dishes give no widget. This also guarantees that dishes[0] below exists.
        if (dishes.isNullOrEmpty()) return null
        // Only the tab at index 0 starts selected.
        val tabs = dishes.mapIndexed { index, dish -> HpTabWidgetConfig(dish, isSelected = index == 0).on(viewModel, index, null, sourceType) }
        // The products always come from the first dish, whatever selectedTabIndex is.
        // selectedTabIndex serves as the products' position and the widget's sortOrder, and the
        // impression comes from the rail's tracking data.
        return HpTabbedTelviDorWidgetConfig(
            railMeta = rail, headerText = title, tabsConfig = tabs,
            productsConfig = buildProducts(rail, dishes[0].products, selectedTabIndex, sourceType, viewModel),
            primaryCta = cta
        ).on(viewModel, selectedTabIndex, rail.impressionTrackingData?.toImpressionData(), sourceType)
    }

    /**
     * Hands straight to the base's buildProductWidgets with the same arguments.
     */
    fun buildProducts(
        rail: RailMeta?, products: List<ProductV2>?, position: Int, tag: String?, viewModel: BaseHPVM<*, *>
    ): List<HPWidgetConfig>? = buildProductWidgets(rail, products, position, tag, viewModel)

    /** A products rail under the given header. */
    fun buildTelviDorWidget(
        rail: RailMeta, products: List<ProductV2>?, headerText: String?, position: Int, tag: String?,
        viewModel: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? =
        buildRailConfig(rail, products, rail.referenceId, position, tag, viewModel)?.let { config ->
            config.copy(headerText = headerText).also { it.copyFrom(config) }
        }

    /** The home's form of buildRailConfig: a products rail on the given background. */
    fun buildRailConfig(
        rail: RailMeta?, products: List<ProductV2>?, bgColorHex: String?, sourceTabIndex: Int = 0,
        viewModel: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? =
        buildRailConfig(rail, products, rail?.referenceId, sourceTabIndex, null, viewModel)?.let { config ->
            config.copy(bgColor = bgColorHex).also { it.copyFrom(config) }
        }

    /**
     * After curate builds the sections' widgets with railSource, each widget's tag is overwritten
     * with sourceType, so any tag curate set is lost.
     */
    fun buildWidgets(
        sections: List<WidgetSection>?, railSource: String?, sourceType: String?, viewModel: BaseHPVM<*, *>
    ): List<HPWidgetConfig> = curate(sections, null, railSource, viewModel, integer = null).onEach { it.tag = sourceType }

    /**
     * The categories rail (its first tiles) and the shop-by-category rows (a row for each category
     * with its sub-categories).
     */
    fun buildCategoryWidgets(
        categories: List<Category>?, position: Int, impression: ImpressionData?, layoutConfig: LayoutConfig?,
        spans: List<Span>?, tag: String?, vm: BaseHPVM<*, *>
    ): Pair<HPWidgetConfig?, HPWidgetConfig?> {
        // Null or empty categories give a pair of nulls.
        if (categories.isNullOrEmpty()) return null to null
        // Each category tile takes its index as sortOrder and shares the one layoutConfig.
        val tiles = categories.mapIndexed { index, category ->
            HPTalreTixConfig(category, layoutConfig).on(vm, index, null, tag)
        }
        // The categories rail takes the caller's position and impression; null spans are dropped
        // from the span list.
        val categoriesConfig = HPCategoriesWidgetConfig(
            layoutConfig = layoutConfig, positionSpansList = spans?.mapNotNull { it.span }, categoryList = tiles
        ).on(vm, position, impression, tag)
        // A category with a null subCategoryList gives a row with a null item list. Sub-category
        // items carry no position.
        val rows = categories.mapIndexed { index, category ->
            HPShopCatRowWidgetConfig(
                category, category.subCategoryList?.map { HPObtaLinWidgetConfig(category, it).on(vm, null, null, tag) }
            ).on(vm, index, null, tag)
        }
        // The rows' container takes the same position and impression as the categories rail.
        val shopConfig = HPTelviDorWidgetConfig(hideHeader = true, categoryList = rows, isBottomSeparatorVisible = false)
            .on(vm, position, impression, tag)
        // First the categories rail, then the shop-by-category rows.
        return categoriesConfig to shopConfig
    }

    /** The category pop-up's list: a tile for each category. */
    fun buildCategoryWidgets(categories: List<Category>?, vm: BaseHPVM<*, *>): List<HPWidgetConfig> =
        categories.orEmpty().mapIndexed { index, category -> HPHomeTalreTixConfig(category).on(vm, index, null, null) }
}
