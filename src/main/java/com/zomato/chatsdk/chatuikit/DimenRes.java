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

    private DimenRes() {
    }
}
