/*
 * Holds the commons kit's animation ids; sheetEnter and sheetExit are renames of sheet_enter and
 * sheet_exit, so search resources by those names.
 */
package com.zomato.android.zcommons;

/**
 * Animations of the commons kit (R.anim).
 */
public final class AnimRes {
    public static final int filters_layout_animation = com.zomato.android.zcommons.R.anim.filters_layout_animation;
    public static final int sheetEnter = com.zomato.android.zcommons.R.anim.sheet_enter;
    public static final int sheetExit = com.zomato.android.zcommons.R.anim.sheet_exit;

    private AnimRes() {
    }
}
