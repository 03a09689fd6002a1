package melneren;

import com.evdara.app.R;

/**
 * Layout resource ids used by the bindings and views of this package.
 */
public final class ModalLayoutIds {
    public static final int noOrdersFoundLayout = R.layout.view_hp_no_orders_found;
}
