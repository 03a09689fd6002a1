/*
 * Blends two packed ARGB integer colours for Android property animations by splitting each into
 * four 8-bit channels and moving each channel linearly by the animation fraction. An instance
 * built by create() forwards evaluate to an inner instance whose delegate is null, and that inner
 * instance does the channel arithmetic.
 */
package com.zomato.ui.atomiclib.utils;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {

    private ArgbEvaluator delegate;

    public static ArgbEvaluator create() {
        return new ArgbEvaluator().setDelegate(new ArgbEvaluator());
    }

    private ArgbEvaluator setDelegate(ArgbEvaluator delegate) {
        this.delegate = delegate;
        return this;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return delegate != null ? delegate.evaluate(fraction, startValue, endValue) : evaluateValues(fraction, startValue, endValue);
    }

    private Object evaluateValues(float fraction, Object start, Object end) {
        int startA = ((Integer) start >> 24) & 0xff;
        int startR = ((Integer) start >> 16) & 0xff;
        int startG = ((Integer) start >> 8) & 0xff;
        int startB = ((Integer) start) & 0xff;
        int endA = ((Integer) end >> 24) & 0xff;
        int endR = ((Integer) end >> 16) & 0xff;
        int endG = ((Integer) end >> 8) & 0xff;
        int endB = ((Integer) end) & 0xff;

        // Each channel moves by the fraction times its difference, truncated toward zero by the
        // int cast: red going from 0 to 255 at fraction 0.5 gives 0 + (int) 127.5 = 127.
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }
}
