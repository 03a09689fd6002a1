/*
 * Dimension ids for the timeline stepper's stroke, dashes, item spacing and item size; the fields
 * hold ids, not sizes, so they are resolved through Resources to get pixels for drawing.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's dimension resources for the timeline progress stepper.
 */
public final class DimenRes {
    public static final int timeline_stroke_width = R.dimen.timeline_stroke_width;
    public static final int timeline_dash_length = R.dimen.timeline_dash_length;
    public static final int timeline_item_spacing = R.dimen.timeline_item_spacing;
    public static final int timeline_text_width_offset = R.dimen.timeline_text_width_offset;
    public static final int timeline_default_item_size = R.dimen.timeline_default_item_size;

    private DimenRes() {
    }
}
