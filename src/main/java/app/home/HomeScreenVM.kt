/*
 * Turns home response models into widget configs, one builder per section, and sets the given view
 * model as owner on every config it creates. Configs built from a list get their position as
 * sortOrder. Most builders return null, or a pair of nulls, when their input is missing or empty,
 * so a caller can leave that section out. The screen reports "home" as its name and a fixed
 * two-entry list as its tags. A few nullable fields hold response data beside the builders; their
 * setters only store the value.
 */
package app.home

import app.brilavan.BrilaVanConfig
import app.valdania.HPValdaNiaWidgetConfig as ValdaNiaWidgetConfig
import app.banners.BannersWidgetConfig
import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.home.banner.HPHomeBannerType1WidgetConfig
import app.home.banner2.HomeBannerType2WidgetConfig
import app.melneren.ScreenUtils
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.scaleInt
import app.widget.banner.HPBannerWidgetConfig as BannerWidgetConfig
import widget.dynamicbanner.HPDynamicBannerWidgetConfig as DynamicBannerWidgetConfig
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widget.review.HPReviewWidgetConfig
import app.widget.reviews.HpReviewsWidgetConfig
import app.widget.ticker.TickerWidgetConfig
import app.widgets.BaseConfig
import categories.widget.CategoriesWidgetConfig
import app.widget.carousel.CategoryCarouselWidgetConfig as CategoryGroupWidgetConfig
import talretix.HPTalreTixConfig as TalreTixConfig
import kotlinx.coroutines.CoroutineScope
import app.model2.AeroBar
import app.model2.Banner
import app.model2.Category
import app.model2.CategoriesResponse
import app.model2.DynamicBannerData
import app.model2.HomeBannerData
import app.model2.HomeBannerResponse
import app.model2.NotificationStatusResponse
import app.model2.OutcomeState
import app.model2.OverDueResponse
import app.model2.PaymentOptionsResponse
import app.model2.RailMeta
import app.model2.RewardRail
import app.model2.Testimonial
import resources.StringRes
import resources.Strings
import rewards.widget.RewardsWidgetConfig
import dornevia.DorneViaConfig
import obtalin.ObtaLinConfig
import shopcategory.HPShopCatWidgetConfig as ShopCatWidgetConfig
import ticker.TickerConfig
import payments.zomato.paymentkit.models.PaymentInstrument
import widget.aerobar.HPAeroBarWidgetConfig as AeroBarWidgetConfig

class HomeScreenVM(scope: CoroutineScope) : ItemListBuilder(scope) {

    private val screenKey: String = "home"
    private val excludedKeys: List<String> = listOf("ZPL_SIGN_UP", "SWITCH_OUTLET")
    override val name: String
        get() = screenKey
    override val tags: List<String>
        get() = excludedKeys


    // header
    fun createHeaderItem(item: OverDueResponse?, baseVM: BaseViewModel<*, *>): BrilaVanConfig {
        // With a null item, all four values are null, but a header config is still returned.
        val headerConfig =
            BrilaVanConfig(item?.title, item?.message, item?.icon, item?.bgColor)
        headerConfig.owner = baseVM
        return headerConfig
    }

    /**
     * Each aero bar keeps its list position as sortOrder, so the third entry gets 2; an empty list
     * gives an empty result.
     */
    fun buildAeroBarItems(aeroBarList: List<AeroBar>, hpHomeVM: HomeViewModel): List<BaseConfig> = aeroBarList
        .mapIndexed { idx, it ->
            AeroBarWidgetConfig(it).apply {
                sortOrder = idx
                this.owner = hpHomeVM
            }
        }

    fun createMessageItem(msg: String, baseVM: BaseViewModel<*, *>): ValdaNiaWidgetConfig {
        // The message is passed on as given, with no check for empty text.
        val messageConfig = ValdaNiaWidgetConfig(
            msg
        )
        messageConfig.owner = baseVM
        return messageConfig
    }

    fun createOffersItem(
        overall: RailMeta?, items: List<Banner>?, baseHPVM: BaseViewModel<*, *>
    ): BannersWidgetConfig? {
        // Both the heading meta and at least one banner are needed; either one missing gives no
        // widget.
        if (overall == null || items.isNullOrEmpty())
            return null
        // The first and last flags mark the ends of the rail: with three banners, index 0 is the
        // start and index 2 is the end, and a single banner is both.
        val list = items.mapIndexed { index, bannerData ->
            BannerWidgetConfig(
                bannerData,
                0.72,
                isStartPosition = index == 0,
                isEndPosition = index == items.size - 1,
                12.scaleInt()
            ).apply {
                owner = baseHPVM
                sortOrder = index
            }
        }
        // The heading comes from overall, and toList() hands the widget a list separate from the
        // mapped one.
        val config = BannersWidgetConfig(
            overall.heading, list.toList()
        )
        config.owner = baseHPVM
        return config
    }

