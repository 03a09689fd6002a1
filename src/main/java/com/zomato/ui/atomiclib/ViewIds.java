package com.zomato.ui.atomiclib;

/**
 * The UI library's view ids that its views look up in their own layouts.
 */
public final class ViewIds {
    public static final int button = R.id.button;
    public static final int progressBar = R.id.progressBar;

    private ViewIds() {
    }
}
