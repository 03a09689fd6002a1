package resources;

import com.evdara.app.R;

/**
 * Drawable resources of the kit's views.
 */
public final class Drawables {
    public static final int iconRes = R.drawable.accept_item_icon;
}
