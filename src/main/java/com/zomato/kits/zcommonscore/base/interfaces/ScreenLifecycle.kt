package com.zomato.kits.zcommonscore.base.interfaces

import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator

/**
 * A screen (activity, fragment or bottom sheet) whose start, activity and end are measured.
 */
interface ScreenLifecycle {
    val screenSessionId: String
    val shouldLogPerf: Boolean
    val perfTrackSyncDelayInSec: Long
    val memoryStatsAggregator: MemoryStatsAggregator
    val cpuStatsAggregator: CpuStatsAggregator

    fun onScreenStart()
    fun onScreenActive()
    fun onScreenInactive()
    fun onScreenEnd()
}
