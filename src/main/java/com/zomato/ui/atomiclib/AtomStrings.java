package com.zomato.ui.atomiclib;

/**
 * The UI library's string resources.
 */
public final class AtomStrings {
    public static final int attached = R.string.attached;
    public static final int detached = R.string.detached;
    public static final int clear_search = R.string.clear_search;
    public static final int right_action_description = R.string.right_action_description;

    public static final int flashAutoIcon = R.string.camera_flash_auto;
    public static final int flashOnIcon = R.string.camera_flash_on;
    public static final int flashOffIcon = R.string.camera_flash_off;

    private AtomStrings() {
    }
}
