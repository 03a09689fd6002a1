/*
 * Feeds hand-made touch events to a tap sequence detector and counts how often its completion hook
 * fires. The expected pattern is five two-finger taps, after a first lift or with one finger still
 * down, followed by a final lift, which completes once. Six taps, or a final lift far later,
 * complete nothing. All events share one down time, and each carries its own offset from it.
 */
package app.melneren

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TapSequenceDetectorTest {

    /**
     * Counts completions across every detector in a test, so the second detector in the last test
     * adds to the same total.
     */
    private var completed = 0
    private val detector = object : TapSequenceDetector() {
        override fun onSequenceComplete() {
            completed++
        }
    }

    private fun event(action: Int, time: Long, pointers: Int = 1): MotionEvent {
        val properties = Array(pointers) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(pointers) { MotionEvent.PointerCoords() }
        // Event times are uptimes, far from zero, as on a device.
        return MotionEvent.obtain(10_000L, 10_000L + time, action, pointers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /**
     * A two-finger tap is modelled as one POINTER_UP with two pointers; every tap in a burst gets
     * the same time.
     */
    private fun twoFingerTaps(count: Int, time: Long) = repeat(count) {
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP, time, pointers = 2))
    }

    @Test
    fun fiveTwoFingerTapsAfterTheFirstLiftOpenTheDebugScreenOnce() {
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 100))
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 200))
        twoFingerTaps(5, 300)
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 400))
        assertEquals(1, completed)
    }

    @Test
    fun fiveTwoFingerTapsWhileOneFingerStaysDownCompleteOnItsLift() {
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        twoFingerTaps(5, 300)
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 400))
        assertEquals(1, completed)
    }

    @Test
    fun tooManyTapsOrALateLiftDoNotComplete() {
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 100))
        // One tap more than the five of the other tests.
        twoFingerTaps(6, 300)
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 400))
        assertEquals(0, completed)

        val late = object : TapSequenceDetector() {
            override fun onSequenceComplete() {
                completed++
            }
        }
        late.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        late.onTouchEvent(event(MotionEvent.ACTION_UP, 100))
        repeat(5) { late.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP, 300, pointers = 2)) }
        // This lift comes 5700 ms after the taps at 300, where the other tests lift at 400.
        late.onTouchEvent(event(MotionEvent.ACTION_UP, 6000))
        assertEquals(0, completed)
    }
}
