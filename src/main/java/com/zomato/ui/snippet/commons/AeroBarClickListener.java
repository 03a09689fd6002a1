package com.zomato.ui.snippet.commons;

/**
 * The snippet commons' separator colours, read through ThemeColors (which takes a colour resource
 * where the theme holds no attribute of that id).
 */
public final class AeroBarClickListener {
    public static final int separatorColorAttr = R.color.separatorColor;
    public static final int highSeparatorColorAttr = R.color.highSeparatorColor;

    private AeroBarClickListener() {
    }
}
