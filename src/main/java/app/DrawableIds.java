package app;

import com.evdara.app.R;

/**
 * Drawable resources under the names that the code of this package uses.
 */
public final class DrawableIds {
    public static final int defaultProductImage = R.drawable.default_product_image;
}
