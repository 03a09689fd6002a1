package app.ids;

import com.evdara.app.R;

/**
 * Layout resource ids used by the screens that import this package.
 */
public final class LayoutIds {
    public static final int zoom_image = R.layout.zoom_image;
}
