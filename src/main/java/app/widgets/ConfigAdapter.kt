/*
 * Turns a list of BaseConfig items into RecyclerView rows, picking one holder kind per item from
 * the item's type number. getItemViewType returns that number, and both onCreateViewHolder and
 * createHeaderViewHolder hand it to the single when-based createViewHolder, so rows and pinned
 * headers are built the same way. Binding, in onBindViewHolder and bindHeaderViewHolder, passes
 * the item to the holder's bind, except for items whose number earlier fell through to the
 * fallback holder. Items with sticky set act as headers, found by walking back from a position to
 * the nearest such item. One ScrollStateHolder is created per adapter and shared by the three
 * hosts that take it.
 */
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
import app.elnedor.ElneDorItemWidget
import app.elnedor.ElneDorItemWidgetConfig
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
import app.alnenia.PayStatusRatingWidget
import app.alnenia.PayStatusRatingWidgetConfig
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
import app.telvidor.TelviDorConfig
import app.telvidor.TelviDorWidget
import app.telvidor.TelviDorWidgetFactory
import app.dorvovel.SeeAllViewFactory
import app.horizontalproduct.ProductWidgetView
import app.widgets.productimage.ProductImageWidgetFactory
import com.elsavo.app.v2.widgets.hpfbtproducts.HPTelteVioWidgetView
import widgets.TelteVioWidgetConfig
import widgets.TelteVioWidgetFactory
import widget.dynamicbanner.DynamicBannerWidgetFactory
import widgets.drawersection.DrawerSectionWidgetContainer
import app.rennenor.RenneNorHeaderDelegate
import app.home.banner.HomeBannerType1WidgetFactory
import app.checkout.delivery.CheckoutDeliveryPackageWidgetDescriptor
import seltetro.SelteTroFactory
import ticker.TickerWidgetFactory
import unnamed.CheckoutPaymentHeaderFactory
import unnamed.CreditWidgetFactory
import unnamed.ProductRequestFactory
import unnamed.SyreTraBannerFactory
import app.banners.BannersWidgetConfig
import app.banners.BannersWidgetView
import app.brilavan.BrilaVanConfig
import app.cart.error.CartItemErrorView
import app.cart.error.HPCartItemErrorWidgetConfig
import app.cart.summary.CartItemSummaryWidgetConfig
import app.cart.summary.PriceBreakupView
import app.checkout.deliveryheader.DeliveryHeaderView
import app.checkout.deliveryheader.DeliveryHeaderWidgetConfig
import app.checkout.deliveryitem.DeliveryItemWidget
import app.checkout.deliveryitem.DeliveryItemWidgetConfig
import app.checkout.widget.CheckoutItemWidget
import app.checkout.widget.HpCheckoutItemWidgetConfig
import app.cyvilix.HPListingProductWidgetConfig
import app.cyvilix.ListingProductWidget
import app.drareno.DrareNoView
import app.drareno.HPCTAWidgetConfig
import app.emptycart.EmptyCartConfig
import app.emptycart.EmptyCartWidgetView
import app.filterorder.FilterOrderWidget
import app.filterorder.FilterOrderWidgetConfig
import app.filtersub.FilterSubTalreTixConfig
import app.filtersub.FilterSubTalreTixView
import app.ixnenex.HPIxneNexConfig
import app.ixnenex.IxneNexView
import app.jaldalia.JaldaLiaWidgetConfig
import app.jaldalia.JaldaLiaWidgetView
import app.notification.widget.HPNotificationItemWidgetConfig
import app.notification.widget.HpNotificationItemWidget
import app.notificationsetting.NotificationSettingItemWidget
import app.notificationsetting.NotificationSettingItemWidgetConfig
import app.obvitia.OrderedItemWidget
import app.obvitia.OrderedItemWidgetConfig
import app.offerproduct.OfferProductWidget
import app.offerproduct.OfferProductWidgetConfig
import app.prevorder.PrevOrderWidget
import app.prevorder.PrevOrderWidgetConfig
import app.reward.DorneVia
import app.reward.DorneViaConfig
import app.searchtab.SearchTabWidgetConfig
import app.searchtab.SearchTabWidgetView
import app.syretra.SyreTraConfig
import app.syretra.SyreTraWidget
import app.tordenix.TordeNixWidget
import app.tordenix.TordeNixWidgetConfig
import app.valdania.HPValdaNiaWidgetConfig
import app.wallet.orderdetail.OrderDetailWidgetConfig
import app.wallet.orderdetail.OrderDetailWidgetView
import app.welvanor.WelvaNorProductsWidgetConfig
import app.widget.banner.BannerWidgetView
import app.widget.banner.HPBannerWidgetConfig
import app.widget.cartcategory.CartTalreTix
import app.widget.cartcategory.CartTalreTixConfig
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widget.exigency.ExigencyBannerWidgetView
import app.widget.faq.FaqWidgetView
import app.widget.faq.HPFaqWidgetConfig
import app.widget.faq2.FaqHeaderWidgetView
import app.widget.faq2.HPFaqHeaderWidgetConfig
import app.widget.filter.FilterTalreTix
import app.widget.filter.FilterTalreTixConfig
import app.widget.ordercategory.HPOrderedItemTalreTix
import app.widget.ordercategory.HPOrderedItemTalreTixConfig
import app.widget.orderedheader.OrderedItemHeaderWidgetConfig
import app.widget.orderedheader.OrderedItemHeaderWidgetView
import app.widget.orderreasons.OrderReasonsWidget
import app.widget.orderreasons.OrderReasonsWidgetConfig
import app.widget.ordersuccess.HPOrderSuccessAnimWidget
import app.widget.ordersuccess.HPOrderSuccessAnimWidgetConfig
import app.widget.review.HPReviewWidget
import app.widget.review.HPReviewWidgetConfig
import app.widget.reviews.HpReviewsWidget
import app.widget.reviews.HpReviewsWidgetConfig
import app.widget.syretra.SyreTraTalreTix
import app.widget.syretra.SyreTraTalreTixConfig
import app.widget.wallet.WalletTransactionsWidget
import app.widget.wallet.WalletTransactionsWidgetConfig
import app.widgets.prevorders.PrevOrdersWidgetConfig
import app.widgets.prevorders.PrevOrdersWidgetView
import cart.widget.CartItemWidget
import cart.widget.CartItemWidgetConfig
import categories.widget.CategoriesWidgetConfig
import categories.widget.CategoriesWidgetView
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetView
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPValdaNiaWidgetView
import com.elsavo.app.v2.widgets.hpofferproducts.HPOfferProductsWidgetView
import com.elsavo.app.v2.widgets.hptrialofferproducts.HPWelvaNorProductsWidgetView
import drawer.DrawerItemView
import drawer.HPDrawerItemWidgetConfig
import drawerheader.DrawerHeaderView
import drawerheader.DrawerHeaderWidgetConfig
import elvilix.ElviLixWidget
import elvilix.ElviLixWidgetConfig
import evledex.EvleDexConfig
import evledex.EvleDexView
import obtalin.ObtaLinConfig
import obtalin.ObtaLinWidget
import orderrating.OrderRatingWidget
import orderrating.OrderRatingWidgetConfig
import outlet.MerchantOutletWidget
import outlet.MerchantOutletWidgetConfig
import placedorder.HPPlacedOrderHeaderItemWidgetConfig
import placedorder.PlacedOrderHeaderItemWidget
import rewards.widget.RewardsWidgetConfig
import rewards.widget.RewardsWidgetView
import search.suggestion.SearchSuggestionWidget
import search.suggestion.SearchSuggestionWidgetConfig
import search.tabs.HPSearchTabsWidget
import search.tabs.HPSearchTabsWidgetConfig
import shimmer.ShimmerWidget
import shimmer.ShimmerWidgetConfig
import shopcategory.HPShopCatWidgetConfig
import shopcategory.ShopCatWidget
import talretix.HPTalreTixConfig
import talretix.TalreTixView
import widget.aerobar.AeroBarWidgetView
import widget.aerobar.HPAeroBarWidgetConfig
import widget.orderreason.OrderReasonWidget
import widget.orderreason.OrderReasonWidgetConfig
import widget.searchproduct.SearchProductWidget
import widget.searchproduct.SearchProductWidgetConfig
import widgets.offerproducts.OfferProductsWidgetConfig
import app.checkout.delivery.CheckoutDeliveryPackageWidget
import app.checkout.delivery.CheckoutDeliveryPackageWidgetConfig
import app.dorvovel.DorvoVelConfig
import app.dorvovel.DorvoVelView
import app.home.banner.HPHomeBannerType1WidgetConfig
import app.home.banner.HomeBannerType1Widget
import app.horizontalproduct.HorizontalProductWidget
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.jaltetro.WelveLiaSummaryItemWidget
import app.jaltetro.WelveLiaSummaryItemWidgetConfig
import app.lorberio.WelveLiaItemWidget
import app.lorberio.WelveLiaItemWidgetConfig
import app.paymentfailed.PaymentFailedWidget
import app.paymentfailed.PaymentFailedWidgetConfig
import app.rennenor.RenneNorHeaderConfig
import app.rennenor.RenneNorHeaderWidget
import app.report.widget.HPWelveLiaRuleItemWidgetConfig
import app.report.widget.HpWelveLiaRuleItemWidget
import app.welvelia.WelveLiaImageWidgetConfig
import app.welvelia.WelveLiaImageWidgetView
import app.widget.appupdate.HPAppUpdateWidgetConfig
import app.widget.orderedcategory.HPOrderedItemCategorySeparatorWidgetConfig
import app.widget.orderedcategory.OrderedItemCategorySeparatorWidgetView
import app.widget.payment.PaymentDueAmountWidget
import app.widget.payment.PaymentDueAmountWidgetConfig
import app.widget.welvelia.WelveLiaSummaryNoteWidget
import app.widget.welvelia.WelveLiaSummaryNoteWidgetConfig
import app.widgets.productimage.ProductImageWidgetConfig
import app.widgets.productimage.ProductImageWidgetView
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView
import orderhistory2.OrderHistoryItemView as OrderHistoryWidget
import orderhistory2.OrderHistoryItemConfig as OrderHistoryWidgetConfig
import paymentoptions.PayOptionsWidget
import paymentoptions.PayOptionsWidgetConfig
import report.issues.product.ProductWidgetConfig
import seltetro.SelteTroConfig
import seltetro.SelteTroWidget
import ticker.TickerConfig
import ticker.TickerView
import welvelia.HPWelveLiaTicketItemWidgetConfig
import welvelia.WelveLiaTicketItemWidget
import whatsappstatus.HPWhatsappNotificationStatusWidgetConfig
import whatsappstatus.WhatsappNotificationStatusWidget
import widget.dynamicbanner.DynamicBannerWidgetView
import widget.dynamicbanner.HPDynamicBannerWidgetConfig
import widgets.drawersection.DrawerSectionWidgetConfig
import widgets.drawersection.DrawerSectionWidgetView
import unnamed.CheckoutPaymentHeaderConfig
import unnamed.CheckoutPaymentHeaderWidget
import unnamed.CreditWidgetConfig
import unnamed.CreditWidgetView
import unnamed.ProductRequestConfig
import unnamed.ProductRequestWidget
import unnamed.SyreTraBannerConfig
import unnamed.SyreTraBannerWidget
import app.widget.carousel.CategoryCarouselWidgetConfig
import app.widget.carousel.CategoryCarouselWidgetView
import app.widget.saveditems.SavedItemsWidgetConfig
import app.widget.saveditems.SavedItemsWidgetView
import app.widget.walletbalance.WalletBalanceWidgetConfig
import app.widget.walletbalance.WalletWidgetView
import app.payorder.OrderNumberWidgetConfig
import app.payorder.OrderNumberWidgetView
import app.widget.searchfilter.SearchFilterWidgetConfig
import app.widget.searchfilter.SearchFilterWidgetView
import app.switchaccount.SwitchAccountItemWidgetConfig as SwitchAccountWidgetConfig
import app.switchaccount.SwitchAccountItemWidgetView
import app.garrelia.widget.GarreLiaStatusWidgetConfig
import app.garrelia.widget.GarreLiaStatusWidgetView
import app.widget.checkoutsummary.CheckoutSummaryWidgetConfig
import app.widget.checkoutsummary.CheckoutSummaryWidgetView
import app.widget.ordertracking.DeliveryOrderTrackingWidgetConfig
import app.widget.ordertracking.DeliveryTimelineView
import app.home.banner2.HomeBannerType2WidgetConfig as NewHomeBannerWidgetConfig

