/*
 * Each constant holds the R.id value of the same name, so callers reach the view's ids through
 * this class. The private constructor keeps it from being instantiated.
 */
package com.zomato.kits.zcommonscore;

import com.zomato.android.zcommons.R;

/**
 * View ids of the commons no-content view (R.id).
 */
public final class CoreIds {
    public static final int actionButton = R.id.actionButton;
    public static final int backgroundContainer = R.id.backgroundContainer;
    public static final int iconFont = R.id.iconFont;
    public static final int image = R.id.image;
    public static final int message = R.id.message;
    public static final int messageContainer = R.id.messageContainer;
    public static final int refreshButton = R.id.refreshButton;
    public static final int title = R.id.title;

    private CoreIds() {
    }
}