    fun createCategoryItems(
        items: List<Category>?,
        hpHomeVM: HomeViewModel
    ): Pair<CategoriesWidgetConfig?, ShopCatWidgetConfig?> {
        // A null or empty list skips this block, and the elvis at the end turns that into (null,
        // null).
        val result = items?.takeIf { it.isNotEmpty() }?.run {
            val layoutType: Int
            val categories: MutableList<BaseConfig> = mutableListOf()
            val catConfigs: MutableList<BaseConfig> = mutableListOf()
            for ((index, bannerData) in items.withIndex()) {
                // Each tile width is a share of the screen width minus 24dp: 0.42 above six
                // categories, else 0.5. With a 1080px screen, 24dp as 72px, and eight categories,
                // (1080 - 72) * 0.42 = 423.36, cut to 423.
                val width = when {
                    items.size > 6 -> 0.42
                    items.size > 0 -> 0.5
                    else -> 0.0
                }
                val widthPx =
                    ((ScreenUtils.getScreenWidth(hpHomeVM.app) - ScreenUtils.dpToPx(hpHomeVM.app, 24f)) * width).toInt()
                TalreTixConfig(bannerData, widthPx).apply {
                    owner = hpHomeVM
                    sortOrder = index
                }.let {
                    categories.add(it)
                }

                // Every category needs a non-null subCategoryList, or the !! throws and the
                // exception leaves this function.
                val item = bannerData.subCategoryList!!
                // Subcategories take sortOrder from their place within their own category, while
                // the group config takes the category's index.
                item.mapIndexed { idx, it ->
                    ObtaLinConfig(bannerData, it).apply {
                        sortOrder = idx
                        owner = hpHomeVM
                    }
                }.let {
                    CategoryGroupWidgetConfig(
                        bannerData, it
                    ).apply {
                        sortOrder = index
                        owner = hpHomeVM
                    }
                }.let {
                    catConfigs.add(
                        it
                    )
                }
            }
            // One category gives 1, two to six give 2, and seven or more give 3.
            layoutType = when {
                items.size > 6 -> 3
                items.size == 1 -> 1
                else -> 2
            }

            // Both configs start with enabled set to false. The categories widget gets the
            // TalreTixConfig tiles, and the shop-category widget gets one group per category under
            // the fixed "More categories" heading.
            CategoriesWidgetConfig(null, null, layoutType, categories).apply {
                this.owner = hpHomeVM
                enabled = false
            } to ShopCatWidgetConfig("More categories", catConfigs).apply {
                this.owner = hpHomeVM
                enabled = false
            }
        }

        return result ?: (null to null)
    }

    fun createCardItem(
        cardItem: DynamicBannerData?, item: HomeBannerResponse?, baseHPVM: BaseViewModel<*, *>
    ): BaseConfig? {
        // A dynamic banner takes precedence: when cardItem is present, item is ignored.
        if (cardItem != null) {
            return DynamicBannerWidgetConfig(
                cardItem
            ).apply {
                owner = baseHPVM
            }
        }
        // The response type picks the config: "Card" gives an HPHomeBannerType1WidgetConfig and
        // "ProgressCard" a HomeBannerType2WidgetConfig. Any other type, or a null item, gives
        // null.
        val homeBannerConfig = when (item?.type) {
            "Card" -> HPHomeBannerType1WidgetConfig(
                item.data
            ).apply {
                owner = baseHPVM
            }

            "ProgressCard" -> HomeBannerType2WidgetConfig(
                item.data
            ).apply {
                owner = baseHPVM
            }

            else -> null
        }
        return homeBannerConfig
    }

    fun createBannerItem(banner: Banner?, baseHPVM: BaseViewModel<*, *>): BaseConfig? {
        // The return inside run leaves the function, so a non-null banner becomes an
        // ExigencyBannerWidgetConfig built with true, and a null banner falls through to null.
        banner?.run {
            return ExigencyBannerWidgetConfig(this, true).apply {
                owner = baseHPVM
            }
        }
        return null
    }

