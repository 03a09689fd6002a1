package unnamed

import java.util.Timer

object TimerManager {
    // Does nothing.
    fun setEnabled(enabled: Boolean) {
    }

    /** The running auto-scroll timer, set by the view that schedules it. */
    var timer: Timer? = null

    fun cancelTimer() {
        timer?.apply {
            cancel()
            timer?.purge()
        }
    }

    /**
     * Unlike cancelTimer, this also drops the reference, so a later cancelTimer or stopTimer does
     * nothing.
     */
    fun stopTimer() {
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }
}
