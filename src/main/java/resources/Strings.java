package resources;

import com.evdara.app.R;

/**
 * Colour resources under the names that the toolbar's code uses.
 */
public final class Strings {
    public static final int cartIconActive = R.color.cart_icon_active;
    public static final int cartIconInactive = R.color.cart_icon_inactive;
    public static final int lineBackground = R.color.default_connector;
    public static final int defaultConnector = R.color.default_connector;
    public static final int unlockedConnector = R.color.unlocked_connector;
}
