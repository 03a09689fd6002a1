/*
 * Drawable ids under the names the app's code uses, each copied from R.drawable. A drawable that
 * is removed or renamed fails compilation here rather than at each use.
 */
package res;

import com.evdara.app.R;

/**
 * Drawable resources of the app under the names that its code uses.
 */
public final class DrawableIds {
    /**
     * The two upper-case error icon names are plain ints like every other entry.
     */
    public static final int BAD_REQUEST_ICON = R.drawable.bad_request_icon;
    public static final int INTERNET_ERROR_ICON = R.drawable.internet_error_icon;
    public static final int collapseIcon = R.drawable.collapse_icon;
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int expandIcon = R.drawable.expand_icon;
    public static final int itemsIcon = R.drawable.items_icon;
    public static final int otpIcon = R.drawable.otp_icon;
    public static final int priceIcon = R.drawable.price_icon;
    public static final int productPlaceholder = R.drawable.product_placeholder;
    public static final int reorderIcon = R.drawable.reorder_icon;
    /**
     * starIcon holds the same id as resources.RatingIconRes.filled.
     */
    public static final int starIcon = R.drawable.star_icon;
    public static final int tcsTooltipIcon = R.drawable.tcs_tooltip_icon;
    public static final int ticketIcon = R.drawable.ticket_icon;
    /**
     * placeholder holds the same id as resources.DrawableIds.placeholder, so both names show one
     * drawable.
     */
    public static final int placeholder = R.drawable.placeholder;
    public static final int code_copied = R.drawable.code_copied;
}
