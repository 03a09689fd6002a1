package commonres;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class CommonLayoutIds {
    public static final int view_hp_no_cart_items_found = R.layout.view_hp_no_cart_items_found;
}
