package resources;

import com.evdara.app.R;

/**
 * Font resources under the names that the filter chips use.
 */
public final class FontIds {
    public static final int regular = R.font.atomic_regular;
}
