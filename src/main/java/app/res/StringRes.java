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
}
