package com.zomato.ui.lib;

/**
 * The UI library's dimensions that the commons dialogs read (R.dimen).
 */
public final class DimenResources {
    public static final int L3 = R.dimen.L3;

    private DimenResources() {
    }
}
