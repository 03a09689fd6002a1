package com.zomato.kits.zcommonscore.base.interfaces

import android.util.SparseArray
import com.zomato.performance.monitoring.cpu.CpuStats
import com.zomato.performance.monitoring.memory.MemorySnapshot

/**
 * Snapshot of performance metrics collected for a single screen lifecycle.
 */
data class PagePerfData(
    val memStats: SparseArray<Pair<MemorySnapshot, Long>>? = null,
    val cpuStats: SparseArray<Pair<CpuStats, Long>>? = null
)
