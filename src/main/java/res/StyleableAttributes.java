/*
 * The int[] fields go to obtainStyledAttributes and the int fields are indices into the TypedArray
 * it returns.
 */
package res;

import com.evdara.app.R;

/**
 * The payment shimmer views' styleable resources under the names that their code uses.
 */
public final class StyleableAttributes {
    public static final int[] paymentsShimmerChildView = R.styleable.PaymentsShimmerChildView;
    /**
     * The colour and corner radius indices belong to the PaymentsShimmerChildView array, so read
     * them only from a TypedArray obtained with it.
     */
    public static final int paymentsShimmerChildViewColor = R.styleable.PaymentsShimmerChildView_shimmerChildColor;
    public static final int paymentsShimmerChildViewCornerRadius = R.styleable.PaymentsShimmerChildView_shimmerChildCornerRadius;
    public static final int[] paymentsShimmerLayout = R.styleable.PaymentsShimmerView;
    public static final int paymentsShimmerLayoutLayoutId = R.styleable.PaymentsShimmerView_shimmerLayoutId;

    private StyleableAttributes() {
    }
}
