/*
 * Resolves Android data-binding requests for this module's layouts. A layout resource constant
 * becomes a small local id, that id's block of fifty picks a helper method, and the helper builds
 * the matching binding class once the root view's tag string agrees. Two static tables feed this
 * path: layoutIdsByConstant turns constants into local ids, and LayoutIdLookup.layoutIdsByTag
 * turns tag strings back into constants. A third table turns BR ids into names. Layouts not owned
 * here come back as null or 0, and collectDependencies returns four further mappers.
 */
package com.elsavo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources.LayoutIds;

import app.databinding.RadioItemBinding2;
import app.databinding.CardItemBinding;
import app.databinding.TextGridBinding;
import app.databinding.ActivityCreditManagementV2Binding;
import app.databinding.ImageTwoTextItemBinding;
import app.databinding.ActivityHpCartErrorV2Binding;
import app.databinding.CartContentBindingImpl;
import app.databinding.CartCheckoutBinding;
import app.databinding.CartBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.RadioOptionsBindingImpl;
import app.databinding.FrameBinding2;
import app.databinding.ImageListBinding3;
import app.databinding.ContainerBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.SearchFormBinding;
import app.databinding.HpNotificationListBinding;
import app.databinding.ToggleRecyclerItemBinding;
import app.databinding.OrdersListBindingImpl;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.PlaceOrderBinding2;
import app.databinding.PaymentStatusBinding3;
import app.databinding.CardOfferBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.ActivityHpProductRequestBinding;
import app.databinding.FragmentContainerBindingImpl2;
import app.databinding.PaymentStatusBinding;
import app.databinding.ProductListBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.FragmentHostBinding2;
import app.databinding.WebPageBinding3;
import app.databinding.FragmentHostBindingImpl;
import app.databinding.FragmentHostBindingImpl2;
import app.databinding.ButtonRowBinding;
import app.databinding.SubmitReviewBinding2;
import app.databinding.CartSummaryBinding3;
import app.databinding.ConstraintBindingImpl;
import app.databinding.ActivityStepFourV2Binding;
import app.databinding.EditFormBindingImpl;
import app.databinding.OtpVerificationBinding;
import app.databinding.CheckoutFormBindingImpl;
import app.databinding.ViewPagerBinding;
import app.databinding.RoundedImageBinding;
import app.databinding.ShimmerListBindingImpl;
import app.databinding.ShimmerMediaBindingImpl;
import app.databinding.CardItemBinding4;
import app.databinding.ShimmerBinding2;
import app.databinding.ShimmerListBinding11;
import app.databinding.StepperCardBindingImpl;
import app.databinding.AdapterItemAeroBarBinding;
import app.databinding.AnnouncementShimmerBindingImpl;
import app.databinding.ProductTileBinding;
import app.databinding.IconItemsBindingImpl;
import app.databinding.IconListBinding;
import app.databinding.ImageTitleRowBinding;
import app.databinding.ImageTextBinding3;
import app.databinding.PriceCardBindingImpl;
import app.databinding.ShimmerImageBindingImpl;
import app.databinding.OrderSummaryBinding2;
import app.databinding.CartSummaryBinding2;
import app.databinding.OffersPanelBinding;
import app.databinding.TextBindingImpl;
import app.databinding.AdapterItemHpCartItemSummaryBinding;
import app.databinding.CheckoutFormBindingImpl2;
import app.databinding.InputFieldBinding;
import app.databinding.IconTextBindingImpl;
import app.databinding.ConstraintTextBinding;
import app.databinding.TwoTextRecyclerBinding;
import app.databinding.CardItemBinding3;
import app.databinding.AdapterItemHpFaqBinding;
import app.databinding.OfferCartBinding;
import app.databinding.MediaListBinding;
import app.databinding.ProductListBinding2;
import app.databinding.MediaItemBinding3;
import app.databinding.ShimmerRecyclerBinding2;
import app.databinding.AdapterItemHpFilterCategoryBinding;
import app.databinding.SplitItemBindingImpl;
import app.databinding.SectionHeaderBinding;
import app.databinding.MediaBindingImpl;
import app.databinding.MediaCardBinding3;
import app.databinding.MediaCardBinding5;
import app.databinding.CartItemBinding2;
import app.databinding.AdapterItemHpHorizontalProductSeeAllBinding;
import app.databinding.ShimmerListBinding9;
import app.databinding.ListingBinding;
import app.databinding.ProductShimmerItemBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.LottieCardBinding;
import app.databinding.AdapterItemHpNotificationBinding;
import app.databinding.SwitchRowBinding6;
import app.databinding.OrderStatusCardBinding;
import app.databinding.ProductDetailBindingImpl;
import app.databinding.ShimmerListBinding4;
import app.databinding.TextGridBinding2;
import app.databinding.ImageLabelBinding;
import app.databinding.AdapterItemHpOrderRatingBinding;
import app.databinding.AddItemBinding2;
import app.databinding.IconTextBinding6;
import app.databinding.SimpleCardBinding;
import app.databinding.IconRowBinding3;
import app.databinding.RefundItemsBinding;
import app.databinding.AdapterItemHpPayOptionsBinding;
import app.databinding.CardItemBinding7;
import app.databinding.MediaCardBinding;
import app.databinding.CardTextBinding;
import app.databinding.MediaCardBindingImpl;
import app.databinding.SwitchRowBinding2;
import app.databinding.CardImageBinding;
import app.databinding.AdapterItemHpProductRequestBinding;
import app.databinding.OfferTagBinding;
import app.databinding.ProductImageBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.IconActionBinding;
import app.databinding.OrderSummaryBinding5;
import app.databinding.AdapterItemHpWelveLiaSummaryNoteBinding;
import app.databinding.ActionGridBinding;
import app.databinding.CartSummaryBinding;
import app.databinding.CircleImageBindingImpl;
import app.databinding.ShimmerRecyclerBinding;
import app.databinding.AdapterItemHpRewardBinding;
import app.databinding.IconTextBinding2;
import app.databinding.AdapterItemHpRewardsBinding;
import app.databinding.CardImageBinding3;
import app.databinding.TitleBinding2;
import app.databinding.CardItemBinding6;
import app.databinding.CardImageBinding5;
import app.databinding.TextListBinding2;
import app.databinding.AdapterItemHpSelectAccountBinding;
import app.databinding.RadioOptionBinding2;
import app.databinding.ShimmerListBinding2;
import app.databinding.RoundedImageCardBindingImpl;
import app.databinding.RecyclerTextBinding;
import app.databinding.AdapterItemHpSyreTraBannerBinding;
import app.databinding.ShimmerListBinding6;
import app.databinding.AdapterItemHpSyreTraCategoryBinding;
import app.databinding.CardTextBinding3;
import app.databinding.ShimmerCardBinding2;
import app.databinding.OrderSummaryBinding4;
import app.databinding.SwitchRowBinding4;
import app.databinding.MediaHeaderBinding;
import app.databinding.AdapterItemOrderSuccessDeliveryItemBinding;
import app.databinding.InfoItemBinding;
import app.databinding.ItemActionsBinding;
import app.databinding.ShimmerBinding;
import app.databinding.FilterOptionsBinding;
import app.databinding.AdapterPlacedOrderHeaderItemBinding;
import app.databinding.ShimmerGridBinding;
import app.databinding.DialogDownloadStatementBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ZoomImageBinding2;
import app.databinding.ScrollContentBinding2;
import app.databinding.DispatchEventsBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.CartSummaryBinding5;
import app.databinding.ContactEditBinding;
import app.databinding.CheckoutFormBinding2;
import app.databinding.ToolbarBinding2;
import app.databinding.OrderDetailsBinding;
import app.databinding.FragmentHpNpsBinding;
import app.databinding.TabbedPagerBinding;
import app.databinding.FragmentHpOrderDetailsDeliveryBinding;
import app.databinding.OrderDetailsBinding2;
import app.databinding.OrderStatusListBinding;
import app.databinding.OrderDetailsBinding3;
import app.databinding.OrdersPageBinding;
import app.databinding.PaymentFailedBinding;
import app.databinding.HomeBannerBinding;
import app.databinding.SearchBarBinding;
import app.databinding.OutletListBinding;
import app.databinding.FragmentHpRenneNorBinding;
import app.databinding.ScrollableListBinding;
import app.databinding.AddressFormBinding2;
import app.databinding.HomeSectionBinding;
import app.databinding.NoProductsBinding;
import app.databinding.HomeContentBinding;
import app.databinding.HomeBinding;
import app.databinding.RefreshListBinding4;
import app.databinding.ItemActionBarBinding;
import app.databinding.FragmentHpSwitchAccountBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.RefreshBinding;
import app.databinding.CheckoutBinding;
import app.databinding.FragmentHpWebPageBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.ReadMoreItemBinding;
import app.databinding.ConstraintRecyclerBindingImpl;
import app.databinding.IconTextBinding7;
import app.databinding.StatusTextBinding;
import app.databinding.ItemSummaryBinding3;
import app.databinding.MediaItemBinding4;
import app.databinding.FilterPanelBinding;
import app.databinding.LayoutOrderDetailsRedirectionTagBinding;
import app.databinding.RefundDetailsBinding;
import app.databinding.OutletBinding;
import app.databinding.HeaderIconsBinding;
import app.databinding.LayoutOutletItemContactEditBinding;
import app.databinding.IconTextBinding3;
import app.databinding.OrderSummaryBinding;
import app.databinding.IconPairBindingImpl;
import app.databinding.ItemSummaryBinding;
import app.databinding.ItemSummaryBinding2;
import app.databinding.AddressFormBinding3;
import app.databinding.CartSummaryBinding4;
import app.databinding.ProductCardBinding4;
import app.databinding.PopupHpWelveLiaTicketRaisedSuccessBinding;
import app.databinding.HeaderIconBinding;
import app.databinding.TAndCWebViewV2Binding;
import app.databinding.ItemPlaceholderBinding;
import app.databinding.ViewBulkOfferItemBinding;
import app.databinding.CheckoutItemBinding;
import app.databinding.ScrollContentBinding;
import app.databinding.SpacedBindingImpl;
import app.databinding.OrderSummaryBinding3;
import app.databinding.SettingsBinding;
import app.databinding.BannerBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.CheckoutFooterBinding;
import app.databinding.ViewMenuItemLogoutBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ConstraintBinding;
import app.databinding.IconLabelBinding;
import app.databinding.ViewOrderDeliveryStatusAeroBarBinding;
import app.databinding.SpacedRowBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ImageCardBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper, so each public method here overrides one
 * that the library calls. The class has no instance fields. Every table is static, so all
 * instances share the same lookups, and a call's only state is its arguments. The private final
 * helper methods are called only from the block switch in the single-view getDataBinder, so that
 * switch is the one way into them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table maps a LayoutIds constant to a dense local id from 1 to 250. Local ids must stay
   * unique, contiguous and at least 1. Zero is what get returns for a missing key. getDataBinder
   * also picks a helper by dividing (local id - 1) by 50, so a gap or a jump moves an id into a
   * block with no case for it. The initial capacity of 250 matches the number of puts in the
   * static block below.
   */
  private static final SparseIntArray layoutIdsByConstant = new SparseIntArray(250);

  static {
    // Each key is a layout resource constant, and each value is the local id that the switches
    // below work with. SparseIntArray keeps keys sorted and finds them by binary search, so the
    // order of these puts affects only the cost of filling the table, not what get returns. If two
    // constants here had the same int value, the later put would replace the earlier one. Worked
    // case: ACTIVITY_CHANGE_ACCOUNT_ROW gives 1, and (1 - 1) / 50 = 0, so createBindings1To50
    // builds RadioItemBinding2 for it.
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_CHANGE_ACCOUNT_ROW, 1);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_CREDIT_MANAGEMENT_ACTIVE_CREDIT_ROW, 2);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_CREDIT_MANAGEMENT_DETAIL, 3);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_CREDIT_MANAGEMENT_V2, 4);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_CREDIT_NOTE_DETAILS_V2, 5);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_CART_ERROR_V2, 6);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_CART_V2, 7);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_CHECKOUT_DELIVERY_DETAILS, 8);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_CHECKOUT_V2, 9);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_CITY_SEARCH_V2, 10);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_DEBUG, 11);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_DELIVERY_DETAILS, 12);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_FAQ, 13);
    // Worked trace: ACTIVITY_HP_HOME gives 14, and (14 - 1) / 50 = 0 selects createBindings1To50.
    // There, case 14 accepts only the tag layout/activity_hp_home_0 and then constructs
    // ContainerBindingImpl with the caller's component and view.
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_HOME, 14);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_LISTING_V2, 15);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_LOGIN, 16);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_NOTIFICATION, 17);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_NOTIFICATION_SETTING, 18);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_ORDER_LISTING_V2, 19);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_ORDER_LISTING_V3, 20);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_PAYMENT, 21);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_PAYMENT_DETAILS_V2, 22);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_PAYMENT_STATUS_V2, 23);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_PRODUCT_DETAILS, 24);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_PRODUCT_REQUEST, 25);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_PROFILE, 26);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_REFUND_DETAILS_V2, 27);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_SEARCH_SUGGESTIONS_V2, 28);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_SWITCH_ACCOUNT, 29);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_WALLET, 30);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_WEB_PAGE, 31);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_HP_WEB_PAGE_V2, 32);
    // ACTIVITY_NPS gives 33, still block 0, since 32 / 50 truncates to 0. Its case expects
    // layout/activity_nps_0 and builds FragmentHostBindingImpl2. The pairing of layout and class
    // is fixed only by that case, not by any naming rule.
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_NPS, 33);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_ONBOARDING_SUCCESS_V2, 34);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_RATING_V2, 35);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_REFERRAL, 36);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_SPLASH, 37);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_STEP_FOUR_V2, 38);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_STEP_ONE_V2, 39);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_STEP_THREE_V2, 40);
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_STEP_TWO_V2, 41);
    // 42 ends the first run of ids. No put in this table uses 43, and createBindings1To50 has no
    // case 43, so the table and the helper agree that no layout owns that id.
    layoutIdsByConstant.put(LayoutIds.ACTIVITY_WALKTHROUGH_V2, 42);
    // (44 - 1) / 50 = 0, so ids 44 to 50 go to createBindings1To50 along with 1 to 42. The
    // constant and its tag keep the spelling adaper exactly as written, because the tag comparison
    // is an exact string match.
    layoutIdsByConstant.put(LayoutIds.ADAPER_ITEM_HP_BANNER, 44);
    layoutIdsByConstant.put(LayoutIds.ADAPER_ITEM_HP_BANNERS, 45);
    layoutIdsByConstant.put(LayoutIds.ADAPER_ITEM_HP_CATEGORIES, 46);
    layoutIdsByConstant.put(LayoutIds.ADAPER_ITEM_HP_CATEGORY, 47);
    layoutIdsByConstant.put(LayoutIds.ADAPER_ITEM_HP_EXIGENCY_BANNER, 48);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_HP_ITEM_PREV_ORDERS, 49);
    // 50 is the top of block 0: (50 - 1) / 50 = 49 / 50 = 0, because Java integer division drops
    // the remainder. Plain id / 50 would instead put 50 in block 1, where createBindings51To100
    // has no case 50.
    layoutIdsByConstant.put(LayoutIds.ADAPTER_HP_ITEM_RECENT_BUY, 50);
    // 51 opens block 1, since (51 - 1) / 50 = 1 exactly. Subtracting one before dividing gives the
    // ranges 1 to 50, 51 to 100 and so on, rather than 0 to 49 and 50 to 99.
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_AERO_BAR, 51);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_ANNOUNCEMENT, 52);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_HEADER, 53);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_ITEM, 54);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_PACKAGE, 55);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_PRODUCT, 56);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_CHECKOUT_PAYMENT_HEADER, 57);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_FP_FAQ_HEADER, 58);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_APP_UPDATE, 59);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_CART_ERROR_ITEM, 60);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_CART_ERROR_ITEM_V2, 61);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_CART_ITEM, 62);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_CART_ITEM_CATEGORY, 63);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_CART_ITEM_SUMMARY, 64);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_CHOOSE_OUTLETS, 65);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_COMMENT, 66);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_CTA, 67);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_DELIVERY_REASON, 68);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_DELIVERY_REASONS, 69);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_DYNAMIC_BANNER, 70);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FAQ, 71);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FBT_PRODUCT, 72);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FBT_PRODUCTS, 73);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FEATURE_TICKER, 74);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FEATURE_TICKER_ITEM, 75);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FILTER_CATEGORIES, 76);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FILTER_CATEGORY, 77);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FILTER_ORDER, 78);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_FILTER_SUB_CATEGORY, 79);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_GENERIC_BANNER_TYPE1, 80);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_HOME_BANNER_TYPE1, 81);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_HOME_BANNER_TYPE2, 82);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_HORIZONTAL_PRODUCT, 83);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_HORIZONTAL_PRODUCT_SEE_ALL, 84);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_HORIZONTAL_PRODUCTS, 85);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_LISTING_PRODUCT, 86);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_LISTING_PRODUCT_SHIMMER, 87);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_LISTING_PRODUCT_V2, 88);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_LOYALTY, 89);
    // Worked trace: ADAPTER_ITEM_HP_NOTIFICATION gives 90, and 89 / 50 = 1 selects
    // createBindings51To100. Its case 90 builds AdapterItemHpNotificationBinding if the view's tag
    // is layout/adapter_item_hp_notification_0, and throws IllegalArgumentException otherwise.
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_NOTIFICATION, 90);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_NOTIFICATION_SETTING, 91);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_OFFER_PRODUCT, 92);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_OFFER_PRODUCT_V2, 93);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_OFFER_PRODUCTS, 94);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDER_DETAIL_PAYMENT_STATUS, 95);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDER_NUMBER_PAY_STATUS, 96);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDER_RATING, 97);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM, 98);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_CATEGORY, 99);
    // 100 still falls in block 1, because 99 / 50 = 1, and createBindings51To100 ends with case
    // 100 to match.
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_CATEGORY_SEPARATOR, 100);
    // 101 moves to block 2, because 100 / 50 = 2. From here to 150 the ids are handled by
    // createBindings101To150.
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_HEADER, 101);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_REFUND, 102);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PAY_OPTIONS, 103);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PAY_STATUS_RATING, 104);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PAYMENT_DUE_AMOUNT, 105);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PAYMENT_FAILED, 106);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PREVIOUS_ORDER, 107);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PRINT_HARD_INVOICE_STATUS, 108);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PRODUCT_IMAGE, 109);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_PRODUCT_REQUEST, 110);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REGULAR_BUYS_HEADER, 111);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_IMAGE, 112);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_ITEM, 113);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_RULE_ITEM, 114);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_SUMMARY_ITEM, 115);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_SUMMARY_NOTE, 116);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_TICKET_ITEM, 117);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_TICKET_PRODUCT, 118);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REVIEW, 119);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REVIEWS, 120);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REWARD, 121);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REWARD_V2, 122);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_REWARDS, 123);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SEARCH_CTA, 124);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SEARCH_HEADER, 125);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SEARCH_PRODUCT, 126);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SEARCH_TAB, 127);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SEARCH_TABS, 128);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SELECT_ACCOUNT, 129);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SELECT_OUTLET, 130);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SHOP_CAT, 131);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SHOP_CAT_ITEM, 132);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SHOP_CAT_ROW, 133);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SUPER_SAVER_BANNER, 134);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SUPER_SAVER_CATEGORIES, 135);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_SUPER_SAVER_CATEGORY, 136);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_WALLET_FILTER, 137);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_WALLET_FREQ_AMOUNT, 138);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_WALLET_V2, 139);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_HP_WHATSAPP_NOTIFICATION_STATUS, 140);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_ANIM, 141);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_DELIVERY_ITEM, 142);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_HEADER, 143);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_HELP, 144);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ITEM_SEARCH_SUGGESTION, 145);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_ORDER_HISTORY_ITEM, 146);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_PLACED_ORDER_HEADER_ITEM, 147);
    layoutIdsByConstant.put(LayoutIds.ADAPTER_SHIMMER, 148);
    // 149 and 150 both stay in block 2, because 148 / 50 and 149 / 50 both truncate to 2.
    layoutIdsByConstant.put(LayoutIds.DIALOG_DOWNLOAD_STATEMENT, 149);
    layoutIdsByConstant.put(LayoutIds.DIALOG_HP_MEDIA_PICKER, 150);
    // 151 starts block 3, because 150 / 50 = 3, and is routed to createBindings151To200.
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_DIALOG_FULL_IMAGE, 151);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ACCOUNT, 152);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_BASE_FULL_SCREEN_DIALOG, 153);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_CHANGE_PASSWORD, 154);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_DELIVERY_DETAILS, 155);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_EDIT_OUTLET, 156);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_EDIT_PROFILE, 157);
    // Worked trace: FRAGMENT_HP_HOME gives 158, and 157 / 50 = 3. Case 158 in
    // createBindings151To200 accepts layout/fragment_hp_home_0 and constructs ToolbarBinding2.
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_HOME, 158);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ISSUE_TICKET_DETAILS, 159);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_NPS, 160);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ORDER_DETAILS, 161);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ORDER_DETAILS_DELIVERY, 162);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ORDER_DETAILS_ISSUES, 163);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ORDER_DETAILS_ITEMS, 164);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ORDER_DETAILS_SUMMARY, 165);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_ORDER_LISTING, 166);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_PAYMENT_FAILED_POPUP, 167);
    // 168 is the last id before a skip. No put uses 169 or 170, and createBindings151To200 has no
    // case for either, so the next layout resumes at 171 with the table and the helper still in
    // step.
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_PRODUCT_BIG_IMAGE, 168);
    // (171 - 1) / 50 = 3, so this id and every id up to 200 stay in block 3.
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_PRODUCT_REQUEST, 171);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_PROFILE, 172);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_REGULAR_BUYS, 173);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_REPORT_ISSUES, 174);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_REPORT_ISSUES_ITEM, 175);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_REPORT_ISSUES_SUMMARY, 176);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_SEMI_SERVICEABLE, 177);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_SERVICEABLE, 178);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_SERVICEABLE_TABS, 179);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_SERVICEABLE_V2, 180);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_SIMILAR_PRODUCTS, 181);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_SWITCH_ACCOUNT, 182);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_TABS, 183);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_UN_SERVICEABLE, 184);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_WALLET, 185);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_HP_WEB_PAGE, 186);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_MERCHANT_PROMOTION, 187);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_MERCHANT_TC, 188);
    layoutIdsByConstant.put(LayoutIds.FRAGMENT_SIDE_NAV, 189);
    layoutIdsByConstant.put(LayoutIds.HP_CATEGORIES_LIST_POPUP_WINDOW_ITEM, 190);
    layoutIdsByConstant.put(LayoutIds.ITEM_CITY_V2, 191);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_HP_NPS, 192);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_HP_NPS_ITEM, 193);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_ORDER_DETAILS_ORDER_STATUS, 194);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_ORDER_DETAILS_REDIRECTION_TAG, 195);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_ORDER_DETAILS_REFUND_SUMMARY, 196);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_OUTLET_ITEM, 197);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_OUTLET_ITEM_CONTACT, 198);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_OUTLET_ITEM_CONTACT_EDIT, 199);
    // (200 - 1) / 50 = 3, so 200 is the last id of block 3, and its case is the last one in
    // createBindings151To200.
    layoutIdsByConstant.put(LayoutIds.LAYOUT_PASSWORD_RULE, 200);
    // Id 201 starts the last block, since (201 - 1) / 50 = 4, and is handled by
    // createBindings201To250.
    layoutIdsByConstant.put(LayoutIds.LAYOUT_PROFILE_OUTLETS, 201);
    layoutIdsByConstant.put(LayoutIds.LAYOUT_REFUND_ITEM, 202);
    layoutIdsByConstant.put(LayoutIds.POP_UP_HP_CONFIRMATION, 203);
    layoutIdsByConstant.put(LayoutIds.POP_UP_HP_REPORT_ISSUES_EXIT, 204);
    layoutIdsByConstant.put(LayoutIds.POP_UP_HP_VERIFY_OTP, 205);
    layoutIdsByConstant.put(LayoutIds.POPUP_HP_NPS, 206);
    layoutIdsByConstant.put(LayoutIds.POPUP_HP_REFUND_DETAILS, 207);
    layoutIdsByConstant.put(LayoutIds.POPUP_HP_REPORT_ISSUES_TICKET_RAISED_SUCCESS, 208);
    layoutIdsByConstant.put(LayoutIds.SERVICEABLE_TAB_ITEM, 209);
    layoutIdsByConstant.put(LayoutIds.T_AND_C_WEB_VIEW_V2, 210);
    layoutIdsByConstant.put(LayoutIds.TAB_ITEM, 211);
    layoutIdsByConstant.put(LayoutIds.VIEW_BULK_OFFER_ITEM, 212);
    layoutIdsByConstant.put(LayoutIds.VIEW_HP_CHECKOUT_ITEM, 213);
    layoutIdsByConstant.put(LayoutIds.VIEW_HP_CREDIT_MANAGEMENT, 214);
    layoutIdsByConstant.put(LayoutIds.VIEW_HP_EMPTY_CART, 215);
    // Worked trace: VIEW_HP_TOOLBAR gives 216, and 215 / 50 = 4, which selects
    // createBindings201To250. There, case 216 builds OrderSummaryBinding3 when the tag is
    // layout/view_hp_toolbar_0.
    layoutIdsByConstant.put(LayoutIds.VIEW_HP_TOOLBAR, 216);
    layoutIdsByConstant.put(LayoutIds.VIEW_HP_WALLET_MANAGEMENT, 217);
    layoutIdsByConstant.put(LayoutIds.VIEW_MENU_ITEM, 218);
    layoutIdsByConstant.put(LayoutIds.VIEW_MENU_ITEM_DEBUG_APP_INFO, 219);
    layoutIdsByConstant.put(LayoutIds.VIEW_MENU_ITEM_HEADER, 220);
    layoutIdsByConstant.put(LayoutIds.VIEW_MENU_ITEM_LOGOUT, 221);
    layoutIdsByConstant.put(LayoutIds.VIEW_MENU_SECTION, 222);
    layoutIdsByConstant.put(LayoutIds.VIEW_MENU_SEPARATOR, 223);
    layoutIdsByConstant.put(LayoutIds.VIEW_OFFER_ITEM, 224);
    layoutIdsByConstant.put(LayoutIds.VIEW_ORDER_DELIVERY_STATUS_AERO_BAR, 225);
    layoutIdsByConstant.put(LayoutIds.WALKTHROUGH_FRAGMENT_ONE_V2, 226);
    layoutIdsByConstant.put(LayoutIds.WALKTHROUGH_FRAGMENT_THREE_V2, 227);
    // 250 is the highest local id. It equals the capacity given to this table, the capacity given
    // to layoutIdsByTag, and the last case of createBindings201To250. Adding a layout means
    // changing all of these, plus the dispatch in getDataBinder once an id passes 250.
    layoutIdsByConstant.put(LayoutIds.WALKTHROUGH_FRAGMENT_TWO_V2, 228);
    // From here on the keys are fields of app.R.layout rather than LayoutIds constants. The array
    // treats both alike, since each is just an int key. Worked case: carousel_widget gives 229,
    // (229 - 1) / 50 = 4, and case 229 in createBindings201To250 builds
    // com.elsavo.app.databinding.CarouselWidgetBinding.
    layoutIdsByConstant.put(app.R.layout.carousel_widget, 229);
    layoutIdsByConstant.put(app.R.layout.delivery_products_popup, 230);
    layoutIdsByConstant.put(app.R.layout.dialog_full_image, 231);
    layoutIdsByConstant.put(app.R.layout.exigency_banner, 232);
    layoutIdsByConstant.put(app.R.layout.full_screen_video, 233);
    layoutIdsByConstant.put(app.R.layout.generic_banner_type2, 234);
    layoutIdsByConstant.put(app.R.layout.horizontal_product, 235);
    layoutIdsByConstant.put(app.R.layout.hp_cart_v2_item, 236);
    layoutIdsByConstant.put(app.R.layout.hp_cart_v2_tab, 237);
    layoutIdsByConstant.put(app.R.layout.hp_image_text_banner, 238);
    layoutIdsByConstant.put(app.R.layout.hp_listing_product, 239);
    layoutIdsByConstant.put(app.R.layout.hp_site_wide_message, 240);
    layoutIdsByConstant.put(app.R.layout.hp_welve_lia_exit_popup, 241);
    layoutIdsByConstant.put(app.R.layout.item_underline, 242);
    layoutIdsByConstant.put(app.R.layout.payment_due_amount_widget, 243);
    layoutIdsByConstant.put(app.R.layout.similar_products, 244);
    layoutIdsByConstant.put(app.R.layout.success_popup, 245);
    layoutIdsByConstant.put(app.R.layout.widget_text_image_type2, 246);
    layoutIdsByConstant.put(app.R.layout.search_product, 247);
    layoutIdsByConstant.put(app.R.layout.bulk_offer_item, 248);
    layoutIdsByConstant.put(app.R.layout.payment_status, 249);
    // recycler_list gives 250, and 249 / 50 = 4, so createBindings201To250 handles it with a
    // databinding.RecyclerListBinding.
    layoutIdsByConstant.put(app.R.layout.recycler_list, 250);
    // universal_list_popup gives 251, and 250 / 50 = 5, so from this id on dispatch moves to
    // createBindings251To300.
    layoutIdsByConstant.put(app.R.layout.universal_list_popup, 251);
    layoutIdsByConstant.put(app.R.layout.universal_list_item, 252);
    layoutIdsByConstant.put(app.R.layout.fragment_hp_listing, 253);
    layoutIdsByConstant.put(app.R.layout.filter_options, 254);
    layoutIdsByConstant.put(app.R.layout.popup_success_with_background_lottie, 255);
    layoutIdsByConstant.put(app.R.layout.space_item, 256);
    layoutIdsByConstant.put(app.R.layout.background_item, 257);
    layoutIdsByConstant.put(app.R.layout.fragment_hp_product_details, 258);
    layoutIdsByConstant.put(app.R.layout.fragment_hp_product_image, 259);
    layoutIdsByConstant.put(app.R.layout.home_scroll, 260);
    // 261 is the highest id in block 5, since (261 - 1) / 50 = 5. Ids 262 to 300 have no put, so
    // no layout can reach them through this table.
    layoutIdsByConstant.put(app.R.layout.dispatch_frame, 261);
    // 301 gives 300 / 50 = 6, the block handled by createBindings301To350. From here the puts jump
    // between blocks, so the value, not where a put appears in this list, decides which helper
    // runs.
    layoutIdsByConstant.put(app.R.layout.activity_credit_onboard, 301);
    layoutIdsByConstant.put(app.R.layout.credit_activation, 302);
    layoutIdsByConstant.put(app.R.layout.fragment_credit_onboard, 303);
    layoutIdsByConstant.put(app.R.layout.fragment_credit_plans, 304);
    layoutIdsByConstant.put(app.R.layout.fragment_credit_terms_and_conditions, 305);
    // 306 closes the first run in block 6. The next run for this block starts at 331, further down
    // after the block 8 entries.
    layoutIdsByConstant.put(app.R.layout.credit_otp_limit, 306);
    // 401 gives 400 / 50 = 8. Block 7, ids 351 to 400, has no put here and no case in
    // getDataBinder, so nothing in this table routes there.
    layoutIdsByConstant.put(app.R.layout.edit_profile, 401);
    layoutIdsByConstant.put(app.R.layout.contact_item, 402);
    layoutIdsByConstant.put(app.R.layout.fragment_edit_outlet, 403);
    layoutIdsByConstant.put(app.R.layout.outlet_contact_item, 404);
    layoutIdsByConstant.put(app.R.layout.pan_detail_item, 405);
    layoutIdsByConstant.put(app.R.layout.fragment_change_password, 406);
    layoutIdsByConstant.put(app.R.layout.item_password_rule, 407);
    layoutIdsByConstant.put(app.R.layout.fragment_delete_account, 408);
    layoutIdsByConstant.put(app.R.layout.delete_account_reason_item, 409);
    // 410 is the highest id in block 8. createBindings401To450 has cases 401 through 410 and none
    // above.
    layoutIdsByConstant.put(app.R.layout.delete_account_note_item, 410);
    // 331 returns to block 6, since (331 - 1) / 50 = 6. Putting it after 410 changes nothing for
    // lookups, because the array orders its entries by key.
    layoutIdsByConstant.put(app.R.layout.activity_credit, 331);
    layoutIdsByConstant.put(app.R.layout.fragment_credit, 332);
    layoutIdsByConstant.put(app.R.layout.activity_hp_credit_payment, 333);
    layoutIdsByConstant.put(app.R.layout.credit_payment, 334);
    layoutIdsByConstant.put(app.R.layout.due_amount_popup, 335);
    layoutIdsByConstant.put(app.R.layout.hp_media_picker_dialog, 336);
    layoutIdsByConstant.put(app.R.layout.refund_journey, 337);
    layoutIdsByConstant.put(app.R.layout.refund_journey_item, 338);
    // 341 gives 340 / 50 = 6, so it joins 301 to 306 and 331 to 338 in createBindings301To350. Ids
    // 339 and 340 have no put.
    layoutIdsByConstant.put(app.R.layout.activity_payment_details, 341);
    // 451 gives 450 / 50 = 9 and is handled by createBindings451To500, together with 452 to 457
    // and 459.
    layoutIdsByConstant.put(app.R.layout.exotel_container, 451);
    layoutIdsByConstant.put(app.R.layout.hp_current_location_check, 452);
    layoutIdsByConstant.put(app.R.layout.activity_hp_search_location, 453);
    layoutIdsByConstant.put(app.R.layout.search_location_item, 454);
    layoutIdsByConstant.put(app.R.layout.location_floor_item, 455);
    layoutIdsByConstant.put(app.R.layout.location_address_popup, 456);
    layoutIdsByConstant.put(app.R.layout.activity_hp_map_location, 457);
    // 459 gives 458 / 50 = 9. Id 458 has no put here and no case in the helper.
    layoutIdsByConstant.put(app.R.layout.activity_business_onboarding, 459);
    // 601 gives 600 / 50 = 12. Blocks 10 and 11, ids 501 to 600, have no puts, and getDataBinder
    // has no cases for them.
    layoutIdsByConstant.put(app.R.layout.hp_wallet_detail, 601);
    layoutIdsByConstant.put(app.R.layout.parchi_landing, 602);
    // 801 gives 800 / 50 = 16. The next four puts give 805, 804, 802 and 803 in that order. All of
    // them fall in block 16, and their key order inside the sparse array is set by the resource
    // constants, not by these values.
    layoutIdsByConstant.put(app.R.layout.switch_outlet, 801);
    layoutIdsByConstant.put(app.R.layout.hp_login, 805);
    layoutIdsByConstant.put(app.R.layout.fragment_deleted_account, 804);
    layoutIdsByConstant.put(app.R.layout.activity_hp_validate_otp, 802);
    layoutIdsByConstant.put(app.R.layout.profile_name, 803);
    // 751 gives 750 / 50 = 15 and is routed to createBindings751To800, whose one case is this
    // layout.
    layoutIdsByConstant.put(app.R.layout.hpql_detail, 751);
    // 851 gives 850 / 50 = 17. The ids through 855 also give 17, for example 854 / 50 = 17, so all
    // five go to createBindings851To870.
    layoutIdsByConstant.put(app.R.layout.hp_product_details, 851);
    layoutIdsByConstant.put(app.R.layout.product_image, 852);
    layoutIdsByConstant.put(app.R.layout.product_big_image, 853);
    layoutIdsByConstant.put(app.R.layout.activity_product_details_v2, 854);
    layoutIdsByConstant.put(app.R.layout.fragment_product_details, 855);
    // 701 gives 700 / 50 = 14. So do 702, and 731 and 732 below, since 731 / 50 = 14.
    layoutIdsByConstant.put(app.R.layout.zplotp_bottom_sheet, 701);
    layoutIdsByConstant.put(app.R.layout.tpt_bottom_sheet, 702);
    layoutIdsByConstant.put(app.R.layout.widget_bottom_sheet, 731);
    layoutIdsByConstant.put(app.R.layout.hp_full_page_express, 732);
    // 651 gives 650 / 50 = 13 and is handled by createBindings651To700, together with 652 and 653.
    layoutIdsByConstant.put(app.R.layout.activity_hp_soa_download, 651);
    layoutIdsByConstant.put(app.R.layout.owner_option_item, 652);
    layoutIdsByConstant.put(app.R.layout.item_onboarding_step_note, 653);
    // 911 gives 910 / 50 = 18 and is handled by createBindings901To950, as are 912 and 913.
    layoutIdsByConstant.put(app.R.layout.zpl_device, 911);
    layoutIdsByConstant.put(app.R.layout.activity_hp_parchi_loader, 912);
    layoutIdsByConstant.put(app.R.layout.parchi_image, 913);
    // 930 gives 929 / 50 = 18, the same block as 911 to 914, so its case is in
    // createBindings901To950 even though it is put before 914.
    layoutIdsByConstant.put(app.R.layout.media_banner, 930);
    // 914 is the last put. Every value in this table, checked one by one, has a matching case in
    // the helper its block selects. A hit in this table therefore ends either in a new binding or
    // in an exception, not in a helper's return null.
    layoutIdsByConstant.put(app.R.layout.fragment_serviceable, 914);
  }

  /**
   * Returns four other mappers, one from each package named below, in this order. Every call
   * builds a fresh list with fresh instances, so two calls never share objects. Layouts for which
   * this class gives null from getDataBinder, or 0 from getLayoutId, are left to these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds below. A fifth add would still work, but the
    // list would then grow past its starting size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The mapper from the data binding library's base adapters package is added first. The four
    // entries are returned in the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper for the hpuikit package. Some cases in this class, such as credit_otp_limit,
    // due_amount_popup and switch_outlet, construct binding classes from that package's
    // databinding subpackage directly.
    result.add(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
    // The mapper from the payments package under this app's namespace.
    result.add(new com.elsavo.payments.DataBinderMapperImpl());
    // The mapper from the payment kit package. It is the fourth and last entry.
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList. Changes the caller makes to it affect only that list,
    // because the next call builds a new one.
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. The caller's layoutId becomes a local
   * id, the view must carry a tag, and the block (local id - 1) / 50 picks a helper. The helper
   * checks the tag string and constructs the binding. The method returns null for a layout missing
   * from layoutIdsByConstant. It throws for an owned layout whose view has no tag or the wrong
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key with no put, and every put above uses a positive
    // value, so 0 here means this class does not own the layout.
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    // Only owned layouts read the tag. For any other layoutId the method goes straight to return
    // null without calling the view.
    if(localizedLayoutId > 0) {
      // getTag is read once and the same object is passed to the helper, which compares it against
      // exactly one expected string.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before any block is chosen, so an owned
      // layout with no tag cannot end in null. A tag that is present but different fails later,
      // inside the helper, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into blocks of 50 local ids
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Worked trace: ACTIVITY_SPLASH maps to 37, and (37 - 1) / 50 = 0, so this call builds
          // ConstraintBindingImpl when the tag is layout/activity_splash_0.
          return createBindings1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100. For example ADAPTER_ITEM_HP_FAQ maps to 71, and 70 / 50 = 1 sends it
          // here.
          return createBindings51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 150. For example ADAPTER_SHIMMER maps to 148, and 147 / 50 = 2.
          return createBindings101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          // Ids 151 to 168 and 171 to 200. For example FRAGMENT_HP_WALLET maps to 185, and 184 /
          // 50 = 3, giving CheckoutBinding.
          return createBindings151To200(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 holds ids 201 through 250, and id 250 gives 249 / 50 = 4. An id of 251
          // gives block 5. The table, this switch and the helper methods must grow together.
          return createBindings201To250(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          // Ids 251 to 261. For example space_item maps to 256, and 255 / 50 = 5.
          return createBindings251To300(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          // Ids 301 to 306, 331 to 338 and 341 all give 6. For example credit_payment maps to 334,
          // and 333 / 50 = 6.
          return createBindings301To350(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 8 holds ids 401 to 450, the account screens' bindings.
        case 8: {
          // For example edit_profile maps to 401, and 400 / 50 = 8. No case in this switch handles
          // block 7, 10 or 11. No put yields an id from 351 to 400 or from 501 to 600, so none of
          // those blocks is ever produced.
          return createBindings401To450(bindingComponent, view, localizedLayoutId, tag);
        }
        case 9: {
          // Ids 451 to 457 and 459. For example location_floor_item maps to 455, and 454 / 50 = 9.
          return createBindings451To500(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 12 holds ids 601 to 650, the orders and money screens' bindings.
        case 12: {
          // Ids 601 and 602. For example parchi_landing maps to 602, and 601 / 50 = 12.
          return createBindings601To650(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 16 holds ids 801 to 850, the account sheets' bindings.
        case 16: {
          // Ids 801 to 805. For example hp_login maps to 805, and 804 / 50 = 16.
          return createBindings801To850(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 17 holds ids 851 to 870, the catalogue's product details (v1 and v2) bindings.
        case 17: {
          // From here the cases run in the order 17, 15, 14, 13, 18. A Java switch matches by
          // value, not by position, so the order has no effect. product_big_image maps to 853, and
          // 852 / 50 = 17.
          return createBindings851To870(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 15 holds ids 751 to 800, the catalogue's quick links screens' bindings.
        case 15: {
          // Only hpql_detail, at 751, lands here: 750 / 50 = 15.
          return createBindings751To800(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 14 holds ids 701 to 750, the catalogue pop-ups' and sheets' bindings.
        case 14: {
          // widget_bottom_sheet maps to 731, and 730 / 50 = 14, the same block as 701 and 702.
          return createBindings701To750(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 13 holds ids 651 to 700, the statement of account's bindings.
        case 13: {
          // item_onboarding_step_note maps to 653, and 652 / 50 = 13.
          return createBindings651To700(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 18 holds ids 901 to 950, the orders and money screens' later bindings.
        case 18: {
          // Ids 911 to 914 and 930. fragment_serviceable maps to 914, and 913 / 50 = 18.
          return createBindings901To950(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached only when the layout is not in the table. Every owned id from 1 to 300 falls
    // into one of the six blocks, and each block's helper either returns a binding or throws.
    return null;
  }

  /**
   * Maps a BR field id to its name. It reads BrIdLookup, so the first call loads that holder class
   * and runs its static block. An id with no entry, such as 20 or -1, gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The enclosing class may read brNames even though BrIdLookup is private, because Java lets an
    // outer class access the members of its nested classes.
    return BrIdLookup.brNames.get(localId);
  }

  /**
   * Handles local ids 1 to 42 and 44 to 50. Each case pairs one local id with one tag string and
   * one binding class. A matching tag constructs that class with the given component and view. Any
   * other tag throws IllegalArgumentException naming the layout and the tag received.
   * getDataBinder has already rejected a null tag, so every call here has one.
   */
  private final ViewDataBinding createBindings1To50(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch depends only on the local id. The tag decides only between building and throwing,
    // not which case runs.
    switch(localizedLayoutId) {
      case 1: {
        // equals is called on the string literal rather than on the tag. A tag of another type,
        // such as an Integer, just compares false and leads to the throw below instead of a
        // ClassCastException.
        if("layout/activity_change_account_row_0".equals(tag)) {
          // Each successful case makes a new binding object with new. This method keeps nothing
          // between calls, so two calls for the same view return two distinct instances.
          return new RadioItemBinding2(bindingComponent, view);
        }
        // The message joins the layout name and the tag by string concatenation, which uses the
        // tag's toString. For example, a view tagged layout/other_0 gives "The tag for
        // activity_change_account_row is invalid. Received: layout/other_0". Because this throws
        // rather than returning null, a layout owned here with a wrong tag stops the whole lookup.
        throw new IllegalArgumentException("The tag for activity_change_account_row is invalid. Received: " + tag);
      }
      case 2: {
        if("layout/activity_credit_management_active_credit_row_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_active_credit_row is invalid. Received: " + tag);
      }
      case 3: {
        if("layout/activity_credit_management_detail_0".equals(tag)) {
          return new TextGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_detail is invalid. Received: " + tag);
      }
      case 4: {
        if("layout/activity_credit_management_v2_0".equals(tag)) {
          return new ActivityCreditManagementV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_v2 is invalid. Received: " + tag);
      }
      case 5: {
        if("layout/activity_credit_note_details_v2_0".equals(tag)) {
          return new ImageTwoTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_note_details_v2 is invalid. Received: " + tag);
      }
      case 6: {
        if("layout/activity_hp_cart_error_v2_0".equals(tag)) {
          return new ActivityHpCartErrorV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_error_v2 is invalid. Received: " + tag);
      }
      case 7: {
        if("layout/activity_hp_cart_v2_0".equals(tag)) {
          return new CartContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v2 is invalid. Received: " + tag);
      }
      case 8: {
        if("layout/activity_hp_checkout_delivery_details_0".equals(tag)) {
          return new CartCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_delivery_details is invalid. Received: " + tag);
      }
      case 9: {
        if("layout/activity_hp_checkout_v2_0".equals(tag)) {
          return new CartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_v2 is invalid. Received: " + tag);
      }
      case 10: {
        if("layout/activity_hp_city_search_v2_0".equals(tag)) {
          return new SearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_city_search_v2 is invalid. Received: " + tag);
      }
      case 11: {
        if("layout/activity_hp_debug_0".equals(tag)) {
          return new RadioOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_debug is invalid. Received: " + tag);
      }
      case 12: {
        if("layout/activity_hp_delivery_details_0".equals(tag)) {
          return new FrameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_delivery_details is invalid. Received: " + tag);
      }
      case 13: {
        if("layout/activity_hp_faq_0".equals(tag)) {
          return new ImageListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_faq is invalid. Received: " + tag);
      }
      case 14: {
        if("layout/activity_hp_home_0".equals(tag)) {
          return new ContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_home is invalid. Received: " + tag);
      }
      case 15: {
        if("layout/activity_hp_listing_v2_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_listing_v2 is invalid. Received: " + tag);
      }
      case 16: {
        if("layout/activity_hp_login_0".equals(tag)) {
          return new SearchFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_login is invalid. Received: " + tag);
      }
      case 17: {
        if("layout/activity_hp_notification_0".equals(tag)) {
          // Mismatch example: if the caller asks for ACTIVITY_HP_NOTIFICATION but the root carries
          // layout/activity_hp_notification_setting_0, the id is 17 and this case runs. equals
          // fails, so the throw below reports that tag instead of falling through to case 18.
          return new HpNotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification is invalid. Received: " + tag);
      }
      case 18: {
        if("layout/activity_hp_notification_setting_0".equals(tag)) {
          return new ToggleRecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification_setting is invalid. Received: " + tag);
      }
      case 19: {
        if("layout/activity_hp_order_listing_v2_0".equals(tag)) {
          return new OrdersListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_listing_v2 is invalid. Received: " + tag);
      }
      case 20: {
        if("layout/activity_hp_order_listing_v3_0".equals(tag)) {
          return new FragmentContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_listing_v3 is invalid. Received: " + tag);
      }
      case 21: {
        if("layout/activity_hp_payment_0".equals(tag)) {
          return new PlaceOrderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment is invalid. Received: " + tag);
      }
      case 22: {
        if("layout/activity_hp_payment_details_v2_0".equals(tag)) {
          return new PaymentStatusBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_details_v2 is invalid. Received: " + tag);
      }
      case 23: {
        if("layout/activity_hp_payment_status_v2_0".equals(tag)) {
          return new CardOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_status_v2 is invalid. Received: " + tag);
      }
      case 24: {
        if("layout/activity_hp_product_details_0".equals(tag)) {
          return new FrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_details is invalid. Received: " + tag);
      }
      case 25: {
        if("layout/activity_hp_product_request_0".equals(tag)) {
          return new ActivityHpProductRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_request is invalid. Received: " + tag);
      }
      case 26: {
        if("layout/activity_hp_profile_0".equals(tag)) {
          return new FragmentContainerBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_profile is invalid. Received: " + tag);
      }
      case 27: {
        if("layout/activity_hp_refund_details_v2_0".equals(tag)) {
          return new PaymentStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_refund_details_v2 is invalid. Received: " + tag);
      }
      case 28: {
        if("layout/activity_hp_search_suggestions_v2_0".equals(tag)) {
          return new ProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_suggestions_v2 is invalid. Received: " + tag);
      }
      case 29: {
        if("layout/activity_hp_switch_account_0".equals(tag)) {
          return new FrameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_switch_account is invalid. Received: " + tag);
      }
      case 30: {
        if("layout/activity_hp_wallet_0".equals(tag)) {
          return new FragmentHostBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_wallet is invalid. Received: " + tag);
      }
      case 31: {
        if("layout/activity_hp_web_page_0".equals(tag)) {
          return new WebPageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_web_page is invalid. Received: " + tag);
      }
      case 32: {
        if("layout/activity_hp_web_page_v2_0".equals(tag)) {
          return new FragmentHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_web_page_v2 is invalid. Received: " + tag);
      }
      case 33: {
        if("layout/activity_nps_0".equals(tag)) {
          return new FragmentHostBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_nps is invalid. Received: " + tag);
      }
      case 34: {
        if("layout/activity_onboarding_success_v2_0".equals(tag)) {
          return new ButtonRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_success_v2 is invalid. Received: " + tag);
      }
      case 35: {
        if("layout/activity_rating_v2_0".equals(tag)) {
          return new SubmitReviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_v2 is invalid. Received: " + tag);
      }
      case 36: {
        if("layout/activity_referral_0".equals(tag)) {
          return new CartSummaryBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case 37: {
        if("layout/activity_splash_0".equals(tag)) {
          return new ConstraintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 38: {
        if("layout/activity_step_four_v2_0".equals(tag)) {
          return new ActivityStepFourV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_four_v2 is invalid. Received: " + tag);
      }
      case 39: {
        if("layout/activity_step_one_v2_0".equals(tag)) {
          return new EditFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_one_v2 is invalid. Received: " + tag);
      }
      case 40: {
        if("layout/activity_step_three_v2_0".equals(tag)) {
          return new OtpVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_three_v2 is invalid. Received: " + tag);
      }
      case 41: {
        if("layout/activity_step_two_v2_0".equals(tag)) {
          return new CheckoutFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_two_v2 is invalid. Received: " + tag);
      }
      case 42: {
        if("layout/activity_walkthrough_v2_0".equals(tag)) {
          return new ViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkthrough_v2 is invalid. Received: " + tag);
      }
      // The switch goes straight from case 42 to case 44, matching the table, where no constant
      // maps to 43.
      case 44: {
        if("layout/adaper_item_hp_banner_0".equals(tag)) {
          return new RoundedImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_banner is invalid. Received: " + tag);
      }
      case 45: {
        if("layout/adaper_item_hp_banners_0".equals(tag)) {
          return new ShimmerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_banners is invalid. Received: " + tag);
      }
      case 46: {
        if("layout/adaper_item_hp_categories_0".equals(tag)) {
          return new ShimmerMediaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_categories is invalid. Received: " + tag);
      }
      case 47: {
        if("layout/adaper_item_hp_category_0".equals(tag)) {
          return new CardItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_category is invalid. Received: " + tag);
      }
      case 48: {
        if("layout/adaper_item_hp_exigency_banner_0".equals(tag)) {
          return new ShimmerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_exigency_banner is invalid. Received: " + tag);
      }
      case 49: {
        if("layout/adapter_hp_item_prev_orders_0".equals(tag)) {
          return new ShimmerListBinding11(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_prev_orders is invalid. Received: " + tag);
      }
      // The highest case in this helper. Id 51 and above give a different block and never reach
      // this method.
      case 50: {
        if("layout/adapter_hp_item_recent_buy_0".equals(tag)) {
          return new StepperCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_recent_buy is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 1 to 50 that has no case, and 43 is the only such id. No put
    // yields 43, so getDataBinder does not get null from here.
    return null;
  }

  /**
   * Covers 51 to 100 with no gaps: fifty cases, each testing one tag and either building one class
   * or throwing.
   */
  private final ViewDataBinding createBindings51To100(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if("layout/adapter_item_aero_bar_0".equals(tag)) {
          return new AdapterItemAeroBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_aero_bar is invalid. Received: " + tag);
      }
      case 52: {
        if("layout/adapter_item_announcement_0".equals(tag)) {
          return new AnnouncementShimmerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_announcement is invalid. Received: " + tag);
      }
      case 53: {
        if("layout/adapter_item_checkout_delivery_header_0".equals(tag)) {
          return new ProductTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_header is invalid. Received: " + tag);
      }
      case 54: {
        if("layout/adapter_item_checkout_delivery_item_0".equals(tag)) {
          return new IconItemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_item is invalid. Received: " + tag);
      }
      case 55: {
        if("layout/adapter_item_checkout_delivery_package_0".equals(tag)) {
          return new IconListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_package is invalid. Received: " + tag);
      }
      case 56: {
        if("layout/adapter_item_checkout_delivery_product_0".equals(tag)) {
          return new ImageTitleRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_product is invalid. Received: " + tag);
      }
      case 57: {
        if("layout/adapter_item_checkout_payment_header_0".equals(tag)) {
          return new ImageTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_payment_header is invalid. Received: " + tag);
      }
      case 58: {
        if("layout/adapter_item_fp_faq_header_0".equals(tag)) {
          return new PriceCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_fp_faq_header is invalid. Received: " + tag);
      }
      case 59: {
        if("layout/adapter_item_hp_app_update_0".equals(tag)) {
          return new ShimmerImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_app_update is invalid. Received: " + tag);
      }
      case 60: {
        if("layout/adapter_item_hp_cart_error_item_0".equals(tag)) {
          return new OrderSummaryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_cart_error_item is invalid. Received: " + tag);
      }
      case 61: {
        if("layout/adapter_item_hp_cart_error_item_v2_0".equals(tag)) {
          return new CartSummaryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_cart_error_item_v2 is invalid. Received: " + tag);
      }
      case 62: {
        if("layout/adapter_item_hp_cart_item_0".equals(tag)) {
          return new OffersPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_cart_item is invalid. Received: " + tag);
      }
      case 63: {
        if("layout/adapter_item_hp_cart_item_category_0".equals(tag)) {
          return new TextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_cart_item_category is invalid. Received: " + tag);
      }
      case 64: {
        if("layout/adapter_item_hp_cart_item_summary_0".equals(tag)) {
          // AdapterItemHpCartItemSummaryBinding is written by its simple name and resolves through
          // the imports to app.databinding, like every unqualified binding class in these
          // switches.
          return new AdapterItemHpCartItemSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_cart_item_summary is invalid. Received: " + tag);
      }
      case 65: {
        if("layout/adapter_item_hp_choose_outlets_0".equals(tag)) {
          return new CheckoutFormBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_choose_outlets is invalid. Received: " + tag);
      }
      case 66: {
        if("layout/adapter_item_hp_comment_0".equals(tag)) {
          return new InputFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_comment is invalid. Received: " + tag);
      }
      case 67: {
        if("layout/adapter_item_hp_cta_0".equals(tag)) {
          return new IconTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_cta is invalid. Received: " + tag);
      }
      case 68: {
        if("layout/adapter_item_hp_delivery_reason_0".equals(tag)) {
          return new ConstraintTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_delivery_reason is invalid. Received: " + tag);
      }
      case 69: {
        if("layout/adapter_item_hp_delivery_reasons_0".equals(tag)) {
          return new TwoTextRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_delivery_reasons is invalid. Received: " + tag);
      }
      case 70: {
        if("layout/adapter_item_hp_dynamic_banner_0".equals(tag)) {
          return new CardItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_dynamic_banner is invalid. Received: " + tag);
      }
      case 71: {
        if("layout/adapter_item_hp_faq_0".equals(tag)) {
          // Worked trace: getLayoutId("layout/adapter_item_hp_faq_0") returns
          // LayoutIds.ADAPTER_ITEM_HP_FAQ. That constant maps to 71, 70 / 50 = 1 routes here, the
          // tag matches, and this constructor runs.
          return new AdapterItemHpFaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_faq is invalid. Received: " + tag);
      }
      case 72: {
        if("layout/adapter_item_hp_fbt_product_0".equals(tag)) {
          return new OfferCartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_fbt_product is invalid. Received: " + tag);
      }
      case 73: {
        if("layout/adapter_item_hp_fbt_products_0".equals(tag)) {
          return new MediaListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_fbt_products is invalid. Received: " + tag);
      }
      case 74: {
        if("layout/adapter_item_hp_feature_ticker_0".equals(tag)) {
          return new ProductListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_feature_ticker is invalid. Received: " + tag);
      }
      case 75: {
        if("layout/adapter_item_hp_feature_ticker_item_0".equals(tag)) {
          return new MediaItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_feature_ticker_item is invalid. Received: " + tag);
      }
      case 76: {
        if("layout/adapter_item_hp_filter_categories_0".equals(tag)) {
          return new ShimmerRecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_filter_categories is invalid. Received: " + tag);
      }
      case 77: {
        if("layout/adapter_item_hp_filter_category_0".equals(tag)) {
          return new AdapterItemHpFilterCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_filter_category is invalid. Received: " + tag);
      }
      case 78: {
        if("layout/adapter_item_hp_filter_order_0".equals(tag)) {
          return new SplitItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_filter_order is invalid. Received: " + tag);
      }
      case 79: {
        if("layout/adapter_item_hp_filter_sub_category_0".equals(tag)) {
          return new SectionHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_filter_sub_category is invalid. Received: " + tag);
      }
      case 80: {
        if("layout/adapter_item_hp_generic_banner_type1_0".equals(tag)) {
          return new MediaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type1 is invalid. Received: " + tag);
      }
      case 81: {
        if("layout/adapter_item_hp_home_banner_type1_0".equals(tag)) {
          return new MediaCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type1 is invalid. Received: " + tag);
      }
      case 82: {
        if("layout/adapter_item_hp_home_banner_type2_0".equals(tag)) {
          return new MediaCardBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type2 is invalid. Received: " + tag);
      }
      case 83: {
        if("layout/adapter_item_hp_horizontal_product_0".equals(tag)) {
          return new CartItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product is invalid. Received: " + tag);
      }
      case 84: {
        if("layout/adapter_item_hp_horizontal_product_see_all_0".equals(tag)) {
          return new AdapterItemHpHorizontalProductSeeAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product_see_all is invalid. Received: " + tag);
      }
      case 85: {
        if("layout/adapter_item_hp_horizontal_products_0".equals(tag)) {
          return new ShimmerListBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_products is invalid. Received: " + tag);
      }
      case 86: {
        if("layout/adapter_item_hp_listing_product_0".equals(tag)) {
          return new ListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product is invalid. Received: " + tag);
      }
      case 87: {
        if("layout/adapter_item_hp_listing_product_shimmer_0".equals(tag)) {
          return new ProductShimmerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_shimmer is invalid. Received: " + tag);
      }
      case 88: {
        if("layout/adapter_item_hp_listing_product_v2_0".equals(tag)) {
          return new ProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_v2 is invalid. Received: " + tag);
      }
      case 89: {
        if("layout/adapter_item_hp_loyalty_0".equals(tag)) {
          return new LottieCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_loyalty is invalid. Received: " + tag);
      }
      case 90: {
        if("layout/adapter_item_hp_notification_0".equals(tag)) {
          return new AdapterItemHpNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_notification is invalid. Received: " + tag);
      }
      case 91: {
        if("layout/adapter_item_hp_notification_setting_0".equals(tag)) {
          return new SwitchRowBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_notification_setting is invalid. Received: " + tag);
      }
      case 92: {
        if("layout/adapter_item_hp_offer_product_0".equals(tag)) {
          return new OrderStatusCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_offer_product is invalid. Received: " + tag);
      }
      case 93: {
        if("layout/adapter_item_hp_offer_product_v2_0".equals(tag)) {
          return new ProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_offer_product_v2 is invalid. Received: " + tag);
      }
      case 94: {
        if("layout/adapter_item_hp_offer_products_0".equals(tag)) {
          return new ShimmerListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_offer_products is invalid. Received: " + tag);
      }
      case 95: {
        if("layout/adapter_item_hp_order_detail_payment_status_0".equals(tag)) {
          return new TextGridBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_order_detail_payment_status is invalid. Received: " + tag);
      }
      case 96: {
        if("layout/adapter_item_hp_order_number_pay_status_0".equals(tag)) {
          return new ImageLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_order_number_pay_status is invalid. Received: " + tag);
      }
      case 97: {
        if("layout/adapter_item_hp_order_rating_0".equals(tag)) {
          return new AdapterItemHpOrderRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_order_rating is invalid. Received: " + tag);
      }
      case 98: {
        if("layout/adapter_item_hp_ordered_item_0".equals(tag)) {
          return new AddItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item is invalid. Received: " + tag);
      }
      case 99: {
        if("layout/adapter_item_hp_ordered_item_category_0".equals(tag)) {
          return new IconTextBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category is invalid. Received: " + tag);
      }
      case 100: {
        if("layout/adapter_item_hp_ordered_item_category_separator_0".equals(tag)) {
          return new SimpleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category_separator is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100. getDataBinder does not pass one here, because (id
    // - 1) / 50 = 1 holds only for ids 51 to 100.
    return null;
  }

  /**
   * Covers 101 to 150 with no gaps. Each tag string here must stay identical to the matching key
   * in LayoutIdLookup. If they differed, getLayoutId would return a constant whose case then
   * rejects the same tag.
   */
  private final ViewDataBinding createBindings101To150(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if("layout/adapter_item_hp_ordered_item_header_0".equals(tag)) {
          return new IconRowBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_header is invalid. Received: " + tag);
      }
      case 102: {
        if("layout/adapter_item_hp_ordered_item_refund_0".equals(tag)) {
          return new RefundItemsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_refund is invalid. Received: " + tag);
      }
      case 103: {
        if("layout/adapter_item_hp_pay_options_0".equals(tag)) {
          return new AdapterItemHpPayOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_pay_options is invalid. Received: " + tag);
      }
      case 104: {
        if("layout/adapter_item_hp_pay_status_rating_0".equals(tag)) {
          return new CardItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_pay_status_rating is invalid. Received: " + tag);
      }
      case 105: {
        if("layout/adapter_item_hp_payment_due_amount_0".equals(tag)) {
          return new MediaCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_payment_due_amount is invalid. Received: " + tag);
      }
      case 106: {
        if("layout/adapter_item_hp_payment_failed_0".equals(tag)) {
          return new MediaCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_payment_failed is invalid. Received: " + tag);
      }
      case 107: {
        if("layout/adapter_item_hp_previous_order_0".equals(tag)) {
          return new CardTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_previous_order is invalid. Received: " + tag);
      }
      case 108: {
        if("layout/adapter_item_hp_print_hard_invoice_status_0".equals(tag)) {
          return new SwitchRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_print_hard_invoice_status is invalid. Received: " + tag);
      }
      case 109: {
        if("layout/adapter_item_hp_product_image_0".equals(tag)) {
          return new CardImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_product_image is invalid. Received: " + tag);
      }
      case 110: {
        if("layout/adapter_item_hp_product_request_0".equals(tag)) {
          return new AdapterItemHpProductRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_product_request is invalid. Received: " + tag);
      }
      case 111: {
        if("layout/adapter_item_hp_regular_buys_header_0".equals(tag)) {
          return new OfferTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_regular_buys_header is invalid. Received: " + tag);
      }
      case 112: {
        if("layout/adapter_item_hp_report_issues_image_0".equals(tag)) {
          return new ProductImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_image is invalid. Received: " + tag);
      }
      case 113: {
        if("layout/adapter_item_hp_report_issues_item_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_item is invalid. Received: " + tag);
      }
      case 114: {
        if("layout/adapter_item_hp_report_issues_rule_item_0".equals(tag)) {
          return new IconActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_rule_item is invalid. Received: " + tag);
      }
      case 115: {
        if("layout/adapter_item_hp_report_issues_summary_item_0".equals(tag)) {
          return new OrderSummaryBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_item is invalid. Received: " + tag);
      }
      case 116: {
        if("layout/adapter_item_hp_report_issues_summary_note_0".equals(tag)) {
          // This case builds AdapterItemHpWelveLiaSummaryNoteBinding for the tag
          // layout/adapter_item_hp_report_issues_summary_note_0. This case alone fixes the
          // pairing, whatever either name suggests.
          return new AdapterItemHpWelveLiaSummaryNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_note is invalid. Received: " + tag);
      }
      case 117: {
        if("layout/adapter_item_hp_report_issues_ticket_item_0".equals(tag)) {
          return new ActionGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_item is invalid. Received: " + tag);
      }
      case 118: {
        if("layout/adapter_item_hp_report_issues_ticket_product_0".equals(tag)) {
          return new CartSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_product is invalid. Received: " + tag);
      }
      case 119: {
        if("layout/adapter_item_hp_review_0".equals(tag)) {
          return new CircleImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_review is invalid. Received: " + tag);
      }
      case 120: {
        if("layout/adapter_item_hp_reviews_0".equals(tag)) {
          return new ShimmerRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_reviews is invalid. Received: " + tag);
      }
      case 121: {
        if("layout/adapter_item_hp_reward_0".equals(tag)) {
          return new AdapterItemHpRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_reward is invalid. Received: " + tag);
      }
      case 122: {
        if("layout/adapter_item_hp_reward_v2_0".equals(tag)) {
          return new IconTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_reward_v2 is invalid. Received: " + tag);
      }
      case 123: {
        if("layout/adapter_item_hp_rewards_0".equals(tag)) {
          return new AdapterItemHpRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_rewards is invalid. Received: " + tag);
      }
      case 124: {
        if("layout/adapter_item_hp_search_cta_0".equals(tag)) {
          return new CardImageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_cta is invalid. Received: " + tag);
      }
      case 125: {
        if("layout/adapter_item_hp_search_header_0".equals(tag)) {
          return new TitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_header is invalid. Received: " + tag);
      }
      case 126: {
        if("layout/adapter_item_hp_search_product_0".equals(tag)) {
          return new CardItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_product is invalid. Received: " + tag);
      }
      case 127: {
        if("layout/adapter_item_hp_search_tab_0".equals(tag)) {
          return new CardImageBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_tab is invalid. Received: " + tag);
      }
      case 128: {
        if("layout/adapter_item_hp_search_tabs_0".equals(tag)) {
          return new TextListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_tabs is invalid. Received: " + tag);
      }
      case 129: {
        if("layout/adapter_item_hp_select_account_0".equals(tag)) {
          return new AdapterItemHpSelectAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_select_account is invalid. Received: " + tag);
      }
      case 130: {
        if("layout/adapter_item_hp_select_outlet_0".equals(tag)) {
          return new RadioOptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_select_outlet is invalid. Received: " + tag);
      }
      case 131: {
        if("layout/adapter_item_hp_shop_cat_0".equals(tag)) {
          return new ShimmerListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat is invalid. Received: " + tag);
      }
      case 132: {
        if("layout/adapter_item_hp_shop_cat_item_0".equals(tag)) {
          return new RoundedImageCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_item is invalid. Received: " + tag);
      }
      case 133: {
        if("layout/adapter_item_hp_shop_cat_row_0".equals(tag)) {
          return new RecyclerTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_row is invalid. Received: " + tag);
      }
      case 134: {
        if("layout/adapter_item_hp_super_saver_banner_0".equals(tag)) {
          return new AdapterItemHpSyreTraBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_super_saver_banner is invalid. Received: " + tag);
      }
      case 135: {
        if("layout/adapter_item_hp_super_saver_categories_0".equals(tag)) {
          return new ShimmerListBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_super_saver_categories is invalid. Received: " + tag);
      }
      case 136: {
        if("layout/adapter_item_hp_super_saver_category_0".equals(tag)) {
          return new AdapterItemHpSyreTraCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_super_saver_category is invalid. Received: " + tag);
      }
      case 137: {
        if("layout/adapter_item_hp_wallet_filter_0".equals(tag)) {
          return new CardTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_filter is invalid. Received: " + tag);
      }
      case 138: {
        if("layout/adapter_item_hp_wallet_freq_amount_0".equals(tag)) {
          return new ShimmerCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_freq_amount is invalid. Received: " + tag);
      }
      case 139: {
        if("layout/adapter_item_hp_wallet_v2_0".equals(tag)) {
          return new OrderSummaryBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_v2 is invalid. Received: " + tag);
      }
      case 140: {
        if("layout/adapter_item_hp_whatsapp_notification_status_0".equals(tag)) {
          return new SwitchRowBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_whatsapp_notification_status is invalid. Received: " + tag);
      }
      case 141: {
        if("layout/adapter_item_order_success_anim_0".equals(tag)) {
          return new MediaHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_order_success_anim is invalid. Received: " + tag);
      }
      case 142: {
        if("layout/adapter_item_order_success_delivery_item_0".equals(tag)) {
          return new AdapterItemOrderSuccessDeliveryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_order_success_delivery_item is invalid. Received: " + tag);
      }
      case 143: {
        if("layout/adapter_item_order_success_header_0".equals(tag)) {
          return new InfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_order_success_header is invalid. Received: " + tag);
      }
      case 144: {
        if("layout/adapter_item_order_success_help_0".equals(tag)) {
          return new ItemActionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_order_success_help is invalid. Received: " + tag);
      }
      case 145: {
        if("layout/adapter_item_search_suggestion_0".equals(tag)) {
          return new ShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_search_suggestion is invalid. Received: " + tag);
      }
      case 146: {
        if("layout/adapter_order_history_item_0".equals(tag)) {
          return new FilterOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_order_history_item is invalid. Received: " + tag);
      }
      case 147: {
        if("layout/adapter_placed_order_header_item_0".equals(tag)) {
          return new AdapterPlacedOrderHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_placed_order_header_item is invalid. Received: " + tag);
      }
      case 148: {
        if("layout/adapter_shimmer_0".equals(tag)) {
          return new ShimmerGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shimmer is invalid. Received: " + tag);
      }
      case 149: {
        if("layout/dialog_download_statement_0".equals(tag)) {
          return new DialogDownloadStatementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_statement is invalid. Received: " + tag);
      }
      case 150: {
        if("layout/dialog_hp_media_picker_0".equals(tag)) {
          return new ItemCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hp_media_picker is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 150 has a case above, so this line is reached only for an id outside
    // that range.
    return null;
  }

  /**
   * Covers 151 to 168 and 171 to 200. Two cases name their class by full package:
   * FullScreenDialogBinding from com.elsavo.app.databinding, and GroupRowBindingImpl from
   * app.databinding.
   */
  private final ViewDataBinding createBindings151To200(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 151: {
        if("layout/fragment_dialog_full_image_0".equals(tag)) {
          return new ZoomImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_full_image is invalid. Received: " + tag);
      }
      case 152: {
        if("layout/fragment_hp_account_0".equals(tag)) {
          return new ScrollContentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_account is invalid. Received: " + tag);
      }
      case 153: {
        if("layout/fragment_hp_base_full_screen_dialog_0".equals(tag)) {
          // The class is named in full because it comes from com.elsavo.app.databinding, a
          // different package from the app.databinding classes imported at the top.
          return new com.elsavo.app.databinding.FullScreenDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_base_full_screen_dialog is invalid. Received: " + tag);
      }
      case 154: {
        if("layout/fragment_hp_change_password_0".equals(tag)) {
          return new PasswordFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_change_password is invalid. Received: " + tag);
      }
      case 155: {
        if("layout/fragment_hp_delivery_details_0".equals(tag)) {
          return new CartSummaryBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_delivery_details is invalid. Received: " + tag);
      }
      case 156: {
        if("layout/fragment_hp_edit_outlet_0".equals(tag)) {
          return new ContactEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_edit_outlet is invalid. Received: " + tag);
      }
      case 157: {
        if("layout/fragment_hp_edit_profile_0".equals(tag)) {
          return new CheckoutFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_edit_profile is invalid. Received: " + tag);
      }
      case 158: {
        if("layout/fragment_hp_home_0".equals(tag)) {
          return new ToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_home is invalid. Received: " + tag);
      }
      case 159: {
        if("layout/fragment_hp_issue_ticket_details_0".equals(tag)) {
          return new OrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_issue_ticket_details is invalid. Received: " + tag);
      }
      case 160: {
        if("layout/fragment_hp_nps_0".equals(tag)) {
          return new FragmentHpNpsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_nps is invalid. Received: " + tag);
      }
      case 161: {
        if("layout/fragment_hp_order_details_0".equals(tag)) {
          return new TabbedPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details is invalid. Received: " + tag);
      }
      case 162: {
        if("layout/fragment_hp_order_details_delivery_0".equals(tag)) {
          return new FragmentHpOrderDetailsDeliveryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_delivery is invalid. Received: " + tag);
      }
      case 163: {
        if("layout/fragment_hp_order_details_issues_0".equals(tag)) {
          return new OrderDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_issues is invalid. Received: " + tag);
      }
      case 164: {
        if("layout/fragment_hp_order_details_items_0".equals(tag)) {
          return new OrderStatusListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_items is invalid. Received: " + tag);
      }
      case 165: {
        if("layout/fragment_hp_order_details_summary_0".equals(tag)) {
          return new OrderDetailsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_summary is invalid. Received: " + tag);
      }
      case 166: {
        if("layout/fragment_hp_order_listing_0".equals(tag)) {
          return new OrdersPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_listing is invalid. Received: " + tag);
      }
      case 167: {
        if("layout/fragment_hp_payment_failed_popup_0".equals(tag)) {
          return new PaymentFailedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_payment_failed_popup is invalid. Received: " + tag);
      }
      case 168: {
        if("layout/fragment_hp_product_big_image_0".equals(tag)) {
          return new HomeBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_big_image is invalid. Received: " + tag);
      }
      // Case 171 follows case 168 directly. There are no cases 169 and 170, matching the table.
      case 171: {
        if("layout/fragment_hp_product_request_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_request is invalid. Received: " + tag);
      }
      case 172: {
        if("layout/fragment_hp_profile_0".equals(tag)) {
          return new OutletListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_profile is invalid. Received: " + tag);
      }
      case 173: {
        if("layout/fragment_hp_regular_buys_0".equals(tag)) {
          return new FragmentHpRenneNorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_regular_buys is invalid. Received: " + tag);
      }
      case 174: {
        if("layout/fragment_hp_report_issues_0".equals(tag)) {
          return new ScrollableListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_report_issues is invalid. Received: " + tag);
      }
      case 175: {
        if("layout/fragment_hp_report_issues_item_0".equals(tag)) {
          return new AddressFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_report_issues_item is invalid. Received: " + tag);
      }
      case 176: {
        if("layout/fragment_hp_report_issues_summary_0".equals(tag)) {
          return new HomeSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_report_issues_summary is invalid. Received: " + tag);
      }
      case 177: {
        if("layout/fragment_hp_semi_serviceable_0".equals(tag)) {
          return new NoProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_semi_serviceable is invalid. Received: " + tag);
      }
      case 178: {
        if("layout/fragment_hp_serviceable_0".equals(tag)) {
          return new HomeContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_serviceable is invalid. Received: " + tag);
      }
      case 179: {
        if("layout/fragment_hp_serviceable_tabs_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_serviceable_tabs is invalid. Received: " + tag);
      }
      case 180: {
        if("layout/fragment_hp_serviceable_v2_0".equals(tag)) {
          return new RefreshListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_serviceable_v2 is invalid. Received: " + tag);
      }
      case 181: {
        if("layout/fragment_hp_similar_products_0".equals(tag)) {
          return new ItemActionBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_similar_products is invalid. Received: " + tag);
      }
      case 182: {
        if("layout/fragment_hp_switch_account_0".equals(tag)) {
          return new FragmentHpSwitchAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_switch_account is invalid. Received: " + tag);
      }
      case 183: {
        if("layout/fragment_hp_tabs_0".equals(tag)) {
          return new TabPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_tabs is invalid. Received: " + tag);
      }
      case 184: {
        if("layout/fragment_hp_un_serviceable_0".equals(tag)) {
          return new RefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_un_serviceable is invalid. Received: " + tag);
      }
      case 185: {
        if("layout/fragment_hp_wallet_0".equals(tag)) {
          return new CheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_wallet is invalid. Received: " + tag);
      }
      case 186: {
        if("layout/fragment_hp_web_page_0".equals(tag)) {
          return new FragmentHpWebPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_web_page is invalid. Received: " + tag);
      }
      case 187: {
        if("layout/fragment_merchant_promotion_0".equals(tag)) {
          return new ActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_promotion is invalid. Received: " + tag);
      }
      case 188: {
        if("layout/fragment_merchant_tc_0".equals(tag)) {
          return new ReadMoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_tc is invalid. Received: " + tag);
      }
      case 189: {
        if("layout/fragment_side_nav_0".equals(tag)) {
          return new ConstraintRecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_nav is invalid. Received: " + tag);
      }
      case 190: {
        if("layout/hp_categories_list_popup_window_item_0".equals(tag)) {
          return new IconTextBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_categories_list_popup_window_item is invalid. Received: " + tag);
      }
      case 191: {
        if("layout/item_city_v2_0".equals(tag)) {
          return new StatusTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_v2 is invalid. Received: " + tag);
      }
      case 192: {
        if("layout/layout_hp_nps_0".equals(tag)) {
          // Written with its full app.databinding name. It compiles the same as a simple name
          // would with an import, since that package is also the one the imports use.
          return new app.databinding.GroupRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_nps is invalid. Received: " + tag);
      }
      case 193: {
        if("layout/layout_hp_nps_item_0".equals(tag)) {
          return new MediaItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_nps_item is invalid. Received: " + tag);
      }
      case 194: {
        if("layout/layout_order_details_order_status_0".equals(tag)) {
          return new FilterPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_order_status is invalid. Received: " + tag);
      }
      case 195: {
        if("layout/layout_order_details_redirection_tag_0".equals(tag)) {
          return new LayoutOrderDetailsRedirectionTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_redirection_tag is invalid. Received: " + tag);
      }
      case 196: {
        if("layout/layout_order_details_refund_summary_0".equals(tag)) {
          return new RefundDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_refund_summary is invalid. Received: " + tag);
      }
      case 197: {
        if("layout/layout_outlet_item_0".equals(tag)) {
          return new OutletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_outlet_item is invalid. Received: " + tag);
      }
      case 198: {
        if("layout/layout_outlet_item_contact_0".equals(tag)) {
          return new HeaderIconsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_outlet_item_contact is invalid. Received: " + tag);
      }
      case 199: {
        if("layout/layout_outlet_item_contact_edit_0".equals(tag)) {
          return new LayoutOutletItemContactEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_outlet_item_contact_edit is invalid. Received: " + tag);
      }
      case 200: {
        if("layout/layout_password_rule_0".equals(tag)) {
          return new IconTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_rule is invalid. Received: " + tag);
      }
    }
    // Every id put in 151 to 200 has a case above, so a table hit in this block does not end here.
    return null;
  }

  /**
   * Builds bindings for local ids 201 to 250, the last block; 250 is the highest id in the table.
   */
  private final ViewDataBinding createBindings201To250(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Ids 201 to 228 belong to layouts keyed by LayoutIds constants, and 229 to 250 to layouts
    // keyed by app.R.layout fields. This switch treats both the same way.
    switch(localizedLayoutId) {
      case 201: {
        if("layout/layout_profile_outlets_0".equals(tag)) {
          return new OrderSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_outlets is invalid. Received: " + tag);
      }
      case 202: {
        if("layout/layout_refund_item_0".equals(tag)) {
          return new IconPairBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_refund_item is invalid. Received: " + tag);
      }
      case 203: {
        if("layout/pop_up_hp_confirmation_0".equals(tag)) {
          return new ItemSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_hp_confirmation is invalid. Received: " + tag);
      }
      case 204: {
        if("layout/pop_up_hp_report_issues_exit_0".equals(tag)) {
          return new ItemSummaryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_hp_report_issues_exit is invalid. Received: " + tag);
      }
      case 205: {
        if("layout/pop_up_hp_verify_otp_0".equals(tag)) {
          // PopUpHpVerifyOtpBindingImpl is named in full because it is not among the imports.
          return new app.databinding.PopUpHpVerifyOtpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_hp_verify_otp is invalid. Received: " + tag);
      }
      case 206: {
        if("layout/popup_hp_nps_0".equals(tag)) {
          return new CartSummaryBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_nps is invalid. Received: " + tag);
      }
      case 207: {
        if("layout/popup_hp_refund_details_0".equals(tag)) {
          return new ProductCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_refund_details is invalid. Received: " + tag);
      }
      case 208: {
        if("layout/popup_hp_report_issues_ticket_raised_success_0".equals(tag)) {
          return new PopupHpWelveLiaTicketRaisedSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_report_issues_ticket_raised_success is invalid. Received: " + tag);
      }
      case 209: {
        if("layout/serviceable_tab_item_0".equals(tag)) {
          return new HeaderIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for serviceable_tab_item is invalid. Received: " + tag);
      }
      case 210: {
        if("layout/t_and_c_web_view_v2_0".equals(tag)) {
          return new TAndCWebViewV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for t_and_c_web_view_v2 is invalid. Received: " + tag);
      }
      case 211: {
        if("layout/tab_item_0".equals(tag)) {
          return new ItemPlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
      }
      case 212: {
        if("layout/view_bulk_offer_item_0".equals(tag)) {
          return new ViewBulkOfferItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bulk_offer_item is invalid. Received: " + tag);
      }
      case 213: {
        if("layout/view_hp_checkout_item_0".equals(tag)) {
          return new CheckoutItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_checkout_item is invalid. Received: " + tag);
      }
      case 214: {
        if("layout/view_hp_credit_management_0".equals(tag)) {
          return new ScrollContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_credit_management is invalid. Received: " + tag);
      }
      case 215: {
        if("layout/view_hp_empty_cart_0".equals(tag)) {
          return new SpacedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_empty_cart is invalid. Received: " + tag);
      }
      case 216: {
        if("layout/view_hp_toolbar_0".equals(tag)) {
          return new OrderSummaryBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_toolbar is invalid. Received: " + tag);
      }
      case 217: {
        if("layout/view_hp_wallet_management_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_wallet_management is invalid. Received: " + tag);
      }
      case 218: {
        if("layout/view_menu_item_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item is invalid. Received: " + tag);
      }
      case 219: {
        if("layout/view_menu_item_debug_app_info_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item_debug_app_info is invalid. Received: " + tag);
      }
      case 220: {
        if("layout/view_menu_item_header_0".equals(tag)) {
          return new CheckoutFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item_header is invalid. Received: " + tag);
      }
      case 221: {
        if("layout/view_menu_item_logout_0".equals(tag)) {
          return new ViewMenuItemLogoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item_logout is invalid. Received: " + tag);
      }
      case 222: {
        if("layout/view_menu_section_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_section is invalid. Received: " + tag);
      }
      case 223: {
        if("layout/view_menu_separator_0".equals(tag)) {
          return new ConstraintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_separator is invalid. Received: " + tag);
      }
      case 224: {
        if("layout/view_offer_item_0".equals(tag)) {
          return new IconLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_offer_item is invalid. Received: " + tag);
      }
      case 225: {
        if("layout/view_order_delivery_status_aero_bar_0".equals(tag)) {
          return new ViewOrderDeliveryStatusAeroBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_delivery_status_aero_bar is invalid. Received: " + tag);
      }
      case 226: {
        if("layout/walkthrough_fragment_one_v2_0".equals(tag)) {
          return new SpacedRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for walkthrough_fragment_one_v2 is invalid. Received: " + tag);
      }
      case 227: {
        if("layout/walkthrough_fragment_three_v2_0".equals(tag)) {
          return new ImageRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for walkthrough_fragment_three_v2 is invalid. Received: " + tag);
      }
      // (228 - 1) / 50 = 4. It must match its put
      // in layoutIdsByConstant.
      case 228: {
        if("layout/walkthrough_fragment_two_v2_0".equals(tag)) {
          return new ImageCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for walkthrough_fragment_two_v2 is invalid. Received: " + tag);
      }
      case 229: {
        if("layout/carousel_widget_0".equals(tag)) {
          // Cases 229 to 246 build classes from com.elsavo.app.databinding. Each is written in
          // full, because none of them is imported.
          return new com.elsavo.app.databinding.CarouselWidgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for carousel_widget is invalid. Received: " + tag);
      }
      case 230: {
        if("layout/delivery_products_popup_0".equals(tag)) {
          return new com.elsavo.app.databinding.DeliveryProductsPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delivery_products_popup is invalid. Received: " + tag);
      }
      case 231: {
        if("layout/dialog_full_image_0".equals(tag)) {
          return new com.elsavo.app.databinding.DialogFullImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_image is invalid. Received: " + tag);
      }
      case 232: {
        if("layout/exigency_banner_0".equals(tag)) {
          return new com.elsavo.app.databinding.ExigencyBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exigency_banner is invalid. Received: " + tag);
      }
      case 233: {
        if("layout/full_screen_video_0".equals(tag)) {
          return new com.elsavo.app.databinding.FullScreenVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_video is invalid. Received: " + tag);
      }
      case 234: {
        if("layout/generic_banner_type2_0".equals(tag)) {
          return new com.elsavo.app.databinding.GenericBannerType2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for generic_banner_type2 is invalid. Received: " + tag);
      }
      case 235: {
        if("layout/horizontal_product_0".equals(tag)) {
          return new com.elsavo.app.databinding.HorizontalProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_product is invalid. Received: " + tag);
      }
      case 236: {
        if("layout/hp_cart_v2_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpCartV2ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_cart_v2_item is invalid. Received: " + tag);
      }
      case 237: {
        if("layout/hp_cart_v2_tab_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpCartV2TabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_cart_v2_tab is invalid. Received: " + tag);
      }
      case 238: {
        if("layout/hp_image_text_banner_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpImageTextBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_image_text_banner is invalid. Received: " + tag);
      }
      case 239: {
        if("layout/hp_listing_product_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpListingProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_listing_product is invalid. Received: " + tag);
      }
      case 240: {
        if("layout/hp_site_wide_message_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpSiteWideMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_site_wide_message is invalid. Received: " + tag);
      }
      case 241: {
        if("layout/hp_welve_lia_exit_popup_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpWelveLiaExitPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_welve_lia_exit_popup is invalid. Received: " + tag);
      }
      case 242: {
        if("layout/item_underline_0".equals(tag)) {
          return new com.elsavo.app.databinding.ItemUnderlineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_underline is invalid. Received: " + tag);
      }
      case 243: {
        if("layout/payment_due_amount_widget_0".equals(tag)) {
          return new com.elsavo.app.databinding.PaymentDueAmountWidgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_due_amount_widget is invalid. Received: " + tag);
      }
      case 244: {
        if("layout/similar_products_0".equals(tag)) {
          return new com.elsavo.app.databinding.SimilarProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for similar_products is invalid. Received: " + tag);
      }
      case 245: {
        if("layout/success_popup_0".equals(tag)) {
          return new com.elsavo.app.databinding.SuccessPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for success_popup is invalid. Received: " + tag);
      }
      case 246: {
        if("layout/widget_text_image_type2_0".equals(tag)) {
          return new com.elsavo.app.databinding.WidgetTextImageType2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_text_image_type2 is invalid. Received: " + tag);
      }
      case 247: {
        if("layout/search_product_0".equals(tag)) {
          // SearchProductBinding comes from app.databinding and is written in full here instead of
          // being imported.
          return new app.databinding.SearchProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_product is invalid. Received: " + tag);
      }
      case 248: {
        if("layout/bulk_offer_item_0".equals(tag)) {
          // This class is in a package named just databinding, which is separate from
          // app.databinding. The full name is what selects it.
          return new databinding.BulkOfferItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bulk_offer_item is invalid. Received: " + tag);
      }
      case 249: {
        if("layout/payment_status_0".equals(tag)) {
          // databinding.PaymentStatusBinding is a different class from the imported
          // app.databinding.PaymentStatusBinding that activity_hp_refund_details_v2 builds. The
          // qualified name keeps them apart. A simple name here would compile to the imported
          // class.
          return new databinding.PaymentStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_status is invalid. Received: " + tag);
      }
      case 250: {
        if("layout/recycler_list_0".equals(tag)) {
          // As with payment_status, the qualified name picks databinding.RecyclerListBinding over
          // the imported RecyclerListBinding that view_menu_section builds.
          return new databinding.RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
      }
    }
    // This is reached for any id other than 201 to 250. An id added to the table
    // without a case here, would end up returning null.
    return null;
  }




  /**
   * Builds bindings for local ids 401 to 450, as the other blocks do.
   */
  private final ViewDataBinding createBindings401To450(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Ten cases, 401 to 410, each building a class from com.elsavo.app.databinding by its full
    // name.
    switch(localizedLayoutId) {
      case 401: {
        if("layout/edit_profile_0".equals(tag)) {
          return new com.elsavo.app.databinding.EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile is invalid. Received: " + tag);
      }
      case 402: {
        if("layout/contact_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ContactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);
      }
      case 403: {
        if("layout/fragment_edit_outlet_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentEditOutletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_outlet is invalid. Received: " + tag);
      }
      case 404: {
        if("layout/outlet_contact_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.OutletContactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outlet_contact_item is invalid. Received: " + tag);
      }
      case 405: {
        if("layout/pan_detail_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.PanDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pan_detail_item is invalid. Received: " + tag);
      }
      case 406: {
        if("layout/fragment_change_password_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case 407: {
        if("layout/item_password_rule_0".equals(tag)) {
          // This tag is separate from layout/layout_password_rule_0 at id 200. Each tag string
          // matches only its own case, so the two layouts always produce different binding
          // classes.
          return new com.elsavo.app.databinding.ItemPasswordRuleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_password_rule is invalid. Received: " + tag);
      }
      case 408: {
        if("layout/fragment_delete_account_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentDeleteAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case 409: {
        if("layout/delete_account_reason_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.DeleteAccountReasonItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_reason_item is invalid. Received: " + tag);
      }
      case 410: {
        if("layout/delete_account_note_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.DeleteAccountNoteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_note_item is invalid. Received: " + tag);
      }
    }
    // Ids 411 to 450 have no case and no put. This line would be reached only if one of them were
    // added to the table without a case.
    return null;
  }

  /**
   * Builds bindings for local ids 251 to 300, as the other blocks do.
   */
  private final ViewDataBinding createBindings251To300(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Eleven cases, 251 to 261. The rest of the range up to 300 has no put.
    switch(localizedLayoutId) {
      case 251: {
        if("layout/universal_list_popup_0".equals(tag)) {
          return new com.elsavo.app.databinding.UniversalListPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for universal_list_popup is invalid. Received: " + tag);
      }
      case 252: {
        if("layout/universal_list_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.UniversalListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for universal_list_item is invalid. Received: " + tag);
      }
      case 253: {
        if("layout/fragment_hp_listing_0".equals(tag)) {
          return new com.elsavo.app.databinding.HPListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_listing is invalid. Received: " + tag);
      }
      case 254: {
        if("layout/filter_options_0".equals(tag)) {
          // This is com.elsavo.app.databinding.FilterOptionsBinding, not the imported
          // app.databinding.FilterOptionsBinding that adapter_order_history_item builds. The two
          // classes share a simple name but are different classes.
          return new com.elsavo.app.databinding.FilterOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_options is invalid. Received: " + tag);
      }
      case 255: {
        if("layout/popup_success_with_background_lottie_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupSuccessWithBackgroundLottieBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_success_with_background_lottie is invalid. Received: " + tag);
      }
      case 256: {
        if("layout/space_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.SpaceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for space_item is invalid. Received: " + tag);
      }
      case 257: {
        if("layout/background_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.BackgroundItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for background_item is invalid. Received: " + tag);
      }
      case 258: {
        if("layout/fragment_hp_product_details_0".equals(tag)) {
          // The tag for fragment_hp_product_details is paired with
          // app.databinding.BulkOfferBinding, written in full because it is not imported.
          return new app.databinding.BulkOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_details is invalid. Received: " + tag);
      }
      case 259: {
        if("layout/fragment_hp_product_image_0".equals(tag)) {
          return new app.databinding.PhotoViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_image is invalid. Received: " + tag);
      }
      case 260: {
        if("layout/home_scroll_0".equals(tag)) {
          return new app.databinding.HomeScrollBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_scroll is invalid. Received: " + tag);
      }
      case 261: {
        if("layout/dispatch_frame_0".equals(tag)) {
          return new app.databinding.DispatchFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dispatch_frame is invalid. Received: " + tag);
      }
    }
    // Every id that this helper's block receives from the table has a case above, so this line is
    // reached only for an id from 262 to 300.
    return null;
  }

  /**
   * Builds bindings for local ids 301 to 350: the order and money screens' layouts.
   */
  private final ViewDataBinding createBindings301To350(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Fifteen cases in three runs: 301 to 306, 331 to 338 and 341. getDataBinder sends all of them
    // to block 6, including 341, since 340 / 50 = 6.
    switch(localizedLayoutId) {
      case 301: {
        if("layout/activity_credit_onboard_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityCreditOnboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_onboard is invalid. Received: " + tag);
      }
      case 302: {
        if("layout/credit_activation_0".equals(tag)) {
          return new com.elsavo.app.databinding.CreditActivationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for credit_activation is invalid. Received: " + tag);
      }
      case 303: {
        if("layout/fragment_credit_onboard_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentCreditOnboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_onboard is invalid. Received: " + tag);
      }
      case 304: {
        if("layout/fragment_credit_plans_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentCreditPlansBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_plans is invalid. Received: " + tag);
      }
      case 305: {
        if("layout/fragment_credit_terms_and_conditions_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentCreditTermsAndConditionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_terms_and_conditions is invalid. Received: " + tag);
      }
      case 306: {
        if("layout/credit_otp_limit_0".equals(tag)) {
          // Built from the hpuikit databinding package, the same package whose mapper
          // collectDependencies returns second.
          return new com.elsavo.app.hpuikit.databinding.CreditOtpLimitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for credit_otp_limit is invalid. Received: " + tag);
      }
      case 331: {
        if("layout/activity_credit_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityCreditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit is invalid. Received: " + tag);
      }
      case 332: {
        if("layout/fragment_credit_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentCreditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit is invalid. Received: " + tag);
      }
      case 333: {
        if("layout/activity_hp_credit_payment_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityHpCreditPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_credit_payment is invalid. Received: " + tag);
      }
      case 334: {
        if("layout/credit_payment_0".equals(tag)) {
          return new com.elsavo.app.databinding.CreditPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for credit_payment is invalid. Received: " + tag);
      }
      case 335: {
        if("layout/due_amount_popup_0".equals(tag)) {
          // Also from the hpuikit databinding package, like credit_otp_limit above.
          return new com.elsavo.app.hpuikit.databinding.DueAmountPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for due_amount_popup is invalid. Received: " + tag);
      }
      case 336: {
        if("layout/hp_media_picker_dialog_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpMediaPickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_media_picker_dialog is invalid. Received: " + tag);
      }
      case 337: {
        if("layout/refund_journey_0".equals(tag)) {
          return new com.elsavo.app.databinding.RefundJourneyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for refund_journey is invalid. Received: " + tag);
      }
      case 338: {
        if("layout/refund_journey_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.RefundJourneyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for refund_journey_item is invalid. Received: " + tag);
      }
      case 341: {
        if("layout/activity_payment_details_0".equals(tag)) {
          // From the package named just databinding, like the bindings for bulk_offer_item,
          // payment_status and recycler_list.
          return new databinding.PaymentDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
      }
    }
    // Ids 307 to 330, 339, 340 and 342 to 350 have no case and no put. A call with any of them
    // would end here.
    return null;
  }

  /**
   * Builds bindings for local ids 451 to 500: the account screens' layouts.
   */
  private final ViewDataBinding createBindings451To500(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Eight cases: 451 to 457, then 459.
    switch(localizedLayoutId) {
      case 451: {
        if("layout/exotel_container_0".equals(tag)) {
          return new com.elsavo.app.databinding.ExotelContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exotel_container is invalid. Received: " + tag);
      }
      case 452: {
        if("layout/hp_current_location_check_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpCurrentLocationCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_current_location_check is invalid. Received: " + tag);
      }
      case 453: {
        if("layout/activity_hp_search_location_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityHpSearchLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_location is invalid. Received: " + tag);
      }
      case 454: {
        if("layout/search_location_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.SearchLocationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_location_item is invalid. Received: " + tag);
      }
      case 455: {
        if("layout/location_floor_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.LocationFloorItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_floor_item is invalid. Received: " + tag);
      }
      case 456: {
        if("layout/location_address_popup_0".equals(tag)) {
          return new com.elsavo.app.databinding.LocationAddressPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_address_popup is invalid. Received: " + tag);
      }
      case 457: {
        if("layout/activity_hp_map_location_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityHpMapLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_map_location is invalid. Received: " + tag);
      }
      case 459: {
        if("layout/activity_business_onboarding_0".equals(tag)) {
          // Case 459 follows case 457 directly. Id 458 is neither put in the table nor handled
          // here.
          return new com.elsavo.app.databinding.ActivityBusinessOnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_onboarding is invalid. Received: " + tag);
      }
    }
    // Reached only for 458 or for 460 to 500, none of which the table produces.
    return null;
  }

  /**
   * Builds bindings for local ids 601 to 650: the orders and money screens' layouts.
   */
  private final ViewDataBinding createBindings601To650(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Two cases. hp_wallet_detail and parchi_landing are the only layouts whose ids fall in 601 to
    // 650.
    switch(localizedLayoutId) {
      case 601: {
        if("layout/hp_wallet_detail_0".equals(tag)) {
          return new com.elsavo.app.databinding.HPWalletDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_wallet_detail is invalid. Received: " + tag);
      }
      case 602: {
        if("layout/parchi_landing_0".equals(tag)) {
          return new com.elsavo.app.databinding.ParchiLandingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parchi_landing is invalid. Received: " + tag);
      }
    }
    // Ids 603 to 650 have no put, so a lookup through the table does not end here.
    return null;
  }

  /**
   * Builds bindings for local ids 801 to 850: the account sheets' layouts.
   */
  private final ViewDataBinding createBindings801To850(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Five cases in the order 801, 805, 804, 802, 803, the same order as their puts. A switch
    // matches by value, so this order has no effect.
    switch(localizedLayoutId) {
      case 801: {
        if("layout/switch_outlet_0".equals(tag)) {
          // switch_outlet builds its binding from the hpuikit databinding package rather than this
          // app's own.
          return new com.elsavo.app.hpuikit.databinding.SwitchOutletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for switch_outlet is invalid. Received: " + tag);
      }
      case 805: {
        if("layout/hp_login_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_login is invalid. Received: " + tag);
      }
      case 804: {
        if("layout/fragment_deleted_account_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentDeletedAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deleted_account is invalid. Received: " + tag);
      }
      case 802: {
        if("layout/activity_hp_validate_otp_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityHpValidateOtpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_validate_otp is invalid. Received: " + tag);
      }
      case 803: {
        if("layout/profile_name_0".equals(tag)) {
          return new com.elsavo.app.databinding.ProfileNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_name is invalid. Received: " + tag);
      }
    }
    // Ids 806 to 850 have no case and no put.
    return null;
  }

  /**
   * Builds bindings for local ids 851 to 870: the catalogue's product details (v1 and v2) layouts.
   */
  private final ViewDataBinding createBindings851To870(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Five cases, 851 to 855. getDataBinder reaches this method for any id from 851 to 900,
    // because all of them give 17, but only these five have cases.
    switch(localizedLayoutId) {
      case 851: {
        if("layout/hp_product_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentHpProductDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_product_details is invalid. Received: " + tag);
      }
      case 852: {
        if("layout/product_image_0".equals(tag)) {
          // com.elsavo.app.databinding.ProductImageBinding is a different class from the imported
          // app.databinding.ProductImageBinding used for adapter_item_hp_report_issues_image. The
          // full name selects this one.
          return new com.elsavo.app.databinding.ProductImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_image is invalid. Received: " + tag);
      }
      case 853: {
        if("layout/product_big_image_0".equals(tag)) {
          return new com.elsavo.app.databinding.ProductBigImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_big_image is invalid. Received: " + tag);
      }
      case 854: {
        if("layout/activity_product_details_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityProductDetailsV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_details_v2 is invalid. Received: " + tag);
      }
      case 855: {
        if("layout/fragment_product_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentProductDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
    }
    // Ids 856 to 900 have no put, so a table hit does not end here.
    return null;
  }

  /**
   * Builds bindings for local ids 751 to 800: the catalogue's quick links layouts.
   */
  private final ViewDataBinding createBindings751To800(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // A single case. Any other id from 751 to 800 would return null, but the table puts none of
    // them.
    switch(localizedLayoutId) {
      case 751: {
        if("layout/hpql_detail_0".equals(tag)) {
          return new com.elsavo.app.databinding.HpqlDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hpql_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for ids 752 to 800, none of which is in the table.
    return null;
  }

  /**
   * Builds bindings for local ids 701 to 750: the catalogue pop-ups' and sheets' layouts.
   */
  private final ViewDataBinding createBindings701To750(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Four cases in two runs, 701 and 702, then 731 and 732, all within block 14.
    switch(localizedLayoutId) {
      case 701: {
        if("layout/zplotp_bottom_sheet_0".equals(tag)) {
          return new com.elsavo.app.databinding.ZplotpBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zplotp_bottom_sheet is invalid. Received: " + tag);
      }
      case 702: {
        if("layout/tpt_bottom_sheet_0".equals(tag)) {
          return new com.elsavo.app.databinding.TptBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tpt_bottom_sheet is invalid. Received: " + tag);
      }
      case 731: {
        if("layout/widget_bottom_sheet_0".equals(tag)) {
          return new com.elsavo.app.databinding.WidgetBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_bottom_sheet is invalid. Received: " + tag);
      }
      case 732: {
        if("layout/hp_full_page_express_0".equals(tag)) {
          return new com.elsavo.app.databinding.HPFullPageExpressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hp_full_page_express is invalid. Received: " + tag);
      }
    }
    // Ids 703 to 730 and 733 to 750 have no put.
    return null;
  }

  /**
   * Builds bindings for local ids 651 to 700: the statement of account's layouts.
   */
  private final ViewDataBinding createBindings651To700(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Three cases, 651 to 653.
    switch(localizedLayoutId) {
      case 651: {
        if("layout/activity_hp_soa_download_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityHpSoaDownloadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_soa_download is invalid. Received: " + tag);
      }
      case 652: {
        if("layout/owner_option_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.OwnerOptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for owner_option_item is invalid. Received: " + tag);
      }
      case 653: {
        if("layout/item_onboarding_step_note_0".equals(tag)) {
          return new com.elsavo.app.databinding.ItemOnboardingStepNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_step_note is invalid. Received: " + tag);
      }
    }
    // Ids 654 to 700 have no put.
    return null;
  }

  /**
   * Builds bindings for local ids 901 to 950: the orders and money screens' later layouts.
   */
  private final ViewDataBinding createBindings901To950(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Five cases: 911 to 914 and 930, with 930 placed before 914 as it is in the table.
    switch(localizedLayoutId) {
      case 911: {
        if("layout/zpl_device_0".equals(tag)) {
          return new com.elsavo.app.databinding.ZplDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zpl_device is invalid. Received: " + tag);
      }
      case 912: {
        if("layout/activity_hp_parchi_loader_0".equals(tag)) {
          return new com.elsavo.app.databinding.ActivityHpParchiLoaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_loader is invalid. Received: " + tag);
      }
      case 913: {
        if("layout/parchi_image_0".equals(tag)) {
          return new com.elsavo.app.databinding.ParchiImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parchi_image is invalid. Received: " + tag);
      }
      case 930: {
        if("layout/media_banner_0".equals(tag)) {
          return new com.elsavo.app.databinding.MediaBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for media_banner is invalid. Received: " + tag);
      }
      case 914: {
        if("layout/fragment_serviceable_0".equals(tag)) {
          return new com.elsavo.app.databinding.FragmentServiceableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serviceable is invalid. Received: " + tag);
      }
    }
    // Ids 901 to 910, 915 to 929 and 931 to 950 have no put, so a table hit does not end here.
    return null;
  }

  /**
   * Works in the opposite direction to the tag checks: it turns a tag string into the layout
   * resource constant, not into a local id. Worked trace: layout/media_banner_0 gives
   * app.R.layout.media_banner. Passing that constant to getDataBinder gives local id 930, block
   * 929 / 50 = 18, and a MediaBannerBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdLookup is touched, so calls with only null tags leave
    // that holder class unloaded. HashMap itself accepts null as a key, so the effect of this
    // check is on class loading, not on avoiding an exception.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutIdLookup.layoutIdsByTag runs that class's static initialiser. The
    // JVM runs it once, even when several threads call at the same time, and later calls only do
    // the map lookup.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss becomes 0 first. A
    // result of 0 tells the caller that this mapper has no layout for the tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as an array of root views. Null and empty arrays return null at
   * once. The length check comes before views[0], which would throw ArrayIndexOutOfBoundsException
   * on an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload: 0 means the layout is not owned here, and
    // the tag is not read.
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      // An owned layout whose first view has no tag fails the same way as in the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder for the BR id to name table. A nested static class is initialised on first use, so
   * brNames is filled on the first convertBrIdToString call rather than when DataBinderMapperImpl
   * loads.
   */
  private static class BrIdLookup {
    /**
     * The starting capacity of 20 matches the twenty puts below, keys 0 to 19.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(20);

    static {
      // Key 0 holds _all, the name the data binding library gives to BR id 0.
      brNames.put(0, "_all");
      brNames.put(1, "actionText");
      brNames.put(2, "actionTextVisibility");
      brNames.put(3, "activity");
      brNames.put(4, "bottomMargin");
      brNames.put(5, "city");
      brNames.put(6, "context");
      brNames.put(7, "countryId");
      brNames.put(8, "imageUrl");
      brNames.put(9, "onActionClickListener");
      brNames.put(10, "refund");
      brNames.put(11, "showImageView");
      brNames.put(12, "showSeparator");
      brNames.put(13, "sidePadding");
      brNames.put(14, "subTitle");
      brNames.put(15, "subTitleVisibility");
      brNames.put(16, "title");
      // viewModel at 17 and viewmodel at 18 differ only in letter case. They are separate entries
      // with separate ids, and a lookup returns exactly the string stored.
      brNames.put(17, "viewModel");
      brNames.put(18, "viewmodel");
      // 19 is the highest key. convertBrIdToString(20) gives null.
      brNames.put(19, "wallet");
    }
  }

  /**
   * This is a holder class. Java initialises it, and so runs the static block that fills the map,
   * only when layoutIdsByTag is first read. That happens in getLayoutId with a non-null tag, so
   * the 250 puts cost nothing until then. The outer class's own table, by contrast, is filled as
   * soon as DataBinderMapperImpl is initialised.
   */
  private static class LayoutIdLookup {
    /**
     * The argument is a starting capacity, not an entry limit. With HashMap's default load factor
     * of 0.75, the table grows once the number of entries exceeds three quarters of its current
     * capacity, so the 250 puts may trigger a resize while it is filled. Lookups stay correct
     * either way.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(250);

    static {
      // Each key is the tag string a layout's root carries, spelled exactly as in the matching
      // case above. Each value is the same constant that layoutIdsByConstant uses as its key, so a
      // tag goes to a constant here and from that constant to a local id there.
      layoutIdsByTag.put("layout/activity_change_account_row_0", LayoutIds.ACTIVITY_CHANGE_ACCOUNT_ROW);
      layoutIdsByTag.put("layout/activity_credit_management_active_credit_row_0", LayoutIds.ACTIVITY_CREDIT_MANAGEMENT_ACTIVE_CREDIT_ROW);
      layoutIdsByTag.put("layout/activity_credit_management_detail_0", LayoutIds.ACTIVITY_CREDIT_MANAGEMENT_DETAIL);
      layoutIdsByTag.put("layout/activity_credit_management_v2_0", LayoutIds.ACTIVITY_CREDIT_MANAGEMENT_V2);
      layoutIdsByTag.put("layout/activity_credit_note_details_v2_0", LayoutIds.ACTIVITY_CREDIT_NOTE_DETAILS_V2);
      layoutIdsByTag.put("layout/activity_hp_cart_error_v2_0", LayoutIds.ACTIVITY_HP_CART_ERROR_V2);
      layoutIdsByTag.put("layout/activity_hp_cart_v2_0", LayoutIds.ACTIVITY_HP_CART_V2);
      layoutIdsByTag.put("layout/activity_hp_checkout_delivery_details_0", LayoutIds.ACTIVITY_HP_CHECKOUT_DELIVERY_DETAILS);
      layoutIdsByTag.put("layout/activity_hp_checkout_v2_0", LayoutIds.ACTIVITY_HP_CHECKOUT_V2);
      layoutIdsByTag.put("layout/activity_hp_city_search_v2_0", LayoutIds.ACTIVITY_HP_CITY_SEARCH_V2);
      layoutIdsByTag.put("layout/activity_hp_debug_0", LayoutIds.ACTIVITY_HP_DEBUG);
      layoutIdsByTag.put("layout/activity_hp_delivery_details_0", LayoutIds.ACTIVITY_HP_DELIVERY_DETAILS);
      layoutIdsByTag.put("layout/activity_hp_faq_0", LayoutIds.ACTIVITY_HP_FAQ);
      layoutIdsByTag.put("layout/activity_hp_home_0", LayoutIds.ACTIVITY_HP_HOME);
      layoutIdsByTag.put("layout/activity_hp_listing_v2_0", LayoutIds.ACTIVITY_HP_LISTING_V2);
      layoutIdsByTag.put("layout/activity_hp_login_0", LayoutIds.ACTIVITY_HP_LOGIN);
      layoutIdsByTag.put("layout/activity_hp_notification_0", LayoutIds.ACTIVITY_HP_NOTIFICATION);
      layoutIdsByTag.put("layout/activity_hp_notification_setting_0", LayoutIds.ACTIVITY_HP_NOTIFICATION_SETTING);
      layoutIdsByTag.put("layout/activity_hp_order_listing_v2_0", LayoutIds.ACTIVITY_HP_ORDER_LISTING_V2);
      layoutIdsByTag.put("layout/activity_hp_order_listing_v3_0", LayoutIds.ACTIVITY_HP_ORDER_LISTING_V3);
      layoutIdsByTag.put("layout/activity_hp_payment_0", LayoutIds.ACTIVITY_HP_PAYMENT);
      layoutIdsByTag.put("layout/activity_hp_payment_details_v2_0", LayoutIds.ACTIVITY_HP_PAYMENT_DETAILS_V2);
      layoutIdsByTag.put("layout/activity_hp_payment_status_v2_0", LayoutIds.ACTIVITY_HP_PAYMENT_STATUS_V2);
      layoutIdsByTag.put("layout/activity_hp_product_details_0", LayoutIds.ACTIVITY_HP_PRODUCT_DETAILS);
      layoutIdsByTag.put("layout/activity_hp_product_request_0", LayoutIds.ACTIVITY_HP_PRODUCT_REQUEST);
      layoutIdsByTag.put("layout/activity_hp_profile_0", LayoutIds.ACTIVITY_HP_PROFILE);
      layoutIdsByTag.put("layout/activity_hp_refund_details_v2_0", LayoutIds.ACTIVITY_HP_REFUND_DETAILS_V2);
      layoutIdsByTag.put("layout/activity_hp_search_suggestions_v2_0", LayoutIds.ACTIVITY_HP_SEARCH_SUGGESTIONS_V2);
      layoutIdsByTag.put("layout/activity_hp_switch_account_0", LayoutIds.ACTIVITY_HP_SWITCH_ACCOUNT);
      layoutIdsByTag.put("layout/activity_hp_wallet_0", LayoutIds.ACTIVITY_HP_WALLET);
      layoutIdsByTag.put("layout/activity_hp_web_page_0", LayoutIds.ACTIVITY_HP_WEB_PAGE);
      layoutIdsByTag.put("layout/activity_hp_web_page_v2_0", LayoutIds.ACTIVITY_HP_WEB_PAGE_V2);
      layoutIdsByTag.put("layout/activity_nps_0", LayoutIds.ACTIVITY_NPS);
      layoutIdsByTag.put("layout/activity_onboarding_success_v2_0", LayoutIds.ACTIVITY_ONBOARDING_SUCCESS_V2);
      layoutIdsByTag.put("layout/activity_rating_v2_0", LayoutIds.ACTIVITY_RATING_V2);
      layoutIdsByTag.put("layout/activity_referral_0", LayoutIds.ACTIVITY_REFERRAL);
      layoutIdsByTag.put("layout/activity_splash_0", LayoutIds.ACTIVITY_SPLASH);
      layoutIdsByTag.put("layout/activity_step_four_v2_0", LayoutIds.ACTIVITY_STEP_FOUR_V2);
      layoutIdsByTag.put("layout/activity_step_one_v2_0", LayoutIds.ACTIVITY_STEP_ONE_V2);
      layoutIdsByTag.put("layout/activity_step_three_v2_0", LayoutIds.ACTIVITY_STEP_THREE_V2);
      layoutIdsByTag.put("layout/activity_step_two_v2_0", LayoutIds.ACTIVITY_STEP_TWO_V2);
      layoutIdsByTag.put("layout/activity_walkthrough_v2_0", LayoutIds.ACTIVITY_WALKTHROUGH_V2);
      // Keys keep the layouts' own spelling, including adaper. HashMap matches strings exactly, so
      // a tag that differs by one character misses and getLayoutId returns 0.
      layoutIdsByTag.put("layout/adaper_item_hp_banner_0", LayoutIds.ADAPER_ITEM_HP_BANNER);
      layoutIdsByTag.put("layout/adaper_item_hp_banners_0", LayoutIds.ADAPER_ITEM_HP_BANNERS);
      layoutIdsByTag.put("layout/adaper_item_hp_categories_0", LayoutIds.ADAPER_ITEM_HP_CATEGORIES);
      layoutIdsByTag.put("layout/adaper_item_hp_category_0", LayoutIds.ADAPER_ITEM_HP_CATEGORY);
      layoutIdsByTag.put("layout/adaper_item_hp_exigency_banner_0", LayoutIds.ADAPER_ITEM_HP_EXIGENCY_BANNER);
      layoutIdsByTag.put("layout/adapter_hp_item_prev_orders_0", LayoutIds.ADAPTER_HP_ITEM_PREV_ORDERS);
      layoutIdsByTag.put("layout/adapter_hp_item_recent_buy_0", LayoutIds.ADAPTER_HP_ITEM_RECENT_BUY);
      layoutIdsByTag.put("layout/adapter_item_aero_bar_0", LayoutIds.ADAPTER_ITEM_AERO_BAR);
      layoutIdsByTag.put("layout/adapter_item_announcement_0", LayoutIds.ADAPTER_ITEM_ANNOUNCEMENT);
      layoutIdsByTag.put("layout/adapter_item_checkout_delivery_header_0", LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_HEADER);
      layoutIdsByTag.put("layout/adapter_item_checkout_delivery_item_0", LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_ITEM);
      layoutIdsByTag.put("layout/adapter_item_checkout_delivery_package_0", LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_PACKAGE);
      layoutIdsByTag.put("layout/adapter_item_checkout_delivery_product_0", LayoutIds.ADAPTER_ITEM_CHECKOUT_DELIVERY_PRODUCT);
      layoutIdsByTag.put("layout/adapter_item_checkout_payment_header_0", LayoutIds.ADAPTER_ITEM_CHECKOUT_PAYMENT_HEADER);
      layoutIdsByTag.put("layout/adapter_item_fp_faq_header_0", LayoutIds.ADAPTER_ITEM_FP_FAQ_HEADER);
      layoutIdsByTag.put("layout/adapter_item_hp_app_update_0", LayoutIds.ADAPTER_ITEM_HP_APP_UPDATE);
      layoutIdsByTag.put("layout/adapter_item_hp_cart_error_item_0", LayoutIds.ADAPTER_ITEM_HP_CART_ERROR_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_cart_error_item_v2_0", LayoutIds.ADAPTER_ITEM_HP_CART_ERROR_ITEM_V2);
      layoutIdsByTag.put("layout/adapter_item_hp_cart_item_0", LayoutIds.ADAPTER_ITEM_HP_CART_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_cart_item_category_0", LayoutIds.ADAPTER_ITEM_HP_CART_ITEM_CATEGORY);
      layoutIdsByTag.put("layout/adapter_item_hp_cart_item_summary_0", LayoutIds.ADAPTER_ITEM_HP_CART_ITEM_SUMMARY);
      layoutIdsByTag.put("layout/adapter_item_hp_choose_outlets_0", LayoutIds.ADAPTER_ITEM_HP_CHOOSE_OUTLETS);
      layoutIdsByTag.put("layout/adapter_item_hp_comment_0", LayoutIds.ADAPTER_ITEM_HP_COMMENT);
      layoutIdsByTag.put("layout/adapter_item_hp_cta_0", LayoutIds.ADAPTER_ITEM_HP_CTA);
      layoutIdsByTag.put("layout/adapter_item_hp_delivery_reason_0", LayoutIds.ADAPTER_ITEM_HP_DELIVERY_REASON);
      layoutIdsByTag.put("layout/adapter_item_hp_delivery_reasons_0", LayoutIds.ADAPTER_ITEM_HP_DELIVERY_REASONS);
      layoutIdsByTag.put("layout/adapter_item_hp_dynamic_banner_0", LayoutIds.ADAPTER_ITEM_HP_DYNAMIC_BANNER);
      layoutIdsByTag.put("layout/adapter_item_hp_faq_0", LayoutIds.ADAPTER_ITEM_HP_FAQ);
      layoutIdsByTag.put("layout/adapter_item_hp_fbt_product_0", LayoutIds.ADAPTER_ITEM_HP_FBT_PRODUCT);
      layoutIdsByTag.put("layout/adapter_item_hp_fbt_products_0", LayoutIds.ADAPTER_ITEM_HP_FBT_PRODUCTS);
      layoutIdsByTag.put("layout/adapter_item_hp_feature_ticker_0", LayoutIds.ADAPTER_ITEM_HP_FEATURE_TICKER);
      layoutIdsByTag.put("layout/adapter_item_hp_feature_ticker_item_0", LayoutIds.ADAPTER_ITEM_HP_FEATURE_TICKER_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_filter_categories_0", LayoutIds.ADAPTER_ITEM_HP_FILTER_CATEGORIES);
      layoutIdsByTag.put("layout/adapter_item_hp_filter_category_0", LayoutIds.ADAPTER_ITEM_HP_FILTER_CATEGORY);
      layoutIdsByTag.put("layout/adapter_item_hp_filter_order_0", LayoutIds.ADAPTER_ITEM_HP_FILTER_ORDER);
      layoutIdsByTag.put("layout/adapter_item_hp_filter_sub_category_0", LayoutIds.ADAPTER_ITEM_HP_FILTER_SUB_CATEGORY);
      layoutIdsByTag.put("layout/adapter_item_hp_generic_banner_type1_0", LayoutIds.ADAPTER_ITEM_HP_GENERIC_BANNER_TYPE1);
      layoutIdsByTag.put("layout/adapter_item_hp_home_banner_type1_0", LayoutIds.ADAPTER_ITEM_HP_HOME_BANNER_TYPE1);
      layoutIdsByTag.put("layout/adapter_item_hp_home_banner_type2_0", LayoutIds.ADAPTER_ITEM_HP_HOME_BANNER_TYPE2);
      layoutIdsByTag.put("layout/adapter_item_hp_horizontal_product_0", LayoutIds.ADAPTER_ITEM_HP_HORIZONTAL_PRODUCT);
      layoutIdsByTag.put("layout/adapter_item_hp_horizontal_product_see_all_0", LayoutIds.ADAPTER_ITEM_HP_HORIZONTAL_PRODUCT_SEE_ALL);
      layoutIdsByTag.put("layout/adapter_item_hp_horizontal_products_0", LayoutIds.ADAPTER_ITEM_HP_HORIZONTAL_PRODUCTS);
      layoutIdsByTag.put("layout/adapter_item_hp_listing_product_0", LayoutIds.ADAPTER_ITEM_HP_LISTING_PRODUCT);
      layoutIdsByTag.put("layout/adapter_item_hp_listing_product_shimmer_0", LayoutIds.ADAPTER_ITEM_HP_LISTING_PRODUCT_SHIMMER);
      layoutIdsByTag.put("layout/adapter_item_hp_listing_product_v2_0", LayoutIds.ADAPTER_ITEM_HP_LISTING_PRODUCT_V2);
      layoutIdsByTag.put("layout/adapter_item_hp_loyalty_0", LayoutIds.ADAPTER_ITEM_HP_LOYALTY);
      layoutIdsByTag.put("layout/adapter_item_hp_notification_0", LayoutIds.ADAPTER_ITEM_HP_NOTIFICATION);
      layoutIdsByTag.put("layout/adapter_item_hp_notification_setting_0", LayoutIds.ADAPTER_ITEM_HP_NOTIFICATION_SETTING);
      layoutIdsByTag.put("layout/adapter_item_hp_offer_product_0", LayoutIds.ADAPTER_ITEM_HP_OFFER_PRODUCT);
      layoutIdsByTag.put("layout/adapter_item_hp_offer_product_v2_0", LayoutIds.ADAPTER_ITEM_HP_OFFER_PRODUCT_V2);
      layoutIdsByTag.put("layout/adapter_item_hp_offer_products_0", LayoutIds.ADAPTER_ITEM_HP_OFFER_PRODUCTS);
      layoutIdsByTag.put("layout/adapter_item_hp_order_detail_payment_status_0", LayoutIds.ADAPTER_ITEM_HP_ORDER_DETAIL_PAYMENT_STATUS);
      layoutIdsByTag.put("layout/adapter_item_hp_order_number_pay_status_0", LayoutIds.ADAPTER_ITEM_HP_ORDER_NUMBER_PAY_STATUS);
      layoutIdsByTag.put("layout/adapter_item_hp_order_rating_0", LayoutIds.ADAPTER_ITEM_HP_ORDER_RATING);
      layoutIdsByTag.put("layout/adapter_item_hp_ordered_item_0", LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_ordered_item_category_0", LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_CATEGORY);
      layoutIdsByTag.put("layout/adapter_item_hp_ordered_item_category_separator_0", LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_CATEGORY_SEPARATOR);
      layoutIdsByTag.put("layout/adapter_item_hp_ordered_item_header_0", LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_HEADER);
      layoutIdsByTag.put("layout/adapter_item_hp_ordered_item_refund_0", LayoutIds.ADAPTER_ITEM_HP_ORDERED_ITEM_REFUND);
      layoutIdsByTag.put("layout/adapter_item_hp_pay_options_0", LayoutIds.ADAPTER_ITEM_HP_PAY_OPTIONS);
      layoutIdsByTag.put("layout/adapter_item_hp_pay_status_rating_0", LayoutIds.ADAPTER_ITEM_HP_PAY_STATUS_RATING);
      layoutIdsByTag.put("layout/adapter_item_hp_payment_due_amount_0", LayoutIds.ADAPTER_ITEM_HP_PAYMENT_DUE_AMOUNT);
      layoutIdsByTag.put("layout/adapter_item_hp_payment_failed_0", LayoutIds.ADAPTER_ITEM_HP_PAYMENT_FAILED);
      layoutIdsByTag.put("layout/adapter_item_hp_previous_order_0", LayoutIds.ADAPTER_ITEM_HP_PREVIOUS_ORDER);
      layoutIdsByTag.put("layout/adapter_item_hp_print_hard_invoice_status_0", LayoutIds.ADAPTER_ITEM_HP_PRINT_HARD_INVOICE_STATUS);
      layoutIdsByTag.put("layout/adapter_item_hp_product_image_0", LayoutIds.ADAPTER_ITEM_HP_PRODUCT_IMAGE);
      layoutIdsByTag.put("layout/adapter_item_hp_product_request_0", LayoutIds.ADAPTER_ITEM_HP_PRODUCT_REQUEST);
      layoutIdsByTag.put("layout/adapter_item_hp_regular_buys_header_0", LayoutIds.ADAPTER_ITEM_HP_REGULAR_BUYS_HEADER);
      layoutIdsByTag.put("layout/adapter_item_hp_report_issues_image_0", LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_IMAGE);
      layoutIdsByTag.put("layout/adapter_item_hp_report_issues_item_0", LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_report_issues_rule_item_0", LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_RULE_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_report_issues_summary_item_0", LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_SUMMARY_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_report_issues_summary_note_0", LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_SUMMARY_NOTE);
      layoutIdsByTag.put("layout/adapter_item_hp_report_issues_ticket_item_0", LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_TICKET_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_report_issues_ticket_product_0", LayoutIds.ADAPTER_ITEM_HP_REPORT_ISSUES_TICKET_PRODUCT);
      layoutIdsByTag.put("layout/adapter_item_hp_review_0", LayoutIds.ADAPTER_ITEM_HP_REVIEW);
      layoutIdsByTag.put("layout/adapter_item_hp_reviews_0", LayoutIds.ADAPTER_ITEM_HP_REVIEWS);
      layoutIdsByTag.put("layout/adapter_item_hp_reward_0", LayoutIds.ADAPTER_ITEM_HP_REWARD);
      layoutIdsByTag.put("layout/adapter_item_hp_reward_v2_0", LayoutIds.ADAPTER_ITEM_HP_REWARD_V2);
      layoutIdsByTag.put("layout/adapter_item_hp_rewards_0", LayoutIds.ADAPTER_ITEM_HP_REWARDS);
      layoutIdsByTag.put("layout/adapter_item_hp_search_cta_0", LayoutIds.ADAPTER_ITEM_HP_SEARCH_CTA);
      layoutIdsByTag.put("layout/adapter_item_hp_search_header_0", LayoutIds.ADAPTER_ITEM_HP_SEARCH_HEADER);
      layoutIdsByTag.put("layout/adapter_item_hp_search_product_0", LayoutIds.ADAPTER_ITEM_HP_SEARCH_PRODUCT);
      layoutIdsByTag.put("layout/adapter_item_hp_search_tab_0", LayoutIds.ADAPTER_ITEM_HP_SEARCH_TAB);
      layoutIdsByTag.put("layout/adapter_item_hp_search_tabs_0", LayoutIds.ADAPTER_ITEM_HP_SEARCH_TABS);
      layoutIdsByTag.put("layout/adapter_item_hp_select_account_0", LayoutIds.ADAPTER_ITEM_HP_SELECT_ACCOUNT);
      layoutIdsByTag.put("layout/adapter_item_hp_select_outlet_0", LayoutIds.ADAPTER_ITEM_HP_SELECT_OUTLET);
      layoutIdsByTag.put("layout/adapter_item_hp_shop_cat_0", LayoutIds.ADAPTER_ITEM_HP_SHOP_CAT);
      layoutIdsByTag.put("layout/adapter_item_hp_shop_cat_item_0", LayoutIds.ADAPTER_ITEM_HP_SHOP_CAT_ITEM);
      layoutIdsByTag.put("layout/adapter_item_hp_shop_cat_row_0", LayoutIds.ADAPTER_ITEM_HP_SHOP_CAT_ROW);
      layoutIdsByTag.put("layout/adapter_item_hp_super_saver_banner_0", LayoutIds.ADAPTER_ITEM_HP_SUPER_SAVER_BANNER);
      layoutIdsByTag.put("layout/adapter_item_hp_super_saver_categories_0", LayoutIds.ADAPTER_ITEM_HP_SUPER_SAVER_CATEGORIES);
      layoutIdsByTag.put("layout/adapter_item_hp_super_saver_category_0", LayoutIds.ADAPTER_ITEM_HP_SUPER_SAVER_CATEGORY);
      layoutIdsByTag.put("layout/adapter_item_hp_wallet_filter_0", LayoutIds.ADAPTER_ITEM_HP_WALLET_FILTER);
      layoutIdsByTag.put("layout/adapter_item_hp_wallet_freq_amount_0", LayoutIds.ADAPTER_ITEM_HP_WALLET_FREQ_AMOUNT);
      layoutIdsByTag.put("layout/adapter_item_hp_wallet_v2_0", LayoutIds.ADAPTER_ITEM_HP_WALLET_V2);
      layoutIdsByTag.put("layout/adapter_item_hp_whatsapp_notification_status_0", LayoutIds.ADAPTER_ITEM_HP_WHATSAPP_NOTIFICATION_STATUS);
      layoutIdsByTag.put("layout/adapter_item_order_success_anim_0", LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_ANIM);
      layoutIdsByTag.put("layout/adapter_item_order_success_delivery_item_0", LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_DELIVERY_ITEM);
      layoutIdsByTag.put("layout/adapter_item_order_success_header_0", LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_HEADER);
      layoutIdsByTag.put("layout/adapter_item_order_success_help_0", LayoutIds.ADAPTER_ITEM_ORDER_SUCCESS_HELP);
      layoutIdsByTag.put("layout/adapter_item_search_suggestion_0", LayoutIds.ADAPTER_ITEM_SEARCH_SUGGESTION);
      layoutIdsByTag.put("layout/adapter_order_history_item_0", LayoutIds.ADAPTER_ORDER_HISTORY_ITEM);
      layoutIdsByTag.put("layout/adapter_placed_order_header_item_0", LayoutIds.ADAPTER_PLACED_ORDER_HEADER_ITEM);
      layoutIdsByTag.put("layout/adapter_shimmer_0", LayoutIds.ADAPTER_SHIMMER);
      layoutIdsByTag.put("layout/dialog_download_statement_0", LayoutIds.DIALOG_DOWNLOAD_STATEMENT);
      layoutIdsByTag.put("layout/dialog_hp_media_picker_0", LayoutIds.DIALOG_HP_MEDIA_PICKER);
      layoutIdsByTag.put("layout/fragment_dialog_full_image_0", LayoutIds.FRAGMENT_DIALOG_FULL_IMAGE);
      layoutIdsByTag.put("layout/fragment_hp_account_0", LayoutIds.FRAGMENT_HP_ACCOUNT);
      layoutIdsByTag.put("layout/fragment_hp_base_full_screen_dialog_0", LayoutIds.FRAGMENT_HP_BASE_FULL_SCREEN_DIALOG);
      layoutIdsByTag.put("layout/fragment_hp_change_password_0", LayoutIds.FRAGMENT_HP_CHANGE_PASSWORD);
      layoutIdsByTag.put("layout/fragment_hp_delivery_details_0", LayoutIds.FRAGMENT_HP_DELIVERY_DETAILS);
      layoutIdsByTag.put("layout/fragment_hp_edit_outlet_0", LayoutIds.FRAGMENT_HP_EDIT_OUTLET);
      layoutIdsByTag.put("layout/fragment_hp_edit_profile_0", LayoutIds.FRAGMENT_HP_EDIT_PROFILE);
      layoutIdsByTag.put("layout/fragment_hp_home_0", LayoutIds.FRAGMENT_HP_HOME);
      layoutIdsByTag.put("layout/fragment_hp_issue_ticket_details_0", LayoutIds.FRAGMENT_HP_ISSUE_TICKET_DETAILS);
      layoutIdsByTag.put("layout/fragment_hp_nps_0", LayoutIds.FRAGMENT_HP_NPS);
      layoutIdsByTag.put("layout/fragment_hp_order_details_0", LayoutIds.FRAGMENT_HP_ORDER_DETAILS);
      layoutIdsByTag.put("layout/fragment_hp_order_details_delivery_0", LayoutIds.FRAGMENT_HP_ORDER_DETAILS_DELIVERY);
      layoutIdsByTag.put("layout/fragment_hp_order_details_issues_0", LayoutIds.FRAGMENT_HP_ORDER_DETAILS_ISSUES);
      layoutIdsByTag.put("layout/fragment_hp_order_details_items_0", LayoutIds.FRAGMENT_HP_ORDER_DETAILS_ITEMS);
      layoutIdsByTag.put("layout/fragment_hp_order_details_summary_0", LayoutIds.FRAGMENT_HP_ORDER_DETAILS_SUMMARY);
      layoutIdsByTag.put("layout/fragment_hp_order_listing_0", LayoutIds.FRAGMENT_HP_ORDER_LISTING);
      layoutIdsByTag.put("layout/fragment_hp_payment_failed_popup_0", LayoutIds.FRAGMENT_HP_PAYMENT_FAILED_POPUP);
      layoutIdsByTag.put("layout/fragment_hp_product_big_image_0", LayoutIds.FRAGMENT_HP_PRODUCT_BIG_IMAGE);
      // FRAGMENT_HP_PRODUCT_REQUEST comes right after FRAGMENT_HP_PRODUCT_BIG_IMAGE here, as in
      // the other table, where their local ids are 168 and 171.
      layoutIdsByTag.put("layout/fragment_hp_product_request_0", LayoutIds.FRAGMENT_HP_PRODUCT_REQUEST);
      layoutIdsByTag.put("layout/fragment_hp_profile_0", LayoutIds.FRAGMENT_HP_PROFILE);
      layoutIdsByTag.put("layout/fragment_hp_regular_buys_0", LayoutIds.FRAGMENT_HP_REGULAR_BUYS);
      layoutIdsByTag.put("layout/fragment_hp_report_issues_0", LayoutIds.FRAGMENT_HP_REPORT_ISSUES);
      layoutIdsByTag.put("layout/fragment_hp_report_issues_item_0", LayoutIds.FRAGMENT_HP_REPORT_ISSUES_ITEM);
      layoutIdsByTag.put("layout/fragment_hp_report_issues_summary_0", LayoutIds.FRAGMENT_HP_REPORT_ISSUES_SUMMARY);
      layoutIdsByTag.put("layout/fragment_hp_semi_serviceable_0", LayoutIds.FRAGMENT_HP_SEMI_SERVICEABLE);
      layoutIdsByTag.put("layout/fragment_hp_serviceable_0", LayoutIds.FRAGMENT_HP_SERVICEABLE);
      layoutIdsByTag.put("layout/fragment_hp_serviceable_tabs_0", LayoutIds.FRAGMENT_HP_SERVICEABLE_TABS);
      layoutIdsByTag.put("layout/fragment_hp_serviceable_v2_0", LayoutIds.FRAGMENT_HP_SERVICEABLE_V2);
      layoutIdsByTag.put("layout/fragment_hp_similar_products_0", LayoutIds.FRAGMENT_HP_SIMILAR_PRODUCTS);
      layoutIdsByTag.put("layout/fragment_hp_switch_account_0", LayoutIds.FRAGMENT_HP_SWITCH_ACCOUNT);
      layoutIdsByTag.put("layout/fragment_hp_tabs_0", LayoutIds.FRAGMENT_HP_TABS);
      layoutIdsByTag.put("layout/fragment_hp_un_serviceable_0", LayoutIds.FRAGMENT_HP_UN_SERVICEABLE);
      layoutIdsByTag.put("layout/fragment_hp_wallet_0", LayoutIds.FRAGMENT_HP_WALLET);
      layoutIdsByTag.put("layout/fragment_hp_web_page_0", LayoutIds.FRAGMENT_HP_WEB_PAGE);
      layoutIdsByTag.put("layout/fragment_merchant_promotion_0", LayoutIds.FRAGMENT_MERCHANT_PROMOTION);
      layoutIdsByTag.put("layout/fragment_merchant_tc_0", LayoutIds.FRAGMENT_MERCHANT_TC);
      layoutIdsByTag.put("layout/fragment_side_nav_0", LayoutIds.FRAGMENT_SIDE_NAV);
      layoutIdsByTag.put("layout/hp_categories_list_popup_window_item_0", LayoutIds.HP_CATEGORIES_LIST_POPUP_WINDOW_ITEM);
      layoutIdsByTag.put("layout/item_city_v2_0", LayoutIds.ITEM_CITY_V2);
      layoutIdsByTag.put("layout/layout_hp_nps_0", LayoutIds.LAYOUT_HP_NPS);
      layoutIdsByTag.put("layout/layout_hp_nps_item_0", LayoutIds.LAYOUT_HP_NPS_ITEM);
      layoutIdsByTag.put("layout/layout_order_details_order_status_0", LayoutIds.LAYOUT_ORDER_DETAILS_ORDER_STATUS);
      layoutIdsByTag.put("layout/layout_order_details_redirection_tag_0", LayoutIds.LAYOUT_ORDER_DETAILS_REDIRECTION_TAG);
      layoutIdsByTag.put("layout/layout_order_details_refund_summary_0", LayoutIds.LAYOUT_ORDER_DETAILS_REFUND_SUMMARY);
      layoutIdsByTag.put("layout/layout_outlet_item_0", LayoutIds.LAYOUT_OUTLET_ITEM);
      layoutIdsByTag.put("layout/layout_outlet_item_contact_0", LayoutIds.LAYOUT_OUTLET_ITEM_CONTACT);
      layoutIdsByTag.put("layout/layout_outlet_item_contact_edit_0", LayoutIds.LAYOUT_OUTLET_ITEM_CONTACT_EDIT);
      layoutIdsByTag.put("layout/layout_password_rule_0", LayoutIds.LAYOUT_PASSWORD_RULE);
      layoutIdsByTag.put("layout/layout_profile_outlets_0", LayoutIds.LAYOUT_PROFILE_OUTLETS);
      layoutIdsByTag.put("layout/layout_refund_item_0", LayoutIds.LAYOUT_REFUND_ITEM);
      layoutIdsByTag.put("layout/pop_up_hp_confirmation_0", LayoutIds.POP_UP_HP_CONFIRMATION);
      layoutIdsByTag.put("layout/pop_up_hp_report_issues_exit_0", LayoutIds.POP_UP_HP_REPORT_ISSUES_EXIT);
      layoutIdsByTag.put("layout/pop_up_hp_verify_otp_0", LayoutIds.POP_UP_HP_VERIFY_OTP);
      layoutIdsByTag.put("layout/popup_hp_nps_0", LayoutIds.POPUP_HP_NPS);
      layoutIdsByTag.put("layout/popup_hp_refund_details_0", LayoutIds.POPUP_HP_REFUND_DETAILS);
      layoutIdsByTag.put("layout/popup_hp_report_issues_ticket_raised_success_0", LayoutIds.POPUP_HP_REPORT_ISSUES_TICKET_RAISED_SUCCESS);
      layoutIdsByTag.put("layout/serviceable_tab_item_0", LayoutIds.SERVICEABLE_TAB_ITEM);
      layoutIdsByTag.put("layout/t_and_c_web_view_v2_0", LayoutIds.T_AND_C_WEB_VIEW_V2);
      layoutIdsByTag.put("layout/tab_item_0", LayoutIds.TAB_ITEM);
      layoutIdsByTag.put("layout/view_bulk_offer_item_0", LayoutIds.VIEW_BULK_OFFER_ITEM);
      layoutIdsByTag.put("layout/view_hp_checkout_item_0", LayoutIds.VIEW_HP_CHECKOUT_ITEM);
      layoutIdsByTag.put("layout/view_hp_credit_management_0", LayoutIds.VIEW_HP_CREDIT_MANAGEMENT);
      layoutIdsByTag.put("layout/view_hp_empty_cart_0", LayoutIds.VIEW_HP_EMPTY_CART);
      layoutIdsByTag.put("layout/view_hp_toolbar_0", LayoutIds.VIEW_HP_TOOLBAR);
      layoutIdsByTag.put("layout/view_hp_wallet_management_0", LayoutIds.VIEW_HP_WALLET_MANAGEMENT);
      layoutIdsByTag.put("layout/view_menu_item_0", LayoutIds.VIEW_MENU_ITEM);
      layoutIdsByTag.put("layout/view_menu_item_debug_app_info_0", LayoutIds.VIEW_MENU_ITEM_DEBUG_APP_INFO);
      layoutIdsByTag.put("layout/view_menu_item_header_0", LayoutIds.VIEW_MENU_ITEM_HEADER);
      layoutIdsByTag.put("layout/view_menu_item_logout_0", LayoutIds.VIEW_MENU_ITEM_LOGOUT);
      layoutIdsByTag.put("layout/view_menu_section_0", LayoutIds.VIEW_MENU_SECTION);
      layoutIdsByTag.put("layout/view_menu_separator_0", LayoutIds.VIEW_MENU_SEPARATOR);
      layoutIdsByTag.put("layout/view_offer_item_0", LayoutIds.VIEW_OFFER_ITEM);
      layoutIdsByTag.put("layout/view_order_delivery_status_aero_bar_0", LayoutIds.VIEW_ORDER_DELIVERY_STATUS_AERO_BAR);
      layoutIdsByTag.put("layout/walkthrough_fragment_one_v2_0", LayoutIds.WALKTHROUGH_FRAGMENT_ONE_V2);
      layoutIdsByTag.put("layout/walkthrough_fragment_three_v2_0", LayoutIds.WALKTHROUGH_FRAGMENT_THREE_V2);
      // This is the 228th of the 250 keys, matching the local ids in layoutIdsByConstant. A
      // layout added to one table and not the other would resolve in one direction only.
      layoutIdsByTag.put("layout/walkthrough_fragment_two_v2_0", LayoutIds.WALKTHROUGH_FRAGMENT_TWO_V2);
      // From here the values are app.R.layout fields. They are the same fields that
      // layoutIdsByConstant uses as keys from local id 229 on.
      layoutIdsByTag.put("layout/carousel_widget_0", app.R.layout.carousel_widget);
      layoutIdsByTag.put("layout/delivery_products_popup_0", app.R.layout.delivery_products_popup);
      layoutIdsByTag.put("layout/dialog_full_image_0", app.R.layout.dialog_full_image);
      layoutIdsByTag.put("layout/exigency_banner_0", app.R.layout.exigency_banner);
      layoutIdsByTag.put("layout/full_screen_video_0", app.R.layout.full_screen_video);
      layoutIdsByTag.put("layout/generic_banner_type2_0", app.R.layout.generic_banner_type2);
      layoutIdsByTag.put("layout/horizontal_product_0", app.R.layout.horizontal_product);
      layoutIdsByTag.put("layout/hp_cart_v2_item_0", app.R.layout.hp_cart_v2_item);
      layoutIdsByTag.put("layout/hp_cart_v2_tab_0", app.R.layout.hp_cart_v2_tab);
      layoutIdsByTag.put("layout/hp_image_text_banner_0", app.R.layout.hp_image_text_banner);
      layoutIdsByTag.put("layout/hp_listing_product_0", app.R.layout.hp_listing_product);
      layoutIdsByTag.put("layout/hp_site_wide_message_0", app.R.layout.hp_site_wide_message);
      layoutIdsByTag.put("layout/hp_welve_lia_exit_popup_0", app.R.layout.hp_welve_lia_exit_popup);
      layoutIdsByTag.put("layout/item_underline_0", app.R.layout.item_underline);
      layoutIdsByTag.put("layout/payment_due_amount_widget_0", app.R.layout.payment_due_amount_widget);
      layoutIdsByTag.put("layout/similar_products_0", app.R.layout.similar_products);
      layoutIdsByTag.put("layout/success_popup_0", app.R.layout.success_popup);
      layoutIdsByTag.put("layout/widget_text_image_type2_0", app.R.layout.widget_text_image_type2);
      layoutIdsByTag.put("layout/search_product_0", app.R.layout.search_product);
      layoutIdsByTag.put("layout/bulk_offer_item_0", app.R.layout.bulk_offer_item);
      layoutIdsByTag.put("layout/payment_status_0", app.R.layout.payment_status);
      // layout/recycler_list_0 maps to app.R.layout.recycler_list, which layoutIdsByConstant turns
      // into 250, the last id of block 4.
      layoutIdsByTag.put("layout/recycler_list_0", app.R.layout.recycler_list);
      layoutIdsByTag.put("layout/universal_list_popup_0", app.R.layout.universal_list_popup);
      layoutIdsByTag.put("layout/universal_list_item_0", app.R.layout.universal_list_item);
      layoutIdsByTag.put("layout/fragment_hp_listing_0", app.R.layout.fragment_hp_listing);
      layoutIdsByTag.put("layout/filter_options_0", app.R.layout.filter_options);
      layoutIdsByTag.put("layout/popup_success_with_background_lottie_0", app.R.layout.popup_success_with_background_lottie);
      layoutIdsByTag.put("layout/space_item_0", app.R.layout.space_item);
      layoutIdsByTag.put("layout/background_item_0", app.R.layout.background_item);
      layoutIdsByTag.put("layout/fragment_hp_product_details_0", app.R.layout.fragment_hp_product_details);
      layoutIdsByTag.put("layout/fragment_hp_product_image_0", app.R.layout.fragment_hp_product_image);
      layoutIdsByTag.put("layout/home_scroll_0", app.R.layout.home_scroll);
      layoutIdsByTag.put("layout/dispatch_frame_0", app.R.layout.dispatch_frame);
      // These six credit layouts map to the constants that layoutIdsByConstant turns into local
      // ids 301 to 306.
      layoutIdsByTag.put("layout/activity_credit_onboard_0", app.R.layout.activity_credit_onboard);
      layoutIdsByTag.put("layout/credit_activation_0", app.R.layout.credit_activation);
      layoutIdsByTag.put("layout/fragment_credit_onboard_0", app.R.layout.fragment_credit_onboard);
      layoutIdsByTag.put("layout/fragment_credit_plans_0", app.R.layout.fragment_credit_plans);
      layoutIdsByTag.put("layout/fragment_credit_terms_and_conditions_0", app.R.layout.fragment_credit_terms_and_conditions);
      layoutIdsByTag.put("layout/credit_otp_limit_0", app.R.layout.credit_otp_limit);
      layoutIdsByTag.put("layout/edit_profile_0", app.R.layout.edit_profile);
      layoutIdsByTag.put("layout/contact_item_0", app.R.layout.contact_item);
      layoutIdsByTag.put("layout/fragment_edit_outlet_0", app.R.layout.fragment_edit_outlet);
      layoutIdsByTag.put("layout/outlet_contact_item_0", app.R.layout.outlet_contact_item);
      layoutIdsByTag.put("layout/pan_detail_item_0", app.R.layout.pan_detail_item);
      layoutIdsByTag.put("layout/fragment_change_password_0", app.R.layout.fragment_change_password);
      layoutIdsByTag.put("layout/item_password_rule_0", app.R.layout.item_password_rule);
      layoutIdsByTag.put("layout/fragment_delete_account_0", app.R.layout.fragment_delete_account);
      layoutIdsByTag.put("layout/delete_account_reason_item_0", app.R.layout.delete_account_reason_item);
      layoutIdsByTag.put("layout/delete_account_note_item_0", app.R.layout.delete_account_note_item);
      // activity_credit follows delete_account_note_item here as it does in layoutIdsByConstant,
      // where its constant maps to 331. Order in a HashMap has no effect on lookup.
      layoutIdsByTag.put("layout/activity_credit_0", app.R.layout.activity_credit);
      layoutIdsByTag.put("layout/fragment_credit_0", app.R.layout.fragment_credit);
      layoutIdsByTag.put("layout/activity_hp_credit_payment_0", app.R.layout.activity_hp_credit_payment);
      layoutIdsByTag.put("layout/credit_payment_0", app.R.layout.credit_payment);
      layoutIdsByTag.put("layout/due_amount_popup_0", app.R.layout.due_amount_popup);
      layoutIdsByTag.put("layout/hp_media_picker_dialog_0", app.R.layout.hp_media_picker_dialog);
      layoutIdsByTag.put("layout/refund_journey_0", app.R.layout.refund_journey);
      layoutIdsByTag.put("layout/refund_journey_item_0", app.R.layout.refund_journey_item);
      layoutIdsByTag.put("layout/activity_payment_details_0", app.R.layout.activity_payment_details);
      layoutIdsByTag.put("layout/exotel_container_0", app.R.layout.exotel_container);
      layoutIdsByTag.put("layout/hp_current_location_check_0", app.R.layout.hp_current_location_check);
      layoutIdsByTag.put("layout/activity_hp_search_location_0", app.R.layout.activity_hp_search_location);
      layoutIdsByTag.put("layout/search_location_item_0", app.R.layout.search_location_item);
      layoutIdsByTag.put("layout/location_floor_item_0", app.R.layout.location_floor_item);
      layoutIdsByTag.put("layout/location_address_popup_0", app.R.layout.location_address_popup);
      layoutIdsByTag.put("layout/activity_hp_map_location_0", app.R.layout.activity_hp_map_location);
      layoutIdsByTag.put("layout/activity_business_onboarding_0", app.R.layout.activity_business_onboarding);
      layoutIdsByTag.put("layout/hp_wallet_detail_0", app.R.layout.hp_wallet_detail);
      layoutIdsByTag.put("layout/parchi_landing_0", app.R.layout.parchi_landing);
      // switch_outlet through profile_name are put in the same order as in layoutIdsByConstant,
      // where they map to 801, 805, 804, 802 and 803.
      layoutIdsByTag.put("layout/switch_outlet_0", app.R.layout.switch_outlet);
      layoutIdsByTag.put("layout/hp_login_0", app.R.layout.hp_login);
      layoutIdsByTag.put("layout/fragment_deleted_account_0", app.R.layout.fragment_deleted_account);
      layoutIdsByTag.put("layout/activity_hp_validate_otp_0", app.R.layout.activity_hp_validate_otp);
      layoutIdsByTag.put("layout/profile_name_0", app.R.layout.profile_name);
      layoutIdsByTag.put("layout/hpql_detail_0", app.R.layout.hpql_detail);
      layoutIdsByTag.put("layout/hp_product_details_0", app.R.layout.hp_product_details);
      layoutIdsByTag.put("layout/product_image_0", app.R.layout.product_image);
      layoutIdsByTag.put("layout/product_big_image_0", app.R.layout.product_big_image);
      layoutIdsByTag.put("layout/activity_product_details_v2_0", app.R.layout.activity_product_details_v2);
      layoutIdsByTag.put("layout/fragment_product_details_0", app.R.layout.fragment_product_details);
      layoutIdsByTag.put("layout/zplotp_bottom_sheet_0", app.R.layout.zplotp_bottom_sheet);
      layoutIdsByTag.put("layout/tpt_bottom_sheet_0", app.R.layout.tpt_bottom_sheet);
      layoutIdsByTag.put("layout/widget_bottom_sheet_0", app.R.layout.widget_bottom_sheet);
      layoutIdsByTag.put("layout/hp_full_page_express_0", app.R.layout.hp_full_page_express);
      layoutIdsByTag.put("layout/activity_hp_soa_download_0", app.R.layout.activity_hp_soa_download);
      layoutIdsByTag.put("layout/owner_option_item_0", app.R.layout.owner_option_item);
      layoutIdsByTag.put("layout/item_onboarding_step_note_0", app.R.layout.item_onboarding_step_note);
      layoutIdsByTag.put("layout/zpl_device_0", app.R.layout.zpl_device);
      layoutIdsByTag.put("layout/activity_hp_parchi_loader_0", app.R.layout.activity_hp_parchi_loader);
      layoutIdsByTag.put("layout/parchi_image_0", app.R.layout.parchi_image);
      layoutIdsByTag.put("layout/media_banner_0", app.R.layout.media_banner);
      // The last put. A tag missing from this map, for example one for a layout handled by another
      // mapper, makes getLayoutId return 0.
      layoutIdsByTag.put("layout/fragment_serviceable_0", app.R.layout.fragment_serviceable);
    }
  }
}
