package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's drawables, as R names them.
 */
public final class ChatDrawables {
    public static final int loadingDot = R.drawable.chat_ui_loading_dot;

    public static final int swipeRightIcon = R.drawable.chat_ui_swipe_reply;
    public static final int swipeLeftIcon = R.drawable.chat_ui_swipe_info;
    private ChatDrawables() {
    }
}
