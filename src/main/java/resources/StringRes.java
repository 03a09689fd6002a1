package resources;

import com.evdara.app.R;

/**
 * String resources of the home and wallet screens under the names that their code uses.
 */
public final class StringRes {
    public static final int rechargeTitlePrefix = R.string.rechargeTitlePrefix;
    public static final int reviewsHeading = R.string.reviewsHeading;
    public static final int password_requirements = R.string.password_requirements;
    public static final int invalid_password = R.string.invalid_password;
    public static final int password_same_as_existing = R.string.password_same_as_existing;
    public static final int password_does_not_match = R.string.password_does_not_match;
    public static final int invalid_otp = R.string.invalid_otp;
}
