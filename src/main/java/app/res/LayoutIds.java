/*
 * Maps the names that this package's bindings and views use onto layout resources. The names often
 * differ from the layout files: frame_item, for instance, resolves to
 * fragment_hp_payment_failed_popup, so check the mapped resource before reusing a name. Several
 * names share one layout. Pairs that differ only in case or underscores can point to different
 * layouts, as iconRow and icon_row do. Layouts in this package declares some of the same names,
 * mediaItem and shimmerList, for other layouts.
 */
package app.res;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    /**
     * V0 below resolves to this same shimmer layout.
     */
    public static final int adapter_item_hp_listing_product_shimmer = R.layout.adapter_item_hp_listing_product_shimmer;
    public static final int card_item = R.layout.adapter_item_hp_search_product;
    public static final int cart_content = R.layout.activity_hp_cart_v2;
    public static final int cardText = R.layout.card_text;
    public static final int checkbox_item = R.layout.adapter_item_hp_report_issues_item;
    public static final int checkout_form = R.layout.fragment_hp_change_password;
    public static final int checkout_step = R.layout.adapter_item_hp_cart_error_item_v2;
    public static final int constraint_card = R.layout.adapter_item_hp_ordered_item_category_separator;
    public static final int frame_item = R.layout.fragment_hp_payment_failed_popup;
    /**
     * Same layout as view_offer_item, so either name inflates it.
     */
    public static final int H3 = R.layout.view_offer_item;
    public static final int homeScroll = R.layout.home_scroll;
    public static final int icon = R.layout.icon;
    public static final int icon_grid = R.layout.adapter_item_hp_report_issues_summary_item;
    /**
     * Not the same layout as iconRow on the next line, which resolves to icon_row.
     */
    public static final int icon_row = R.layout.adapter_item_hp_ordered_item_refund;
    public static final int iconRow = R.layout.icon_row;
    public static final int image_recycler = R.layout.fragment_hp_account;
    public static final int imageItems = R.layout.adapter_item_checkout_delivery_item;
    public static final int imageTextRow = R.layout.image_text_row;
    public static final int inputForm = R.layout.layout_outlet_item_contact_edit;
    public static final int labels = R.layout.adapter_item_hp_order_detail_payment_status;
    public static final int layoutRefundItem = R.layout.layout_refund_item;
    public static final int listOnly = R.layout.list_only;
    public static final int lottie_text = R.layout.adapter_item_hp_loyalty;
    /**
     * media_card and mediaCard resolve to different layouts.
     */
    public static final int media_card = R.layout.layout_hp_nps_item;
    public static final int media_text = R.layout.adapter_item_order_success_anim;
    public static final int mediaCard = R.layout.media_card;
    public static final int mediaControl = R.layout.adapter_item_hp_home_banner_type2;
    /**
     * Layouts.mediaItem resolves to adapter_item_hp_payment_due_amount instead, so the class a
     * name is read from decides the layout.
     */
    public static final int mediaItem = R.layout.adapter_item_hp_generic_banner_type1;
    public static final int product_card = R.layout.adapter_item_hp_wallet_v2;
    public static final int recycler_list = R.layout.adapter_item_hp_feature_ticker;
    public static final int recycler_text = R.layout.adapter_item_hp_search_tabs;
    /**
     * refresh_list and refreshList resolve to different layouts.
     */
    public static final int refresh_list = R.layout.fragment_hp_serviceable_v2;
    public static final int refreshList = R.layout.refresh_list;
    public static final int rootItem = R.layout.adapter_item_hp_cta;
    public static final int s3 = R.layout.s3;
    /**
     * Layouts.shimmerList names a different layout, adapter_item_hp_shop_cat.
     */
    public static final int shimmerList = R.layout.adaper_item_hp_banners;
    public static final int stepper_item = R.layout.popup_hp_nps;
    public static final int switchRow = R.layout.adapter_item_hp_print_hard_invoice_status;
    public static final int textList = R.layout.adapter_item_hp_delivery_reasons;
    public static final int textPair = R.layout.adapter_item_fp_faq_header;
    public static final int V0 = R.layout.adapter_item_hp_listing_product_shimmer;
    /**
     * Same layout as view_bulk_offer_item on the next line.
     */
    public static final int v3 = R.layout.view_bulk_offer_item;
    public static final int view_bulk_offer_item = R.layout.view_bulk_offer_item;
    public static final int view_offer_item = R.layout.view_offer_item;
    public static final int webPage = R.layout.web_page;
    public static final int fragment_order_delivery = R.layout.fragment_order_delivery;
    public static final int activity_credit_note_detail = R.layout.activity_credit_note_details_v2;
    public static final int credit_note_category_group = R.layout.credit_note_category_group;
    public static final int credit_note_product_row = R.layout.credit_note_product_row;
    public static final int activity_credit_notes_list_dialog = R.layout.activity_credit_notes_list_dialog;
    public static final int credit_notes_list_row = R.layout.credit_notes_list_row;
}
