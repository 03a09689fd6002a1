/*
 * The array and the indices into it come straight from R.styleable.NoContentView. The private
 * constructor keeps the class from being instantiated.
 */
package com.zomato.kits.zcommonscore;

import com.zomato.android.zcommons.R;

/**
 * Styleable attributes of the commons no-content view (R.styleable).
 */
public final class CoreStyleables {
    /**
     * The attribute ids passed to obtainStyledAttributes when the view reads its XML attributes.
     */
    public static final int[] NoContentView = R.styleable.NoContentView;
    /**
     * This and the entries below are positions in the NoContentView array, used to read each
     * attribute from the resulting TypedArray.
     */
    public static final int NoContentView_iconFont = R.styleable.NoContentView_iconFont;
    public static final int NoContentView_image = R.styleable.NoContentView_image;
    public static final int NoContentView_message = R.styleable.NoContentView_message;
    public static final int NoContentView_title = R.styleable.NoContentView_title;
    public static final int NoContentView_type = R.styleable.NoContentView_type;

    private CoreStyleables() {
    }
}
