/*
 * Extends the Google Maps MapView to keep multi-finger touches away from the map's own gestures.
 * dispatchTouchEvent counts the pointers that are down. While more than one is down, it turns off
 * every map gesture and hands the event to a ScaleGestureDetector instead of the map. When none is
 * down, it posts a re-enable 500 ms later. If gestureDetector is null, all events go straight to
 * MapView.
 */
package com.zomato.android.locationkit.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    private GoogleMap googleMap;
    /**
     * Pointers currently down, tracked from the action codes: 1 on the first down, 0 on the last
     * up, and one more or one less for each extra finger.
     */
    private int pointerCount = 0;
    private long lastTouchTime = 0;
    private float lastScale = -1;
    /**
     * Bound to the constructing thread's looper; disableGestures empties its queue so a pending
     * re-enable cannot fire during a multi-finger touch.
     */
    private Handler handler = new Handler();


    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    private void disableGestures() {
        handler.removeCallbacksAndMessages(null);
        // Only the scroll flag is read, so once gestures are off, later events in the same pinch
        // do not rewrite the settings.
        if (googleMap != null && googleMap.getUiSettings().isScrollGesturesEnabled()) {
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    private void scheduleGestureEnable() {
        // Posts only while scroll is off, so lifting a plain one-finger touch schedules nothing.
        if (googleMap != null && !googleMap.getUiSettings().isScrollGesturesEnabled()) {
            handler.postDelayed(this::enableGestures, 500);
        }
    }

    private void enableGestures() {
        googleMap.getUiSettings().setAllGesturesEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);

            final int action = ev.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Absolute values on the first down and last up bring the count back in step
                    // at the start and end of every gesture.
                    pointerCount = 1;
                    break;
                case MotionEvent.ACTION_UP:
                    pointerCount = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerCount++;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    pointerCount--;
                    break;
            }

            // Example: two fingers down gives 2, so gestures go off; lifting one gives 1, which
            // neither disables nor schedules; lifting the last gives 0 and posts the re-enable.
            if (pointerCount > 1) {
                disableGestures();
            } else if (pointerCount < 1) {
                scheduleGestureEnable();
            }

            if (pointerCount > 1) {
                // With two or more fingers down, the event goes only to the scale detector, so
                // MapView and its children never see it.
                return scaleDetector.onTouchEvent(ev);
            } else {
                return super.dispatchTouchEvent(ev);
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
