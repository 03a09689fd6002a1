package app.res;

import com.evdara.app.R;

/**
 * String resources of the onboarding forms and the payment popups under the names that their code uses.
 */
public final class StringRes {
    public static final int SOMETHING_WENT_WRONG = R.string.SOMETHING_WENT_WRONG;
    public static final int V = R.string.V;
    public static final int d = R.string.d;
    public static final int defaultLabel = R.string.currency_symbol;
    public static final int f0 = R.string.f0;
    public static final int s0 = R.string.s0;
    public static final int u = R.string.u;
    public static final int order_number_label = R.string.order_number_label;
    public static final int amount_prefix = R.string.amount_prefix;
    public static final int items_label = R.string.items_label;
    public static final int price_prefix = R.string.price_prefix;
}
