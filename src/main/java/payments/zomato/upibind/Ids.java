package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * View ids read by the UPI screens.
 */
public final class Ids {
    public static final int closeIcon = R.id.closeIcon;
    public static final int contentFrame = R.id.contentFrame;
    public static final int contentLayout = R.id.contentLayout;
    public static final int errorGroup = R.id.errorGroup;
    public static final int errorImage = R.id.errorImage;
    public static final int errorText = R.id.errorText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int pageLoader = R.id.pageLoader;
    public static final int retryButton = R.id.retryButton;
    public static final int pageContainer = R.id.upi_page_container;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarActionButton = R.id.upi_toolbar_action_button;
    public static final int toolbarBack = R.id.upi_toolbar_back;
    public static final int toolbarTitle = R.id.upi_toolbar_title;

    private Ids() {
    }
}
