package com.zomato.chatsdk;

/**
 * The chat SDK's view ids, as R names them.
 */
public final class ChatSdkIds {
    public static final int chatMessagesContainer = R.id.chat_messages_container;
    public static final int chatErrorText = R.id.chat_error_text;
    public static final int chatScrollView = R.id.chat_scroll_view;
    public static final int chatInputField = R.id.chat_input_field;
    public static final int chatSendButton = R.id.chat_send_button;
    public static final int fragmentContainer = R.id.fragment_container;

    private ChatSdkIds() {
    }
}
