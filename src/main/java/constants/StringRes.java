/*
 * Re-exports four of the app's R.string ids under the same names, as two title and subtitle pairs:
 * all_enabled and enable_all.
 */
package constants;

import com.evdara.app.R;

/**
 * String resource ids that the notification settings screen names.
 */
public final class StringRes {
    public static final int all_enabled_title_text = R.string.all_enabled_title_text;
    public static final int enable_all_title_text = R.string.enable_all_title_text;
    public static final int all_enabled_subtitle_text = R.string.all_enabled_subtitle_text;
    public static final int enable_all_subtitle_text = R.string.enable_all_subtitle_text;
}
