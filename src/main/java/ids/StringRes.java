package ids;

import com.evdara.app.R;

/**
 * String resource ids that the name editing screen shows.
 */
public final class StringRes {
    public static final int name_cannot_be_blank = R.string.name_cannot_be_blank;
}
