/*
 * Builds and patches the cart screen's list of widget configs. buildWidgets turns cart sections, a
 * price summary, an optional overdue notice, a banner and an offers rail into one ordered list.
 * The find, update and apply methods then search that same list by widget type and product id, and
 * change matching configs in place. buildCheckoutButton and toNudgeView map response data to UI
 * kit states. The setter and getter pairs keep screen data between calls, and of these stored
 * values only the address affects building.
 */
package app.cart

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.scaleInt
import app.model2.AlternateProductSuggestion
import app.model2.Banner
import app.model2.CartData
import app.model2.CartSummary
import app.model2.HomeBannerData
import app.model2.Nudge
import app.model2.OverDueResponse
import app.model2.PaymentOptionsResponse
import app.model2.ProductV2
import app.model2.Rails
import app.brilavan.BrilaVanConfig
import app.emptycart.EmptyCartConfig
import app.horizontalproduct.HorizontalProductWidgetConfig as HorizontalProductConfig
import app.telvidor.TelviDorConfig
import app.widget.banner.HPBannerWidgetConfig as BannerWidgetConfig
import app.widget.cartcategory.CartTalreTixConfig
import app.widgets.BaseConfig
import banner.widget.GenericBannerType1Config
import cart.widget.CartItemWidgetConfig
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import kotlinx.coroutines.CoroutineScope
import shimmer.ShimmerWidgetConfig
import payments.zomato.paymentkit.models.PaymentInstrument
import app.cart.summary.CartItemSummaryWidgetConfig

class CartViewModel(scope: CoroutineScope) : ItemListBuilder(scope) {
    init {
        title = "cart"
    }

    /**
     * The fields below are written only by their setters and read only by their getters, except
     * address, which buildWidgets also reads.
     */
    private var banner: Banner? = null
    private var delivery: HomeBannerData? = null
    private var sections: List<CartData>? = null
    private var offers: List<AlternateProductSuggestion>? = null
    private var summary: CartSummary? = null
    private var nudge: Nudge? = null
    private var checkout: PaymentOptionsResponse? = null
    private var address: OverDueResponse? = null
    private var cartSource: String? = null
    fun setBanner(
        banner: Banner?
    ) {
        this.banner = banner
    }

    fun setDelivery(
        delivery: HomeBannerData?
    ) {
        this.delivery = delivery
    }

    fun setSections(
        sections: List<CartData>?
    ) {
        this.sections = sections
    }

    fun setOffers(
        offers: List<AlternateProductSuggestion>?
    ) {
        this.offers = offers
    }

    fun setSummary(
        summary: CartSummary?
    ) {
        this.summary = summary
    }

    fun setCheckout(
        checkout: PaymentOptionsResponse?
    ) {
        this.checkout = checkout
    }

    private var recommendation: PaymentInstrument? = null
    private var upsell: PaymentInstrument? = null
    private var coupon: Rails? = null
    fun setNudge(nudge: Nudge?) {
        this.nudge = nudge
    }

    fun setCartSource(cartSource: String?) {
        this.cartSource = cartSource
    }

    fun setAddress(address: OverDueResponse?) {
        this.address = address
    }

    fun setUpsell(
        upsell: PaymentInstrument?
    ) {
        this.upsell = upsell
    }

    fun setCoupon(
        coupon: Rails?
    ) {
        this.coupon = coupon
    }

    fun setRecommendation(
        recommendation: PaymentInstrument?
    ) {
        this.recommendation = recommendation
    }

    // Toggles the price breakup state of the first summary widget.
    fun applyFirstWidgetState(list: List<BaseConfig>?) {
        // A null list is treated as empty. Only the first CartItemSummaryWidgetConfig is changed,
        // in place, and the return below exits the whole function. Any state other than
        // TaxExclusiveState, not just TaxInclusiveState, becomes TaxExclusiveState.
        list.orEmpty()
            .forEach { config ->
                if (config is CartItemSummaryWidgetConfig) {
                    val summaryConfig = config
                    val currentState = summaryConfig.priceBreakupCurrentState
                    val exclusiveState = CartItemSummaryWidgetConfig.PriceBreakupState.TaxExclusiveState
                    summaryConfig.priceBreakupCurrentState =
                        if (currentState == exclusiveState) CartItemSummaryWidgetConfig.PriceBreakupState.TaxInclusiveState
                        else exclusiveState
                    return
                }
            }
    }

