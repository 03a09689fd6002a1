/*
 * Exposes the HPLinearDotsIndicator styleable. The int array lists the attributes in order, and
 * each int constant is an index into the TypedArray that obtainStyledAttributes returns for that
 * array.
 */
package com.elsavo.app;

import com.evdara.app.R;

/**
 * The styleable attributes that the app's own views read.
 */
public final class StyleAttrs {
    /**
     * Pass this array to obtainStyledAttributes, then read each attribute with the matching index
     * constant below; an index used with a different array reads the wrong slot.
     */
    public static final int[] HPLinearDotsIndicator = R.styleable.HPLinearDotsIndicator;
    public static final int HPLinearDotsIndicator_selectedColor = R.styleable.HPLinearDotsIndicator_selectedColor;
    public static final int HPLinearDotsIndicator_unSelectedColor = R.styleable.HPLinearDotsIndicator_unSelectedColor;
    public static final int HPLinearDotsIndicator_shadowColor = R.styleable.HPLinearDotsIndicator_shadowColor;
    public static final int HPLinearDotsIndicator_selectedDotWidth = R.styleable.HPLinearDotsIndicator_selectedDotWidth;
    public static final int HPLinearDotsIndicator_dotSize = R.styleable.HPLinearDotsIndicator_dotSize;
    public static final int HPLinearDotsIndicator_dotSpacing = R.styleable.HPLinearDotsIndicator_dotSpacing;
    public static final int HPLinearDotsIndicator_shadowRadius = R.styleable.HPLinearDotsIndicator_shadowRadius;
    public static final int HPLinearDotsIndicator_isAnimated = R.styleable.HPLinearDotsIndicator_isAnimated;
    public static final int HPLinearDotsIndicator_hasShadow = R.styleable.HPLinearDotsIndicator_hasShadow;
}
