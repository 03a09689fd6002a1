package res;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    public static final int adapter_item_hp_listing_product_shimmer = R.layout.adapter_item_hp_listing_product_shimmer;
    public static final int addToCartItem = R.layout.add_to_cart_item;
    public static final int card_summary = R.layout.card_summary;
    public static final int cardImage = R.layout.card_image;
    public static final int cardItem = R.layout.card_item;
    public static final int checkout_summary = R.layout.checkout_summary;
    public static final int dispatchFrame = R.layout.dispatch_frame;
    public static final int filterOptions = R.layout.filter_options;
    public static final int homeOrderSummary = R.layout.home_order_summary;
    public static final int icon = R.layout.icon;
    public static final int icon_row = R.layout.icon_row;
    public static final int iconButtons = R.layout.icon_buttons;
    public static final int iconText = R.layout.icon_text;
    public static final int iconTextItem = R.layout.icon_text_item;
    public static final int image_list = R.layout.image_list;
    public static final int imageText = R.layout.image_text;
    public static final int imageTextItem = R.layout.image_text_item;
    public static final int media = R.layout.media;
    public static final int ordersList = R.layout.orders_list;
    public static final int profile = R.layout.profile;
    public static final int roundedImageCard = R.layout.rounded_image_card;
    public static final int shimmer_image_list = R.layout.shimmer_image_list;
    public static final int shimmer_list_3 = R.layout.shimmer_list_3;
    public static final int shimmerCard = R.layout.shimmer_card;
    public static final int shimmerList = R.layout.shimmer_list;
    public static final int shimmerPlaceholder = R.layout.shimmer_placeholder;
    public static final int spacedText = R.layout.spaced_text;
    public static final int switchRow = R.layout.switch_row;
    public static final int tabsPager = R.layout.tabs_pager;
    public static final int textInput = R.layout.text_input;
    public static final int toolbarIcon = R.layout.toolbar_icon;
    public static final int view_bulk_offer_item = R.layout.view_bulk_offer_item;
    public static final int wallet = R.layout.wallet;
    public static final int z3 = R.layout.z3;
}
