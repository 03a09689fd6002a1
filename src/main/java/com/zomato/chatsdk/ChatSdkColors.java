/*
 * Holds the chat SDK's colour resource ids, and one theme attribute, as static int fields so
 * colours can be named through this class. It cannot be instantiated.
 */
package com.zomato.chatsdk;

/**
 * The chat SDK's colours, as R names them.
 */
public final class ChatSdkColors {
    public static final int errorBannerDefaultBg = R.color.chat_sdk_error_banner_bg;
    public static final int errorBannerContent = R.color.chat_sdk_error_banner_content;
    public static final int titleColor = R.color.chat_sdk_location_title;
    /**
     * Same resource as strokeColor below, so either name gives the same value.
     */
    public static final int editTextStrokeColor = R.color.chat_sdk_location_edit_text_stroke;
    public static final int myLocationTint = R.color.chat_sdk_location_my_location_tint;
    public static final int backArrowColor = R.color.chat_sdk_location_back_arrow;
    /**
     * Duplicate of editTextStrokeColor.
     */
    public static final int strokeColor = R.color.chat_sdk_location_edit_text_stroke;
    public static final int closeIconColor = R.color.chat_sdk_form_close_icon;

    public static final int blurOverlay = R.color.chat_sdk_message_feedback_blur_overlay;
    public static final int buttonContainerBackground = R.color.chat_sdk_message_feedback_button_container_bg;
    public static final int reactionContainerBackground = R.color.chat_sdk_message_feedback_reaction_container_bg;
    public static final int containerStroke = R.color.chat_sdk_message_feedback_container_stroke;

    public static final int close_icon_color = R.color.chat_sdk_action_input_close_icon;
    public static final int subtitle_text_color = R.color.chat_sdk_action_input_subtitle_text;
    /**
     * Every field up to here is an R.color id, resolved through resources rather than the theme.
     */
    public static final int default_background = R.color.chat_sdk_item_selection_default_background;
    /** The item selection's title colour: a theme colour attribute, as the text builders' colorId takes it. */
    public static final int title_color = android.R.attr.textColorPrimary;

    /**
     * Private so no instance is made.
     */
    private ChatSdkColors() {
    }
}
