package app.melneren

import android.view.MotionEvent

/**
 * A small, reusable tap-sequence detector.
 *
 * - The first touch down starts a time window of [TAP_TIME_WINDOW] milliseconds.
 * - Every release of the second finger of a two-finger touch counts as a tap.
 * - Once [TARGET_TAPS] taps are counted and the last finger is lifted within
 *   the window, [onSequenceComplete] is invoked.
 */
abstract class TapSequenceDetector {
    /**
     * The count must equal TARGET_TAPS exactly. A sixth two-finger release makes completion
     * impossible until reset.
     */
    private var tapCount: Byte = 0
    private var downTime: Long = 0
    private var tapArmed = false

    abstract fun onSequenceComplete()

    private fun reset(startTime: Long): Unit = run {
        downTime = startTime
        tapArmed = false
        tapCount = 0
    }

    companion object {
        const val TAP_TIME_WINDOW = 5000
        const val TARGET_TAPS = 5
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        val pointerCount = event.pointerCount

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new window starts only on the first touch or after 5000 ms. Touches inside the
                // window keep counting.
                if (downTime == 0L || event.eventTime - downTime > TAP_TIME_WINDOW) {
                    reset(event.downTime)
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The pointer count still includes the finger being lifted. So 2 means one of two
                // fingers was released.
                if (pointerCount == 2) {
                    tapCount++
                } else {
                    // Any other multi-finger release clears the window, forcing a reset on the
                    // next touch down.
                    downTime = 0L
                }
            }

            MotionEvent.ACTION_UP -> {
                // tapArmed is cleared only by reset. Any full lift, including the first after a
                // reset, can complete the sequence.
                if (!tapArmed) {
                    tapArmed = true
                }
                if (tapCount.toInt() == TARGET_TAPS && event.eventTime - downTime < TAP_TIME_WINDOW) {
                    onSequenceComplete()
                    downTime = 0L
                    return true
                }
            }
        }
        return false
    }
}
