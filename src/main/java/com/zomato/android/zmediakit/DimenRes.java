/*
 * Names the media kit's corner-radius dimensions by their resource ids, so code can refer to them
 * through this class.
 */
package com.zomato.android.zmediakit;

/**
 * Dimensions of the media kit (R.dimen).
 */
public final class DimenRes {
    public static final int sheet_corner_radius = com.zomato.android.zmediakit.R.dimen.sheet_corner_radius;
    public static final int source_icon_corner_radius = com.zomato.android.zmediakit.R.dimen.source_icon_corner_radius;

    private DimenRes() {
    }
}
