package com.zomato.ui.lib;

/**
 * The UI library's default colours that its views fall back to where the data gives none (each
 * is read through ThemeColors, which takes a colour resource as well as a theme attribute), and
 * the default style attribute of the OTP field.
 */
public final class DefaultStyles {
    public static final int default_highlight_color = R.color.default_highlight_color;
    public static final int accentColor = R.color.accentColor;
    public static final int accentColorAttr = R.color.accentColorAttr;
    public static final int bottomTitleColor = R.color.bottomTitleColor;
    public static final int button_icon_color = R.color.button_icon_color;
    public static final int foldTriangleColorAttr = R.color.foldTriangleColorAttr;
    public static final int footerBackground = R.color.footerBackground;
    public static final int overlayTitleColor = R.color.overlayTitleColor;
    public static final int textColor = R.color.textColor;
    public static final int title_text_color = R.color.title_text_color;
    public static final int tooltipSubtitleColor = R.color.tooltipSubtitleColor;
    public static final int tooltipTitleColor = R.color.tooltipTitleColor;
    public static final int otpEditTextStyle = R.attr.otpEditTextStyle;

    private DefaultStyles() {
    }
}
