package com.zomato.android.zmediakit;

/**
 * Background colours of the media kit (R.color).
 */
public final class ColorRes2 {
    public static final int bottom_sheet_background = com.zomato.android.zmediakit.R.color.bottom_sheet_background;

    private ColorRes2() {
    }
}
