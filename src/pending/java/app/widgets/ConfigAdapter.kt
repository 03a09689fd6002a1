package app.widgets

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.scroll.ScrollStateHolder
import app.stickyheader.StickyHeaderDecoration
import app.home.WidgetHolder
import app.widget.banner.BannerWidgetFactory
import app.banners.BannersWidgetFactory
import talretix.TalreTixContainer
import categories.widget.CategoriesWidgetFactory
import app.offerproduct.OfferProductWidgetFactory
import widgets.offerproducts.OfferProductsWidgetContainer
import obtalin.ObtaLinFactory
import app.widget.carousel.CategoryCarouselWidgetFactory
import shopcategory.ShopCatWidgetFactory
import app.widget.review.HPReviewWidgetFactory
import app.widget.reviews.ReviewsWidgetFactory
import app.widget.filter.FilterTalreTixFactory
import app.filtersub.FilterSubTalreTixFactory
import app.cyvilix.CyviLixFactory
import app.filterorder.FilterOrderWidgetFactory
import app.widget.ordercategory.HPOrderedItemTalreTixFactory
import app.obvitia.OrderedItemWidgetFactory
import app.widget.cartcategory.CartTalreTixFactory
import cart.widget.CartItemDelegate
import app.cart.error.CartItemErrorWidgetView
import search.suggestion.SearchSuggestionWidgetFactory
import app.emptycart.EmptyCartWidgetFactory
import app.checkout.widget.CheckoutItemWidgetFactory
import app.elnedor.ElneDorWidgetFactory
import placedorder.PlacedOrderHeaderItemWidgetFactory
import evledex.EvleDexFactory
import orderrating.OrderRatingViewFactory
import widget.orderreason.OrderReasonWidgetFactory
import app.widget.orderreasons.OrderReasonsWidgetFactory
import app.ixnenex.IxneNexFactory
import shimmer.ShimmerViewFactory
import app.notification.widget.NotificationItemWidgetFactory
import app.notificationsetting.NotificationSettingItemWidgetFactory
import app.cart.summary.CartItemSummaryWidget
import app.prevorder.PrevOrderWidgetDescriptor
import app.widgets.prevorders.PrevOrdersWidgetFactory
import app.widget.saveditems.SavedItemsWidgetFactory
import app.widget.walletbalance.WalletBalanceWidgetFactory
import app.widget.wallet.WalletTransactionsWidgetDelegate
import app.wallet.orderdetail.OrderDetailWidgetFactory
import app.payorder.OrderNumberWidgetFactory
import app.alnenia.PayStatusRatingWidgetFactory
import app.tordenix.TordeNixWidgetFactory
import app.widget.exigency.ExigencyBannerWidgetFactory
import app.jaldalia.JaldaLiaWidgetFactory
import app.widget.searchfilter.SearchFilterWidgetFactory
import widget.searchproduct.SearchProductWidgetFactory
import app.searchtab.SearchTabViewFactory
import search.tabs.SearchTabsWidgetFactory
import app.drareno.DrareNoFactory
import outlet.OutletWidgetFactory
import app.widget.faq.FaqWidgetViewFactory
import app.widget.faq2.FaqHeaderWidgetFactory
import drawerheader.DrawerHeaderWidget
import drawer.DrawerAdapter
import elvilix.ElviLixWidgetFactory
import app.welvanor.WelvaNorProductsWidgetFactory
import app.switchaccount.SwitchAccountItemWidgetFactory
import app.garrelia.widget.GarreLiaStatusWidgetAdapter
import widget.aerobar.AeroBarWidgetFactory
import app.brilavan.BrilaVanWidgetFactory
import app.valdania.ValdaNiaWidget
import rewards.widget.RewardsWidgetFactory
import app.reward.DorneViaFactory
import app.checkout.deliveryheader.CheckoutHeaderWidgetFactory
import app.checkout.deliveryitem.DeliveryItemWidgetCreator
import app.widget.ordersuccess.HPOrderSuccessAnimWidgetFactory
import app.widget.checkoutsummary.CheckoutSummaryWidgetFactory
import app.delivery.DeliveryItemWidgetFactory
import app.widget.ordertracking.OrderTrackingWidgetFactory
import app.syretra.SyreTraDelegate
import app.widget.syretra.SyreTraWidgetFactory
import app.widget.orderedheader.OrderedItemHeaderWidgetFactory
import app.widget.orderedcategory.OrderedItemCategorySeparatorWidgetViewFactory
import app.lorberio.WelveLiaItemWidgetFactory
import app.welvelia.WelveLiaImageWidgetFactory
import app.jaltetro.WelveLiaSummaryItemWidgetFactory
import app.report.widget.WelveLiaRuleItemWidgetFactory
import app.widget.welvelia.WelveLiaSummaryNoteWidgetDelegate
import welvelia.WelveLiaWidgetFactory
import report.issues.product.ProductWidgetFactory
import orderhistory2.FbtProductWidgetFactory
import app.widget.payment.PaymentDueAmountWidgetFactory
import app.paymentfailed.PaymentFailedWidgetFactory
import paymentoptions.PayOptionsViewFactory
import app.widget.appupdate.AppUpdateWidgetViewFactory
import whatsappstatus.WhatsappStatusWidgetFactory
import app.telvidor.TelviDorWidgetFactory
import app.dorvovel.SeeAllViewFactory
import app.horizontalproduct.ProductWidgetView
import app.widgets.productimage.ProductImageWidgetFactory
import widgets.TelteVioWidgetFactory
import widget.dynamicbanner.DynamicBannerWidgetFactory
import widgets.drawersection.DrawerSectionWidgetContainer
import app.rennenor.RenneNorHeaderDelegate
import app.home.banner.HomeBannerType1WidgetFactory
import app.checkout.delivery.CheckoutDeliveryPackageWidgetDescriptor
import seltetro.SelteTroFactory
import ticker.TickerWidgetFactory

