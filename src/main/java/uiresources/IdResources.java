package uiresources;

import com.evdara.app.R;

/**
 * View ids of the alert box dialog.
 */
public final class IdResources {
    public static final int message = R.id.message;
    public static final int icon = R.id.icon;
    public static final int button = R.id.button;
    public static final int container = R.id.container;
}
