package resources;

import com.evdara.app.R;

/**
 * Icons of the rating cells.
 */
public final class RatingIconRes {
    public static final int empty = R.drawable.rating_empty_icon;
    public static final int filled = R.drawable.star_icon;
}
