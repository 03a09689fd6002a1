package app.images;

import com.bumptech.glide.request.RequestOptions;
import com.evdara.app.R;

/**
 * Drawable resources and image load options under the names that the category tiles use.
 */
public final class DrawableIds {
    public static final RequestOptions defaultImageOptions =
            new RequestOptions().placeholder(R.drawable.default_image).error(R.drawable.default_image);
}
