package app.ids;

import com.evdara.app.R;

/**
 * Drawable resource ids used by the image dialogs and widgets that import this package.
 */
public final class DrawableIds {
    public static final int default_image = R.drawable.default_image;
    public static final int placeholder_image = R.drawable.placeholder_image;
}
