package app.res;

import com.evdara.app.R;

/**
 * Menu resources of the app under the names that its code uses.
 */
public final class MenuIds {
    public static final int close_menu = R.menu.close_menu;
}
