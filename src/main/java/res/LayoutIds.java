/*
 * Layout ids under the names code uses, each copied from R.layout. The constant's name often
 * differs from the layout file it points to, so find a layout by the R.layout name on the right of
 * each line, not by the constant. A layout that is removed or renamed fails compilation here.
 * view_bulk_offer_item and layout_outlet_item_contact also appear in resources.LayoutIds with the
 * same ids.
 */
package res;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    /**
     * Entries are in no set order and mix camelCase, snake_case and upper-case names; only the
     * name and its R.layout target matter.
     */
    public static final int fragmentHost = R.layout.activity_nps;
    public static final int activityHome = R.layout.activity_hp_home;
    public static final int activity_payment_details = R.layout.activity_payment_details;
    public static final int CREDIT_MANAGEMENT_DETAIL = R.layout.activity_credit_management_detail;
    public static final int activity_hp_referral = R.layout.activity_referral;
    /**
     * activity_payment_status resolves to the payment_status layout and activity_hp_referral above
     * to activity_referral, not to layouts of their own names.
     */
    public static final int activity_payment_status = R.layout.payment_status;
    public static final int activity_splash = R.layout.activity_splash;
    /**
     * This is the one listing entry whose target layout is itself named as a shimmer.
     */
    public static final int adapter_item_hp_listing_product_shimmer = R.layout.adapter_item_hp_listing_product_shimmer;
    public static final int addToCartItem = R.layout.adapter_item_hp_horizontal_product;
    public static final int card_summary = R.layout.adapter_item_hp_previous_order;
    public static final int cardImage = R.layout.card_image;
    public static final int cardItem = R.layout.adapter_item_hp_dynamic_banner;
    public static final int checkout_summary = R.layout.checkout_summary;
    public static final int checkoutDeliveryDetails = R.layout.activity_hp_checkout_delivery_details;
    public static final int dispatchFrame = R.layout.dispatch_frame;
    public static final int filterOptions = R.layout.view_hp_checkout_item;
    public static final int homeOrderSummary = R.layout.adapter_item_hp_cart_item;
    public static final int icon = R.layout.view_offer_item;
    /**
     * icon_row points to layout_outlet_item_contact, the layout that resources.LayoutIds exposes
     * under its file name, so both constants hold one id.
     */
    public static final int icon_row = R.layout.layout_outlet_item_contact;
    public static final int iconButtons = R.layout.adapter_item_hp_ordered_item_header;
    public static final int iconText = R.layout.layout_password_rule;
    public static final int iconTextItem = R.layout.adapter_item_hp_reward_v2;
    public static final int image_list = R.layout.adapter_item_hp_shop_cat_row;
    public static final int imageText = R.layout.adapter_item_hp_order_number_pay_status;
    public static final int image_text_4 = R.layout.image_text_4;
    public static final int imageTextItem = R.layout.adapter_item_checkout_payment_header;
    public static final int activityFaq = R.layout.activity_hp_faq;
    public static final int activity_hp_profile = R.layout.activity_hp_profile;
    public static final int LAYOUT_NOTIFICATION_ITEMS_LAYOUT = R.layout.activity_hp_notification;
    public static final int loadingDialog = R.layout.loading_dialog;
    public static final int media = R.layout.adapter_item_hp_feature_ticker_item;
    public static final int ordersList = R.layout.orders_list;
    public static final int profile = R.layout.fragment_hp_profile;
    public static final int roundedImageCard = R.layout.adapter_item_hp_product_image;
    /**
     * shimmer_image_list through shimmerList carry shimmer names but point to review,
     * offer-product, listing and category item layouts; only shimmerPlaceholder maps to
     * adapter_shimmer.
     */
    public static final int shimmer_image_list = R.layout.adapter_item_hp_reviews;
    public static final int shimmer_list_3 = R.layout.adapter_item_hp_offer_products;
    public static final int shimmerCard = R.layout.adapter_item_hp_listing_product_v2;
    public static final int shimmerList = R.layout.adapter_item_hp_super_saver_categories;
    public static final int shimmerPlaceholder = R.layout.adapter_shimmer;
    public static final int spacedText = R.layout.walkthrough_fragment_one_v2;
    public static final int switchRow = R.layout.switch_row;
    public static final int tabsPager = R.layout.tabs_pager;
    public static final int textInput = R.layout.text_input;
    public static final int toolbarIcon = R.layout.toolbar_icon;
    /**
     * resources.LayoutIds declares view_bulk_offer_item with the same value, so either constant
     * gives this layout.
     */
    public static final int view_bulk_offer_item = R.layout.view_bulk_offer_item;
    public static final int WALK_THROUGH = R.layout.activity_walkthrough_v2;
    public static final int wallet = R.layout.activity_wallet_v2;
    public static final int activity_wallet_host = R.layout.activity_hp_wallet;
    public static final int z3 = R.layout.z3;
    /**
     * button_text, checkout_button and search point to the onboarding success, step four and city
     * search activity layouts, not to layouts named after them.
     */
    public static final int button_text = R.layout.activity_onboarding_success_v2;
    public static final int checkout_button = R.layout.activity_step_four_v2;
    public static final int search = R.layout.activity_hp_city_search_v2;
    public static final int activityOrderDetails = R.layout.activity_order_details;
    public static final int fragment_report_issue_summary = R.layout.fragment_report_issue_summary;
    public static final int fragmentOrderDetailsSummary = R.layout.fragment_order_details_summary;
}
