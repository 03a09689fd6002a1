/*
 * Maps each textSizeTypeN field to the atomic_text_size_N dimension resource with the same digit,
 * from 0 to 9; each field holds the resource id.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's dimension resources: the ten text size steps of ZTextView's text view types.
 */
public final class AtomDimens {
    /**
     * Read the actual size with Resources.getDimension or getDimensionPixelSize on one of these
     * ids.
     */
    public static final int textSizeType0 = R.dimen.atomic_text_size_0;
    public static final int textSizeType1 = R.dimen.atomic_text_size_1;
    public static final int textSizeType2 = R.dimen.atomic_text_size_2;
    public static final int textSizeType3 = R.dimen.atomic_text_size_3;
    public static final int textSizeType4 = R.dimen.atomic_text_size_4;
    public static final int textSizeType5 = R.dimen.atomic_text_size_5;
    public static final int textSizeType6 = R.dimen.atomic_text_size_6;
    public static final int textSizeType7 = R.dimen.atomic_text_size_7;
    public static final int textSizeType8 = R.dimen.atomic_text_size_8;
    public static final int textSizeType9 = R.dimen.atomic_text_size_9;

    /**
     * The private constructor keeps the class a holder of ids only.
     */
    private AtomDimens() {
    }
}
