/*
 * Lets a WrapContentViewPager animate page changes over a scaled duration. Each constructor calls
 * replaceScroller. That method uses reflection to read the interpolator held in ViewPager's field
 * "H0", wraps it in a DurationScroller, and writes that scroller into the pager's field "H". Any
 * later startScroll call on that scroller multiplies the requested duration by the factor given to
 * setScrollDurationFactor, which starts at 1.0 and so leaves durations unchanged.
 */
package com.zomato.ui.lib.organisms.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * An extension of WrapContentViewPager to modify scroll duration
 */
public class ViewPagerCustomDuration extends WrapContentViewPager {

    /**
     * Stays null if the reflective swap fails, which turns setScrollDurationFactor into a no-op.
     */
    private DurationScroller scroller = null;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        replaceScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    // Swaps the pager's private scroller for one whose duration can be scaled
    private void replaceScroller() {
        // Any exception from the field lookup, access or assignment is swallowed. The interpolator
        // is read with get(null), so "H0" must be a static field.
        try {
            Field field = ViewPager.class.getDeclaredField("H");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("H0");
            interpolator.setAccessible(true);
            scroller = new DurationScroller(getContext(),
                    (Interpolator)interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception ignored) {}
    }

    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller != null) {
            scroller.setDurationFactor(scrollFactor);
        }
    }

    public class DurationScroller extends Scroller {

        private double durationFactor = 1.0f;

        public DurationScroller(Context context) {
            super(context);
        }

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @SuppressLint("NewApi")
        public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Set the factor by which the duration will change
         */
        public void setDurationFactor(double scrollFactor) {
            durationFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales the duration and truncates it to an int. For example, 250 ms with factor 2.0
            // gives 500, 250 with 0.5 gives 125, and 333 with 0.5 gives 166.
            super.startScroll(startX, startY, dx, dy, (int)(duration*durationFactor));
        }
    }
}