/**
 * Extending ListAdapter means items arrive only through submitList and are read with getItem, with
 * ConfigDiffCallback deciding how a new list maps onto the old one; the StickyHeaderAdapter
 * methods at the end reuse the same getItem lookup and holder creation as ordinary rows.
 */
class ConfigAdapter : ListAdapter<BaseConfig, RecyclerView.ViewHolder>(ConfigDiffCallback()),
    StickyHeaderDecoration.StickyHeaderAdapter {

    /**
     * Passed to every OfferProductsWidgetContainer, TelviDorWidgetFactory and
     * TelteVioWidgetFactory this adapter creates, including ones built for sticky headers, so all
     * of those hosts share one scroll-state holder for as long as the adapter lives.
     */
    private val store = ScrollStateHolder()
    // View types that fell through to the fallback holder in createViewHolder; their items are not bound.
    private val unknownTypes = mutableSetOf<Int>()
    /**
     * Maps a view type number to a new holder. Kotlin's when tests branches top to bottom and
     * takes the first equal constant, so each config's TYPE must be distinct for its branch to be
     * reached, and a number matching no branch lands in the fallback at the end. Every call
     * constructs new factory, delegate or view objects with the given context, so apart from store
     * no host object is shared between holders.
     */
    private fun createViewHolder(viewType: Int, context: Context): ConfigViewHolder<*, *> {
        return when (viewType) {
            // Explicit type arguments fix the view and config classes of the holder;
            // onBindViewHolder depends on this pairing, because it hands the item to bind through
            // an unchecked cast.
            HPBannerWidgetConfig.TYPE -> WidgetHolder<BannerWidgetView, HPBannerWidgetConfig>(
                BannerWidgetFactory(context)
            )

            // BannersWidgetConfig also supplies the holder built by the fallback branch, so a real
            // banners item and an unknown type produce holders of the same class, told apart only
            // by their view type number and the unknownTypes check.
            BannersWidgetConfig.TYPE -> WidgetHolder<BannersWidgetView, BannersWidgetConfig>(
                BannersWidgetFactory(context)
            )

            // Matches TYPE_2, not TYPE, of HPTalreTixConfig; the type arguments are inferred from
            // the container, as in the other branches that pass a view or container instead of a
            // factory.
            HPTalreTixConfig.TYPE_2 ->
                WidgetHolder(
                    TalreTixContainer(
                        context
                    )
                )

            CategoriesWidgetConfig.TYPE ->
                WidgetHolder<CategoriesWidgetView, CategoriesWidgetConfig>(
                    CategoriesWidgetFactory(
                        context
                    )
                )

            OfferProductWidgetConfig.TYPE ->
                WidgetHolder<OfferProductWidget, OfferProductWidgetConfig>(
                    OfferProductWidgetFactory(context)
                )

            // Keyed by WIDGET_TYPE rather than TYPE, and the first branch that passes store, so
            // this container shares scroll state with the TelviDor and TelteVio hosts built
            // further down.
            OfferProductsWidgetConfig.WIDGET_TYPE ->
                WidgetHolder(
                    OfferProductsWidgetContainer(context, store)
                )

            ObtaLinConfig.TYPE ->
                WidgetHolder<ObtaLinWidget, ObtaLinConfig>(
                    ObtaLinFactory(context)
                )

            CategoryCarouselWidgetConfig.TYPE ->
                WidgetHolder<CategoryCarouselWidgetView, CategoryCarouselWidgetConfig>(
                    CategoryCarouselWidgetFactory(context)
                )

            HPShopCatWidgetConfig.TYPE ->
                WidgetHolder<ShopCatWidget, HPShopCatWidgetConfig>(
                    ShopCatWidgetFactory(context)
                )

            HPReviewWidgetConfig.TYPE ->
                WidgetHolder<HPReviewWidget, HPReviewWidgetConfig>(
                    HPReviewWidgetFactory(context)
                )

            HpReviewsWidgetConfig.TYPE ->
                WidgetHolder<HpReviewsWidget, HpReviewsWidgetConfig>(
                    ReviewsWidgetFactory(context)
                )

            FilterTalreTixConfig.TYPE ->
                WidgetHolder<FilterTalreTix, FilterTalreTixConfig>(
                    FilterTalreTixFactory(context)
                )

            FilterSubTalreTixConfig.TYPE ->
                WidgetHolder<FilterSubTalreTixView, FilterSubTalreTixConfig>(
                    FilterSubTalreTixFactory(context)
                )

            HPListingProductWidgetConfig.TYPE ->
                WidgetHolder<ListingProductWidget, HPListingProductWidgetConfig>(
                    CyviLixFactory(context)
                )

            FilterOrderWidgetConfig.TYPE ->
                WidgetHolder<FilterOrderWidget, FilterOrderWidgetConfig>(
                    FilterOrderWidgetFactory(context)
                )

            HPOrderedItemTalreTixConfig.TYPE ->
                WidgetHolder<HPOrderedItemTalreTix, HPOrderedItemTalreTixConfig>(
                    HPOrderedItemTalreTixFactory(context)
                )

            OrderedItemWidgetConfig.TYPE ->
                WidgetHolder<OrderedItemWidget, OrderedItemWidgetConfig>(
                    OrderedItemWidgetFactory(context)
                )

            CartTalreTixConfig.TYPE ->
                WidgetHolder<CartTalreTix, CartTalreTixConfig>(
                    CartTalreTixFactory(context)
                )

            // CartItemDelegate is constructed with the context and takes the same constructor slot
            // as the factories; the explicit type arguments still tie the holder to CartItemWidget
            // and CartItemWidgetConfig.
            CartItemWidgetConfig.TYPE ->
                WidgetHolder<CartItemWidget, CartItemWidgetConfig>(
                    CartItemDelegate(
                        context
                    )
                )

            // The error view is passed in directly, so the holder's type arguments come from that
            // class; changing its generic parameters changes which config this holder binds.
            HPCartItemErrorWidgetConfig.TYPE ->
                WidgetHolder(
                    CartItemErrorWidgetView(
                        context
                    )
                )

            SearchSuggestionWidgetConfig.TYPE ->
                WidgetHolder<SearchSuggestionWidget, SearchSuggestionWidgetConfig>(
                    SearchSuggestionWidgetFactory(context)
                )

            EmptyCartConfig.TYPE ->
                WidgetHolder<EmptyCartWidgetView, EmptyCartConfig>(
                    EmptyCartWidgetFactory(context)
                )

            HpCheckoutItemWidgetConfig.TYPE ->
                WidgetHolder<CheckoutItemWidget, HpCheckoutItemWidgetConfig>(
                    CheckoutItemWidgetFactory(context)
                )

            ElneDorItemWidgetConfig.TYPE ->
                WidgetHolder<ElneDorItemWidget, ElneDorItemWidgetConfig>(
                    ElneDorWidgetFactory(context)
                )

            HPPlacedOrderHeaderItemWidgetConfig.TYPE ->
                WidgetHolder<PlacedOrderHeaderItemWidget, HPPlacedOrderHeaderItemWidgetConfig>(
                    PlacedOrderHeaderItemWidgetFactory(context)
                )

            EvleDexConfig.TYPE ->
                WidgetHolder<EvleDexView, EvleDexConfig>(
                    EvleDexFactory(context)
                )

            OrderRatingWidgetConfig.TYPE ->
                WidgetHolder<OrderRatingWidget, OrderRatingWidgetConfig>(
                    OrderRatingViewFactory(context)
                )

            OrderReasonWidgetConfig.TYPE ->
                WidgetHolder<OrderReasonWidget, OrderReasonWidgetConfig>(
                    OrderReasonWidgetFactory(context)
                )

            OrderReasonsWidgetConfig.TYPE ->
                WidgetHolder<OrderReasonsWidget, OrderReasonsWidgetConfig>(
                    OrderReasonsWidgetFactory(context)
                )

            HPIxneNexConfig.TYPE ->
                WidgetHolder<IxneNexView, HPIxneNexConfig>(
                    IxneNexFactory(context)
                )

            ShimmerWidgetConfig.TYPE ->
                WidgetHolder<ShimmerWidget, ShimmerWidgetConfig>(
                    ShimmerViewFactory(context)
                )

            CreditWidgetConfig.TYPE ->
                WidgetHolder<CreditWidgetView, CreditWidgetConfig>(
                    CreditWidgetFactory(context)
                )

            HPNotificationItemWidgetConfig.TYPE ->
                WidgetHolder<HpNotificationItemWidget, HPNotificationItemWidgetConfig>(
                    NotificationItemWidgetFactory(context)
                )

            // This config names its view type NOTIFICATION_SETTING_ITEM_WIDGET_INT; an item's type
            // must return that same number for getItemViewType to route it here.
            NotificationSettingItemWidgetConfig.NOTIFICATION_SETTING_ITEM_WIDGET_INT ->
                WidgetHolder<NotificationSettingItemWidget, NotificationSettingItemWidgetConfig>(
                    NotificationSettingItemWidgetFactory(context)
                )

            CartItemSummaryWidgetConfig.TYPE ->
                WidgetHolder(
                    CartItemSummaryWidget(
                        context
                    )
                )

            // PrevOrderWidgetDescriptor takes the host slot here; the singular and plural
            // previous-order configs have separate TYPE constants and therefore separate holders
            // and recycled pools.
            PrevOrderWidgetConfig.TYPE ->
                WidgetHolder<PrevOrderWidget, PrevOrderWidgetConfig>(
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
                WidgetHolder<WalletTransactionsWidget, WalletTransactionsWidgetConfig>(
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
                WidgetHolder<PayStatusRatingWidget, PayStatusRatingWidgetConfig>(
                    PayStatusRatingWidgetFactory(context)
                )

            TordeNixWidgetConfig.TYPE ->
                WidgetHolder<TordeNixWidget, TordeNixWidgetConfig>(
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
                WidgetHolder<SearchProductWidget, SearchProductWidgetConfig>(
                    SearchProductWidgetFactory(context)
                )

            SearchTabWidgetConfig.TYPE ->
                WidgetHolder<SearchTabWidgetView, SearchTabWidgetConfig>(
                    SearchTabViewFactory(context)
                )

            // Fully qualified app.search.cta names keep this view, config and factory apart from
            // the DrareNoView, HPCTAWidgetConfig and DrareNoFactory imported from app.drareno and
            // used two branches below.
            app.search.cta.DrareNoConfig.TYPE ->
                WidgetHolder<app.search.cta.DrareNoView, app.search.cta.DrareNoConfig>(
                    app.search.cta.DrareNoFactory(context)
                )

            HPSearchTabsWidgetConfig.TYPE ->
                WidgetHolder<HPSearchTabsWidget, HPSearchTabsWidgetConfig>(
                    SearchTabsWidgetFactory(context)
                )

            // Builds every HPCTAWidgetConfig holder; the unqualified DrareNoFactory here is the
            // app.drareno one from the imports.
            HPCTAWidgetConfig.TYPE ->
                WidgetHolder<DrareNoView, HPCTAWidgetConfig>(
                    DrareNoFactory(context)
                )

            MerchantOutletWidgetConfig.TYPE ->
                WidgetHolder<MerchantOutletWidget, MerchantOutletWidgetConfig>(
                    OutletWidgetFactory(context)
                )

            HPFaqWidgetConfig.TYPE ->
                WidgetHolder<FaqWidgetView, HPFaqWidgetConfig>(
                    FaqWidgetViewFactory(context)
                )

            HPFaqHeaderWidgetConfig.TYPE ->
                WidgetHolder<FaqHeaderWidgetView, HPFaqHeaderWidgetConfig>(
                    FaqHeaderWidgetFactory(context)
                )

            DrawerHeaderWidgetConfig.TYPE ->
                WidgetHolder<DrawerHeaderView, DrawerHeaderWidgetConfig>(
                    DrawerHeaderWidget(context)
                )

            // DrawerAdapter is passed where the other branches pass a factory, and the holder's
            // type arguments are inferred from it.
            HPDrawerItemWidgetConfig.TYPE ->
                WidgetHolder(
                    DrawerAdapter(context)
                )

            ElviLixWidgetConfig.TYPE ->
                WidgetHolder<ElviLixWidget, ElviLixWidgetConfig>(
                    ElviLixWidgetFactory(
                    context
                )
                )

            WelvaNorProductsWidgetConfig.TYPE ->
                WidgetHolder<HPWelvaNorProductsWidgetView, WelvaNorProductsWidgetConfig>(
                    WelvaNorProductsWidgetFactory(context)
                )

            // SwitchAccountWidgetConfig is an import alias of SwitchAccountItemWidgetConfig, so
            // this branch matches that class's TYPE.
            SwitchAccountWidgetConfig.TYPE ->
                WidgetHolder<SwitchAccountItemWidgetView, SwitchAccountWidgetConfig>(
                    SwitchAccountItemWidgetFactory(context)
                )

            GarreLiaStatusWidgetConfig.TYPE ->
                WidgetHolder<GarreLiaStatusWidgetView, GarreLiaStatusWidgetConfig>(
                    GarreLiaStatusWidgetAdapter(context)
                )

            HPAeroBarWidgetConfig.TYPE ->
                WidgetHolder<AeroBarWidgetView, HPAeroBarWidgetConfig>(
                    AeroBarWidgetFactory(context)
                )

            BrilaVanConfig.TYPE ->
                WidgetHolder<HPBrilaVanWidgetView, BrilaVanConfig>(
                    BrilaVanWidgetFactory(context)
                )

            HPValdaNiaWidgetConfig.TYPE ->
                WidgetHolder(
                    ValdaNiaWidget(context)
                )

            RewardsWidgetConfig.TYPE ->
                WidgetHolder<RewardsWidgetView, RewardsWidgetConfig>(
                    RewardsWidgetFactory(context)
                )

            DorneViaConfig.TYPE ->
                WidgetHolder<DorneVia, DorneViaConfig>(
                    DorneViaFactory(context)
                )

            DeliveryHeaderWidgetConfig.TYPE ->
                WidgetHolder<DeliveryHeaderView, DeliveryHeaderWidgetConfig>(
                    CheckoutHeaderWidgetFactory(context)
                )

            DeliveryItemWidgetConfig.TYPE ->
                WidgetHolder<DeliveryItemWidget, DeliveryItemWidgetConfig>(
                    DeliveryItemWidgetCreator(context)
                )

            HPOrderSuccessAnimWidgetConfig.TYPE ->
                WidgetHolder<HPOrderSuccessAnimWidget, HPOrderSuccessAnimWidgetConfig>(
                    HPOrderSuccessAnimWidgetFactory(context)
                )

            CheckoutSummaryWidgetConfig.TYPE ->
                WidgetHolder<CheckoutSummaryWidgetView, CheckoutSummaryWidgetConfig>(
                    CheckoutSummaryWidgetFactory(context)
                )

            // Qualified app.delivery names separate this config and widget from the
            // DeliveryItemWidgetConfig and DeliveryItemWidget imported from
            // app.checkout.deliveryitem for the branch above; their two TYPE constants must differ
            // for this branch to be reached.
            app.delivery.DeliveryItemWidgetConfig.TYPE ->
                WidgetHolder<app.delivery.DeliveryItemWidget, app.delivery.DeliveryItemWidgetConfig>(
                    DeliveryItemWidgetFactory(context)
                )

            DeliveryOrderTrackingWidgetConfig.TYPE -> WidgetHolder<DeliveryTimelineView,
                    DeliveryOrderTrackingWidgetConfig>(OrderTrackingWidgetFactory(context))

            CheckoutPaymentHeaderConfig.TYPE -> WidgetHolder<CheckoutPaymentHeaderWidget, CheckoutPaymentHeaderConfig>(CheckoutPaymentHeaderFactory(context))

            // SyreTraWidgetView backs two config types. Each TYPE still gets its own
            // recycled-view pool, because RecyclerView pools by view type number, not by view
            // class.
            SyreTraConfig.TYPE ->
                WidgetHolder<SyreTraWidget, SyreTraConfig>(
                    SyreTraDelegate(
                        context
                    )
                )

            // Built by SyreTraWidgetFactory around SyreTraTalreTix, while the branch above uses
            // SyreTraDelegate with SyreTraWidget.
            SyreTraTalreTixConfig.TYPE ->
                WidgetHolder<SyreTraTalreTix, SyreTraTalreTixConfig>(
                    SyreTraWidgetFactory(
                        context
                    )
                )

            SyreTraBannerConfig.TYPE ->
                WidgetHolder<SyreTraBannerWidget, SyreTraBannerConfig>(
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

            // From here on the branches use brace blocks; a block's last expression is its value,
            // so each still yields its WidgetHolder as the result of when.
            HPOrderedItemCategorySeparatorWidgetConfig.TYPE -> {
                WidgetHolder<OrderedItemCategorySeparatorWidgetView, HPOrderedItemCategorySeparatorWidgetConfig>(
                    OrderedItemCategorySeparatorWidgetViewFactory(context))
            }

            // The report-issues branches below all use WelveLiaWidgetView with different
            // config types and factories. A holder is never reused across them, since each has its
            // own view type.
            WelveLiaItemWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaItemWidget, WelveLiaItemWidgetConfig>(
                    WelveLiaItemWidgetFactory(context))
            }

            WelveLiaImageWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaImageWidgetView, WelveLiaImageWidgetConfig>(
                    WelveLiaImageWidgetFactory(context))
            }

            // Matched on REPORT_ISSUES_SUMMARY_ITEM_WIDGET_INT, the name this config gives its
            // view type.
            WelveLiaSummaryItemWidgetConfig.REPORT_ISSUES_SUMMARY_ITEM_WIDGET_INT -> {
                WidgetHolder<WelveLiaSummaryItemWidget, WelveLiaSummaryItemWidgetConfig>(
                    WelveLiaSummaryItemWidgetFactory(context))
            }

            HPWelveLiaRuleItemWidgetConfig.TYPE -> {
                WidgetHolder<HpWelveLiaRuleItemWidget, HPWelveLiaRuleItemWidgetConfig>(
                    WelveLiaRuleItemWidgetFactory(context))
            }

            WelveLiaSummaryNoteWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaSummaryNoteWidget, WelveLiaSummaryNoteWidgetConfig>(
                    WelveLiaSummaryNoteWidgetDelegate(context))
            }

            HPWelveLiaTicketItemWidgetConfig.TYPE -> {
                WidgetHolder<WelveLiaTicketItemWidget, HPWelveLiaTicketItemWidgetConfig>(
                    WelveLiaWidgetFactory(context))
            }

            ProductWidgetConfig.TYPE -> {
                // The fully qualified report.issues.product.ProductWidgetView is kept apart from
                // the ProductWidgetView imported from app.horizontalproduct, which the
                // HorizontalProductWidgetConfig branch uses.
                WidgetHolder<report.issues.product.ProductWidgetView, ProductWidgetConfig>(
                    ProductWidgetFactory(context)
                )
            }

            OrderHistoryWidgetConfig.TYPE -> {
                // OrderHistoryWidget and OrderHistoryWidgetConfig are import aliases of
                // OrderHistoryItemView and OrderHistoryItemConfig from orderhistory2, whose
                // FbtProductWidgetFactory builds this holder.
                WidgetHolder<OrderHistoryWidget, OrderHistoryWidgetConfig>(
                    FbtProductWidgetFactory(context)
                )
            }

            ProductRequestConfig.TYPE -> {
                WidgetHolder<ProductRequestWidget, ProductRequestConfig>(
                    ProductRequestFactory(context)
                )
            }

            PaymentDueAmountWidgetConfig.TYPE -> {
                WidgetHolder<PaymentDueAmountWidget, PaymentDueAmountWidgetConfig>(
                    PaymentDueAmountWidgetFactory(context)
                )
            }

            PaymentFailedWidgetConfig.TYPE -> {
                WidgetHolder<PaymentFailedWidget, PaymentFailedWidgetConfig>(
                    PaymentFailedWidgetFactory(context)
                )
            }

            PayOptionsWidgetConfig.TYPE -> {
                WidgetHolder<PayOptionsWidget, PayOptionsWidgetConfig>(
                    PayOptionsViewFactory(context)
                )
            }

            HPAppUpdateWidgetConfig.TYPE -> {
                WidgetHolder<HPAppUpdateWidgetView, HPAppUpdateWidgetConfig>(
                    AppUpdateWidgetViewFactory(context)
                )
            }

            HPWhatsappNotificationStatusWidgetConfig.TYPE -> {
                WidgetHolder<WhatsappNotificationStatusWidget, HPWhatsappNotificationStatusWidgetConfig>(
                    WhatsappStatusWidgetFactory(context)
                )
            }

            // Second host that receives store; TelviDorWidgetFactory takes it together with the
            // context.
            TelviDorConfig.TYPE -> {
                WidgetHolder<TelviDorWidget, TelviDorConfig>(
                    TelviDorWidgetFactory(context, store)
                )
            }

            DorvoVelConfig.TYPE -> {
                WidgetHolder<DorvoVelView, DorvoVelConfig>(
                    SeeAllViewFactory(context)
                )
            }

            HorizontalProductWidgetConfig.TYPE -> {
                // Passes the app.horizontalproduct ProductWidgetView directly, so the holder's
                // type arguments come from that view.
                WidgetHolder(
                    ProductWidgetView(context)
                )
            }

            // The same view, config and factory as the HPCTAWidgetConfig branch above, which
            // matches first.
            HPCTAWidgetConfig.TYPE -> {
                WidgetHolder<DrareNoView, HPCTAWidgetConfig>(
                    app.drareno.DrareNoFactory(context)
                )
            }

            ProductImageWidgetConfig.TYPE -> {
                WidgetHolder<ProductImageWidgetView, ProductImageWidgetConfig>(
                    ProductImageWidgetFactory(context)
                )
            }

            // The app.teltevio names are qualified because FbtProductWidgetFactory is already
            // imported from orderhistory2 for the order-history branch.
            app.teltevio.FbtProductWidgetConfig.TYPE -> {
                WidgetHolder<app.teltevio.FbtProductWidget, app.teltevio.FbtProductWidgetConfig>(
                    app.teltevio.FbtProductWidgetFactory(context)
                )
            }

            TelteVioWidgetConfig.TYPE -> {
                // Third host given store, shared with the OfferProducts container and the TelviDor
                // factory above.
                WidgetHolder<HPTelteVioWidgetView, TelteVioWidgetConfig>(
                    TelteVioWidgetFactory(context, store)
                )
            }

            HPDynamicBannerWidgetConfig.TYPE -> {
                WidgetHolder<DynamicBannerWidgetView, HPDynamicBannerWidgetConfig>(
                    DynamicBannerWidgetFactory(context)
                )
            }

            // Keyed by WIDGET_TYPE like OfferProductsWidgetConfig, but this container is built
            // with the context only and gets no store.
            DrawerSectionWidgetConfig.WIDGET_TYPE -> {
                WidgetHolder(
                    DrawerSectionWidgetContainer(context)
                )
            }

            RenneNorHeaderConfig.TYPE -> {
                WidgetHolder<RenneNorHeaderWidget, RenneNorHeaderConfig>(
                    RenneNorHeaderDelegate(context)
                )
            }

            // Qualified names keep this reward view and factory apart from the imported
            // DorneViaFactory.
            dornevia.DorneViaConfig.TYPE -> {
                WidgetHolder<dornevia.DorneViaView, dornevia.DorneViaConfig>(
                    dornevia.DorneViaFactory(context)
                )
            }

            HPHomeBannerType1WidgetConfig.TYPE -> {
                WidgetHolder<HomeBannerType1Widget, HPHomeBannerType1WidgetConfig>(
                    HomeBannerType1WidgetFactory(context)
                )
            }

            NewHomeBannerWidgetConfig.TYPE -> {
                // NewHomeBannerWidgetConfig aliases HomeBannerType2WidgetConfig; the factory is
                // qualified as app.home.banner2.BannerWidgetFactory because the unqualified name
                // refers to the app.widget.banner factory used by the first branch.
                WidgetHolder<app.widget.banner.newbanner.NewHomeBannerWidgetView, NewHomeBannerWidgetConfig>(
                    app.home.banner2.BannerWidgetFactory(context)
                )
            }

            CheckoutDeliveryPackageWidgetConfig.TYPE -> {
                WidgetHolder<CheckoutDeliveryPackageWidget, CheckoutDeliveryPackageWidgetConfig>(
                    CheckoutDeliveryPackageWidgetDescriptor(
                        context
                    )
                )
            }

            // Keyed by a literal number instead of a config constant: an item reaches this branch
            // only if its type returns exactly this number and no earlier constant equals it. The
            // banner.widget names are qualified to stay apart from the imported BannerWidgetView
            // and BannerWidgetFactory.
            114 -> {
                WidgetHolder<banner.widget.BannerWidgetView, banner.widget.GenericBannerType1Config>(
                    banner.widget.BannerWidgetFactory(context)
                )
            }

            SelteTroConfig.TYPE -> {
                WidgetHolder<SelteTroWidget, SelteTroConfig>(
                    SelteTroFactory(context)
                )
            }

            // The first of two ticker branches uses the imported ticker package; the next one
            // qualifies the app.widget.ticker names so that both TickerWidgetFactory classes can
            // appear in this file.
            TickerConfig.TYPE -> {
                WidgetHolder<TickerView, TickerConfig>(
                    TickerWidgetFactory(context)
                )
            }

            app.widget.ticker.TickerWidgetConfig.TYPE -> {
                WidgetHolder<app.widget.ticker.TickerWidget, app.widget.ticker.TickerWidgetConfig>(
                    app.widget.ticker.TickerWidgetFactory(context)
                )
            }

            else -> {
                // Records the unmatched number before returning a placeholder banners holder; both
                // bind methods check this record, so a config of another class never reaches this
                // holder's bind. The set is never cleared, so a recorded number stays skipped for
                // the adapter's lifetime.
                unknownTypes.add(viewType)
                WidgetHolder<BannersWidgetView, BannersWidgetConfig>(
                    BannersWidgetFactory(context)
                )
            }
        }
    }

    /**
     * Returns false for -1 without calling getItem, which would throw for that index;
     * getHeaderPositionForItem depends on this when it is given -1. Otherwise the item's sticky
     * flag decides, so any config type can act as a header.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return position != -1 && getItem(position).sticky
    }

    /**
     * Applies the same skip and cast as onBindViewHolder. A null holder makes the safe cast yield
     * null, so nothing is bound, and an item whose type fell to the fallback stays unbound.
     * Because of erasure the cast is unchecked, so the holder must have been created for a type
     * equal to item.type.
     */
    override fun bindHeaderViewHolder(viewHolder: ConfigViewHolder<*, *>?, headerPosition: Int) {
        val item = getItem(headerPosition)
        if (item.type in unknownTypes) return
        (viewHolder as? ConfigViewHolder<*, BaseConfig>)?.bind(item)
    }

    /**
     * Walks back from itemPosition one step at a time until it finds a sticky item, and returns -1
     * if there is none at or above it. Example: with sticky items at 0 and 3, position 5 checks 5,
     * 4, 3 and returns 3; position 2 checks 2, 1, 0 and returns 0. With no sticky items, position
     * 1 checks 1 and 0, then idx reaches -1 and -1 is returned. The cost grows with the distance
     * back to the header.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var idx = itemPosition
        while (true) {
            if (isStickyHeader(idx)) {
                return idx
            }
            // Decrementing before the bound test means index 0 is still checked and the loop stops
            // before any further negative index.
            idx--
            if (idx < 0) return -1
        }
    }

    /**
     * Builds the header holder through createViewHolder with the item's own type, so a sticky item
     * is drawn by the same holder kind as its row; an unknown type is recorded here too, which
     * makes bindHeaderViewHolder skip it.
     */
    override fun createHeaderViewHolder(context: Context, position: Int): ConfigViewHolder<*, *> {
        return this.createViewHolder(
            getItem(position).type,
            context
        )
    }

    /**
     * The config's type number is the view type, so RecyclerView pools and reuses holders per
     * number and passes that number to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Skips items whose type fell to the fallback, since that holder is typed for
     * BannersWidgetConfig; otherwise the item goes to bind through an unchecked cast, which relies
     * on the holder having been created for this position's getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item.type in unknownTypes) return
        (holder as? ConfigViewHolder<*, BaseConfig>)?.bind(item)
    }

    /**
     * Builds with the parent RecyclerView's context; header holders instead use whatever context
     * is passed to createHeaderViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return this.createViewHolder(
            viewType,
            parent.context
        )
    }
}
