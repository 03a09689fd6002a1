package app.ui.image;

import com.evdara.app.R;

/**
 * Image resources of the app's loaders and banners.
 */
public final class LoaderUtils {
    public static final int placeholderRes = R.drawable.placeholder;

    private LoaderUtils() {
    }
}
