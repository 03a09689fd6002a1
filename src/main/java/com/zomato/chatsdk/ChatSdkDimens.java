package com.zomato.chatsdk;

/**
 * The chat SDK's text colours of the feedback screen, as R names them.
 */
public final class ChatSdkDimens {
    public static final int alertText = R.color.chat_sdk_feedback_alert_text;
    public static final int ratingText = R.color.chat_sdk_feedback_rating_text;

    public static final int dialog_title_text_color = R.color.chat_sdk_dialog_title_text;
    public static final int formTitlePadding = R.dimen.chat_sdk_form_title_padding;

    public static final int itemPadding = R.dimen.chat_sdk_message_feedback_item_padding;
    public static final int separatorMargin = R.dimen.chat_sdk_message_feedback_separator_margin;
    public static final int iconSize = R.dimen.chat_sdk_message_feedback_icon_size;
    public static final int minPanelHeight = R.dimen.chat_sdk_message_feedback_min_panel_height;
    public static final int panelTopPadding = R.dimen.chat_sdk_message_feedback_panel_top_padding;
    /** The item selection's header text type (ZTextView's weight and size digits), not a resource. */
    public static final int header_size = 24;

    private ChatSdkDimens() {
    }
}
