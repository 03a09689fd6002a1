/*
 * Names the media kit's sheet theme and dialog style by their resource ids, keeping their resource
 * names.
 */
package com.zomato.android.zmediakit;

/**
 * Styles of the media kit (R.style).
 */
public final class StyleRes {
    public static final int sheet_content_theme = com.zomato.android.zmediakit.R.style.sheet_content_theme;
    public static final int sheet_dialog_style = com.zomato.android.zmediakit.R.style.sheet_dialog_style;

    private StyleRes() {
    }
}
