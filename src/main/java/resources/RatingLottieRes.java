package resources;

import com.evdara.app.R;

/**
 * Animations of the rating captions, one for each of the five ratings.
 */
public final class RatingLottieRes {
    public static final int lottieRating1 = R.raw.rating_animation;
    public static final int lottieRating2 = R.raw.rating_animation;
    public static final int lottieRating3 = R.raw.rating_animation;
    public static final int lottieRating4 = R.raw.rating_animation;
    public static final int lottieRating5 = R.raw.rating_animation;
}
