package resources;

import com.evdara.app.R;

/**
 * Animation resources under the names that the toolbar's code and the product details screen use.
 */
public final class AnimRes {
    public static final int countChange = R.anim.cart_change_anim;
    public static final int enter = R.anim.fade_in;
    public static final int exit = R.anim.fade_out;
    public static final int fragmentEnter = R.anim.payments_slide_in_right;
    public static final int fragmentExit = R.anim.payments_slide_out_left;
    public static final int fragmentPopEnter = R.anim.fragment_pop_enter;
    public static final int fragmentPopExit = R.anim.fragment_pop_exit;
}
