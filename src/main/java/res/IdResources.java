/*
 * View ids copied from R.id that the payment screens look up.
 */
package res;

import com.evdara.app.R;

/**
 * View ids that the payment kit's screens look up.
 */
public final class IdResources {
    public static final int base_center_title_toolbar_back_imageview = R.id.base_center_title_toolbar_back_imageview;
    public static final int content_frame = R.id.content_frame;
    public static final int negativeButton = R.id.negativeButton;
    public static final int noContentView = R.id.noContentView;
    public static final int page_title = R.id.page_title;
    public static final int positiveButton = R.id.positiveButton;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;

    /**
     * The class only carries constants; the private constructor stops anyone making an instance.
     */
    private IdResources() {
    }
}
