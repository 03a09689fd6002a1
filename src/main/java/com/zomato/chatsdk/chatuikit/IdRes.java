package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's view ids, as R names them.
 */
public final class IdRes {
    public static final int bottomButton = R.id.bottom_button;
    public static final int centerButton = R.id.center_button;
    public static final int retryScreen = R.id.retry_screen;
    public static final int image = R.id.image;
    public static final int message = R.id.message;
    public static final int title = R.id.title;
    public static final int progressBar = R.id.progress_bar;

    public static final int uploadProgress = R.id.upload_progress;
    public static final int uploadIcon = R.id.upload_icon;
    public static final int uploadTitle = R.id.upload_title;
    public static final int uploadSubtitle = R.id.upload_subtitle;

    private IdRes() {
    }
}
