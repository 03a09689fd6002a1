package resources;

import payments.zomato.paymentkit.R;

/**
 * The top-up wallet screen's string resource under the name its code uses.
 */
public final class ProductRequestStateUtils {
    public static final int amountTextRes = R.string.payments_topup_minimum_amount;
}
