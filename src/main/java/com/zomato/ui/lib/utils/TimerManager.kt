package com.zomato.ui.lib.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.zomato.ui.lib.data.TimerData

/**
 * The snippets' shared countdowns, kept under a tag (the snippet's id) so that a view bound again
 * to the same data joins the running countdown instead of starting another. Each countdown ticks
 * once a second on the main thread with the time gone (its data's elapsed seconds, then the time
 * since it started) and finishes at its data's duration.
 */
object TimerManager {

    interface TimerListener {
        fun onTimerTick(elapsedMillis: Long, timerData: TimerData)

        fun onTimerFinished(timerData: TimerData)
    }

    /** A countdown to start: its data, the clock time it starts at (currentTime) and its tag. */
    class TimerRequest(val timerData: TimerData, val startTime: Long, val tag: String)

    class Timer internal constructor(private val request: TimerRequest) {
        private val listeners = LinkedHashSet<TimerListener>()
        private val durationMillis = (request.timerData.duration ?: 0L) * 1000
        private val tick = object : Runnable {
            override fun run() {
                val elapsed = elapsedMillis()
                if (elapsed >= durationMillis) {
                    timers.remove(request.tag)
                    listeners.toList().forEach { it.onTimerFinished(request.timerData) }
                    listeners.clear()
                } else {
                    listeners.toList().forEach { it.onTimerTick(elapsed, request.timerData) }
                    handler.postDelayed(this, TICK_MILLIS)
                }
            }
        }

        fun elapsedMillis(): Long = (request.timerData.elapsed ?: 0L) * 1000 + (currentTime() - request.startTime)

        fun addListener(listener: TimerListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: TimerListener) {
            listeners.remove(listener)
        }

        internal fun start() {
            handler.post(tick)
        }
    }

    private const val TICK_MILLIS = 1000L
    private val handler = Handler(Looper.getMainLooper())
    private val timers = HashMap<String, Timer>()

    fun currentTime(): Long = SystemClock.elapsedRealtime()

    /** The countdown kept under the request's tag, else a new one started; null without a duration. */
    fun getOrCreate(request: TimerRequest): Timer? {
        timers[request.tag]?.let { return it }
        request.timerData.duration ?: return null
        return Timer(request).also {
            timers[request.tag] = it
            it.start()
        }
    }

    /** The running countdown kept under [tag], if any. */
    fun getTimer(tag: String): Timer? = timers[tag]
}
