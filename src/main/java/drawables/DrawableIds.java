package drawables;

import com.evdara.app.R;

/**
 * Drawable resources of the app under the names that its code uses.
 */
public final class DrawableIds {
    public static final int hp_download_icon = R.drawable.hp_download_icon;
}
