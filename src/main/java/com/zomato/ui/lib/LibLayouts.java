package com.zomato.ui.lib;

/**
 * The UI library's layouts (R.layout).
 */
public final class LibLayouts {
    public static final int zukButton = R.layout.zuk_button;

    private LibLayouts() {
    }
}
