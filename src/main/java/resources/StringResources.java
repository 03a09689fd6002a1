package resources;

import com.evdara.app.R;

/**
 * Strings shown by the payment kit's views.
 */
public final class StringResources {
    public static final int errorMessage = R.string.payments_no_content_error_message;
    public static final int retryLabel = R.string.payments_no_content_retry;
}
