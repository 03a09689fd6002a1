/*
 * Names the UpiNoContentView styleable array, and the index of its state attribute within that
 * array, which a TypedArray is read at.
 */
package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Styleable attributes of the UPI views.
 */
public final class Styleables {
    public static final int[] UpiNoContentView = R.styleable.UpiNoContentView;
    public static final int UpiNoContentView_state = R.styleable.UpiNoContentView_upiNoContentState;

    private Styleables() {
    }
}
