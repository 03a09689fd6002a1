package uiattrs;

import com.evdara.app.R;

/**
 * Theme attributes that the kit's views take their default style from.
 */
public final class StyleAttrs {
    public static final int radioButtonStyle = R.attr.radioButtonStyle;
}
