package com.elsavo.app;

/** The view ids that the code names through com.elsavo.app.AppIds. */
public final class AppIds {
    public static final int popupContentCl = R.id.contentContainer;
    public static final int videoPlayer = R.id.player;

    private AppIds() {
    }
}
