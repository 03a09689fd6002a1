package uiresources;

import com.evdara.app.R;

/**
 * Colour resources of the alert box dialog.
 */
public final class ColorResources {
    public static final int borderColor = R.color.border_color;
}
