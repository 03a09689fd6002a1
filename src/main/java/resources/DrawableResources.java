package resources;

import com.evdara.app.R;

/**
 * Drawables shown by the payment kit's views.
 */
public final class DrawableResources {
    public static final int errorIcon = R.drawable.payments_ic_no_content_error;
}
