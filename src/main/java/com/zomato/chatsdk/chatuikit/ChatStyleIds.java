package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's theme attributes: the no-content view's text takes the theme's secondary text colour.
 */
public final class ChatStyleIds {
    public static final int noContentTextColor = android.R.attr.textColorSecondary;

    public static final int expandable_banner_title_color = android.R.attr.textColorPrimary;

    public static final int titleColorStyle = android.R.attr.textColorPrimary;
    public static final int timerTitleColor = android.R.attr.textColorSecondary;

    private ChatStyleIds() {
    }
}
