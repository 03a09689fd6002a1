package com.elsavo.app;

/** The drawables that the code names through com.elsavo.app.DrawableIds. */
public final class DrawableIds {
    public static final int roundedBackground = R.drawable.bg_bottom_sheet;

    private DrawableIds() {
    }
}
