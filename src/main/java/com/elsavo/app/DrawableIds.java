package com.elsavo.app;

/** The drawables that the code names through com.elsavo.app.DrawableIds. */
public final class DrawableIds {
    public static final int roundedBackground = R.drawable.bg_bottom_sheet;
    public static final int mutedIcon = R.drawable.ic_video_muted;
    public static final int unmutedIcon = R.drawable.ic_video_unmuted;

    private DrawableIds() {
    }
}
