/*
 * Ids for the no-content error state and the OTP boxes; errorIcon resolves to
 * payments_ic_no_content_error, so search the resources by that name.
 */
package resources;

import com.evdara.app.R;

/**
 * Drawables shown by the payment kit's views.
 */
public final class DrawableResources {
    public static final int errorIcon = R.drawable.payments_ic_no_content_error;
    public static final int no_content_type_1 = R.drawable.no_content_type_1;
    public static final int paymentsuikit_otp_bg_active = R.drawable.paymentsuikit_otp_bg_active;
    public static final int paymentsuikit_bg_otp_inactive = R.drawable.paymentsuikit_bg_otp_inactive;
}
