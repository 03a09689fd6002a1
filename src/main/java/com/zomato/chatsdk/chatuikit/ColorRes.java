/*
 * Gives the chat UI's colour resource ids Java names that views read through one class. Several
 * names point at the same resource, so editing that colour in the resources changes all of them,
 * while repointing one name here leaves its aliases on the old colour.
 */
package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's colours, as R names them.
 */
public final class ColorRes {
    /**
     * These are resource ids, not colour values: a view resolves one to an ARGB int through
     * Resources before using it.
     */
    public static final int uploadIcon = R.color.chat_ui_upload_icon;
    public static final int uploadSubtitle = R.color.chat_ui_upload_subtitle;

    public static final int expandable_banner_subtitle = R.color.chat_ui_expandable_banner_subtitle;
    public static final int expandable_banner_background = R.color.chat_ui_expandable_banner_background;
    public static final int expandable_banner_border = R.color.chat_ui_expandable_banner_border;

    public static final int loadingDotColor = R.color.chat_ui_loading_dot;

    public static final int textColor = R.color.chat_ui_text;

    /**
     * surface_primary is also reached as surfaceColor, surface, backgroundColor,
     * quick_pills_background and iconTint; border_subtle is also reached as borderColor.
     */
    public static final int surface_primary = R.color.chat_ui_surface_primary;
    public static final int border_subtle = R.color.chat_ui_border_subtle;

    public static final int surfaceColor = R.color.chat_ui_surface_primary;
    public static final int borderColor = R.color.chat_ui_border_subtle;
    public static final int descriptionColor = R.color.chat_ui_agent_description;
    public static final int badgeColor = R.color.chat_ui_badge;
    public static final int timerTrack = R.color.chat_ui_timer_track;
    public static final int timerIndicator = R.color.chat_ui_timer_indicator;
    public static final int timerTextLarge = R.color.chat_ui_timer_text_large;
    public static final int timerFinishedTrack = R.color.chat_ui_timer_finished_track;
    public static final int timerFinishedBackground = R.color.chat_ui_timer_finished_background;

    /**
     * decorationColor takes the window background rather than a surface colour.
     */
    public static final int decorationColor = R.color.chat_ui_window_background;
    public static final int bubbleSender = R.color.chat_ui_bubble_sender;
    public static final int bubbleReceiver = R.color.chat_ui_bubble_receiver;
    public static final int bubbleStateText = R.color.chat_ui_bubble_state_text;
    public static final int bubbleFailedText = R.color.chat_ui_bubble_failed_text;
    public static final int secondary_text = R.color.chat_ui_secondary_text;
    public static final int reply_text = R.color.chat_ui_reply_text;
    public static final int hint_text = R.color.chat_ui_hint_text;
    public static final int surface = R.color.chat_ui_surface_primary;
    /**
     * icon_background and iconBackground name one colour, and input_border and inputBoxStroke name
     * another.
     */
    public static final int icon_background = R.color.chat_ui_input_icon_background;
    public static final int input_border = R.color.chat_ui_input_border;
    public static final int reply_background_sent = R.color.chat_ui_reply_background_sent;
    public static final int reply_background_received = R.color.chat_ui_reply_background_received;
    /**
     * The private constructor keeps the class from being instantiated; fields declared after it
     * are static constants all the same.
     */
    private ColorRes() {
    }
    /**
     * previewIconDefault and footerTextColor reuse the secondary text colour, and titleTextColor
     * reuses the reply text colour.
     */
    public static final int previewIconDefault = R.color.chat_ui_secondary_text;
    public static final int iconTint = R.color.chat_ui_surface_primary;
    public static final int inputBoxStroke = R.color.chat_ui_input_border;
    public static final int iconBackground = R.color.chat_ui_input_icon_background;
    public static final int videoInfoBackground = R.color.chat_ui_video_info_background;
    public static final int videoDurationText = R.color.chat_ui_video_duration_text;
    public static final int progress_icon = R.color.chat_ui_progress_icon;
    /**
     * The two attachment icon colours are separate resources, so each can change on its own.
     */
    public static final int attachmentIconColorPrimary = R.color.chat_ui_attachment_icon_primary;
    public static final int attachmentIconColorSecondary = R.color.chat_ui_attachment_icon_secondary;
    public static final int backgroundColor = R.color.chat_ui_surface_primary;
    public static final int quick_pills_background = R.color.chat_ui_surface_primary;
    public static final int titleTextColor = R.color.chat_ui_reply_text;
    public static final int footerTextColor = R.color.chat_ui_secondary_text;
}
