/*
 * Layout ids under the names code uses, each copied from R.layout. As in res.LayoutIds, a
 * constant's name often differs from its layout file, so trace a layout by the R.layout name on
 * the right. A layout that is removed or renamed fails compilation here. view_bulk_offer_item and
 * layout_outlet_item_contact hold the same ids as entries in res.LayoutIds.
 */
package resources;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    public static final int activityCartError = R.layout.activity_hp_cart_error_v2;
    public static final int activityRating = R.layout.activity_rating_v2;
    public static final int activityProductRequest = R.layout.activity_hp_product_request;
    /**
     * captionLayout resolves to walkthrough_fragment_three_v2, while res.LayoutIds.spacedText
     * resolves to walkthrough_fragment_one_v2.
     */
    public static final int captionLayout = R.layout.walkthrough_fragment_three_v2;
    public static final int card_list = R.layout.card_list;
    public static final int cardActionsLayout = R.layout.card_actions_layout;
    public static final int deliveryTimeItem = R.layout.item_delivery_time;
    public static final int feedItemLayout = R.layout.feed_item_layout;
    public static final int home_section_2 = R.layout.home_section_2;
    public static final int icon_4 = R.layout.icon_4;
    public static final int icon_action_2 = R.layout.icon_action_2;
    public static final int iconTextLayout = R.layout.icon_text_layout;
    public static final int image_text_5 = R.layout.image_text_5;
    public static final int infoRowLayout = R.layout.view_hp_credit_management;
    public static final int orderListingV3 = R.layout.activity_hp_order_listing_v3;
    public static final int item_info = R.layout.item_info;
    /**
     * labelsLayout resolves to the profile outlets layout, and infoRowLayout above to the credit
     * management view.
     */
    public static final int labelsLayout = R.layout.layout_profile_outlets;
    public static final int layout_hp_nps = R.layout.layout_hp_nps;
    /**
     * The contact layout and its _edit variant are separate layouts; res.LayoutIds.icon_row holds
     * the same id as the first.
     */
    public static final int layout_outlet_item_contact = R.layout.layout_outlet_item_contact;
    public static final int layout_outlet_item_contact_edit = R.layout.layout_outlet_item_contact_edit;
    public static final int payment_item = R.layout.payment_item;
    /**
     * payment_list resolves to fragment_hp_delivery_details and recycler to
     * adapter_item_checkout_delivery_package, so these names do not say which file is inflated.
     */
    public static final int payment_list = R.layout.fragment_hp_delivery_details;
    public static final int product_detail_2 = R.layout.product_detail_2;
    public static final int productCard = R.layout.adapter_item_hp_home_banner_type1;
    public static final int recycler = R.layout.adapter_item_checkout_delivery_package;
    public static final int recycler_3 = R.layout.fragment_hp_similar_products;
    public static final int restaurantCardLayout = R.layout.restaurant_card_layout;
    public static final int summaryRowLayout = R.layout.summary_row_layout;
    /**
     * This title is a layout id, while resources.IdResources.title is a view id; they are
     * different resource types and cannot stand in for each other.
     */
    public static final int title = R.layout.adapter_item_hp_delivery_reason;
    public static final int titleTextLayout = R.layout.title_text_layout;
    public static final int view_bulk_offer_item = R.layout.view_bulk_offer_item;
    public static final int view_pager_2 = R.layout.fragment_hp_product_big_image;
    public static final int activityProductDetails = R.layout.activity_hp_product_details;
    public static final int activity_change_password = R.layout.activity_change_password;
    public static final int dialog_action_sheet = R.layout.dialog_action_sheet;
    public static final int fragment_issue_report = R.layout.fragment_issue_report;
    public static final int otpDialog = R.layout.activity_edit_phone_otp;
    public static final int listingScreen = R.layout.activity_hp_listing_v2;
    public static final int bottom_sheet_leave_confirm = R.layout.bottom_sheet_leave_confirm;
}
