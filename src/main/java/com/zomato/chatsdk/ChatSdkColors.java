package com.zomato.chatsdk;

/**
 * The chat SDK's colours, as R names them.
 */
public final class ChatSdkColors {
    public static final int errorBannerDefaultBg = R.color.chat_sdk_error_banner_bg;
    public static final int errorBannerContent = R.color.chat_sdk_error_banner_content;

    private ChatSdkColors() {
    }
}
