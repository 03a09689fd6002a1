/*
 * Gives code short names for the button colour resources: each field holds the R.color id named
 * zuk_button_ plus the field name in snake case, as alternateText for zuk_button_alternate_text.
 * Fields run in alphabetical order of their names.
 */
package com.zomato.ui.lib;

/**
 * The UI library's colours (R.color).
 */
public final class LibColors {
    public static final int alternateText = R.color.zuk_button_alternate_text;
    /**
     * Each of the blue, green and red outlines has an overlay colour and a stroke colour.
     */
    public static final int blueOutlineOverlay = R.color.zuk_button_blue_outline_overlay;
    public static final int blueOutlineStroke = R.color.zuk_button_blue_outline_stroke;
    public static final int buttonPrimary = R.color.zuk_button_button_primary;
    public static final int buttonSecondary = R.color.zuk_button_button_secondary;
    public static final int defaultText = R.color.zuk_button_default_text;
    /**
     * The disabled colours cover fill, gradient, text and text shadow; secondaryDisabledText below
     * is a separate entry.
     */
    public static final int disabledFill = R.color.zuk_button_disabled_fill;
    public static final int disabledGradientColor = R.color.zuk_button_disabled_gradient_color;
    public static final int disabledText = R.color.zuk_button_disabled_text;
    public static final int disabledTextShadow = R.color.zuk_button_disabled_text_shadow;
    /**
     * Numbered gradients come as Start and End pairs, listed End first because of the alphabetical
     * order.
     */
    public static final int eighthGradientEnd = R.color.zuk_button_eighth_gradient_end;
    public static final int eighthGradientStart = R.color.zuk_button_eighth_gradient_start;
    public static final int fifthGradientEnd = R.color.zuk_button_fifth_gradient_end;
    public static final int fifthGradientStart = R.color.zuk_button_fifth_gradient_start;
    public static final int firstGradientEnd = R.color.zuk_button_first_gradient_end;
    public static final int firstGradientStart = R.color.zuk_button_first_gradient_start;
    /**
     * fourthGradientColor is one colour, where the other numbered gradients have a pair.
     */
    public static final int fourthGradientColor = R.color.zuk_button_fourth_gradient_color;
    public static final int gradientRipple = R.color.zuk_button_gradient_ripple;
    public static final int greenOutlineOverlay = R.color.zuk_button_green_outline_overlay;
    public static final int greenOutlineStroke = R.color.zuk_button_green_outline_stroke;
    public static final int outlinedFill = R.color.zuk_button_outlined_fill;
    public static final int outlinedPressed = R.color.zuk_button_outlined_pressed;
    public static final int redOutlineOverlay = R.color.zuk_button_red_outline_overlay;
    public static final int redOutlineStroke = R.color.zuk_button_red_outline_stroke;
    public static final int restaurantButton = R.color.zuk_button_restaurant_button;
    public static final int secondGradientEnd = R.color.zuk_button_second_gradient_end;
    public static final int secondGradientStart = R.color.zuk_button_second_gradient_start;
    public static final int secondaryDisabledText = R.color.zuk_button_secondary_disabled_text;
    public static final int seventhGradientEnd = R.color.zuk_button_seventh_gradient_end;
    public static final int seventhGradientStart = R.color.zuk_button_seventh_gradient_start;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private LibColors() {
    }
}
