package uiresources;

import com.evdara.app.R;

/**
 * Layout resources of the alert box dialog.
 */
public final class LayoutResources {
    public static final int alertBoxType2 = R.layout.alert_box_type2;
}
