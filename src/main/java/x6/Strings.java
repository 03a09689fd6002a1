package x6;

import com.evdara.app.R;

/**
 * Colour resources of the regular buys page (its categories button and rail headers) under the
 * names that its code uses.
 */
public final class Strings {
    public static final int ctaText = R.color.ctaText;
    public static final int ctaBackground = R.color.ctaBackground;
    public static final int headerText = R.color.headerText;
    public static final int headerBackground = R.color.headerBackground;
}
