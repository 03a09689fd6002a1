/*
 * Holds two separate attribute arrays, one for the corner radii and one for the scale type, each
 * with its own indices. A TypedArray obtained with one array must be read only with that array's
 * indices.
 */
package styles;

import com.evdara.app.R;

/** The styleables that SushiRoundedImageView reads, under the names it uses. */
public final class SushiStyleable {
    public static final int[] ROUNDED_ATTRS = R.styleable.SushiRoundedImageView;
    public static final int CORNER_RADIUS = R.styleable.SushiRoundedImageView_cornerRadius;
    public static final int CORNER_RADIUS_TOP_RIGHT = R.styleable.SushiRoundedImageView_cornerRadiusTopRight;
    public static final int CORNER_RADIUS_BOTTOM_RIGHT = R.styleable.SushiRoundedImageView_cornerRadiusBottomRight;
    public static final int CORNER_RADIUS_BOTTOM_LEFT = R.styleable.SushiRoundedImageView_cornerRadiusBottomLeft;
    /**
     * This array is read through its own attribute lookup; SCALE_TYPE indexes only this array.
     */
    public static final int[] SCALE_ATTRS = R.styleable.SushiRoundedImageViewScale;
    public static final int SCALE_TYPE = R.styleable.SushiRoundedImageViewScale_android_scaleType;

    private SushiStyleable() {
    }
}
