package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Colours read by the UPI screens.
 */
public final class Colors {
    public static final int noContentBackground = R.color.sushi_white;

    private Colors() {
    }
}
