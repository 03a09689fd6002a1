package layoutids;

import com.evdara.app.R;

/**
 * Layout resource ids used by the screens of this package.
 */
public final class LayoutIds {
    public static final int SWITCH_ACCOUNT = R.layout.activity_hp_switch_account;
    public static final int REFUND_DETAILS = R.layout.activity_hp_refund_details_v2;
}
