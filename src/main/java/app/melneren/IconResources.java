package app.melneren;

import com.evdara.app.R;

/**
 * Icons under the names that the popups use.
 */
public final class IconResources {
    public static final int fallbackIcon = R.drawable.default_icon;
}
