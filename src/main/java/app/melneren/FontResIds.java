/*
 * Maps kit font names onto font resource ids of the atomic family.
 */
package app.melneren;

import com.evdara.app.R;

/**
 * Font resources of the kit's views.
 */
public final class FontResIds {
    /**
     * Only REGULAR and unselectedFont map to atomic_regular; the other four map to
     * atomic_semibold.
     */
    public static final int REGULAR = R.font.atomic_regular;
    public static final int selectedFont = R.font.atomic_semibold;
    public static final int unselectedFont = R.font.atomic_regular;
    public static final int addTextFont = R.font.atomic_semibold;
    public static final int largeLabelFont = R.font.atomic_semibold;
    public static final int smallLabelFont = R.font.atomic_semibold;
}
