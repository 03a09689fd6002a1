package resources;

import com.evdara.app.R;

/**
 * Styleable attribute arrays and indices read by the payment kit's views.
 */
public final class StyleableAttributes {
    public static final int[] PaymentsNoContentView = R.styleable.PaymentsNoContentView;
    public static final int state = R.styleable.PaymentsNoContentView_state;
}
