package com.zomato.ui.lib;

/**
 * The UI library's theme attributes (R.attr).
 */
public final class LibAttrs {
    public static final int buttonColorAttr = R.attr.zukButtonColorAttr;
    public static final int gradientColorAttr = R.attr.zukGradientColorAttr;

    private LibAttrs() {
    }
}