/**
 * Renders a list of BaseConfig items with one view type per config TYPE, and serves the same items
 * to StickyHeaderDecoration as pinned headers. Items are diffed with ConfigDiffCallback, so
 * content changes go through submitList.
 */
class ConfigAdapter : ListAdapter<BaseConfig, RecyclerView.ViewHolder>(ConfigDiffCallback()),
    StickyHeaderDecoration.StickyHeaderAdapter<ConfigViewHolder<*, *>> {

    /**
     * One scroll state holder per adapter. Every branch that is given it shares the same instance,
     * including header holders built for the decoration, because those go through the same switch.
     */
    private val store = ScrollStateHolder()
    /**
     * This is the single mapping from view type to holder, for both normal rows and sticky
     * headers. Every TYPE that getItemViewType can return needs a branch whose config type
     * parameter is that item's class, because binding casts the holder without checking the config
     * type at runtime.
     */
    private fun createViewHolder(viewType: Int, context: Context): ConfigViewHolder<*, *> {
        // Branches are tried in order and the first equal constant wins, so two TYPE constants
        // with the same value leave the later branch unreachable. A new widget needs both a
        // distinct TYPE and a branch here.
        return when (viewType) {
            // Most branches spell out the view and config types, and the factory passed in must
            // build a view of exactly that view type.
            BannerConfig.TYPE -> WidgetHolder<BannerWidgetView, BannerWidgetConfig>(
                BannerWidgetFactory(context)
            )

            BannersWidgetConfig.TYPE -> WidgetHolder<BannersContainer, BannersWidgetConfig>(
                BannersWidgetFactory(context)
            )

            // There are no type arguments here; the view and config types are inferred from the
            // container passed in.
            TalreTixConfig.TYPE ->
                WidgetHolder(
                    TalreTixContainer(
                        context
                    )
                )

            CategoriesWidgetConfig.TYPE ->
                WidgetHolder<CategoriesView, CategoriesWidgetConfig>(
                    CategoriesWidgetFactory(
                        context
                    )
                )

            OfferProductWidgetConfig.TYPE ->
                WidgetHolder<OfferProductWidgetView, OfferProductWidgetConfig>(
                    OfferProductWidgetFactory(context)
                )

            // This branch receives the adapter's shared store, unlike the branches around it.
            OfferProductsWidgetConfig.TYPE ->
                WidgetHolder(
                    OfferProductsWidgetContainer(context, store)
                )

            ObtaLinWidgetConfig.TYPE ->
                WidgetHolder<ObtaLinView, ObtaLinWidgetConfig>(
                    ObtaLinFactory(context)
                )

            CategoryCarouselWidgetConfig.TYPE ->
                WidgetHolder<CategoryCarouselWidgetView, CategoryCarouselWidgetConfig>(
                    CategoryCarouselWidgetFactory(context)
                )

            ShopCatWidgetConfig.TYPE ->
                WidgetHolder<android.widget.ImageView, ShopCatWidgetConfig>(
                    ShopCatWidgetFactory(context)
                )

            HPReviewWidgetConfig.TYPE ->
                WidgetHolder<HPReviewWidgetView, HPReviewWidgetConfig>(
                    HPReviewWidgetFactory(context)
                )

            HPReviewsWidgetConfig.TYPE ->
                WidgetHolder<ReviewsWidgetView, HPReviewsWidgetConfig>(
                    ReviewsWidgetFactory(context)
                )

            HPFilterTalreTixConfig.TYPE ->
                WidgetHolder<FilterTalreTixView, HPFilterTalreTixConfig>(
                    FilterTalreTixFactory(context)
                )

            HPFilterSubTalreTixConfig.TYPE ->
                WidgetHolder<FilterSubTalreTixView, HPFilterSubTalreTixConfig>(
                    FilterSubTalreTixFactory(context)
                )

            HPCyviLixConfig.TYPE ->
                WidgetHolder<CyviLixView, HPCyviLixConfig>(
                    CyviLixFactory(context)
                )

            HPFilterOrderWidgetConfig.TYPE ->
                WidgetHolder<FilterOrderWidgetView, HPFilterOrderWidgetConfig>(
                    FilterOrderWidgetFactory(context)
                )

            HPOrderedItemTalreTixConfig.TYPE ->
                WidgetHolder<OrderedItemTalreTixView, HPOrderedItemTalreTixConfig>(
                    HPOrderedItemTalreTixFactory(context)
                )

            HPOrderedItemWidgetConfig.TYPE ->
                WidgetHolder<OrderedItemWidgetView, HPOrderedItemWidgetConfig>(
                    OrderedItemWidgetFactory(context)
                )

            CartTalreTixConfig.TYPE ->
                WidgetHolder<CartTalreTixView, CartTalreTixConfig>(
                    CartTalreTixFactory(context)
                )

            HPCartItemWidgetConfig.TYPE ->
                WidgetHolder<CartItemWidgetDelegate, HPCartItemWidgetConfig>(
                    CartItemDelegate(
                        context
                    )
                )

            HPCartItemErrorWidgetConfig.TYPE ->
                WidgetHolder(
                    CartItemErrorWidgetView(
                        context
                    )
                )

            HPSearchSuggestionWidgetConfig.TYPE ->
                WidgetHolder<SearchSuggestionWidgetView, HPSearchSuggestionWidgetConfig>(
                    SearchSuggestionWidgetFactory(context)
                )

            HPEmptyCartWidgetConfig.TYPE ->
                WidgetHolder<EmptyCartWidgetView, HPEmptyCartWidgetConfig>(
                    EmptyCartWidgetFactory(context)
                )

            HPCheckoutItemWidgetConfig.TYPE ->
                WidgetHolder<CheckoutItemWidgetView, HPCheckoutItemWidgetConfig>(
                    CheckoutItemWidgetFactory(context)
                )

            HPOutletWidgetConfig.TYPE ->
                WidgetHolder<ElneDorWidgetView, HPOutletWidgetConfig>(
                    ElneDorWidgetFactory(context)
                )

            HPPlaceOrderWidgetConfig.TYPE ->
                WidgetHolder<PlacedOrderHeaderItemWidgetView, HPPlaceOrderWidgetConfig>(
                    PlacedOrderHeaderItemWidgetFactory(context)
                )

            EvleDexConfig.TYPE ->
                WidgetHolder<EvleDexView, EvleDexConfig>(
                    EvleDexFactory(context)
                )

            HPOrderRatingWidgetConfig.TYPE ->
                WidgetHolder<OrderRatingWidgetView, HPOrderRatingWidgetConfig>(
                    OrderRatingViewFactory(context)
                )

            HPOrderReasonWidgetConfig.TYPE ->
                WidgetHolder<OrderReasonWidgetView, HPOrderReasonWidgetConfig>(
                    OrderReasonWidgetFactory(context)
                )

            OrderReasonsWidgetConfig.TYPE ->
                WidgetHolder<OrderReasonsWidgetView, OrderReasonsWidgetConfig>(
                    OrderReasonsWidgetFactory(context)
                )

            HPIxneNexConfig.TYPE ->
                WidgetHolder<IxneNexView, HPIxneNexConfig>(
                    IxneNexFactory(context)
                )

            HPShimmerWidgetConfig.TYPE ->
                WidgetHolder<ShimmerWidgetView, HPShimmerWidgetConfig>(
                    ShimmerViewFactory(context)
                )

            CreditWidgetConfig.TYPE ->
                WidgetHolder<CreditWidgetView, CreditWidgetConfig>(
                    CreditWidgetFactory(context)
                )

            HPNotificationWidgetConfig.TYPE ->
                WidgetHolder<NotificationItemWidgetView, HPNotificationWidgetConfig>(
                    NotificationItemWidgetFactory(context)
                )

            HPNotificationSettingConfig.TYPE ->
                WidgetHolder<NotificationSettingItemWidgetView, HPNotificationSettingConfig>(
                    NotificationSettingItemWidgetFactory(context)
                )

            HPCartItemSummaryWidgetConfig.TYPE ->
                WidgetHolder(
                    CartItemSummaryWidget(
                        context
                    )
                )

            PrevOrderWidgetConfig.TYPE ->
                WidgetHolder<PrevOrderWidgetView, PrevOrderWidgetConfig>(
                    PrevOrderWidgetDescriptor(context)
                )

            PrevOrdersWidgetConfig.TYPE ->
                WidgetHolder<PrevOrdersWidgetView, PrevOrdersWidgetConfig>(
                    PrevOrdersWidgetFactory(context)
                )

            SavedItemsWidgetConfig.TYPE ->
                WidgetHolder<SavedItemsWidgetView, SavedItemsWidgetConfig>(
                    SavedItemsWidgetFactory(context)
                )

            WalletBalanceWidgetConfig.TYPE ->
                WidgetHolder<WalletWidgetView, WalletBalanceWidgetConfig>(
                    WalletBalanceWidgetFactory(context)
                )

            WalletTransactionsWidgetConfig.TYPE ->
                WidgetHolder<WalletTransactionsWidgetView, WalletTransactionsWidgetConfig>(
                    WalletTransactionsWidgetDelegate(context)
                )

            OrderDetailWidgetConfig.TYPE ->
                WidgetHolder<OrderDetailWidgetView, OrderDetailWidgetConfig>(
                    OrderDetailWidgetFactory(context)
                )

            OrderNumberWidgetConfig.TYPE ->
                WidgetHolder<OrderNumberWidgetView, OrderNumberWidgetConfig>(
                    OrderNumberWidgetFactory(context)
                )

            PayStatusRatingWidgetConfig.TYPE ->
                WidgetHolder<PayStatusRatingWidgetView, PayStatusRatingWidgetConfig>(
                    PayStatusRatingWidgetFactory(context)
                )

            LoyaltyProgramWidgetConfig.TYPE ->
                WidgetHolder<TordeNixWidgetView, LoyaltyProgramWidgetConfig>(
                    TordeNixWidgetFactory(context)
                )

            ExigencyBannerWidgetConfig.TYPE ->
                WidgetHolder<ExigencyBannerWidgetView, ExigencyBannerWidgetConfig>(
                    ExigencyBannerWidgetFactory(context)
                )

            JaldaLiaWidgetConfig.TYPE ->
                WidgetHolder<JaldaLiaWidgetView, JaldaLiaWidgetConfig>(
                    JaldaLiaWidgetFactory(context)
                )

            SearchFilterWidgetConfig.TYPE ->
                WidgetHolder<SearchFilterWidgetView, SearchFilterWidgetConfig>(
                    SearchFilterWidgetFactory(context)
                )

            SearchProductWidgetConfig.TYPE ->
                WidgetHolder<SearchProductWidgetView, SearchProductWidgetConfig>(
                    SearchProductWidgetFactory(context)
                )

            SearchTabWidgetConfig.TYPE ->
                WidgetHolder<SearchTabWidgetView, SearchTabWidgetConfig>(
                    SearchTabViewFactory(context)
                )

            SearchTabsWidgetConfig.TYPE ->
                WidgetHolder<SearchTabsWidgetView, SearchTabsWidgetConfig>(
                    SearchTabsWidgetFactory(context)
                )

            DrareNoConfig.TYPE ->
                WidgetHolder<DrareNoView, DrareNoConfig>(
                    DrareNoFactory(context)
                )

            OutletWidgetConfig.TYPE ->
                WidgetHolder<OutletWidgetView, OutletWidgetConfig>(
                    OutletWidgetFactory(context)
                )

            FaqWidgetConfig.TYPE ->
                WidgetHolder<FaqWidgetView, FaqWidgetConfig>(
                    FaqWidgetViewFactory(context)
                )

            FaqHeaderWidgetConfig.TYPE ->
                WidgetHolder<FaqHeaderWidgetView, FaqHeaderWidgetConfig>(
                    FaqHeaderWidgetFactory(context)
                )

            DrawerHeaderWidgetConfig.TYPE ->
                WidgetHolder<DrawerHeaderWidgetView, DrawerHeaderWidgetConfig>(
                    DrawerHeaderWidget(context)
                )

            DashboardWidgetConfig.TYPE ->
                WidgetHolder(
                    DrawerAdapter(context)
                )

            ElviLixWidgetConfig.TYPE ->
                WidgetHolder<ElviLixWidgetView, ElviLixWidgetConfig>(
                    ElviLixWidgetFactory(
                    context
                )
                )

            WelvaNorProductsWidgetConfig.TYPE ->
                WidgetHolder<WelvaNorProductsWidgetView, WelvaNorProductsWidgetConfig>(
                    WelvaNorProductsWidgetFactory(context)
                )

            SwitchAccountWidgetConfig.TYPE ->
                WidgetHolder<SwitchAccountItemWidgetView, SwitchAccountWidgetConfig>(
                    SwitchAccountItemWidgetFactory(context)
                )

            GarreLiaStatusWidgetConfig.TYPE ->
                WidgetHolder<GarreLiaStatusWidgetView, GarreLiaStatusWidgetConfig>(
                    GarreLiaStatusWidgetAdapter(context)
                )

            AeroBarWidgetConfig.TYPE ->
                WidgetHolder<AeroBarWidgetView, AeroBarWidgetConfig>(
                    AeroBarWidgetFactory(context)
                )

            BrilaVanWidgetConfig.TYPE ->
                WidgetHolder<BrilaVanWidgetView, BrilaVanWidgetConfig>(
                    BrilaVanWidgetFactory(context)
                )

            ValdaNiaWidgetConfig.TYPE ->
                WidgetHolder(
                    ValdaNiaWidget(context)
                )

            RewardsWidgetConfig.TYPE ->
                WidgetHolder<RewardsWidgetView, RewardsWidgetConfig>(
                    RewardsWidgetFactory(context)
                )

            DorneViaConfig.TYPE ->
                WidgetHolder<DorneViaView, DorneViaConfig>(
                    DorneViaFactory(context)
                )

            CheckoutHeaderWidgetConfig.TYPE ->
                WidgetHolder<CheckoutHeaderWidgetView, CheckoutHeaderWidgetConfig>(
                    CheckoutHeaderWidgetFactory(context)
                )

            DeliveryItemHeaderWidgetConfig.TYPE ->
                WidgetHolder<DeliveryItemHeaderWidgetView, DeliveryItemHeaderWidgetConfig>(
                    DeliveryItemWidgetCreator(context)
                )

            OrderAnimationWidgetConfig.TYPE ->
                WidgetHolder<OrderSuccessAnimationWidget, OrderAnimationWidgetConfig>(
                    HPOrderSuccessAnimWidgetFactory(context)
                )

            CheckoutSummaryWidgetConfig.TYPE ->
                WidgetHolder<CheckoutSummaryWidgetView, CheckoutSummaryWidgetConfig>(
                    CheckoutSummaryWidgetFactory(context)
                )

            DeliveryItemWidgetConfig.TYPE ->
                WidgetHolder<DeliveryItemsPackageWidgetView, DeliveryItemWidgetConfig>(
                    DeliveryItemWidgetFactory(context)
                )

            DeliveryOrderTrackingWidgetConfig.TYPE -> WidgetHolder<DeliveryTimelineView,
                    DeliveryOrderTrackingWidgetConfig>(OrderTrackingWidgetFactory(context))

            CheckoutPaymentHeaderWidgetConfig.TYPE -> WidgetHolder<CheckoutPaymentHeaderWidgetView,
                    CheckoutPaymentHeaderWidgetConfig>(CheckoutPaymentHeaderFactory(context))

            // SyreTraWidgetView backs two config types. Each TYPE still gets its own
            // recycled-view pool, because RecyclerView pools by view type number, not by view
            // class.
            SyreTraConfig.TYPE ->
                WidgetHolder<SyreTraWidgetView, SyreTraConfig>(
                    SyreTraDelegate(
                        context
                    )
                )

            SyreTraProductsWidgetConfig.TYPE ->
                WidgetHolder<SyreTraWidgetView, SyreTraProductsWidgetConfig>(
                    SyreTraWidgetFactory(
                        context
                    )
                )

            SyreTraBannerWidgetConfig.TYPE ->
                WidgetHolder<SyreTraBannerWidgetView, SyreTraBannerWidgetConfig>(
                    SyreTraBannerFactory(
                        context
                    )
                )

            OrderedItemHeaderWidgetConfig.TYPE ->
                WidgetHolder<OrderedItemHeaderWidgetView, OrderedItemHeaderWidgetConfig>(
                    OrderedItemHeaderWidgetFactory(
                        context
                    )
                )

            OrderedItemCategorySeparatorWidgetConfig.TYPE -> {
                WidgetHolder<OrderedItemCategorySeparatorWidgetView, OrderedItemCategorySeparatorWidgetConfig>(
                    OrderedItemCategorySeparatorWidgetViewFactory(context))
            }

            // The report-issues branches below all use WelveLiaWidgetView with different
            // config types and factories. A holder is never reused across them, since each has its
            // own view type.
            WelveLiaItemWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaWidgetView, WelveLiaItemWidgetConfig>(
                    WelveLiaItemWidgetFactory(context))
            }

            WelveLiaImageWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaWidgetView, WelveLiaImageWidgetConfig>(
                    WelveLiaImageWidgetFactory(context))
            }

            WelveLiaSummaryWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaWidgetView, WelveLiaSummaryWidgetConfig>(
                    WelveLiaSummaryItemWidgetFactory(context))
            }

            WelveLiaRuleWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaWidgetView, WelveLiaRuleWidgetConfig>(
                    WelveLiaRuleItemWidgetFactory(context))
            }

            WelveLiaSummaryNoteWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaWidgetView, WelveLiaSummaryNoteWidgetConfig>(
                    WelveLiaSummaryNoteWidgetDelegate(context))
            }

            WelveLiaWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaWidgetView, WelveLiaWidgetConfig>(
                    WelveLiaWidgetFactory(context))
            }

            ProductWidgetConfig.TYPE -> {
                WidgetHolder<ProductReportWidgetView, ProductWidgetConfig>(
                    ProductWidgetFactory(context)
                )
            }

            FbtProductWidgetConfig.TYPE -> {
                WidgetHolder<FbtProductReportWidgetView, FbtProductWidgetConfig>(
                    FbtProductWidgetFactory(context)
                )
            }

            ProductRequestWidgetConfig.TYPE -> {
                WidgetHolder<ProductRequestWidgetView, ProductRequestWidgetConfig>(
                    ProductRequestFactory(context)
                )
            }

            PaymentDueAmountWidgetConfig.TYPE -> {
                WidgetHolder<PaymentDueAmountWidgetView, PaymentDueAmountWidgetConfig>(
                    PaymentDueAmountWidgetFactory(context)
                )
            }

            PaymentFailedWidgetConfig.TYPE -> {
                WidgetHolder<PaymentFailedWidgetView, PaymentFailedWidgetConfig>(
                    PaymentFailedWidgetFactory(context)
                )
            }

            PaymentOptionWidgetConfig.TYPE -> {
                WidgetHolder<PaymentOptionWidgetView, PaymentOptionWidgetConfig>(
                    PayOptionsViewFactory(context)
                )
            }

            AppUpdateWidgetConfig.TYPE -> {
                WidgetHolder<AppUpdateWidgetView, AppUpdateWidgetConfig>(
                    AppUpdateWidgetViewFactory(context)
                )
            }

            WhatsappStatusWidgetConfig.TYPE -> {
                WidgetHolder<WhatsappStatusWidgetView, WhatsappStatusWidgetConfig>(
                    WhatsappStatusWidgetFactory(context)
                )
            }

            TelviDorWidgetConfig.TYPE -> {
                // This branch shares the adapter's store, as do the offer-products and
                // FBT-products branches.
                WidgetHolder<TelviDorWidgetView, TelviDorWidgetConfig>(
                    TelviDorWidgetFactory(context, store)
                )
            }

            DorvoVelConfig.TYPE -> {
                WidgetHolder<DorvoVelView, DorvoVelConfig>(
                    SeeAllViewFactory(context)
                )
            }

            ProductWidgetViewConfig.TYPE -> {
                WidgetHolder(
                    ProductWidgetView(context)
                )
            }

            // The factory is fully qualified because another DrareNoFactory is imported for
            // DrareNoConfig.
            DrareNoWConfig.TYPE -> {
                WidgetHolder<DrareNoW, DrareNoWConfig>(
                    app.drareno.DrareNoFactory(context)
                )
            }

            ProductImageWidgetConfig.TYPE -> {
                WidgetHolder<ProductImageWidgetView, ProductImageWidgetConfig>(
                    ProductImageWidgetFactory(context)
                )
            }

            // The factory is fully qualified because the imported FbtProductWidgetFactory serves
            // FbtProductWidgetConfig.
            FbtProductWidgetConfigW.TYPE -> {
                WidgetHolder<FbtProductWidgetW, FbtProductWidgetConfigW>(
                    app.teltevio.FbtProductWidgetFactory(context)
                )
            }

            TelteVioWidgetConfigW.TYPE -> {
                // This branch is also given the shared store.
                WidgetHolder<TelteVioWidgetW, TelteVioWidgetConfigW>(
                    TelteVioWidgetFactory(context, store)
                )
            }

            DynamicBannerWidgetConfig.TYPE -> {
                WidgetHolder<DynamicBannerWidgetView, DynamicBannerWidgetConfig>(
                    DynamicBannerWidgetFactory(context)
                )
            }

            DrawerSectionConfig.TYPE -> {
                WidgetHolder(
                    DrawerSectionWidgetContainer(context)
                )
            }

            RenneNorItemsHeaderConfig.TYPE -> {
                WidgetHolder<WidgetTitleView, RenneNorItemsHeaderConfig>(
                    RenneNorHeaderDelegate(context)
                )
            }

            // Qualified names keep this reward view and factory apart from the imported
            // DorneViaFactory.
            DorneViaConfigW.TYPE -> {
                WidgetHolder<app.widget.reward.DorneViaView, DorneViaConfigW>(
                    dornevia.DorneViaFactory(context)
                )
            }

            NewHomeBannerType1Config.TYPE -> {
                WidgetHolder<NewHomeBannerWidgetView, NewHomeBannerType1Config>(
                    HomeBannerType1WidgetFactory(context)
                )
            }

            // Qualified names keep this banner view and factory apart from the BannerWidgetFactory
            // imported for BannerConfig.
            NewHomeBannerWidgetConfig.TYPE -> {
                WidgetHolder<app.widget.banner.newbanner.NewHomeBannerWidgetView, NewHomeBannerWidgetConfig>(
                    app.home.banner2.BannerWidgetFactory(context)
                )
            }

            CheckoutDeliveryOptionsHeaderConfig.TYPE -> {
                WidgetHolder<CheckoutDeliveryPackageWidgetView, CheckoutDeliveryOptionsHeaderConfig>(
                    CheckoutDeliveryPackageWidgetDescriptor(
                        context
                    )
                )
            }

            114 -> {
                WidgetHolder<HomeBannerWidget, NewHomeBannerWidget>(
                    banner.widget.BannerWidgetFactory(context)
                )
            }

            InvoiceStatusWidgetConfig.TYPE -> {
                WidgetHolder<InvoiceStatusWidgetView, InvoiceStatusWidgetConfig>(
                    SelteTroFactory(context)
                )
            }

            TickerConfig.TYPE -> {
                WidgetHolder<TickerWidgetView, TickerConfig>(
                    TickerWidgetFactory(context)
                )
            }

            // The qualified TYPE and factory keep this ticker branch apart from the imported
            // TickerConfig and TickerWidgetFactory.
            app.widget.ticker.TickerConfig.TYPE -> {
                WidgetHolder<TickerWidgetView, TickerConfig>(
                    app.widget.ticker.TickerWidgetFactory(context)
                )
            }

            else -> {
                // Any view type with no branch above gets a banners holder instead of throwing.
                WidgetHolder<BannersContainer, BannersWidgetConfig>(
                    BannersWidgetFactory(context)
                )
            }
        }
    }

    /**
     * -1 is what getHeaderPositionForItem returns when there is no header. It is checked first so
     * getItem never receives it, but other out-of-range positions still reach getItem.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return position != -1 && getItem(position).sticky
    }

    /**
     * The cast does not check the config type at runtime, so this relies on the holder having been
     * created for this position's own TYPE. A holder that is not a ConfigViewHolder is left
     * unbound.
     */
    override fun bindHeaderViewHolder(viewHolder: ConfigViewHolder<*, *>, headerPosition: Int) {
        (viewHolder as? ConfigViewHolder<*, BaseConfig>)?.bind(getItem(headerPosition))
    }

    /**
     * Returns the nearest sticky position at or above itemPosition, or -1 if there is none. The
     * cost is linear in the distance back to that header.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Example: with sticky items at 2 and 7, item 5 checks positions 5, 4 and 3, then returns
        // 2. Item 1 checks positions 1 and 0, then returns -1.
        var idx = itemPosition
        while (true) {
            if (isStickyHeader(idx)) {
                return idx
            }
            // The loop ends once index 0 has been checked.
            idx--
            if (idx < 0) return -1
        }
    }

    /**
     * Header holders go through the same switch as rows, but outside RecyclerView's pool and with
     * the context the decoration supplies.
     */
    override fun createHeaderViewHolder(context: Context, position: Int): ConfigViewHolder<*, *> {
        return this.createViewHolder(
            getItem(position).type,
            context
        )
    }

    /**
     * The config's TYPE is the view type, so it both selects the branch in createViewHolder and
     * keys the recycled-view pool.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * This is the same unchecked cast as for headers; it is sound only because the holder was
     * created for this item's own TYPE.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ConfigViewHolder<*, BaseConfig>)?.bind(getItem(position))
    }

    /**
     * The widget view is built from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return this.createViewHolder(
            viewType,
            parent.context
        )
    }
}
