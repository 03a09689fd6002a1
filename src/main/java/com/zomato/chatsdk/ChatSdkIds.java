package com.zomato.chatsdk;

/**
 * The chat SDK's view ids, as R names them.
 */
public final class ChatSdkIds {
    public static final int chatMessagesContainer = R.id.chat_messages_container;
    public static final int chatErrorText = R.id.chat_error_text;

    private ChatSdkIds() {
    }
}
