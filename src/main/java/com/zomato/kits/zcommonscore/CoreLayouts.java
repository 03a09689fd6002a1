package com.zomato.kits.zcommonscore;

import com.zomato.android.zcommons.R;

/**
 * Layouts of the commons core views (R.layout).
 */
public final class CoreLayouts {
    public static final int noContentView = R.layout.layout_no_content_view;

    private CoreLayouts() {
    }
}
