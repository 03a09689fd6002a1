package app.res;

import com.evdara.app.R;

/**
 * String resources under the names that the reward card uses.
 */
public final class Strings {
    public static final int defaultTitle = R.string.default_title;
}
