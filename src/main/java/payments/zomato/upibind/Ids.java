package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * View ids read by the UPI screens.
 */
public final class Ids {
    public static final int errorGroup = R.id.errorGroup;
    public static final int errorImage = R.id.errorImage;
    public static final int errorText = R.id.errorText;
    public static final int pageLoader = R.id.pageLoader;
    public static final int retryButton = R.id.retryButton;

    private Ids() {
    }
}
