package com.zomato.ui.atomiclib;

/**
 * The UI library's theme attributes that its views take their default styles and colours from.
 */
public final class AtomicLibResources {
    public static final int colorRes = R.color.shimmer_background_color;
    public static final int iconFontAttr = R.font.atomic_icon_font;
    public static final int iconFontTextViewStyle = R.attr.iconFontTextViewStyle;

    private AtomicLibResources() {
    }
}
