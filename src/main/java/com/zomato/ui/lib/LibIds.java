/*
 * Gives public names to the button view ids (the zuk_button_ ones), so code can find a button's
 * title, subtitle, icon, progress and other parts with findViewById.
 */
package com.zomato.ui.lib;

/**
 * The UI library's view ids (R.id).
 */
public final class LibIds {
    public static final int backgroundImage = R.id.zuk_button_background_image;
    public static final int container = R.id.zuk_button_container;
    public static final int feedback = R.id.zuk_button_feedback;
    public static final int icon = R.id.zuk_button_icon;
    public static final int overlay = R.id.zuk_button_overlay;
    public static final int progress = R.id.zuk_button_progress;
    public static final int subtitle = R.id.zuk_button_subtitle;
    public static final int title = R.id.zuk_button_title;

    private LibIds() {
    }
}
