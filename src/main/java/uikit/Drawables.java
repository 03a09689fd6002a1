package uikit;

import com.evdara.app.R;

/**
 * Drawable resources of the kit's cart buttons and the order status icons.
 */
public final class Drawables {
    public static final int disabledIcon = R.drawable.remove_item_disabled;
    public static final int enabledIcon = R.drawable.remove_item_enabled;
    public static final int ic_status_default = R.drawable.ic_status_default;
    public static final int ic_status_complete = R.drawable.ic_status_complete;
    public static final int ic_status_cancelled = R.drawable.ic_status_cancelled;
}
