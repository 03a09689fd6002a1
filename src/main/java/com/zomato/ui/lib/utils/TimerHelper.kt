package com.zomato.ui.lib.utils

import android.os.SystemClock
import com.zomato.ui.lib.data.TimerData

/**
 * Keeps the snippets' countdowns: one timer for each section, so a section curated again keeps
 * counting from where its timer started instead of starting over.
 */
class TimerHelper private constructor() {

    /** A timer to start: its data (with its duration), the time of the request and its section. */
    class TimerRequest(val timerData: TimerData, val currentTime: Long, val sectionId: String)

    private val timers = HashMap<String, TimerData>()

    /** The section whose snippets are being curated now. */
    private var sectionIdentifier: String? = null

    fun setSectionIdentifier(sectionId: String) {
        sectionIdentifier = sectionId
    }

    fun getCurrentTime(): Long = SystemClock.elapsedRealtime()

    /**
     * The section's running timer; if it has none, or its timer has ended, a new one that starts
     * at the request's time and ends its duration later.
     */
    fun startTimer(request: TimerRequest): TimerData {
        val running = timers[request.sectionId]
        val endTime = running?.endTime
        if (running != null && endTime != null && endTime > request.currentTime) {
            running.lastCurrentTime = request.currentTime
            return running
        }
        val duration = request.timerData.timerDuration ?: 0L
        val timer = request.timerData.copy(
            startTime = request.currentTime,
            endTime = request.currentTime + duration,
            initialStartTime = request.currentTime,
            lastCurrentTime = request.currentTime,
            timerId = request.sectionId
        )
        timers[request.sectionId] = timer
        return timer
    }

    companion object {
        @JvmField
        val HELPER = TimerHelper()
    }
}
