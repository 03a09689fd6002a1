package res;

import com.evdara.app.R;

/**
 * Colours that the payment dialogs read.
 */
public final class ColorResources {
    public static final int buttonText = R.color.buttonText;

    private ColorResources() {
    }
    public static final int shimmerBackground = R.color.payments_shimmer_background;
}
