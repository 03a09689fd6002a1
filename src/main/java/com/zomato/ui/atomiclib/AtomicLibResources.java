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

    private AtomicLibResources() {
    }
}
