package uikit;

import com.evdara.app.R;

/**
 * Colour resources of the kit's cart buttons and of the order status.
 */
public final class Colors {
    public static final int disabledTextColor = R.color.hp_text_disabled;
    public static final int enabledTextColor = R.color.hp_remove_item_text;
    public static final int status_text = R.color.status_text;
}
