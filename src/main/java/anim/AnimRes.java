package anim;

import com.evdara.app.R;

/**
 * Animation resources under the names that the pop-up screens use when they close.
 */
public final class AnimRes {
    public static final int enterAnim = R.anim.fade_in;
    public static final int exitAnim = R.anim.fade_out;
}
