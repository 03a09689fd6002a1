package com.zomato.kits.zcommonscore;

import com.zomato.android.zcommons.R;

/**
 * Button texts of the commons permission dialogs (R.string).
 */
public final class CommonsStrings {
    public static final int cancel = R.string.cancel;
    public static final int retry = R.string.retry;
    public static final int settings = R.string.settings;

    private CommonsStrings() {
    }
}
