/*
 * Exposes the kit's R.styleable entries as static fields of one class, so view code can name them
 * from here. Each int[] is the attribute set handed to obtainStyledAttributes, and each int field
 * beside it is an index into the TypedArray that call returns for that same set.
 */
package com.zomato.android.zcommons;

/**
 * Attributes of the commons kit's views (R.styleable).
 */
public final class StyleableRes {
    /**
     * Holds the same array object as R.styleable.BaseNitroOverlay, not a copy; the two indices
     * below are positions within it.
     */
    public static final int[] BaseNitroOverlay = com.zomato.android.zcommons.R.styleable.BaseNitroOverlay;
    public static final int BaseNitroOverlay_overlayBackgroundColor = com.zomato.android.zcommons.R.styleable.BaseNitroOverlay_overlayBackgroundColor;
    public static final int BaseNitroOverlay_overlaySizeType = com.zomato.android.zcommons.R.styleable.BaseNitroOverlay_overlaySizeType;
    /**
     * The three NitroTextView indices are read against a TypedArray obtained with this array.
     */
    public static final int[] NitroTextView = com.zomato.android.zcommons.R.styleable.NitroTextView;
    public static final int NitroTextView_nitroTextViewType = com.zomato.android.zcommons.R.styleable.NitroTextView_nitroTextViewType;
    public static final int NitroTextView_touch_feedback = com.zomato.android.zcommons.R.styleable.NitroTextView_touch_feedback;
    public static final int NitroTextView_ztv_textColor = com.zomato.android.zcommons.R.styleable.NitroTextView_ztv_textColor;
    public static final int[] ZBaseTextView = com.zomato.android.zcommons.R.styleable.ZBaseTextView;
    public static final int ZBaseTextView_font_family = com.zomato.android.zcommons.R.styleable.ZBaseTextView_font_family;
    public static final int[] ZButton = com.zomato.android.zcommons.R.styleable.ZButton;
    public static final int ZButton_button_text = com.zomato.android.zcommons.R.styleable.ZButton_button_text;
    public static final int ZButton_sushi_text_all_caps = com.zomato.android.zcommons.R.styleable.ZButton_sushi_text_all_caps;
    public static final int ZButton_sushi_text_ellipsize = com.zomato.android.zcommons.R.styleable.ZButton_sushi_text_ellipsize;
    public static final int ZButton_text_color = com.zomato.android.zcommons.R.styleable.ZButton_text_color;
    public static final int ZButton_text_size_type = com.zomato.android.zcommons.R.styleable.ZButton_text_size_type;

    /**
     * The class has only static fields, so the private constructor keeps it from being
     * instantiated.
     */
    private StyleableRes() {
    }
}
