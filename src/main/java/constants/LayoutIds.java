package constants;

import com.evdara.app.R;

/**
 * Layout resource ids that the notification settings screen names.
 */
public final class LayoutIds {
    public static final int activity_notification_setting = R.layout.activity_hp_notification_setting;
}
