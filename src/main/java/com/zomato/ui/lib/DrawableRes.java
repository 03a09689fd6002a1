/*
 * Gives four R.drawable ids camelCase names: scratchOverlay and textCursor stand for
 * scratch_overlay and text_cursor, and the star names match their files.
 */
package com.zomato.ui.lib;

/**
 * The UI library's drawable resources.
 */
public final class DrawableRes {
    public static final int scratchOverlay = R.drawable.scratch_overlay;
    public static final int star_empty = R.drawable.star_empty;
    public static final int star_filled = R.drawable.star_filled;
    public static final int textCursor = R.drawable.text_cursor;

    private DrawableRes() {
    }
}
