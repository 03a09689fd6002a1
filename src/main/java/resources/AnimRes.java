package resources;

import com.evdara.app.R;

/**
 * Animation resources under the names that the toolbar's code uses.
 */
public final class AnimRes {
    public static final int countChange = R.anim.cart_change_anim;
}
