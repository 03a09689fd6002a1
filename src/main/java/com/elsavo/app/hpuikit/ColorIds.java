/*
 * Gathers the kit's colour resources as constants in one class. Each field copies an id from the
 * imported R class, and several names point at shared palette entries.
 */
package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * Colour resources of the kit's views.
 */
public final class ColorIds {
    public static final int DEFAULT_COLOR = R.color.DEFAULT_COLOR;
    /**
     * Resolves to the plain white colour resource, not to a kit-specific entry.
     */
    public static final int onPrimaryTextColor = R.color.white;
    public static final int primaryColor = R.color.primaryColor;
    public static final int secondaryTextColor = R.color.sushi_grey;
    public static final int backgroundColor = R.color.hp_popup_background;
    public static final int defaultNudgeBackground = R.color.hp_nudge_default_background;
    public static final int defaultTextColor = R.color.hp_popup_default_text;
    public static final int orderStatusText = R.color.hp_order_status_text;
    public static final int negativeCtaTextColor = R.color.hp_negative_cta_text;
    public static final int selectedTextColor = R.color.hp_popup_selected_text;
}
