package com.zomato.kits.zcommonscore;

import com.zomato.android.zcommons.R;

/**
 * Colours of the commons core views (R.color).
 */
public final class CommonsColors {
    public static final int defaultTextColor = R.color.defaultTextColor;

    private CommonsColors() {
    }
}
