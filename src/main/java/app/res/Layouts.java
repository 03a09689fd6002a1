/*
 * Maps names to layout resources for this package's bindings and views. The names do not follow
 * the layout file names, as loginForm resolving to adapter_item_hp_comment shows.
 */
package app.res;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class Layouts {
    public static final int checkoutForm = R.layout.fragment_hp_edit_profile;
    public static final int dividerRow = R.layout.adapter_item_hp_filter_sub_category;
    public static final int listPanel = R.layout.view_menu_section;
    public static final int loginForm = R.layout.adapter_item_hp_comment;
    /**
     * LayoutIds also declares mediaItem and shimmerList, each for a different layout than the one
     * here.
     */
    public static final int mediaItem = R.layout.adapter_item_hp_payment_due_amount;
    public static final int orderDetail = R.layout.adapter_item_hp_report_issues_ticket_product;
    public static final int photoView = R.layout.fragment_hp_product_image;
    public static final int shimmerList = R.layout.adapter_item_hp_shop_cat;
    public static final int statusRow = R.layout.adapter_item_order_success_help;
    public static final int tabPager = R.layout.fragment_hp_tabs;
    public static final int textBlock = R.layout.adapter_item_checkout_delivery_header;
}
