package payments.zomato.ui.android;

import com.evdara.app.R;

/**
 * Dimensions read by the payments UI kit.
 */
public final class Dimens {
    public static final int defaultStrokeWidth = R.dimen.defaultStrokeWidth;
}
