package res;

import com.evdara.app.R;

/**
 * Layouts that the payment kit's screens inflate.
 */
public final class LayoutResources {
    public static final int layout_base_activity = R.layout.layout_base_activity;
    public static final int paymentsDialog = R.layout.payments_dialog;

    private LayoutResources() {
    }
}
