package com.zomato.ui.atomiclib;

/**
 * The UI library's animation resources: the stepper count's slide in and out, forward (adding)
 * and in reverse (removing).
 */
public final class AtomicAnimations {
    public static final int stepper_in_forward = R.anim.stepper_in_forward;
    public static final int stepper_out_forward = R.anim.stepper_out_forward;
    public static final int stepper_in_reverse = R.anim.stepper_in_reverse;
    public static final int stepper_out_reverse = R.anim.stepper_out_reverse;

    private AtomicAnimations() {
    }
}
