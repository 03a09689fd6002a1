package com.zomato.ui.lib;

/**
 * The UI library's default colours that its views fall back to where the data gives none; each
 * is read through ThemeColors, which takes a colour resource as well as a theme attribute.
 */
public final class DefaultStyles {
    public static final int default_highlight_color = R.color.default_highlight_color;

    private DefaultStyles() {
    }
}
