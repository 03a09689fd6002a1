package app.drawable;

import com.evdara.app.R;

/**
 * Drawable resources under the names that the listing product card uses.
 */
public final class DrawableIds {
    public static final int notifiedIcon = R.drawable.notified_icon;
    public static final int notifyIcon = R.drawable.notify_icon;
    public static final int placeholderImage = R.drawable.placeholder_image;
}
