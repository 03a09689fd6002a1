package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Strings read by the UPI screens.
 */
public final class StringRes {
    public static final int errorMessage = R.string.payments_no_content_error_message;
    public static final int retry = R.string.payments_no_content_retry;

    private StringRes() {
    }
}
