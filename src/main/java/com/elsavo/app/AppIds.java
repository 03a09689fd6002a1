package com.elsavo.app;

/** The view ids that the code names through com.elsavo.app.AppIds. */
public final class AppIds {
    public static final int popupContentCl = R.id.contentContainer;

    private AppIds() {
    }
}
