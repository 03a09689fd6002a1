package com.zomato.kits.zcommonscore;

import com.zomato.android.zcommons.R;

/**
 * Dimensions of the commons core views (R.dimen).
 */
public final class CoreDimens {
    public static final int imagePadding = R.dimen.imagePadding;

    private CoreDimens() {
    }
}
