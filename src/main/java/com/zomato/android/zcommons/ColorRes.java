/*
 * Copies color-resource ids from the commons kit's R class into constants with the same names.
 * Each is an id, not a colour value. For example, ContextCompat.getColor(context,
 * ColorRes.titleTextColor) returns the ARGB int, resolved against the context's configuration. So
 * a colour with a night-mode variant gives a different result in dark theme.
 */
package com.zomato.android.zcommons;

/**
 * Colours of the commons kit (R.color).
 */
public final class ColorRes {
    public static final int C = com.zomato.android.zcommons.R.color.C;
    public static final int G = com.zomato.android.zcommons.R.color.G;
    /**
     * This field is named R, and inside this class Java reads a simple name R as this int field
     * before the R class. So every initializer here names R with its full package.
     */
    public static final int R = com.zomato.android.zcommons.R.color.R;
    /**
     * Ids can change when resources are added or removed, so compare or store them only within one
     * build.
     */
    public static final int colorExpandedHeader = com.zomato.android.zcommons.R.color.colorExpandedHeader;
    public static final int colorPrimaryBackground = com.zomato.android.zcommons.R.color.colorPrimaryBackground;
    public static final int colorPrimaryIcon = com.zomato.android.zcommons.R.color.colorPrimaryIcon;
    public static final int darkToolbarTint = com.zomato.android.zcommons.R.color.darkToolbarTint;
    public static final int defaultIndicatorColor = com.zomato.android.zcommons.R.color.defaultIndicatorColor;
    public static final int edge_pill_color = com.zomato.android.zcommons.R.color.edge_pill_color;
    public static final int h = com.zomato.android.zcommons.R.color.h;
    public static final int hl_tag_blue = com.zomato.android.zcommons.R.color.hl_tag_blue;
    public static final int hl_tag_orange = com.zomato.android.zcommons.R.color.hl_tag_orange;
    public static final int icon_cross_color = com.zomato.android.zcommons.R.color.icon_cross_color;
    public static final int indication_orange_highlight = com.zomato.android.zcommons.R.color.indication_orange_highlight;
    public static final int indicatorDefault = com.zomato.android.zcommons.R.color.indicatorDefault;
    public static final int indicatorSelected = com.zomato.android.zcommons.R.color.indicatorSelected;
    public static final int nitro_highlight_text = com.zomato.android.zcommons.R.color.nitro_highlight_text;
    public static final int overlay_background_dark = com.zomato.android.zcommons.R.color.overlay_background_dark;
    public static final int overlay_background_light = com.zomato.android.zcommons.R.color.overlay_background_light;
    public static final int pill_border_color = com.zomato.android.zcommons.R.color.pill_border_color;
    /**
     * The resolved colour comes from the resource's definition, whatever the field name.
     */
    public static final int red_ff5a5f = com.zomato.android.zcommons.R.color.red_ff5a5f;
    public static final int secondary_text = com.zomato.android.zcommons.R.color.secondary_text;
    public static final int separatorColor = com.zomato.android.zcommons.R.color.separatorColor;
    public static final int sheetBackgroundColor = com.zomato.android.zcommons.R.color.sheetBackgroundColor;
    public static final int sheetStrokeColor = com.zomato.android.zcommons.R.color.sheetStrokeColor;
    public static final int snippetBorderColor = com.zomato.android.zcommons.R.color.snippetBorderColor;
    public static final int statusBarColor = com.zomato.android.zcommons.R.color.statusBarColor;
    public static final int subtitleTextColor = com.zomato.android.zcommons.R.color.subtitleTextColor;
    public static final int sushi_disabled_text = com.zomato.android.zcommons.R.color.sushi_disabled_text;
    public static final int sushi_text_secondary_light = com.zomato.android.zcommons.R.color.sushi_text_secondary_light;
    /**
     * An API that sets a status bar colour takes the resolved ARGB int, so pass
     * ContextCompat.getColor of this id rather than the id itself.
     */
    public static final int theme_switch_status_bar = com.zomato.android.zcommons.R.color.theme_switch_status_bar;
    public static final int titleTextColor = com.zomato.android.zcommons.R.color.titleTextColor;
    public static final int toolbar_background_color = com.zomato.android.zcommons.R.color.toolbar_background_color;
    public static final int toolbar_separator_color = com.zomato.android.zcommons.R.color.toolbar_separator_color;
    public static final int x = com.zomato.android.zcommons.R.color.x;
    public static final int z = com.zomato.android.zcommons.R.color.z;

    /**
     * Private so the holder is never instantiated; callers use the static fields.
     */
    private ColorRes() {
    }
}
