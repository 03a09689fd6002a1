package uiresources;

import com.evdara.app.R;

/**
 * Dimension resources of the alert box dialog.
 */
public final class DimenResources {
    public static final int borderWidth = R.dimen.border_width;
}
