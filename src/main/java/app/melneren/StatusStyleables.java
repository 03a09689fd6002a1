package app.melneren;

import com.evdara.app.R;

/**
 * Styleable attribute sets of the kit's views.
 */
public final class StatusStyleables {
    public static final int[] iconTextView = R.styleable.HPIconTextView;
    public static final int iconTextViewDrawableHeight = R.styleable.HPIconTextView_hpDrawableHeight;
    public static final int iconTextViewDrawableWidth = R.styleable.HPIconTextView_hpDrawableWidth;
}
