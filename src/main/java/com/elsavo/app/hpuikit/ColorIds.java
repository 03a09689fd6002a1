package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * Colour resources of the kit's views.
 */
public final class ColorIds {
    public static final int orderStatusText = R.color.hp_order_status_text;
}
