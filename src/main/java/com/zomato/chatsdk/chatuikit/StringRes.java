/*
 * Gives the chat UI kit's string resource ids short names without the chat_ui_ prefix, so code can
 * refer to them by name. Each field is read once from R.string when the class loads, and the class
 * holds nothing else.
 */
package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's strings, as R names them.
 */
public final class StringRes {
    /**
     * Singular and plural forms of the character count text.
     */
    public static final int char_count_single = R.string.chat_ui_char_count_single;
    public static final int char_count_plural = R.string.chat_ui_char_count_plural;
    public static final int icon_send = R.string.chat_ui_icon_send;
    public static final int icon_audio = R.string.chat_ui_icon_audio;
    public static final int icon_plus = R.string.chat_ui_icon_plus;
    public static final int icon_plus_with_background = R.string.chat_ui_icon_plus_with_background;
    public static final int icon_camera = R.string.chat_ui_icon_camera;
    public static final int icon_close = R.string.chat_ui_icon_close;

    /**
     * The private constructor keeps the class a holder of static fields only.
     */
    private StringRes() {
    }
    public static final int icon_download = R.string.chat_ui_icon_download;
    public static final int icon_upload = R.string.chat_ui_icon_upload;
    public static final int icon_stop = R.string.chat_ui_icon_stop;
    /**
     * Unlike the icon_ fields, this name does not match its resource: it points at
     * chat_ui_input_send.
     */
    public static final int rightButtonText = R.string.chat_ui_input_send;
}
