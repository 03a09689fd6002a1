package app.modal;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class LayoutIds {
    public static final int G = R.layout.view_hp_no_cart_items_found;
}
