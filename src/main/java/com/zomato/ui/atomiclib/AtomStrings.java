package com.zomato.ui.atomiclib;

/**
 * The UI library's string resources.
 */
public final class AtomStrings {
    public static final int attached = R.string.attached;
    public static final int detached = R.string.detached;
    public static final int clear_search = R.string.clear_search;
    public static final int right_action_description = R.string.right_action_description;

    private AtomStrings() {
    }
}
