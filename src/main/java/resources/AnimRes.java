package resources;

import com.evdara.app.R;

/**
 * Animation resources under the names that the toolbar's code uses.
 */
public final class AnimRes {
    public static final int countChange = R.anim.cart_change_anim;
    public static final int enter = R.anim.fade_in;
    public static final int exit = R.anim.fade_out;
}
