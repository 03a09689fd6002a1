/*
 * Samples this process's CPU time on a schedule and turns each pair of consecutive samples into a
 * usage percentage averaged over the configured processors. start calls stop to reset state, then
 * has TaskScheduler run calculateUsage repeatedly; each non-null result becomes lastStats and,
 * when recording, is stored with a timestamp. deliverStats cancels the job and hands the recorded
 * samples to a listener. previousSample and currentSample carry state between ticks, so real usage
 * appears only from the second tick on.
 */
package com.zomato.performance.monitoring.cpu

import android.util.SparseArray
import com.zomato.performance.utils.TaskScheduler
import kotlinx.coroutines.Job
import kotlin.math.max

class CpuStatsAggregator {
    private var previousSample: CpuSample? = null
    private var currentSample: CpuSample? = null
    private var lastStats: CpuStats? = null
    private var listenJob: Job? = null
    private var sampleCount = 0
    private val cpuUtils: CpuUtils = CpuUtils()
    /**
     * Keyed by sampleCount, so keys run 0, 1, 2 in recording order; each value pairs the stats
     * with System.currentTimeMillis().
     */
    private var samples = SparseArray<Pair<CpuStats,Long>>()

    fun interface StatsListener {
        fun onStats(samples: SparseArray<Pair<CpuStats,Long>>)
    }

    interface SampleListener

    fun stop() {
        listenJob?.cancel()
        sampleCount = 0
        samples.clear()
        lastStats = null
    }

    /**
     * Returns null when /proc cannot be read or CPU time did not advance; the first call only
     * seeds the sample and reports 0 usage.
     */
    private fun calculateUsage(): CpuStats? {
        val configuredProcessors = cpuUtils.getConfiguredProcessors()
        val clockTicksPerSec = cpuUtils.getClockTicksPerSec()
        val availableProcessors = cpuUtils.getAvailableProcessors()
        val cpuTimes = cpuUtils.getCpuTimes() ?: return null
        // Process age in seconds: seconds since boot minus the process start tick converted to
        // seconds.
        val uptime =
            cpuUtils.getElapsedRealtimeSeconds() - cpuTimes.startTicks / clockTicksPerSec
        previousSample = currentSample
        currentSample = CpuSample(
            uptime,
            cpuTimes.cpuTimeSeconds
        )
        val currentSample = currentSample!!
        val previousSample = previousSample
        return if (previousSample != null) {
            val timeDelta = currentSample.uptime - previousSample.uptime
            val clockTicksDelta = (
                    currentSample.cpuTime
                            - previousSample.cpuTime)
            if (clockTicksDelta <= 0) {
                // Avoids NaN/Infinite values.
                return null
            }
            // Example: CPU seconds rising by 2 over 4 seconds of uptime with 8 configured
            // processors gives 100 × 0.5 = 50, then 50 / 8 = 6.25.
            val secondsDelta = clockTicksDelta.toFloat() / timeDelta.toFloat()
            val percentagePerCpu = 100 * secondsDelta
            if (percentagePerCpu.isInfinite() || percentagePerCpu.isNaN()) {
                return null
            }
            CpuStats(
                configuredProcessors,
                clockTicksPerSec,
                availableProcessors,
                percentagePerCpu / max(configuredProcessors, 1L)
            )
        } else {
            CpuStats(
                configuredProcessors,
                clockTicksPerSec,
                availableProcessors,
                0f
            )
        }
    }

    fun start(
        interval: Long,
        immediate: Boolean = true,
        recordSamples: Boolean = false,
        listener: SampleListener? = null,
    ) {
        stop()
        listenJob = TaskScheduler.schedule(interval, immediate) {
            lastStats = calculateUsage()
            lastStats?.run {
                if (recordSamples) {
                    samples.put(sampleCount, Pair(this,System.currentTimeMillis()))
                    sampleCount += 1
                }

            }
        }
    }

    fun deliverStats(listener: StatsListener? = null) {
        listenJob?.cancel()
        listener?.onStats(samples)
    }

}
