package payments.zomato.ui.android;

import com.evdara.app.R;

/**
 * Theme attributes read by the payments UI kit.
 */
public final class Attrs {
    public static final int themeColor = R.attr.themeColor;
}
