package app;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    public static final int address_form = R.layout.address_form;
    public static final int announcement = R.layout.announcement;
    public static final int card = R.layout.card;
    public static final int cart_item = R.layout.cart_item;
    public static final int cartItem = R.layout.cart_item;
    public static final int gridItem = R.layout.grid_item;
    public static final int icon_bar = R.layout.icon_bar;
    public static final int iconBinding = R.layout.icon_binding;
    public static final int iconLayout = R.layout.icon_layout;
    public static final int item_add_item = R.layout.item_add_item;
    public static final int item_card_image = R.layout.item_card_image;
    public static final int item_icon_text = R.layout.item_icon_text;
    public static final int item_icon_text_container = R.layout.item_icon_text_container;
    public static final int item_material_card_text = R.layout.item_material_card_text;
    public static final int item_two_icon_text = R.layout.item_two_icon_text;
    public static final int item_two_text = R.layout.item_two_text;
    public static final int LAYOUT_ORDER_DETAILS_ORDER_STATUS = R.layout.layout_order_details_order_status;
    public static final int layout_recycler = R.layout.layout_recycler;
    public static final int loginForm = R.layout.login_form;
    public static final int media_card = R.layout.media_card;
    public static final int mediaRecycler = R.layout.media_recycler;
    public static final int productTile = R.layout.product_tile;
    public static final int radioOption = R.layout.radio_option;
    public static final int refreshList = R.layout.refresh_list;
    public static final int retry_view = R.layout.retry_view;
    public static final int root_layout = R.layout.root_layout;
    public static final int rounded_image_card = R.layout.rounded_image_card;
    public static final int roundedCard = R.layout.rounded_card;
    public static final int sectionHeader = R.layout.section_header;
    public static final int shimmer_loading = R.layout.shimmer_loading;
    public static final int shimmerCard = R.layout.shimmer_card;
    public static final int switchRow = R.layout.switch_row;
    public static final int text = R.layout.text;
    public static final int toolbar = R.layout.toolbar;
    public static final int user_info = R.layout.user_info;
    public static final int VIEW_BULK_OFFER_ITEM = R.layout.view_bulk_offer_item;
    public static final int VIEW_OFFER_ITEM = R.layout.view_offer_item;
    public static final int web_page = R.layout.web_page;
}
