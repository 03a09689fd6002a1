package app.drawables;

import com.evdara.app.R;

/**
 * Drawable resources under the names that the code uses.
 */
public final class DrawableIds {
    public static final int DEFAULT_PLACEHOLDER = R.drawable.placeholder_image;
}
