package x6;

import com.evdara.app.R;

/**
 * Drawable resources of the checkout and search screens under the names that their code uses.
 */
public final class DrawableIds {
    public static final int categories = R.drawable.categories;
    public static final int close = R.drawable.close;
    public static final int paymentFailed = R.drawable.payment_failed;
}
