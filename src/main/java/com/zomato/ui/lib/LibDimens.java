/*
 * Re-exports the button dimension resource ids from the library's R.dimen under short public
 * names. Each field holds a resource id, not a size, so a caller turns it into pixels through
 * Resources, for example with getDimensionPixelSize.
 */
package com.zomato.ui.lib;

/**
 * The UI library's dimensions (R.dimen).
 */
public final class LibDimens {
    /**
     * buttonCornerRadius and outlinedCornerRadius name two different dimens, so changing one
     * corner radius leaves the other unchanged.
     */
    public static final int buttonCornerRadius = R.dimen.zuk_button_button_corner_radius;
    public static final int buttonElevation = R.dimen.zuk_button_button_elevation;
    public static final int extraExtraSmallSubtitleSize = R.dimen.zuk_button_extra_extra_small_subtitle_size;
    public static final int extraExtraSmallTitleSize = R.dimen.zuk_button_extra_extra_small_title_size;
    public static final int extraSmallButtonHeight = R.dimen.zuk_button_extra_small_button_height;
    public static final int extraSmallButtonWidth = R.dimen.zuk_button_extra_small_button_width;
    public static final int extraSmallTitleSize = R.dimen.zuk_button_extra_small_title_size;
    public static final int iconPaddingEnd = R.dimen.zuk_button_icon_padding_end;
    public static final int iconPaddingStart = R.dimen.zuk_button_icon_padding_start;
    public static final int iconTextSize = R.dimen.zuk_button_icon_text_size;
    public static final int largeButtonHeight = R.dimen.zuk_button_large_button_height;
    public static final int mediumButtonWidth = R.dimen.zuk_button_medium_button_width;
    public static final int outlinedCornerRadius = R.dimen.zuk_button_outlined_corner_radius;
    public static final int smallButtonHeight = R.dimen.zuk_button_small_button_height;
    public static final int smallTitleSize = R.dimen.zuk_button_small_title_size;
    public static final int strokeWidth = R.dimen.zuk_button_stroke_width;

    /**
     * Private, so the class is never instantiated; it only holds constants.
     */
    private LibDimens() {
    }
}
