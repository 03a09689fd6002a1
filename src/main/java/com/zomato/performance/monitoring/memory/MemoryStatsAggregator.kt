/*
 * Samples process memory and battery level on a TaskScheduler job and can keep each sample with
 * the time it was taken. startListening always calls stopListening first, which cancels any
 * running job and clears the counter, the history and the latest snapshot, so each session starts
 * empty. stopAndDeliver cancels the job but keeps the history and hands it to the callback.
 */
package com.zomato.performance.monitoring.memory

import android.util.SparseArray
import com.zomato.performance.deviceinfo.DeviceInfo2
import com.zomato.performance.utils.TaskScheduler
import kotlinx.coroutines.Job

class MemoryStatsAggregator {
    interface ResultCallback {
        fun onResult(snapshots: SparseArray<Pair<MemorySnapshot, Long>>)
    }

    interface StartOptions

    private val memoryUtils: MemoryUtils = MemoryUtils()

    /**
     * Keyed by sampleCount, so keys run 0, 1, 2… in capture order; each value pairs a snapshot
     * with System.currentTimeMillis at capture.
     */
    private val snapshotHistory = SparseArray<Pair<MemorySnapshot, Long>>()

    private var sampleCount = 0

    private var listeningJob: Job? = null

    private var latestSnapshot: MemorySnapshot? = null

    private fun captureSnapshot(): MemorySnapshot {
        val maxMem = memoryUtils.getMaxMemoryMb()
        val totalMem = memoryUtils.getTotalMemoryMb()
        val availMem = memoryUtils.getFreeMemoryMb()
        val nativeHeapAllocMem = memoryUtils.getNativeAllocatedMb()
        val nativeHeapSizeMem = memoryUtils.getNativeHeapSizeMb()
        val nativeHeapAvailable = memoryUtils.getNativeFreeMb()
        val memPss = memoryUtils.getPssAndPrivateMb()
        val residentMem = memoryUtils.getResidentMemoryMb()
        val batteryLevel = DeviceInfo2.DeviceInfoProvider.getBatteryLevel()

        return MemorySnapshot(
            totalMem,
            availMem,
            maxMem,
            nativeHeapAllocMem,
            nativeHeapSizeMem,
            nativeHeapAvailable,
            memPss.first,
            memPss.second,
            residentMem,
            batteryLevel.toLong()
        )
    }

    fun stopListening() {
        listeningJob?.cancel()
        sampleCount = 0
        snapshotHistory.clear()
        latestSnapshot = null
    }

    /**
     * repeat is passed straight to TaskScheduler.schedule; startOptions is not read.
     */
    fun startListening(intervalMs: Long, repeat: Boolean = true, useHistory: Boolean = false, startOptions: StartOptions? = null) {
        stopListening()

        listeningJob = TaskScheduler.schedule(intervalMs, repeat) {
            // latestSnapshot is overwritten on every run, whether or not history is kept.
            latestSnapshot = captureSnapshot()
            if (useHistory) {
                // Samples are stored only when useHistory is true, so without it stopAndDeliver
                // hands over an empty array.
                snapshotHistory.put(sampleCount, latestSnapshot!! to System.currentTimeMillis())
                sampleCount++
            }
        }
    }

    fun stopAndDeliver(resultCallback: ResultCallback? = null) {
        listeningJob?.cancel()

        // Passes the live snapshotHistory itself, so a later startListening or stopListening
        // clears what the callback received.
        resultCallback?.onResult(snapshotHistory)
    }
}
