package com.zomato.ui.lib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout should 'swipe to refresh' only when the vertical swiping occurs,
 * and shouldn't take any action if someone is trying to horizontally scroll a child view - like ViewPager.
 * <p>
 * Use this class in place of the default SwipeRefreshLayout in layouts with ViewPager.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    // If the difference between the initial event and the current event is greater than this
    // we can be fairly sure the swipe is more horizontal than vertical, and we don't want to intercept the event
    private int touchSlop;

    // Initial x position of the touch pointer
    private float downX;

    // Flag keeping track of whether a drag has started, in which case we don't want any child objects to receive the event
    private boolean dragStarted;

    public SwipeRefreshLayout(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    /**
     * The scaled slope grows with screen density, so the horizontal threshold is the same physical
     * distance on every device.
     */
    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * When a touch happens, we need to determine whether the user is trying to swipe vertically or horizontally.
     * If the user is starting a vertical swipe, we want to intercept the entire sequence of events so the
     * event will only be handled by the SwipeRefreshLayout and not by any child objects.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset the drag detection on the initial touch, reading the position from the event
                downX = event.getX();
                this.dragStarted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Check for a horizontal scroll
                float diffX = Math.abs(event.getX() - downX);
                // dragStarted stays true until the next ACTION_DOWN. Once horizontal travel passes
                // the slop, the rest of the gesture is never intercepted, so the child keeps it.
                // For example, a 30px sideways move past a 24px slop does this.
                if (this.dragStarted || (diffX > touchSlop)) {
                    //  If the user starts a horizontal drag, or sufficient movement occurs,
                    //  discard the entire sequence of events to prevent child views from receiving the events
                    this.dragStarted = true;
                    return false;
                }
                break;
        }
        // For vertical scrolling or tapping, go ahead and handle the event the normal way
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The value starts as true so that the catch below can return it unchanged. Exceptions
        // other than IllegalArgumentException still propagate.
        boolean isEventUsed = true;
        try {
            final int x = Math.round(ev.getX());
            final int y = Math.round(ev.getY());
            isEventUsed = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Invalid pointer data: treat the event as consumed
        }
        return isEventUsed;
    }
}
