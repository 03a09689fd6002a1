/*
 * Names the fonts the kit's views use. Four names resolve to atomic_regular and two to
 * atomic_semibold, so changing one resource here changes every name that points to it.
 */
package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * Font resources of the kit's views.
 */
public final class FontIds {
    public static final int regular = R.font.atomic_regular;
    public static final int regularSlotFont = R.font.atomic_regular;
    public static final int selectedSlotFont = R.font.atomic_semibold;
    public static final int defaultFont = R.font.atomic_regular;
    public static final int highlightFont = R.font.atomic_semibold;
    public static final int tooltipFont = R.font.atomic_regular;
}
