/*
 * Collects the dimension resource ids and a few plain numbers that the library's views use as
 * sizes, spacing and defaults. Most fields are R.dimen ids that must be resolved through Resources
 * (getDimensionPixelSize, getDimensionPixelOffset or getDimension) before use. The ViewGroup
 * layout values and the ICON_PADDING numbers are used as they are and are not passed to those
 * calls. Some fields share one resource, so changing that resource moves every field that points
 * to it.
 */
package com.zomato.ui.atomiclib;

import android.view.ViewGroup;

/**
 * The UI library's dimension resources that layouts and data use as defaults.
 */
public final class AtomicConstants {
    /**
     * Resolved, this is a pixel value already scaled for the device, so a text size read from it
     * is set with TypedValue.COMPLEX_UNIT_PX rather than the default sp unit.
     */
    public static final int timerTextSize = R.dimen.camera_timer_text_size;
    public static final int DEFAULT_CORNER_RADIUS = R.dimen.atomic_default_corner_radius;
    /** The media grid's gaps around each tile, and its divider. */
    public static final int HORIZONTAL_PADDING = R.dimen.size_1;
    /**
     * Points to the same resource as HORIZONTAL_PADDING, so both gaps change together.
     */
    public static final int BOTTOM_PADDING = R.dimen.size_1;
    /**
     * Same resource as separatorHeight, so the grid divider and the separators share one height.
     */
    public static final int DIVIDER_HEIGHT = R.dimen.separatorHeight;
    /** The button size (ZButton.setButtonDimension) that data-set buttons take by default: medium. */
    public static final int defaultButtonDimension = 1;
    public static final int DEFAULT_SPACING = R.dimen.atomic_default_spacing;
    /**
     * Each search bar spacing variant (default, small, compact, filter) is its own resource, so
     * one variant can be resized without touching the others.
     */
    public static final int search_bar_drawable_padding = R.dimen.search_bar_drawable_padding;
    public static final int search_bar_stroke_width = R.dimen.search_bar_stroke_width;
    public static final int search_bar_spacing_default = R.dimen.search_bar_spacing_default;
    public static final int search_bar_spacing_small = R.dimen.search_bar_spacing_small;
    public static final int search_bar_spacing_compact = R.dimen.search_bar_spacing_compact;
    public static final int search_bar_spacing_filter = R.dimen.search_bar_spacing_filter;
    public static final int search_bar_right_image_size = R.dimen.search_bar_right_image_size;
    public static final int baseSpacing = R.dimen.sushi_spacing_base;
    public static final int buttonElevation = R.dimen.button_elevation;
    public static final int buttonLoaderSpacing = R.dimen.button_loader_spacing;
    public static final int imageTextSpacing = R.dimen.image_text_spacing;
    public static final int bothIndentSeparatorHeight = R.dimen.bothIndentSeparatorHeight;
    public static final int bothIndentSeparatorWidth = R.dimen.bothIndentSeparatorWidth;
    public static final int dotSeparatorHeight = R.dimen.dotSeparatorHeight;
    public static final int iconShadowDx = R.dimen.icon_shadow_dx;
    public static final int iconShadowDy = R.dimen.icon_shadow_dy;
    public static final int iconShadowRadius = R.dimen.icon_shadow_radius;
    public static final int lottieImageDefaultSize = R.dimen.lottie_image_default_size;
    public static final int menuSeparatorHeight = R.dimen.menuSeparatorHeight;
    public static final int menuSeparatorNotchWidth = R.dimen.menuSeparatorNotchWidth;
    public static final int menuSeparatorStrokeWidth = R.dimen.menuSeparatorStrokeWidth;
    public static final int separatorHeight = R.dimen.separatorHeight;
    public static final int overlay_height_offset = R.dimen.overlay_height_offset;
    public static final int progressLoaderSize = R.dimen.progress_loader_size;
    public static final int progressLoaderStrokeWidth = R.dimen.progress_loader_stroke_width;
    public static final int progress_bar_margin = R.dimen.progress_bar_margin;
    public static final int separatorHeightLarge = R.dimen.separatorHeightLarge;
    public static final int separatorIndent = R.dimen.separatorIndent;
    public static final int subtextDotSeparatorHeight = R.dimen.subtextDotSeparatorHeight;
    public static final int tooltipHorizontalPadding = R.dimen.tooltipHorizontalPadding;
    public static final int tooltipVerticalPadding = R.dimen.tooltipVerticalPadding;
    public static final int tooltipVerticalSpacing = R.dimen.tooltip_vertical_spacing;
    public static final int verticalDotSeparatorWidth = R.dimen.verticalDotSeparatorWidth;
    public static final int verticalSeparatorWidth = R.dimen.verticalSeparatorWidth;
    /** Layout sizes of the contact details cards: collapsed wraps its content, expanded fills its parent. */
    public static final int BOTTOM = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Both are negative values from ViewGroup.LayoutParams (MATCH_PARENT is -1, WRAP_CONTENT is
     * -2), not sizes or ids, and go straight into a LayoutParams width or height.
     */
    public static final int EXPANDED_SIZE = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Stepper sizes come in width and height pairs by name (SMALL, SMALL_V2, MEDIUM, LARGE,
     * NORMAL); taking both values from the same pair keeps the proportions the resources define.
     */
    public static final int STEPPER_SMALL_WIDTH = R.dimen.zstepper_v2_stepper_small_width;
    public static final int STEPPER_SMALL_HEIGHT = R.dimen.zstepper_v2_stepper_small_height;
    public static final int STEPPER_SMALL_WIDTH_V2 = R.dimen.zstepper_v2_stepper_small_width_v2;
    public static final int STEPPER_SMALL_HEIGHT_V2 = R.dimen.zstepper_v2_stepper_small_height_v2;
    public static final int STEPPER_MEDIUM_WIDTH = R.dimen.zstepper_v2_stepper_medium_width;
    public static final int STEPPER_MEDIUM_HEIGHT = R.dimen.zstepper_v2_stepper_medium_height;
    public static final int STEPPER_LARGE_WIDTH = R.dimen.zstepper_v2_stepper_large_width;
    public static final int STEPPER_LARGE_HEIGHT = R.dimen.zstepper_v2_stepper_large_height;
    public static final int STEPPER_NORMAL_WIDTH = R.dimen.zstepper_v2_stepper_normal_width;
    public static final int STEPPER_NORMAL_HEIGHT = R.dimen.zstepper_v2_stepper_normal_height;
    public static final int STEPPER_LARGE_ICON_SIZE = R.dimen.zstepper_v2_stepper_large_icon_size;
    public static final int STEPPER_ICON_SIZE = R.dimen.zstepper_v2_stepper_icon_size;
    public static final int STEPPER_DEFAULT_ICON_SIZE = R.dimen.zstepper_v2_stepper_default_icon_size;
    public static final int LARGE_TEXT_SIZE = R.dimen.zstepper_v2_large_text_size;
    public static final int SMALL_TEXT_SIZE = R.dimen.zstepper_v2_small_text_size;
    public static final int MEDIUM_TEXT_SIZE = R.dimen.zstepper_v2_medium_text_size;
    public static final int DEFAULT_TEXT_SIZE = R.dimen.zstepper_v2_default_text_size;
    public static final int DIMEN_POINT_SEVEN = R.dimen.zstepper_v2_dimen_point_seven;
    public static final int SMALL_CORNER_RADIUS = R.dimen.zstepper_v2_small_corner_radius;
    /**
     * The lower-case stepper_ ids are a second set of stepper resources, separate from the
     * zstepper_v2_ ones above.
     */
    public static final int stepper_corner_radius = R.dimen.stepper_corner_radius;
    public static final int stepper_default_spacing = R.dimen.stepper_default_spacing;
    /**
     * Widths and heights pair by their number suffix, width size_1 with height size_1 and so on up
     * to size_5.
     */
    public static final int stepper_width_size_1 = R.dimen.stepper_width_size_1;
    public static final int stepper_height_size_1 = R.dimen.stepper_height_size_1;
    public static final int stepper_width_size_2 = R.dimen.stepper_width_size_2;
    public static final int stepper_height_size_2 = R.dimen.stepper_height_size_2;
    public static final int stepper_width_size_3 = R.dimen.stepper_width_size_3;
    public static final int stepper_height_size_3 = R.dimen.stepper_height_size_3;
    public static final int stepper_width_size_4 = R.dimen.stepper_width_size_4;
    public static final int stepper_height_size_4 = R.dimen.stepper_height_size_4;
    public static final int stepper_width_size_5 = R.dimen.stepper_width_size_5;
    public static final int stepper_height_size_5 = R.dimen.stepper_height_size_5;
    /**
     * Text sizes exist only for no suffix, _2 and _5, not for every size number, so a stepper at
     * another size has to be given one of these explicitly.
     */
    public static final int stepper_text_size = R.dimen.stepper_text_size;
    public static final int stepper_text_size_2 = R.dimen.stepper_text_size_2;
    public static final int stepper_text_size_5 = R.dimen.stepper_text_size_5;
    public static final int stepper_button_text_size_5 = R.dimen.stepper_button_text_size_5;
    /**
     * Plain numbers, not resource ids, so they are not passed to getDimension; the unit they take
     * is decided where they are used.
     */
    public static final int ICON_PADDING = 8;
    public static final int ICON_PADDING_START = 4;
    public static final int ICON_PADDING_END = 12;

    private AtomicConstants() {
    }
}
