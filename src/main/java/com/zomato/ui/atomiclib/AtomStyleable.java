package com.zomato.ui.atomiclib;

/**
 * The UI library's styleable attributes.
 */
public final class AtomStyleable {
    public static final int[] ZTextView = R.styleable.ZTextView;
    public static final int ZTextView_textViewType = R.styleable.ZTextView_textViewType;

    public static final int[] iconFontTextView = R.styleable.iconFontTextView;
    public static final int iconFontTextViewShadowOnIconFont = R.styleable.iconFontTextView_iconFontTextViewShadowOnIconFont;
    public static final int iconFontTextViewTouchFeedback = R.styleable.iconFontTextView_iconFontTextViewTouchFeedback;

    private AtomStyleable() {
    }
}
