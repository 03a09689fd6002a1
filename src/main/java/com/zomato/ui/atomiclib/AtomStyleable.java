package com.zomato.ui.atomiclib;

/**
 * The UI library's styleable attributes.
 */
public final class AtomStyleable {
    public static final int[] ZTextView = R.styleable.ZTextView;
    public static final int ZTextView_textViewType = R.styleable.ZTextView_textViewType;

    private AtomStyleable() {
    }
}
