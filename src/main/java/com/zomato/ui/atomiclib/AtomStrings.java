package com.zomato.ui.atomiclib;

/**
 * The UI library's string resources.
 */
public final class AtomStrings {
    public static final int attached = R.string.attached;
    public static final int detached = R.string.detached;

    private AtomStrings() {
    }
}
