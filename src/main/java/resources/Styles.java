package resources;

import com.evdara.app.R;

/**
 * Themes that the payment kit's sheets inflate their views in.
 */
public final class Styles {
    public static final int bottom_sheet_theme = R.style.bottom_sheet_theme;
}
