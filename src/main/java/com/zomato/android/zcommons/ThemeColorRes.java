/*
 * Collects the attribute ids (R.attr) and colour ids (R.color) that the kit's views look up. An
 * attribute id yields a value only once it is resolved against the current theme, while a colour
 * id names a resource that is read directly.
 */
package com.zomato.android.zcommons;

/**
 * Theme attributes (R.attr) and colours (R.color) that the commons kit's views read.
 */
public final class ThemeColorRes {
    public static final int button_primary_text = com.zomato.android.zcommons.R.attr.button_primary_text;
    public static final int button_title_white = com.zomato.android.zcommons.R.attr.button_title_white;
    /**
     * Taken from the platform's android.R.attr rather than the kit's own attributes, so it
     * resolves to whatever the theme sets for android:colorBackground.
     */
    public static final int colorBackground = android.R.attr.colorBackground;
    public static final int fontDefault = com.zomato.android.zcommons.R.attr.fontDefault;
    public static final int fontLight = com.zomato.android.zcommons.R.attr.fontLight;
    public static final int fontMedium = com.zomato.android.zcommons.R.attr.fontMedium;
    public static final int indication_orange = com.zomato.android.zcommons.R.attr.indication_orange;
    public static final int n = com.zomato.android.zcommons.R.color.n;
    public static final int q = com.zomato.android.zcommons.R.color.q;
    public static final int subheading_secondary_text = com.zomato.android.zcommons.R.attr.subheading_secondary_text;
    public static final int text_primary = com.zomato.android.zcommons.R.attr.text_primary;
    public static final int textColor = com.zomato.android.zcommons.R.color.textColor;
    public static final int title_color = com.zomato.android.zcommons.R.color.title_color;

    private ThemeColorRes() {
    }
}
