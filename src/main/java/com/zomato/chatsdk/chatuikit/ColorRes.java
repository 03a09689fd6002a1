package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's colours, as R names them.
 */
public final class ColorRes {
    public static final int uploadIcon = R.color.chat_ui_upload_icon;
    public static final int uploadSubtitle = R.color.chat_ui_upload_subtitle;

    private ColorRes() {
    }
}
