package com.elsavo.app;

/** The animation resources that the code names through AppAnimations. */
public final class AppAnimations {
    public static final int successAnimation = R.raw.success_animation;

    private AppAnimations() {
    }
}
