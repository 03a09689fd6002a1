/*
 * Gives the chat UI's layout resource ids Java names, which LayoutInflater inflates into the views
 * that use them. No two names here point at the same layout. The class holds only static fields
 * behind a private constructor.
 */
package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's layouts, as R names them.
 */
public final class LayoutRes {
    public static final int chatSdkNoContentView = R.layout.chat_sdk_no_content_view;

    /**
     * Inflating with a parent, even without attaching to it, gives the root view the parent's
     * layout params; inflating with a null parent drops the root's layout_ attributes.
     */
    public static final int fileUploadProgressView = R.layout.file_upload_progress_view;

    public static final int layout_expandable_banner = R.layout.layout_expandable_banner;

    public static final int bottomActionBanner = R.layout.bottom_action_banner;

    /**
     * chat_form_button and chat_form_button_item are two separate layouts.
     */
    public static final int chat_form_button = R.layout.chat_form_button;

    public static final int chat_dynamic_form = R.layout.chat_dynamic_form;
    public static final int chat_form_input = R.layout.chat_form_input;
    public static final int chat_form_button_item = R.layout.chat_form_button_item;

    public static final int agentDetails = R.layout.agent_details_view;
    public static final int circularTimerView = R.layout.circular_timer_view;

    /**
     * message_input_snippet and chatInputSnippet (chat_input_snippet) are separate layouts.
     */
    public static final int message_input_snippet = R.layout.message_input_snippet;
    public static final int chatSectionHeader = R.layout.chat_ui_section_header;
    public static final int emptySnippet = R.layout.chat_ui_empty_snippet;
    public static final int separatorMessageItem = R.layout.chat_ui_separator_message_item;
    private LayoutRes() {
    }

    public static final int participantInfoItem = R.layout.chat_ui_participant_info_item;
    public static final int chatInputSnippet = R.layout.chat_input_snippet;
    public static final int videoInfoView = R.layout.chat_ui_video_info_view;
    public static final int custom_bottom_banner_snippet = R.layout.chat_ui_custom_bottom_banner_snippet;
    public static final int image_bubble_progress_bar = R.layout.chat_ui_image_bubble_progress_bar;
    public static final int chatInputAttachmentView = R.layout.chat_ui_input_attachment_view;
    /**
     * closing_banner_view_type1 and closing_banner_button_item are two separate layouts.
     */
    public static final int closing_banner_view_type1 = R.layout.chat_ui_closing_banner_view_type1;
    public static final int closing_banner_button_item = R.layout.chat_ui_closing_banner_button_item;
    public static final int layout_quick_pills_snippet = R.layout.chat_ui_quick_pills_snippet;
    public static final int localImageItem = R.layout.chat_ui_local_image_item;
    public static final int chatMediaInputField = R.layout.chat_ui_media_input_field;
    public static final int audioItem = R.layout.chat_ui_audio_item;
}
