package app.resources;

import com.evdara.app.R;

/**
 * String resources of the order details screens under the names that their code uses.
 */
public final class StringRes {
    public static final int bill_details_error = R.string.bill_details_error;
}
