package resources;

import com.evdara.app.R;

/**
 * String resources of the home and wallet screens under the names that their code uses.
 */
public final class StringRes {
    public static final int rechargeTitlePrefix = R.string.rechargeTitlePrefix;
    public static final int reviewsHeading = R.string.reviewsHeading;
}
