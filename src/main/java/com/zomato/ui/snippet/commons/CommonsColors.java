/*
 * Gathers the module's colour resource ids as public constants, so other code names them through
 * one class. Each field holds only the matching R.color id, not a resolved colour. Callers still
 * resolve it against a Context or theme. The class holds no state and cannot be instantiated.
 */
package com.zomato.ui.snippet.commons;

/**
 * The snippet commons' colour resources.
 */
public final class CommonsColors {
    /**
     * These values are resource ids. Passing one where an ARGB colour int is expected, such as
     * setTextColor or setBackgroundColor, paints an arbitrary colour instead of the resource.
     */
    public static final int DEFAULT_COLOR = R.color.DEFAULT_COLOR;
    public static final int borderColorRes = R.color.borderColorRes;
    public static final int checkboxTint = R.color.checkboxTint;
    public static final int defaultColorRes = R.color.defaultColorRes;
    public static final int defaultRippleColor = R.color.defaultRippleColor;
    public static final int default_separator_color = R.color.default_separator_color;
    public static final int fill_color = R.color.fill_color;
    public static final int filledColorRes = R.color.filledColorRes;
    public static final int primary_color = R.color.primary_color;
    public static final int ratingDefaultColorRes = R.color.ratingDefaultColorRes;
    public static final int ratingFilled = R.color.ratingFilled;
    public static final int secondary_color = R.color.secondary_color;
    public static final int selected_border = R.color.selected_border;
    public static final int separator_text_color = R.color.separator_text_color;
    public static final int snippetBackground = R.color.snippetBackground;
    public static final int snippetBorder = R.color.snippetBorder;
    public static final int snippetText = R.color.snippetText;
    public static final int snippet_default_color = R.color.snippet_default_color;
    public static final int stepper_subtitle_text = R.color.stepper_subtitle_text;
    public static final int sushi_grey_100 = R.color.sushi_grey_100;
    public static final int thick_separator_color = R.color.thick_separator_color;
    public static final int title_switcher_text = R.color.title_switcher_text;
    public static final int unselected_border = R.color.unselected_border;
    public static final int warning_color = R.color.warning_color;

    /**
     * Private, so the class serves only as a holder of static ids.
     */
    private CommonsColors() {
    }
}
