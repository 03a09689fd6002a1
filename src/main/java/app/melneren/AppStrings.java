package app.melneren;

import com.evdara.app.R;

/**
 * String resources of the kit's views.
 */
public final class AppStrings {
    public static final int defaultTrimCollapsedText = R.string.read_more;
    public static final int defaultTrimExpandedText = R.string.read_less;
}
