package com.zomato.android.zcommons;

/**
 * Styles of the commons kit (R.style).
 */
public final class StyleRes {
    public static final int a = com.zomato.android.zcommons.R.style.a;
    public static final int appTheme = com.zomato.android.zcommons.R.style.appTheme;
    public static final int blur_dialog_animation = com.zomato.android.zcommons.R.style.blur_dialog_animation;
    public static final int blur_dialog_style = com.zomato.android.zcommons.R.style.blur_dialog_style;
    public static final int bottomSheetStyle = com.zomato.android.zcommons.R.style.bottomSheetStyle;
    public static final int p = com.zomato.android.zcommons.R.style.p;

    private StyleRes() {
    }
}
