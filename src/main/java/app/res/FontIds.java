package app.res;

import com.evdara.app.R;

/**
 * Fonts of the offer products rail under the names that its code uses.
 */
public final class FontIds {
    public static final int highlightedFont = R.font.atomic_semibold;
    public static final int regularFont = R.font.atomic_regular;

    private FontIds() {
    }
}
