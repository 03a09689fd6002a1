/*
 * Exposes the two button feedback drawable ids, filled and outlined, under public names.
 */
package com.zomato.ui.lib;

/**
 * The UI library's drawables (R.drawable).
 */
public final class LibDrawables {
    public static final int filledFeedback = R.drawable.zuk_button_filled_feedback;
    public static final int outlinedFeedback = R.drawable.zuk_button_outlined_feedback;

    private LibDrawables() {
    }
}
