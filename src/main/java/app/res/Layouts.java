package app.res;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class Layouts {
    public static final int checkoutForm = R.layout.checkout_form;
    public static final int dividerRow = R.layout.divider_row;
    public static final int listPanel = R.layout.list_panel;
    public static final int loginForm = R.layout.login_form;
    public static final int mediaItem = R.layout.media_item;
    public static final int orderDetail = R.layout.order_detail;
    public static final int photoView = R.layout.photo_view;
    public static final int shimmerList = R.layout.shimmer_list;
    public static final int statusRow = R.layout.status_row;
    public static final int tabPager = R.layout.tab_pager;
    public static final int textBlock = R.layout.text_block;
}
