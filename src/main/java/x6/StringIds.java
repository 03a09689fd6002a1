package x6;

import com.evdara.app.R;

/**
 * String resources of the checkout screen under the names that their code uses.
 */
public final class StringIds {
    public static final int placeOrderFailed = R.string.placeOrderFailed;
}
