/*
 * Re-exports the library's styleable attribute sets and their indexes for the OTP edit text, the
 * exo seekbar, the scratch view, the multi tag view and the button. Each int[] is passed to
 * obtainStyledAttributes, and each int beside it is a position in the TypedArray that call
 * returns. An index is therefore only valid with the array obtained from its own set.
 */
package com.zomato.ui.lib;

/**
 * The UI library's styleable resources.
 */
public final class LibStyleables {
    /**
     * Example: obtainStyledAttributes(attrs, otpEditTextAttrs) followed by getBoolean(otpMasked,
     * false) reads the masked flag, and gives false when the layout does not set it.
     */
    public static final int[] otpEditTextAttrs = R.styleable.otpEditTextAttrs;
    public static final int otpMasked = R.styleable.otpEditTextAttrs_otpMasked;
    public static final int otpItemHeight = R.styleable.otpEditTextAttrs_otpItemHeight;
    public static final int otpItemWidth = R.styleable.otpEditTextAttrs_otpItemWidth;
    public static final int otpCornerRadius = R.styleable.otpEditTextAttrs_otpCornerRadius;
    public static final int otpItemSpacing = R.styleable.otpEditTextAttrs_otpItemSpacing;
    public static final int otpLineWidth = R.styleable.otpEditTextAttrs_otpLineWidth;
    public static final int otpFocusedColor = R.styleable.otpEditTextAttrs_otpFocusedColor;
    public static final int otpSelectedColor = R.styleable.otpEditTextAttrs_otpSelectedColor;
    public static final int otpBoxColor = R.styleable.otpEditTextAttrs_otpBoxColor;
    /**
     * The seekbar's bar height, marker size and three colours are read from the array obtained
     * with this set.
     */
    public static final int[] zExoSeekbar = R.styleable.zExoSeekbar;
    public static final int zExoSeekbarBarHeight = R.styleable.zExoSeekbar_zExoSeekbarBarHeight;
    public static final int zExoSeekbarMarkerSize = R.styleable.zExoSeekbar_zExoSeekbarMarkerSize;
    public static final int zExoSeekbarMarkerColor = R.styleable.zExoSeekbar_zExoSeekbarMarkerColor;
    public static final int zExoSeekbarPlayedColor = R.styleable.zExoSeekbar_zExoSeekbarPlayedColor;
    public static final int zExoSeekbarBufferedColor = R.styleable.zExoSeekbar_zExoSeekbarBufferedColor;
    public static final int[] ZScratchViewV2 = R.styleable.ZScratchViewV2;
    public static final int ZScratchViewV2_overlayHeight = R.styleable.ZScratchViewV2_overlayHeight;
    public static final int ZScratchViewV2_overlayWidth = R.styleable.ZScratchViewV2_overlayWidth;
    public static final int ZScratchViewV2_scratchDrawable = R.styleable.ZScratchViewV2_scratchDrawable;
    public static final int ZScratchViewV2_tileMode = R.styleable.ZScratchViewV2_tileMode;
    /**
     * Exported as multiTagView although the styleable is ZMultiTagView; its two indexes use the
     * same prefix.
     */
    public static final int[] multiTagView = R.styleable.ZMultiTagView;
    public static final int multiTagViewTagSizeType = R.styleable.ZMultiTagView_tagSizeType;
    public static final int multiTagViewTagsVerticalSpacing = R.styleable.ZMultiTagView_tagsVerticalSpacing;
    public static final int[] ZUKButton = R.styleable.ZUKButton;
    /**
     * These names drop the zuk prefix of the attributes, so ZUKButton_buttonType reads the
     * zukButtonType attribute.
     */
    public static final int ZUKButton_buttonType = R.styleable.ZUKButton_zukButtonType;
    public static final int ZUKButton_buttonSize = R.styleable.ZUKButton_zukButtonSize;
    public static final int ZUKButton_primaryText = R.styleable.ZUKButton_zukPrimaryText;
    public static final int ZUKButton_subText = R.styleable.ZUKButton_zukSubText;
    public static final int ZUKButton_icon = R.styleable.ZUKButton_zukIcon;
    public static final int ZUKButton_enabled = R.styleable.ZUKButton_zukEnabled;
    public static final int ZUKButton_buttonColor = R.styleable.ZUKButton_zukButtonColor;
    public static final int ZUKButton_customWidth = R.styleable.ZUKButton_zukCustomWidth;
    public static final int ZUKButton_customHeight = R.styleable.ZUKButton_zukCustomHeight;

    /**
     * Private, so the class is never instantiated.
     */
    private LibStyleables() {
    }
}
