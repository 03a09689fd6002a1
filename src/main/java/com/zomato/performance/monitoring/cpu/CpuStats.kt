package com.zomato.performance.monitoring.cpu

import java.io.Serializable

/** One CPU sample of this process: the machine's processors and the share of them it used. */
data class CpuStats(
    val configuredProcessors: Long,
    val clockTicksPerSec: Long,
    val availableProcessors: Int,
    val cpuUsagePercent: Float,
) : Serializable

/** The process's uptime and CPU time, both in seconds, at one sample. */
internal data class CpuSample(val uptime: Long, val cpuTime: Long)

/** The process's CPU time in seconds and its start time in clock ticks, from /proc. */
data class CpuTimes(val cpuTimeSeconds: Long, val startTicks: Long)
