package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Drawables shown by the UPI screens.
 */
public final class Drawables {
    public static final int errorImage = R.drawable.payments_ic_no_content_error;

    private Drawables() {
    }
}
