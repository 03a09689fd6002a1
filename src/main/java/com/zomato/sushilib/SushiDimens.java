package com.zomato.sushilib;

/** The Sushi views' dimensions (R.dimen). */
public final class SushiDimens {
    public static final int messageContainerPadding = R.dimen.messageContainerPadding;

    private SushiDimens() {
    }
}
