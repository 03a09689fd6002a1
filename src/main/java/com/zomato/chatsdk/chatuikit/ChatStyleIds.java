package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's theme attributes: the no-content view's text takes the theme's secondary text colour.
 */
public final class ChatStyleIds {
    public static final int noContentTextColor = android.R.attr.textColorSecondary;

    private ChatStyleIds() {
    }
}
