package resources;

import com.evdara.app.R;

/**
 * Colour resources of the kit's views.
 */
public final class Colors {
    public static final int textColor = R.color.hp_accept_item_text;
}
