/*
 * Tracks performance for one screen and forwards its lifecycle to the kit config in
 * CommonsKitRegistry, skipping each notification when that config is null. onScreenActive notifies
 * the config and, when shouldLogPerf is true, starts the memory and CPU aggregators.
 * onScreenInactive passes the config their results as a PagePerfData, or null when logging is off.
 * onScreenEnd stops both aggregators before notifying the config.
 */
package com.zomato.kits.zcommonscore.base.delegates

import android.util.SparseArray
import com.zomato.kits.zcommonscore.base.interfaces.PagePerfData
import com.zomato.kits.zcommonscore.base.interfaces.ScreenLifecycle
import com.zomato.kits.zcommonscore.init.CommonsKitRegistry
import com.zomato.performance.monitoring.cpu.CpuStats
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemorySnapshot
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator

class ScreenPerfMonitor : ScreenLifecycle {

    private val canonicalNameLazy by lazy { this.javaClass.canonicalName.orEmpty() }

    /**
     * Milliseconds since the epoch at construction, as a string, so each instance gets its own id
     * unless two are built in the same millisecond.
     */
    override val screenSessionId: String = System.currentTimeMillis().toString()
    override val memoryStatsAggregator: MemoryStatsAggregator by lazy { MemoryStatsAggregator() }
    override val cpuStatsAggregator: CpuStatsAggregator by lazy { CpuStatsAggregator() }

    override var shouldLogPerf: Boolean = false
        private set

    /**
     * The delay (in seconds) after which performance stats will be synced.
     */
    override val perfTrackSyncDelayInSec: Long = 5L

    override fun onScreenActive() {
        CommonsKitRegistry.commonsKitConfig?.onScreenActive(this)
        if (shouldLogPerf) {
            // Start collecting performance metrics for this lifecycle
            memoryStatsAggregator.startListening(perfTrackSyncDelayInSec * 1000, useHistory = true)
            cpuStatsAggregator.start(perfTrackSyncDelayInSec * 1000, recordSamples = true)
        }
    }

    override fun onScreenInactive() {
        if (!shouldLogPerf) {
            CommonsKitRegistry.commonsKitConfig?.onScreenInactive(this, null)
            return
        }

        // These stay null until the callbacks below assign them; PagePerfData is built from
        // whatever has been assigned by the time both delivery calls return.
        var memStats: SparseArray<Pair<MemorySnapshot, Long>>? = null
        var cpuStats: SparseArray<Pair<CpuStats, Long>>? = null

        // Gather stats through the aggregators' callbacks
        memoryStatsAggregator.stopAndDeliver(object : MemoryStatsAggregator.ResultCallback {
            override fun onResult(snapshots: SparseArray<Pair<MemorySnapshot, Long>>) {
                memStats = snapshots
            }
        })

        cpuStatsAggregator.deliverStats { samples -> cpuStats = samples }

        CommonsKitRegistry.commonsKitConfig?.onScreenInactive(this, PagePerfData(memStats, cpuStats))
    }

    override fun onScreenStart() {
        CommonsKitRegistry.commonsKitConfig?.onScreenStart(this)
    }

    override fun onScreenEnd() {
        // Stop and reset both aggregators
        memoryStatsAggregator.stopListening()
        cpuStatsAggregator.stop()
        CommonsKitRegistry.commonsKitConfig?.onScreenEnd(this)
    }
}
