package uikit;

import com.evdara.app.R;

/**
 * Colour resources of the kit's cart buttons.
 */
public final class Colors {
    public static final int disabledTextColor = R.color.hp_text_disabled;
    public static final int enabledTextColor = R.color.hp_remove_item_text;
}
