package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * Font resources of the kit's views.
 */
public final class FontIds {
    public static final int regular = R.font.atomic_semibold;
}
