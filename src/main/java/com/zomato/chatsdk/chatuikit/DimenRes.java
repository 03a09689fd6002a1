package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's dimensions, as R names them.
 */
public final class DimenRes {
    public static final int feedbackRateImageSize = R.dimen.chat_sdk_feedback_rate_image_size;
    public static final int feedbackRateImagePadding = R.dimen.chat_sdk_feedback_rate_image_padding;

    public static final int loadingDotSize = R.dimen.chat_ui_loading_dot_size;
    public static final int loadingDotBounceHeight = R.dimen.chat_ui_loading_dot_bounce_height;
    public static final int loadingDotSpacing = R.dimen.chat_ui_loading_dot_spacing;
    public static final int input_horizontal_padding = R.dimen.chat_ui_input_horizontal_padding;
    public static final int input_vertical_padding = R.dimen.chat_ui_input_vertical_padding;
    public static final int input_min_height = R.dimen.chat_ui_input_min_height;

    public static final int form_button_corner_radius = R.dimen.chat_ui_form_button_corner_radius;
    public static final int form_button_stroke_width = R.dimen.chat_ui_form_button_stroke_width;

    public static final int ITEM_SPACING = R.dimen.chat_ui_form_item_spacing;

    public static final int borderWidth = R.dimen.chat_ui_agent_border_width;
    public static final int cornerRadius = R.dimen.chat_ui_agent_corner_radius;
    public static final int timerSizeLarge = R.dimen.chat_ui_timer_size_large;
    public static final int timerSizeSmall = R.dimen.chat_ui_timer_size_small;
    public static final int timerMargin = R.dimen.chat_ui_timer_margin;
    public static final int timerTrackThickness = R.dimen.chat_ui_timer_track_thickness;
    public static final int timerTrackThicknessSmall = R.dimen.chat_ui_timer_track_thickness_small;

    private DimenRes() {
    }
}
