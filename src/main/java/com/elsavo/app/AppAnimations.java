/*
 * Gathers animation and raw resource ids into named constants so callers reach them through one
 * class; each field only copies an id from R.
 */
package com.elsavo.app;

/** The animation resources that the code names through AppAnimations. */
public final class AppAnimations {
    public static final int successAnimation = R.raw.success_animation;
    public static final int slideDown = R.anim.anim_slide_down;
    public static final int slideUp = R.anim.anim_slide_up;
    public static final int screenTransition = R.anim.fade_in;
    public static final int fadeOut = R.anim.fade_out;

    private AppAnimations() {
    }
    public static final int cartBounce = R.anim.cart_bounce;
    public static final int flipperSlideIn = R.anim.flipper_in;
    public static final int flipperSlideOut = R.anim.flipper_out;
}
