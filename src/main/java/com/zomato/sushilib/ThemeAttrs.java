package com.zomato.sushilib;

/**
 * The theme attributes that the kits resolve colours from.
 */
public final class ThemeAttrs {
    public static final int PRIMARY = android.R.attr.colorPrimary;

    private ThemeAttrs() {
    }
}
