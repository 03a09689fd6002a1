/*
 * Gives layout resource ids the names that the bindings and views of this package refer to. Each
 * constant is just the R.layout id on its right, read once when the class loads, and nothing here
 * inflates or checks a layout.
 */
package app;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    /**
     * The name on the left rarely matches the layout on the right: address_form opens
     * fragment_hp_product_request, so find a layout by its R.layout name before changing either
     * side.
     */
    public static final int address_form = R.layout.fragment_hp_product_request;
    public static final int announcement = R.layout.adapter_item_announcement;
    public static final int card = R.layout.adaper_item_hp_category;
    /**
     * cart_item and cartItem are different layouts (adapter_item_hp_offer_product_v2 and
     * cart_item). Swapping the two names still compiles but inflates the wrong row.
     */
    public static final int cart_item = R.layout.adapter_item_hp_offer_product_v2;
    public static final int cartItem = R.layout.cart_item;
    public static final int gridItem = R.layout.grid_item;
    public static final int icon_bar = R.layout.layout_outlet_item;
    public static final int iconBinding = R.layout.adapter_item_hp_ordered_item_category;
    public static final int iconLayout = R.layout.icon_layout;
    public static final int item_add_item = R.layout.adapter_item_hp_ordered_item;
    public static final int item_card_image = R.layout.adapter_item_hp_search_cta;
    public static final int item_icon_text = R.layout.adapter_item_hp_regular_buys_header;
    public static final int item_icon_text_container = R.layout.view_hp_empty_cart;
    public static final int item_material_card_text = R.layout.adapter_item_hp_wallet_filter;
    public static final int item_two_icon_text = R.layout.layout_refund_item;
    public static final int item_two_text = R.layout.walkthrough_fragment_two_v2;
    public static final int itemCityV2 = R.layout.item_city_v2;
    /**
     * The names mix snake case, camel case and upper case, so a search for one spelling can miss a
     * constant written in another.
     */
    public static final int LAYOUT_ORDER_DETAILS_ORDER_STATUS = R.layout.layout_order_details_order_status;
    public static final int layout_recycler = R.layout.fragment_side_nav;
    public static final int loginForm = R.layout.adapter_item_hp_choose_outlets;
    public static final int media_card = R.layout.adapter_item_hp_payment_failed;
    public static final int mediaRecycler = R.layout.adapter_item_hp_fbt_products;
    public static final int productTile = R.layout.adapter_item_hp_pay_status_rating;
    public static final int radioOption = R.layout.adapter_item_hp_select_outlet;
    public static final int refreshList = R.layout.refresh_list;
    public static final int retry_view = R.layout.fragment_hp_un_serviceable;
    public static final int root_layout = R.layout.view_menu_separator;
    public static final int rounded_image_card = R.layout.adapter_item_hp_shop_cat_item;
    public static final int roundedCard = R.layout.adapter_item_hp_report_issues_image;
    public static final int sectionHeader = R.layout.adapter_item_hp_filter_order;
    public static final int shimmer_loading = R.layout.adapter_item_search_suggestion;
    public static final int shimmerCard = R.layout.shimmer_card;
    public static final int switchRow = R.layout.adapter_item_hp_notification_setting;
    public static final int text = R.layout.adapter_item_hp_search_header;
    public static final int toolbar = R.layout.fragment_hp_home;
    public static final int user_info = R.layout.adapter_item_hp_review;
    /**
     * VIEW_BULK_OFFER_ITEM and VIEW_OFFER_ITEM point at separate layouts, although their names
     * differ by one word.
     */
    public static final int VIEW_BULK_OFFER_ITEM = R.layout.view_bulk_offer_item;
    public static final int VIEW_OFFER_ITEM = R.layout.view_offer_item;
    /**
     * These are static fields read by name, so renaming or removing one breaks every place that
     * refers to it.
     */
    public static final int web_page = R.layout.t_and_c_web_view_v2;
}
