package com.elsavo.app;

import com.evdara.app.R;

/**
 * Colour resources under the names that the onboarding screens use.
 */
public final class Strings {
    public static final int otp_verified_color = R.color.otp_verified_color;
}
