/*
 * Holds the Sushi views' dimension resource ids; each field is an R.dimen id, not a pixel size.
 */
package com.zomato.sushilib;

/** The Sushi views' dimensions (R.dimen). */
public final class SushiDimens {
    public static final int messageContainerPadding = R.dimen.messageContainerPadding;

    public static final int strokeWidth = R.dimen.strokeWidth;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int icon_button_padding = R.dimen.icon_button_padding;
    public static final int button_padding = R.dimen.button_padding;

    /**
     * The private constructor keeps callers from making instances.
     */
    private SushiDimens() {
    }
}