    fun updateCartItem(
        productId: Int,
        product: ProductV2?,
        addingToCartStatus: HPStepperView.StepperState,
        errorMessage: String?,
        rawConfigList: List<BaseConfig>
    ) {
        // Changes only the first CartItemWidgetConfig whose cart product has the given id, then
        // stops; no match leaves the list unchanged. If product is null, the item's cartProduct
        // becomes null, so this method, findStepperStatus and findCartItem can no longer match it
        // by id.
        rawConfigList.forEach { config ->
            if (config is CartItemWidgetConfig) {
                val itemConfig = config
                val cartProduct = itemConfig.cartProduct
                val id = cartProduct?.productId
                if (id != null && id == productId) {
                    itemConfig.addingToCartStatus = addingToCartStatus
                    itemConfig.cartProduct = product
                    itemConfig.errorMessage = errorMessage
                    return
                }
            }
        }
    }

    fun toNudgeView(nudge: Nudge?): HPNudgeView.HPNudgeInfo? {
        // Returns null for a null nudge. A missing nudge tag leaves the tag text and colours null,
        // and a missing CTA leaves the right icon null; no other field gets a default.
        nudge?.let {
            val bgColor = it.bgColor
            val imageIcon = it.imageIcon
            val title = it.title
            val nudgeTag = it.nudgeTag
            val tagText = nudgeTag?.text
            val tagTextColor = nudgeTag?.textColor
            val tagBgColor = nudgeTag?.bgColor
            val tagBorderColor = nudgeTag?.borderColor
            val cta = it.cta
            val ctaImageUrl = cta?.imageUrl
            val subtitle = it.subtitle

            return HPNudgeView.HPNudgeInfo(
                bgColor = bgColor,
                leftIconURL = imageIcon,
                titleText = title,
                tagText = tagText,
                tagTextColor = tagTextColor,
                tagBgColor = tagBgColor,
                tagBorderColor = tagBorderColor,
                rightIconURL = ctaImageUrl,
                subTitleText = subtitle,
            )
        }
        return null
    }

    fun findStepperStatus(productId: Int, rawConfigList: List<BaseConfig>): HPStepperView.StepperState? {
        // Uses the same first-match-by-product-id rule as updateCartItem and returns null when no
        // item config matches.
        rawConfigList.forEach { config ->
            if (config is CartItemWidgetConfig) {
                val itemConfig = config
                val cartProduct = itemConfig.cartProduct
                val id = cartProduct?.productId
                if (id != null && id == productId) {
                    return itemConfig.addingToCartStatus
                }
            }
        }
        return null
    }

    fun buildCheckoutButton(
        isLoading: Boolean,
        list: List<BaseConfig>?,
        cartSummary: CartSummary?
    ): HPCartCheckoutView.CartCheckoutStatus? {
        // Returns null for a null or empty list. Otherwise loading takes priority: isLoading true
        // with enableCheckout true still gives CartCheckoutLoading. When not loading,
        // enableCheckout must be exactly true for the idle state. False, or a null summary or
        // total, gives CartCheckoutError with the total's checkout message, which can itself be
        // null. All three states carry the same CTA text.
        if (list.isNullOrEmpty()) {
            return null
        }
        val total = cartSummary?.total
        val status: HPCartCheckoutView.CartCheckoutStatus = run {
            if (isLoading) {
                val cta = "Proceed to Checkout"
                return@run HPCartCheckoutView.CartCheckoutStatus.CartCheckoutLoading(
                    title = cta
                )
            }
            if (total?.enableCheckout == true) {
                val cta = "Proceed to Checkout"
                return@run HPCartCheckoutView.CartCheckoutStatus.CartCheckoutIdle(
                    title = cta
                )
            }
            val message = total?.checkoutMessage
            val cta = "Proceed to Checkout"
            return@run HPCartCheckoutView.CartCheckoutStatus.CartCheckoutError(
                title = cta,
                message = message
            )
        }
        return status
    }

    // Placeholder widgets shown while the cart is loading.
    fun buildShimmerConfigs(): List<BaseConfig> {
        // Creates five new enabled instances on every call.
        return listOf(
            ShimmerWidgetConfig().apply { this.isEnabled = true },
            ShimmerWidgetConfig().apply { this.isEnabled = true },
            ShimmerWidgetConfig().apply { this.isEnabled = true },
            ShimmerWidgetConfig().apply { this.isEnabled = true },
            ShimmerWidgetConfig().apply { this.isEnabled = true },
        )
    }

