/*
 * Fade animations that the UPI screens play when a fragment enters and when it leaves.
 */
package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Animations of the UPI screens.
 */
public final class Animations {
    public static final int fragmentEnter = R.anim.fade_in;
    public static final int fragmentExit = R.anim.fade_out;

    private Animations() {
    }
}
