package ids;

import com.evdara.app.R;

/**
 * Layout resource ids that the name editing screen names.
 */
public final class LayoutIds {
    public static final int activity_edit_name = R.layout.activity_edit_name;
}
