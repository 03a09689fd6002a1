package com.zomato.android.zmediakit;

/**
 * Colours of the media kit (R.color).
 */
public final class ColorRes {
    public static final int primaryColor = com.zomato.android.zmediakit.R.color.primaryColor;
    public static final int selected = com.zomato.android.zmediakit.R.color.selected;

    private ColorRes() {
    }
}
