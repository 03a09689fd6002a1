/*
 * Animation ids copied from R.anim under the names code uses; several names share one resource.
 */
package res;

import com.evdara.app.R;

/**
 * Animation resources of the app under the names that its code uses.
 */
public final class AnimRes {
    /**
     * ENTER, enter, popEnter and transition all hold R.anim.fade_in, and EXIT, exit and popExit
     * all hold R.anim.fade_out, so these names are the same id.
     */
    public static final int ENTER = R.anim.fade_in;
    public static final int EXIT = R.anim.fade_out;
    public static final int anim_slide_down = R.anim.anim_slide_down;
    public static final int anim_slide_up = R.anim.anim_slide_up;
    public static final int enter = R.anim.fade_in;
    public static final int exit = R.anim.fade_out;
    public static final int popEnter = R.anim.fade_in;
    public static final int popExit = R.anim.fade_out;
    /**
     * pop_enter and pop_exit point to the fragment pop animations, unlike the fading popEnter and
     * popExit above.
     */
    public static final int pop_enter = R.anim.fragment_pop_enter;
    public static final int pop_exit = R.anim.fragment_pop_exit;
    public static final int transition = R.anim.fade_in;
}
