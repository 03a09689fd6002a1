package com.elsavo.app;

/** The view ids that the code names through AppIds. */
public final class AppIds {
    public static final int popupContentCl = R.id.content_container;

    private AppIds() {
    }
}
