/*
 * Replaces the map's own pinch and double-tap zoom with custom handling once attachMap has
 * supplied a GoogleMap. dispatchTouchEvent counts fingers from the action stream. With two or more
 * fingers down, it turns off every map gesture and sends events to a ScaleGestureDetector, whose
 * span changes become animated zoomBy steps. When the count falls to zero, gestures come back 500
 * ms later through a Handler, and a new multi-finger touch cancels that pending restore. Until
 * attachMap runs, touches go straight to MapView.
 */
package com.zomato.chatsdk.location.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class ChatCustomMapView extends MapView {

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private GoogleMap googleMap;
    /**
     * Fingers currently down, as counted from the actions in dispatchTouchEvent.
     */
    private int pointerCount = 0; // keep track of pointer/finger
    /**
     * Event time of the last zoom step, used to space steps at least 50 ms apart.
     */
    private long lastScaleTime = 0;
    /**
     * -1 means no baseline span has been recorded yet for the current pinch.
     */
    private float lastSpan = -1;
    /**
     * Posts the delayed gesture restore; disableGestures clears it with
     * removeCallbacksAndMessages.
     */
    private Handler handler = new Handler();

    public ChatCustomMapView(Context context) {
        super(context);
    }

    public ChatCustomMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChatCustomMapView(Context context, AttributeSet attributeSet, int definitionStyle) {
        super(context, attributeSet, definitionStyle);
    }

    public ChatCustomMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(gestureDetector == null)
            return super.dispatchTouchEvent(ev);
        // Gets every event before the count is updated, so double taps are seen whatever the
        // finger count.
        gestureDetector.onTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                break;
            case MotionEvent.ACTION_UP:
                pointerCount = 0;
                break;
        }

        // Example: a second finger gives ACTION_POINTER_DOWN and a count of 2, so gestures are
        // disabled. Lifting it leaves 1, which neither disables nor restores. The final ACTION_UP
        // sets 0 and schedules the restore.
        if (pointerCount > 1) {
            disableGestures();
        } else if(pointerCount < 1) {
            scheduleGestureRestore();
        }
        if(pointerCount > 1) {
            // Multi-finger events never reach MapView, so the map runs no pinch handling of its
            // own.
            return scaleDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void disableGestures() {
        handler.removeCallbacksAndMessages(null);
        // Scroll-gesture state is the check, so the disable call is skipped when gestures are
        // already off.
        if(googleMap!=null && googleMap.getUiSettings().isScrollGesturesEnabled())
            googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    private void scheduleGestureRestore() {
        // Posts only while gestures are off, so an ordinary single-finger touch schedules nothing.
        if(googleMap!=null && !googleMap.getUiSettings().isScrollGesturesEnabled())
            handler.postDelayed(() -> enableGestures(), 500);
    }

    public void attachMap(GoogleMap googleMap) {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The first callback of a pinch only records a baseline span. Later callbacks at
                // least 50 ms apart zoom by the ratio to that baseline and then move the baseline
                // to the current span.
                if (lastSpan == -1) {
                    lastSpan = detector.getCurrentSpan();
                } else if (detector.getEventTime() - lastScaleTime >= 50) {
                    lastScaleTime = detector.getEventTime();
                    // The 50 ms animation matches the step spacing, so one step ends as the next
                    // may begin.
                    ChatCustomMapView.this.googleMap.animateCamera(CameraUpdateFactory.zoomBy(computeZoomLevel(detector.getCurrentSpan(), lastSpan)), 50, null);
                    lastSpan = detector.getCurrentSpan();
                }
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Resetting at both the start and the end of a pinch keeps an old span from
                // carrying into the next pinch.
                lastSpan = -1;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                lastSpan = -1;
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Turns map gestures off before zooming in one level over 400 ms; the next
                // ACTION_UP schedules them back on.
                disableGestures();
                ChatCustomMapView.this.googleMap.animateCamera(CameraUpdateFactory.zoomIn(), 400, null);
                return true;
            }
        });
        // Set last; with gestureDetector now non-null, dispatchTouchEvent switches to the custom
        // path.
        this.googleMap = googleMap;
    }

    private float computeZoomLevel(float span, float lastSpan) {
        // Base-1.55 logarithm of the span ratio: spreading from 200 to 310 px gives 1 level in,
        // 310 to 200 gives -1, and equal spans give 0.
        final double zoomIncrement = Math.log(span / lastSpan) / Math.log(1.55d);
        return (float) zoomIncrement;
    }

    private void enableGestures() {
        // Runs only from the posted restore, which was scheduled only while googleMap was
        // non-null.
        googleMap.getUiSettings().setAllGesturesEnabled(true);
    }
}
