package com.zomato.ui.atomiclib;

/**
 * The UI library's theme attributes that its views take their default styles and colours from.
 */
public final class AtomicLibResources {
    public static final int colorRes = R.color.shimmer_background_color;
    public static final int iconFontAttr = R.font.atomic_icon_font;
    public static final int iconFontTextViewStyle = R.attr.iconFontTextViewStyle;
    /** The theme colour that loaders are tinted with. */
    public static final int loaderColorAttr = R.attr.colorAccent;
    public static final int progressLoaderColor = R.attr.colorAccent;
    /** The font of the icons that TextIconSupportUtils puts into a text: the icon font itself. */
    public static final int textIconAttr = R.font.atomic_icon_font;

    public static final int RED_400 = R.color.zstepper_red_400;
    public static final int stepper_accent_color = R.color.stepper_accent_color;
    public static final int stepper_nonzero_text_bg_color = R.color.stepper_nonzero_text_bg_color;

    private AtomicLibResources() {
    }
}
