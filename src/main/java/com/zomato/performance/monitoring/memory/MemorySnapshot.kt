package com.zomato.performance.monitoring.memory

import java.io.Serializable

/** Memory use of this process at one sample, in MB, with the battery level in percent. */
data class MemorySnapshot(
    val totalMemMb: Long,
    val freeMemMb: Long,
    val maxMemMb: Long,
    val nativeAllocatedMb: Long,
    val nativeHeapSizeMb: Long,
    val nativeFreeMb: Long,
    val pssMb: Long,
    val privateMb: Long,
    val residentMb: Long,
    val batteryLevel: Long,
) : Serializable