    fun findFirstCartItem(list: List<BaseConfig>?): CartItemSummaryWidgetConfig.PriceBreakupState? {
        // Returns the price breakup state of the first CartItemSummaryWidgetConfig, the one
        // applyFirstWidgetState toggles. Returns null when the list is null or has no such widget.
        list.orEmpty().forEach { config ->
            if (config is CartItemSummaryWidgetConfig) {
                return config.priceBreakupCurrentState
            }
        }
        return null
    }

    fun buildWidgets(
        list: List<CartData>?,
        cartSummary: CartSummary?,
        rails: Rails?,
        overDueResponse: OverDueResponse?,
        bannerItem: Banner?,
        homeBannerData: HomeBannerData?,
        widgetConfigs: List<BaseConfig>,
        baseHPVM: BaseViewModel<*, *>
    ): List<BaseConfig> {
        // Output order is an optional announcement, at most one banner, the summary, a header plus
        // items for each section, EmptyCartConfig, then an optional offers rail. Each sortOrder is
        // set to configs.size just before the add, so it equals the config's index. The exceptions
        // are the banner, whose sortOrder is always 0, and the announcement and offers rail, which
        // get none here. Example: with an announcement and a banner, the banner sits at index 1
        // with sortOrder 0, and the summary gets sortOrder 2.
        val configs = mutableListOf<BaseConfig>()
        // A null or empty section list returns an empty list, so no announcement, banner, summary
        // or offers are built either.
        if (list.isNullOrEmpty()) {
            return configs
        }
        // The announcement is shown when the stored overdue response has a title or message.
        val showAnnouncement = if (address?.title
                .isNullOrBlank() &&
            address?.message.isNullOrBlank()
        ) {
            0
        } else {
            1
        }
        if (showAnnouncement != 0) {
            val announcementTitle = overDueResponse?.title
            val announcementMessage = overDueResponse?.message
            val announcementIcon = overDueResponse?.icon
            val announcementBgColor = overDueResponse?.bgColor
            // Added first, disabled and without a sortOrder; its title, message, icon and colour
            // come from the overDueResponse argument.
            BrilaVanConfig(
                headerText = announcementTitle,
                messageText = announcementMessage,
                iconUrl = announcementIcon,
                bgColor = announcementBgColor,
            )
                .apply {
                    this.isEnabled = false
                    this.owner = baseHPVM
                    configs.add(
                        this
                    )
                }
        }
        val realDelivery = homeBannerData
        when {
            // Delivery data takes priority. The plain banner is used only when homeBannerData is
            // null, and when both are null no banner is added.
            realDelivery != null -> {
                val bannerConfig =
                    GenericBannerType1Config(banner = realDelivery).apply {
                        this.owner = baseHPVM
                        sortOrder = 0
                    }
                configs.add(bannerConfig)
            }

            else -> {
                bannerItem?.let {
                    // The fallback banner spans the full width, has both ends marked and uses a
                    // scaled corner radius of 0.
                    val scaledValue = scaleInt(0)
                    BannerWidgetConfig(
                        banner = it,
                        widthPercentage = 1.0,
                        isStartPosition = true,
                        isEndPosition = true,
                        cornerRadius = scaledValue,
                    )
                        .apply {
                            this.owner = baseHPVM
                            this.sortOrder = 0
                            configs.add(
                                this
                            )
                        }
                }
            }
        }
        // Every new summary widget starts tax-exclusive, so a rebuild drops any toggle made
        // earlier by applyFirstWidgetState.
        CartItemSummaryWidgetConfig(
            cartSummary = cartSummary,
            priceBreakupCurrentState =
                CartItemSummaryWidgetConfig.PriceBreakupState.TaxExclusiveState
        )
            .apply {
                this.owner = baseHPVM
                this.sortOrder = configs.size
                configs.add(
                    this
                )
            }
        list.forEach { section ->
            section.let {
                val categoryName = section.categoryName
                // The header count is the section's product count, or null when products is null;
                // such a section still gets a header but no items.
                val itemCount = section.products?.size
                CartTalreTixConfig(
                    text = categoryName,
                    subCategoryCount = itemCount,
                )
                    .apply {
                        this.owner = baseHPVM
                        this.sortOrder = configs.size
                        configs.add(
                            this
                        )
                    }
                (section.products?.withIndex() ?: emptyList())
                    .forEach { indexedProduct ->
                        val position = indexedProduct.index
                        val product = indexedProduct.value
                        // Mutates the incoming product. A missing availableQty becomes 999 and
                        // requiredQty is always reset to 0, so the caller's section data changes
                        // too.
                        product.availableQty = product.availableQty ?: 999
                        product.requiredQty = 0
                        CartItemWidgetConfig(product)
                            .apply {
                                this.owner = baseHPVM
                                this.sortOrder = configs.size
                                val quantity = product.quantity
                                val cartQuantity = quantity?.cartQuantity
                                // availableQty was assigned a non-null value just above. The Ready
                                // state receives it together with the cart quantity and 0.
                                val availableQuantity = product.availableQty!!
                                this.addingToCartStatus =
                                    HPStepperView.StepperState.Ready(
                                        cartQuantity,
                                        availableQuantity,
                                        0,
                                    )
                                val products = section.products
                                // Every item except the section's last gets a divider: with 3
                                // products, indices 0 and 1 show one and index 2 does not.
                                this.showDivider = products == null || position != products.lastIndex
                                configs.add(
                                    this
                                )
                            }
                    }
            }
        }
        // Added after the sections even when they hold items.
        EmptyCartConfig()
            .apply {
                this.owner = baseHPVM
                this.sortOrder = configs.size
                configs.add(
                    this
                )
            }
        // The first TelviDorConfig already in widgetConfigs is reused as is, ahead of rails. A new
        // rail is built only when no such config exists and rails has at least one product.
        var bestOffersConfig =
            widgetConfigs.filterIsInstance<TelviDorConfig>()
                .getOrNull(0)
        if (bestOffersConfig == null && rails != null && rails.productList
                .isNullOrEmpty().not()
        ) {
            bestOffersConfig =
                TelviDorConfig(
                    headerText = rails.heading,
                    null,
                    iconUrl = rails.iconPath,
                    null,
                    categoryList = rails.productList?.mapIndexed { index, it ->
                        it.availableQty = it.availableQty ?: 999
                        // The same quantity defaults as cart items are applied to the rail's
                        // products, in place.
                        it.requiredQty = 0
                        // Read from the signed-in user's outlet once per product; it is null when
                        // no user or outlet is stored.
                        val ctaText =
                            SignedInUserStore.signedInUser
                                ?.outlet
                                ?.ctaText

                        // index is one-based (index 0 gives 1), while sortOrder below stays
                        // zero-based.
                        HorizontalProductConfig(
                            product = it,
                            launchingSoonText = ctaText,
                            index = index + 1,
                            source = rails.source,
                        )
                            .apply {
                                this.owner = baseHPVM
                                this.sortOrder = index
                                // Built after owner and sortOrder are set, and the config itself
                                // is passed in.
                                addToCartStatus =
                                    HorizontalProductConfig.buildAddToCartStatus(
                                        false,
                                        this,
                                    )
                            }
                    }
                        ?.toList(),
                )
                    .apply {
                        this.owner = baseHPVM
                    }
        }
        // The offers rail gets no sortOrder here, and a reused config keeps the owner it already
        // had.
        bestOffersConfig?.let {
            configs.add(
                it
            )
        }

        return configs
    }

    fun findCartItem(productId: Int, rawConfigList: List<BaseConfig>): ProductV2? {
        // Uses the same matching as findStepperStatus and returns the matched item's product, or
        // null when nothing matches.
        rawConfigList.forEach { config ->
            if (config is CartItemWidgetConfig) {
                val itemConfig = config
                val id = itemConfig.cartProduct?.productId
                if (id != null && id == productId) {
                    return itemConfig.cartProduct
                }
            }
        }
        return null
    }

    /**
     * Plain accessors for the values stored by the setters. Each returns null until its setter is
     * called with data.
     */
    fun getBanner() = banner
    fun getDelivery() = delivery
    fun getSections() = sections
    fun getOffers() = offers
    fun getSummary() = summary
    fun getNudge() = nudge
    fun getAddress() = address
    fun getCheckout() = checkout
    fun getRecommendation() = recommendation
    fun getUpsell() = upsell
    fun getCoupon() = coupon
    fun getCartSource() = cartSource
}
