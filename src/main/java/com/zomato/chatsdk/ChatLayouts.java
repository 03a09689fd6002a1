/*
 * Holds the chat SDK's layout resource ids as static int fields read from R, so layouts can be
 * named through this one class. It has no state or behaviour and cannot be instantiated.
 */
package com.zomato.chatsdk;

/**
 * The chat SDK's layouts, as R names them.
 */
public final class ChatLayouts {
    /**
     * Each field is an R.layout id, an int for inflation or setContentView, not a view.
     */
    public static final int fragmentTextInputBottomSheet = R.layout.fragment_text_input_bottom_sheet;
    public static final int activityMediaShowcase = R.layout.activity_media_showcase;
    public static final int activityShareLocation = R.layout.activity_share_location;
    public static final int chat_custom_map_fragment = R.layout.chat_custom_map_fragment;

    public static final int activityChatSdkMain = R.layout.activity_chat_sdk_main;
    public static final int fragmentChatMainWindow = R.layout.fragment_chat_main_window;
    public static final int activityFeedback = R.layout.activity_feedback;
    public static final int activityExpandedImage = R.layout.activity_expanded_image;

    public static final int fragment_layout_chat_dialog = R.layout.fragment_layout_chat_dialog;
    public static final int activity_new_ticket = R.layout.activity_new_ticket;
    public static final int chatHeaderLayout = R.layout.chat_header_layout;
    public static final int activityChatGenericListing = R.layout.activity_chat_generic_listing;

    public static final int errorStateBanner = R.layout.error_state_banner;
    /**
     * Named chatFormLayout but holds the chat_form_fragment layout.
     */
    public static final int chatFormLayout = R.layout.chat_form_fragment;
    public static final int chatFormBottomSheet = R.layout.chat_form_bottom_sheet;

    public static final int fragmentMessageFeedback = R.layout.fragment_message_feedback;

    public static final int fragmentImagePreview = R.layout.fragment_image_preview;
    /**
     * Holds chat_image_preview_item, though the field is named imagePreviewItemLayout.
     */
    public static final int imagePreviewItemLayout = R.layout.chat_image_preview_item;

    public static final int action_input_bottom_sheet_type1 = R.layout.action_input_bottom_sheet_type1;

    /**
     * Holds fragment_add_attachment.
     */
    public static final int addAttachment = R.layout.fragment_add_attachment;
    public static final int fragment_item_selection_v2 = R.layout.fragment_item_selection_v2;

    /**
     * Private so the class stays a holder of constants.
     */
    private ChatLayouts() {
    }
}
