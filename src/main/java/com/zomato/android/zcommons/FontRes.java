package com.zomato.android.zcommons;

/**
 * Fonts of the commons kit (R.font).
 */
public final class FontRes {
    public static final int b = com.zomato.android.zcommons.R.font.b;

    private FontRes() {
    }
}
