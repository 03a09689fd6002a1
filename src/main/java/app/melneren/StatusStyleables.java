package app.melneren;

import com.evdara.app.R;

/**
 * Styleable attribute sets of the kit's views.
 */
public final class StatusStyleables {
    public static final int[] addToCartView = R.styleable.HPAddToCartViewV2;
    public static final int addToCartViewLargeSize = R.styleable.HPAddToCartViewV2_largeSize;
    public static final int[] iconTextView = R.styleable.HPIconTextView;
    public static final int iconTextViewDrawableHeight = R.styleable.HPIconTextView_hpDrawableHeight;
    public static final int iconTextViewDrawableWidth = R.styleable.HPIconTextView_hpDrawableWidth;
    public static final int[] styleable = R.styleable.ZaltaVanStatusView;
    public static final int textSize = R.styleable.ZaltaVanStatusView_android_textSize;
}
