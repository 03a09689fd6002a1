/*
 * Gathers the UI library's default colour resource ids as static constants, so other code can name
 * them through this one class; each field's value is an R.color id, not an ARGB colour.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's default colour resources.
 */
public final class AtomDefaults {
    /**
     * Resolve each id with a Context (for example ContextCompat.getColor) before painting; passing
     * the id straight in as a colour would paint the id's own bits.
     */
    public static final int defaultBackgroundRes = R.color.atomic_default_background;
    public static final int search_bar_background = R.color.search_bar_background;
    public static final int search_bar_stroke = R.color.search_bar_stroke;
    public static final int search_bar_ambient_shadow = R.color.search_bar_ambient_shadow;
    public static final int search_bar_spot_shadow = R.color.search_bar_spot_shadow;
    public static final int search_auto_complete_text = R.color.search_auto_complete_text;
    /**
     * These three switch defaults map to the z_switch_ resources; the thumb has separate checked
     * and unchecked ids while the track has one.
     */
    public static final int defaultThumbCheckedColor = R.color.z_switch_thumb_checked;
    public static final int defaultThumbUncheckedColor = R.color.z_switch_thumb_unchecked;
    public static final int defaultTrackColor = R.color.z_switch_track;
    public static final int defaultBorderColor = R.color.atomic_default_border;
    public static final int defaultFillColor = R.color.atomic_default_fill;
    public static final int gradientEndColor = R.color.loader_gradient_end;
    public static final int gradientStartColor = R.color.loader_gradient_start;
    public static final int loaderBackgroundColor = R.color.loader_background_color;
    public static final int loaderTextColor = R.color.loader_text_color;

    public static final int iconShadowColor = R.color.icon_shadow_color;
    public static final int iconShadowColorDisabled = R.color.icon_shadow_color_disabled;
    public static final int separatorColor = R.color.separatorColor;
    public static final int tabsSeparatorColor = R.color.tabsSeparatorColor;

    /**
     * Field names here differ from their resources: strokeColor holds camera_mode_stroke, so
     * search by the resource name when tracing where a colour comes from.
     */
    public static final int strokeColor = R.color.camera_mode_stroke;
    public static final int timerTextColor = R.color.camera_timer_text;
    public static final int unselectedTextColor = R.color.camera_mode_unselected_text;

    /**
     * The COLOR_ fields use a constant-style name unlike the rest, yet are R.color ids all the
     * same.
     */
    public static final int COLOR_BLACK = R.color.zstepper_black;
    public static final int COLOR_GREY_400 = R.color.zstepper_grey_400;
    public static final int COLOR_GREY_700 = R.color.zstepper_grey_700;
    public static final int stepper_highlight_color = R.color.stepper_highlight_color;
    public static final int stepper_disabled_color = R.color.stepper_disabled_color;
    public static final int stepper_text_bg_color = R.color.stepper_text_bg_color;
    public static final int stepper_disabled_bg_color = R.color.stepper_disabled_bg_color;

    private AtomDefaults() {
    }
}
