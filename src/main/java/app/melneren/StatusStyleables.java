/*
 * Maps the kit's styleable attribute sets and their attribute indices onto the app's R.styleable
 * entries.
 */
package app.melneren;

import com.evdara.app.R;

/**
 * Styleable attribute sets of the kit's views.
 */
public final class StatusStyleables {
    /**
     * Each int[] is an attribute set to pass to obtainStyledAttributes; each plain int is an
     * attribute's index into the TypedArray that this set returns, so it is only valid with its
     * own set.
     */
    public static final int[] addToCartView = R.styleable.HPAddToCartViewV2;
    public static final int addToCartViewLargeSize = R.styleable.HPAddToCartViewV2_largeSize;
    public static final int[] iconTextView = R.styleable.HPIconTextView;
    public static final int iconTextViewDrawableHeight = R.styleable.HPIconTextView_hpDrawableHeight;
    public static final int iconTextViewDrawableWidth = R.styleable.HPIconTextView_hpDrawableWidth;
    /**
     * imageContainerSize indexes the HPImageItemsView set, which imageItemsView below holds.
     */
    public static final int imageContainerSize = R.styleable.HPImageItemsView_imageContainerSize;
    public static final int[] imageItemsView = R.styleable.HPImageItemsView;
    /**
     * The read-more set carries seven indices, from the clickable colour through trim mode.
     */
    public static final int[] readMoreTextView = R.styleable.HPReadMoreTextView;
    public static final int readMoreTextViewColorClickableText = R.styleable.HPReadMoreTextView_colorClickableText;
    public static final int readMoreTextViewShowTrimExpandedText = R.styleable.HPReadMoreTextView_showTrimExpandedText;
    public static final int readMoreTextViewTrimCollapsedText = R.styleable.HPReadMoreTextView_trimCollapsedText;
    public static final int readMoreTextViewTrimExpandedText = R.styleable.HPReadMoreTextView_trimExpandedText;
    public static final int readMoreTextViewTrimLength = R.styleable.HPReadMoreTextView_trimLength;
    public static final int readMoreTextViewTrimLines = R.styleable.HPReadMoreTextView_trimLines;
    public static final int readMoreTextViewTrimMode = R.styleable.HPReadMoreTextView_trimMode;
    /**
     * textSize is ZaltaVanStatusView's index for the framework android:textSize attribute, read
     * from the set held in styleable.
     */
    public static final int[] styleable = R.styleable.ZaltaVanStatusView;
    public static final int textSize = R.styleable.ZaltaVanStatusView_android_textSize;
}
