package res;

import com.evdara.app.R;

/**
 * Colour resources of the app under the names that its code uses.
 */
public final class ColorIds {
    public static final int textColor = R.color.textColor;
    public static final int titleColor = R.color.titleColor;
    public static final int tooltipHighlight = R.color.tooltipHighlight;
}
