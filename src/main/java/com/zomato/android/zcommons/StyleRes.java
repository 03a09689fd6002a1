/*
 * Copies style-resource ids from the commons kit's R class, each field keeping its R.style name.
 * The framework applies them as themes or text appearances; the id itself carries no attributes.
 */
package com.zomato.android.zcommons;

/**
 * Styles of the commons kit (R.style).
 */
public final class StyleRes {
    /**
     * R writes dots in style names as underscores, so the XML may declare this style as
     * NitroText.Bold.Medium. That dotted name by default makes NitroText.Bold its parent.
     */
    public static final int NitroText_Bold_Medium = com.zomato.android.zcommons.R.style.NitroText_Bold_Medium;
    public static final int NitroText_Bold_Small = com.zomato.android.zcommons.R.style.NitroText_Bold_Small;
    public static final int NitroText_Bold_TweenTitle = com.zomato.android.zcommons.R.style.NitroText_Bold_TweenTitle;
    public static final int NitroText_Regular_Body_Small = com.zomato.android.zcommons.R.style.NitroText_Regular_Body_Small;
    public static final int NitroText_Regular_TweenTitle_Click = com.zomato.android.zcommons.R.style.NitroText_Regular_TweenTitle_Click;
    public static final int NitroText_Semibold_Medium_HL = com.zomato.android.zcommons.R.style.NitroText_Semibold_Medium_HL;
    public static final int a = com.zomato.android.zcommons.R.style.a;
    public static final int appTheme = com.zomato.android.zcommons.R.style.appTheme;
    public static final int blur_dialog_animation = com.zomato.android.zcommons.R.style.blur_dialog_animation;
    public static final int blur_dialog_style = com.zomato.android.zcommons.R.style.blur_dialog_style;
    public static final int bottomSheetStyle = com.zomato.android.zcommons.R.style.bottomSheetStyle;
    public static final int calendarDayText = com.zomato.android.zcommons.R.style.calendarDayText;
    public static final int p = com.zomato.android.zcommons.R.style.p;

    private StyleRes() {
    }
}
