package colors;

import payments.zomato.paymentkit.R;

/**
 * The colour resources that the tokenisation opt-in sheet names under these fields.
 */
public final class ColorIds {
    public static final int startColor = R.color.payments_opt_in_border_start;
    public static final int endColor = R.color.payments_opt_in_border_end;

    private ColorIds() {
    }
}
