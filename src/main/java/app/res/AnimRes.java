package app.res;

import com.evdara.app.R;

/**
 * Animation resource ids used by the screens of the app package.
 */
public final class AnimRes {
    public static final int enterAnim = R.anim.fade_in;
    public static final int exitAnim = R.anim.fade_out;
}
