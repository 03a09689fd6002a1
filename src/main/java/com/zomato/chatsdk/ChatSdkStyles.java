package com.zomato.chatsdk;

/**
 * The chat SDK's styles, as R names them.
 */
public final class ChatSdkStyles {
    public static final int bottomSheetDialogTheme = R.style.AppThemeBottomSheetDialogTheme;

    private ChatSdkStyles() {
    }
}
