package app.melneren;

import com.evdara.app.R;

/**
 * Drawable resources under the names that the delivery popups use.
 */
public final class Drawables {
    public static final int productPlaceholder = R.drawable.product_placeholder;
}
