package com.zomato.sushilib;

/** The Sushi views' dimensions (R.dimen). */
public final class SushiDimens {
    public static final int messageContainerPadding = R.dimen.messageContainerPadding;

    public static final int strokeWidth = R.dimen.strokeWidth;
    public static final int cornerRadius = R.dimen.cornerRadius;

    private SushiDimens() {
    }
}
