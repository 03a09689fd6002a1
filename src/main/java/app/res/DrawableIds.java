package app.res;

import com.evdara.app.R;

/**
 * Drawable resources of the cart, filter and payment widgets under the names that their code uses.
 */
public final class DrawableIds {
    public static final int PAYMENT_FAILED_ICON = R.drawable.payment_failed_icon;
    public static final int dashboard_tile_color_placeholder = R.drawable.dashboard_tile_color_placeholder;
    public static final int defaultImage = R.drawable.default_image;
    public static final int hideBreakupIcon = R.drawable.hide_breakup_icon;
    public static final int highlightedBackground = R.drawable.highlighted_background;
    public static final int showBreakupIcon = R.drawable.show_breakup_icon;
    public static final int product_placeholder = R.drawable.product_placeholder;
    public static final int dialog_background = R.drawable.dialog_background;
}
