/*
 * Bundles CPU stats, a memory snapshot and a RAM value into a serializable data class whose fields
 * default to null or 0.
 */
package com.zomato.performance.deviceinfo

import com.zomato.performance.monitoring.cpu.CpuStats
import com.zomato.performance.monitoring.memory.MemorySnapshot
import java.io.Serializable

data class DeviceInfo(
    var deviceCpuInfo: CpuStats? = null,
    var deviceMemoryInfo: MemorySnapshot? = null,
    var deviceRam: Long = 0,
) : Serializable
