/*
 * Exposes the styleable attribute arrays and their indices for NitroZSeparator and RatingItemV2,
 * for reading a view's XML attributes with obtainStyledAttributes.
 */
package com.zomato.ui.snippet.commons;

/**
 * The snippet commons' styleable resources.
 */
public final class RatingStyleable {
    public static final int[] NitroZSeparator = R.styleable.NitroZSeparator;
    /**
     * Each index field points into the array declared just above its group. It is valid only in a
     * TypedArray obtained with that array, not with the other one.
     */
    public static final int NitroZSeparator_bothSideIndented = R.styleable.NitroZSeparator_bothSideIndented;
    public static final int NitroZSeparator_endIndented = R.styleable.NitroZSeparator_endIndented;
    public static final int NitroZSeparator_separatorColor = R.styleable.NitroZSeparator_separatorColor;
    public static final int NitroZSeparator_separatorType = R.styleable.NitroZSeparator_separatorType;
    public static final int NitroZSeparator_startIndented = R.styleable.NitroZSeparator_startIndented;
    public static final int[] RatingItemV2 = R.styleable.RatingItemV2;
    public static final int RatingItemV2_defaultColor = R.styleable.RatingItemV2_defaultColor;
    public static final int RatingItemV2_filledColor = R.styleable.RatingItemV2_filledColor;

    private RatingStyleable() {
    }
}
