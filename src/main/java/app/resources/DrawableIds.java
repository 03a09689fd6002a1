/*
 * Maps the drawable names that views use onto drawable resources, with several names standing for
 * one drawable. PLACEHOLDER, image_placeholder and placeholderImage all resolve to
 * image_placeholder, and defaultProductImage and productPlaceholder both resolve to
 * default_product_image. DrareNoView reads image_placeholder from this class as its loading
 * placeholder.
 */
package app.resources;

import com.evdara.app.R;

/**
 * Drawable resource ids used by the views of the older screens.
 */
public final class DrawableIds {
    public static final int coachMarkArrow = R.drawable.coach_mark_arrow;
    public static final int PLACEHOLDER = R.drawable.image_placeholder;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int defaultBanner = R.drawable.default_banner;
    public static final int defaultProductImage = R.drawable.default_product_image;
    public static final int dorvitraImage = R.drawable.dorvitra_image;
    public static final int ic_chevron_down_orange = R.drawable.ic_chevron_down_orange;
    public static final int ic_chevron_right_black = R.drawable.ic_chevron_right_black;
    public static final int iconLaunchingSoon = R.drawable.icon_launching_soon;
    public static final int iconNotified = R.drawable.icon_notified;
    public static final int iconNotifyMe = R.drawable.icon_notify_me;
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int placeholderImage = R.drawable.image_placeholder;
    public static final int productPlaceholder = R.drawable.default_product_image;
    public static final int rounded_bottom_8dp = R.drawable.rounded_bottom_8dp;

    /**
     * Private, so the class only serves its constants and cannot be instantiated from other
     * classes.
     */
    private DrawableIds() {
    }
}
