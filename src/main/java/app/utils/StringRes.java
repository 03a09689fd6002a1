package app.utils;

import com.evdara.app.R;

/**
 * String resources under the names that the checkout delivery header uses.
 */
public final class StringRes {
    public static final int deliverySubHeading = R.string.delivery_sub_heading;
}
