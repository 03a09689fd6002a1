package com.zomato.ui.lib;

/**
 * The UI library's dimensions that the commons kit's header page reads (R.dimen).
 */
public final class UiLibDimenRes {
    public static final int bottomButtonSpacing = R.dimen.bottomButtonSpacing;

    private UiLibDimenRes() {
    }
}
