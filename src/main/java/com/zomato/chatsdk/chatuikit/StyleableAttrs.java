package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's styleable attributes, as R names them.
 */
public final class StyleableAttrs {
    public static final int[] CircularTimerView = R.styleable.CircularTimerView;
    public static final int CircularTimerView_size = R.styleable.CircularTimerView_size;

    private StyleableAttrs() {
    }
}
