package res;

import com.evdara.app.R;

/**
 * Size factors of the offer product card, as float dimension resources: its width and height as a
 * share of the screen width, for the regular and the large card.
 */
public final class Token {
    public static final int widthFactor = R.dimen.offer_product_width_factor;
    public static final int heightFactor = R.dimen.offer_product_height_factor;
    public static final int largeWidthFactor = R.dimen.offer_product_large_width_factor;
    public static final int largeHeightFactor = R.dimen.offer_product_large_height_factor;
}
