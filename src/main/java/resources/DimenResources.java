package resources;

import com.evdara.app.R;

/**
 * Dimensions read by the payment kit's views.
 */
public final class DimenResources {
    public static final int no_content_image_offset = R.dimen.no_content_image_offset;
}
