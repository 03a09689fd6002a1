package uiresources;

import com.evdara.app.R;

/**
 * Text appearance styles of the alert box dialog.
 */
public final class Styles {
    public static final int textAppearanceDefault = R.style.TextAppearance_Default;
}
