package app.res;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    public static final int adapter_item_hp_listing_product_shimmer = R.layout.adapter_item_hp_listing_product_shimmer;
    public static final int card_item = R.layout.card_item;
    public static final int cardText = R.layout.card_text;
    public static final int checkbox_item = R.layout.checkbox_item;
    public static final int checkout_form = R.layout.checkout_form;
    public static final int checkout_step = R.layout.checkout_step;
    public static final int constraint_card = R.layout.constraint_card;
    public static final int frame_item = R.layout.frame_item;
    public static final int H3 = R.layout.h3;
    public static final int homeScroll = R.layout.home_scroll;
    public static final int icon = R.layout.icon;
    public static final int icon_grid = R.layout.icon_grid;
    public static final int icon_row = R.layout.icon_row;
    public static final int iconRow = R.layout.icon_row;
    public static final int image_recycler = R.layout.image_recycler;
    public static final int imageItems = R.layout.image_items;
    public static final int imageTextRow = R.layout.image_text_row;
    public static final int inputForm = R.layout.input_form;
    public static final int labels = R.layout.labels;
    public static final int layoutRefundItem = R.layout.layout_refund_item;
    public static final int listOnly = R.layout.list_only;
    public static final int lottie_text = R.layout.lottie_text;
    public static final int media_card = R.layout.media_card;
    public static final int media_text = R.layout.media_text;
    public static final int mediaCard = R.layout.media_card;
    public static final int mediaControl = R.layout.media_control;
    public static final int mediaItem = R.layout.media_item;
    public static final int product_card = R.layout.product_card;
    public static final int recycler_list = R.layout.recycler_list;
    public static final int recycler_text = R.layout.recycler_text;
    public static final int refresh_list = R.layout.refresh_list;
    public static final int refreshList = R.layout.refresh_list;
    public static final int rootItem = R.layout.root_item;
    public static final int shimmerList = R.layout.shimmer_list;
    public static final int stepper_item = R.layout.stepper_item;
    public static final int switchRow = R.layout.switch_row;
    public static final int textList = R.layout.text_list;
    public static final int textPair = R.layout.text_pair;
    public static final int V0 = R.layout.v0;
    public static final int v3 = R.layout.v3;
    public static final int view_bulk_offer_item = R.layout.view_bulk_offer_item;
    public static final int view_offer_item = R.layout.view_offer_item;
    public static final int webPage = R.layout.web_page;
}