    //tile
    fun createTileItems(items: List<HomeBannerData>?, baseHPVM: BaseViewModel<*, *>): BaseConfig? {
        // A null list gives null, and so does an empty one, since no ticker entries are built.
        // Body fields are read with ?., so a tile without a body gets all-null values.
        if (items != null) {
            val tickerItems = items.mapIndexed { index, item ->
                TickerWidgetConfig(
                    item.body?.title,
                    item.body?.subtitle,
                    item.body?.mediaUrl,
                    item.body?.bgColor
                ).apply {
                    sortOrder = index
                    owner = baseHPVM
                }
            }
            return if (tickerItems.isNotEmpty()) TickerConfig(tickerItems).apply {
                owner = baseHPVM
            }
            else
                null
        }
        return null
    }

    //product list
    fun createProductListItem(
        items: RewardRail?,
        hpHomeVM: HomeViewModel
    ): RewardsWidgetConfig? {
        // A null rail gives null; null tiles count as an empty list.
        val rewardsWidgetConfig = items?.run {

            val contents = this.tiles ?: listOf()

            var focusIndex: Int? = null

            // A connector uses unlockedConnector only when both tiles it joins have isLocked ==
            // false; the ends, locked tiles and a null isLocked use defaultConnector. With tiles
            // [unlocked, unlocked, locked], tile 0 gets default/unlocked, tile 1 unlocked/default,
            // and tile 2 default/default.
            val dorneViaConfigs = contents.mapIndexed { index, itemContent ->
                val isAvailable = index != 0
                val isFurther = index != contents.size - 1
                val prefix = if (isAvailable && itemContent.isLocked == false) {
                    if (contents[index - 1].isLocked == false)
                        Strings.unlockedConnector
                    else
                        Strings.defaultConnector
                } else {
                    Strings.defaultConnector
                }
                val postfix = if (isFurther && itemContent.isLocked == false) {
                    if (contents[index + 1].isLocked == false)
                        Strings.unlockedConnector
                    else
                        Strings.defaultConnector
                } else {
                    Strings.defaultConnector
                }

                DorneViaConfig(
                    bgImageURL = itemContent.bgImage,
                    mediaURL = itemContent.mediaURL,
                    title = itemContent.title,
                    subTitle = itemContent.subTitle,
                    state = itemContent.state,
                    titleBgColor = itemContent.titleBgColor,
                    leftLineVisibility = isAvailable,
                    rightLineVisibility = isFurther,
                    leftLineColorInt = prefix,
                    rightLineColorInt = postfix
                ).apply {
                    sortOrder = index
                    this.owner = hpHomeVM
                }.also {
                    // Only the first tile with isLocked == true is kept; a null isLocked does not
                    // count.
                    if (focusIndex == null && itemContent.isLocked == true)
                        focusIndex = index
                }
            }


            // This return leaves the function from inside run, so the value returned below is
            // reached only for a null rail. With no locked tile, the visible position falls back
            // to contents.size, one past the last index; tiles [unlocked, locked, locked] give 1.
            return RewardsWidgetConfig(
                heading = this.heading,
                subHeading = this.subHeading,
                wallet = this.wallet,
                cta = this.cta,
                visibleRewardTilePos = focusIndex ?: contents.size,
                topBgImageUrl = this.topBgImageUrl,
                bottomBgImageUrl = this.bottomBgImageUrl,
                image = this.imageURL,
                tileList = dorneViaConfigs,
                bottomMeta = this.bottomMeta
            ).apply {
                owner = hpHomeVM
                enabled = false
            }
        }

        return rewardsWidgetConfig
    }

    //section
    fun createSectionItem(item: List<Testimonial>?, hpHomeVM: HomeViewModel): HpReviewsWidgetConfig? {
        // Only a null list gives null; an empty list still gives a section with the reviews
        // heading and no reviews.
        if (item != null) {
            val itemConfigs =
                item.mapIndexed { idx, it -> HPReviewWidgetConfig(it).apply { sortOrder = idx;owner=hpHomeVM;} }
            val sectionConfig =
                HpReviewsWidgetConfig(
                    DialogHelper.getResourceString(StringRes.reviewsHeading), itemConfigs
                )
            sectionConfig.owner = hpHomeVM
            return sectionConfig
        }
        return null
    }

    /**
     * These four setters only store the value, so assigning them works like assigning a plain
     * property.
     */
    var banner: PaymentOptionsResponse? = null
        set(value) {
            field = value
        }
    var promo: NotificationStatusResponse? = null
        set(value) {
            field = value
        }
    var bottomBar: PaymentInstrument? = null
        set(value) {
            field = value
        }
    var wallet: OutcomeState? = null
        set(value) {
            field = value
        }
    var headerData: CategoriesResponse? = null
    var title2: String? = null
        private set
    var count: Int? = null
        private set

}
