package uikit;

import com.evdara.app.R;

/**
 * Drawable resources of the kit's cart buttons.
 */
public final class Drawables {
    public static final int disabledIcon = R.drawable.remove_item_disabled;
    public static final int enabledIcon = R.drawable.remove_item_enabled;
}
