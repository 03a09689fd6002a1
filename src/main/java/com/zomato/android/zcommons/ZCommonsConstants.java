package com.zomato.android.zcommons;

/**
 * Resource defaults of the commons kit's older views.
 */
public final class ZCommonsConstants {
    /** The text colour of a page indicator's labels. */
    public static final int defaultTextColor = com.zomato.android.zcommons.R.color.titleTextColor;
    /** The image a footer shows when its data names none. */
    public static final int footerImageRes = com.zomato.android.zcommons.R.drawable.image_placeholder;

    private ZCommonsConstants() {
    }
}
