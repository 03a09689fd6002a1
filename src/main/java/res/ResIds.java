package res;

import com.evdara.app.R;

/**
 * Raw resources of the app under the names that its code uses.
 */
public final class ResIds {
    public static final int payment_success = R.raw.payment_success;
}
