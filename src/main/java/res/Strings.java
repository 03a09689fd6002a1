package res;

import com.evdara.app.R;

/**
 * Colour resources of the app under the names that its code uses.
 */
public final class Strings {
    public static final int WHITE = R.color.WHITE;
}
