package resources;

import com.evdara.app.R;

/**
 * Drawable resources of the profile popups under the names that their code uses.
 */
public final class ResIds {
    public static final int successImage = R.drawable.success_image;
}
