package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Dimensions read by the UPI screens.
 */
public final class Dimens {
    public static final int compactTopSpacing = R.dimen.compactTopSpacing;
    public static final int edgeSpacing = R.dimen.edgeSpacing;
    public static final int first_title_bottom_spacing = R.dimen.first_title_bottom_spacing;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int popular_banks_top_spacing = R.dimen.popular_banks_top_spacing;
    public static final int startSpacing = R.dimen.startSpacing;
}
