/*
 * Gives the chat UI's dimension resource ids Java names. Each value is a resource id, not a size:
 * a view gets pixels by resolving it, for example with Resources.getDimensionPixelSize, and using
 * the id itself as a pixel count would give an unrelated number. Some names are aliases of one
 * resource, noted beside them.
 */
package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's dimensions, as R names them.
 */
public final class DimenRes {
    /**
     * The two feedback-rate sizes come from chat_sdk-prefixed resources, unlike most of the
     * chat_ui ones below.
     */
    public static final int feedbackRateImageSize = R.dimen.chat_sdk_feedback_rate_image_size;
    public static final int feedbackRateImagePadding = R.dimen.chat_sdk_feedback_rate_image_padding;

    /**
     * The loading dot's size, bounce height and spacing are three resources, so each can be tuned
     * on its own.
     */
    public static final int loadingDotSize = R.dimen.chat_ui_loading_dot_size;
    public static final int loadingDotBounceHeight = R.dimen.chat_ui_loading_dot_bounce_height;
    public static final int loadingDotSpacing = R.dimen.chat_ui_loading_dot_spacing;
    public static final int input_horizontal_padding = R.dimen.chat_ui_input_horizontal_padding;
    public static final int input_vertical_padding = R.dimen.chat_ui_input_vertical_padding;
    public static final int input_min_height = R.dimen.chat_ui_input_min_height;

    public static final int form_button_corner_radius = R.dimen.chat_ui_form_button_corner_radius;
    public static final int form_button_stroke_width = R.dimen.chat_ui_form_button_stroke_width;

    /**
     * ITEM_SPACING and item_spacing differ only in case yet name different resources: the form's
     * item spacing and the item selection's.
     */
    public static final int ITEM_SPACING = R.dimen.chat_ui_form_item_spacing;

    /**
     * borderWidth and cornerRadius come from the agent resources, not the input or bubble ones.
     */
    public static final int borderWidth = R.dimen.chat_ui_agent_border_width;
    public static final int cornerRadius = R.dimen.chat_ui_agent_corner_radius;
    /**
     * The timer has separate large and small sizes and separate track thicknesses.
     */
    public static final int timerSizeLarge = R.dimen.chat_ui_timer_size_large;
    public static final int timerSizeSmall = R.dimen.chat_ui_timer_size_small;
    public static final int timerMargin = R.dimen.chat_ui_timer_margin;
    public static final int timerTrackThickness = R.dimen.chat_ui_timer_track_thickness;
    public static final int timerTrackThicknessSmall = R.dimen.chat_ui_timer_track_thickness_small;

    public static final int bottomSpacing = R.dimen.chat_ui_window_bottom_spacing;
    public static final int defaultBottomSpacing = R.dimen.chat_ui_window_default_bottom_spacing;
    public static final int sidePadding = R.dimen.chat_ui_window_side_padding;
    public static final int swipeSpacing = R.dimen.chat_ui_window_swipe_spacing;
    public static final int bubblePadding = R.dimen.chat_ui_bubble_padding;
    public static final int bubbleCornerRadius = R.dimen.chat_ui_bubble_corner_radius;
    /**
     * input_padding and its two multiline variants are separate resources, so single-line and
     * multiline inputs can be padded differently.
     */
    public static final int input_padding = R.dimen.chat_ui_input_padding;
    public static final int input_padding_multiline = R.dimen.chat_ui_input_padding_multiline;
    public static final int input_padding_bottom_multiline = R.dimen.chat_ui_input_padding_bottom_multiline;
    public static final int icon_text_size = R.dimen.chat_ui_input_icon_text_size;
    public static final int plus_icon_text_size = R.dimen.chat_ui_input_plus_icon_text_size;
    public static final int close_icon_text_size = R.dimen.chat_ui_input_close_icon_text_size;
    public static final int preview_icon_size = R.dimen.chat_ui_input_preview_icon_size;
    public static final int input_corner_radius = R.dimen.chat_ui_input_corner_radius;
    public static final int input_border_width = R.dimen.chat_ui_input_border_width;
    /**
     * The private constructor keeps the class from being instantiated; fields after it are static
     * constants all the same.
     */
    private DimenRes() {
    }
    /**
     * These are aliases of earlier fields: previewIconSize of preview_icon_size, leftIconTextSize
     * of plus_icon_text_size, iconTextSize of icon_text_size, inputBoxCornerRadius of
     * input_corner_radius and inputBoxStrokeWidth of input_border_width.
     */
    public static final int previewIconSize = R.dimen.chat_ui_input_preview_icon_size;
    public static final int leftIconTextSize = R.dimen.chat_ui_input_plus_icon_text_size;
    public static final int iconTextSize = R.dimen.chat_ui_input_icon_text_size;
    public static final int inputBoxCornerRadius = R.dimen.chat_ui_input_corner_radius;
    public static final int inputBoxStrokeWidth = R.dimen.chat_ui_input_border_width;
    public static final int videoInfoCornerRadius = R.dimen.chat_ui_video_info_corner_radius;
    /**
     * default_corner_radius is a separate resource from the bubble, input and video info corner
     * radii.
     */
    public static final int default_corner_radius = R.dimen.chat_ui_default_corner_radius;
    public static final int progress_background_radius = R.dimen.chat_ui_progress_background_radius;
    public static final int progress_icon_size = R.dimen.chat_ui_progress_icon_size;
    public static final int progress_stop_icon_size = R.dimen.chat_ui_progress_stop_icon_size;
    /**
     * Attachment icons take their size, maximum text size, paddings and background size from
     * separate resources. The first icon has its own start padding besides the shared horizontal
     * padding.
     */
    public static final int attachmentIconSize = R.dimen.chat_ui_attachment_icon_size;
    public static final int attachmentIconMaxTextSize = R.dimen.chat_ui_attachment_icon_max_text_size;
    public static final int attachmentFirstIconPaddingStart = R.dimen.chat_ui_attachment_first_icon_padding_start;
    public static final int attachmentIconPaddingHorizontal = R.dimen.chat_ui_attachment_icon_padding_horizontal;
    public static final int attachmentIconPaddingVertical = R.dimen.chat_ui_attachment_icon_padding_vertical;
    public static final int attachmentIconBackgroundSize = R.dimen.chat_ui_attachment_icon_background_size;
    public static final int spacing = R.dimen.chat_ui_attachment_container_spacing;
    /**
     * The closing banner's spacing below its buttons and its spacing when it has no title come
     * from two resources.
     */
    public static final int button_bottom_spacing = R.dimen.chat_ui_closing_banner_button_bottom_spacing;
    public static final int no_title_spacing = R.dimen.chat_ui_closing_banner_no_title_spacing;
    public static final int pillDrawablePadding = R.dimen.chat_ui_pill_drawable_padding;
    public static final int item_spacing = R.dimen.chat_sdk_item_selection_item_spacing;
    public static final int divider_height = R.dimen.chat_sdk_item_selection_divider_height;
    public static final int fieldBottomMargin = R.dimen.chat_ui_media_input_field_bottom_margin;
    public static final int attachmentButtonSpacing = R.dimen.chat_ui_attachment_button_spacing;
}
