package ids;

import com.evdara.app.R;

/**
 * View ids that the name editing screen looks up.
 */
public final class ViewIds {
    public static final int edit_name_close = R.id.edit_name_close;
    public static final int edit_name_et = R.id.edit_name_et;
    public static final int edit_name_error = R.id.edit_name_error;
    public static final int edit_name_submit_btn = R.id.edit_name_submit_btn;
}
