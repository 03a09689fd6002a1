/*
 * Reads this process's CPU time and start tick from /proc/<pid>/stat and exposes processor counts,
 * the clock tick rate and elapsed realtime for CpuStatsAggregator's usage math.
 */
package com.zomato.performance.monitoring.cpu

import android.os.Process
import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class CpuUtils {

    /**
     * Returns only the first line, or null after printing the stack trace on an IOException.
     */
    private fun readProcStat(pid: Int): String? {
        val procStatFile = "/proc/$pid/stat"
        try {
            BufferedReader(
                FileReader(procStatFile)
            ).use { reader -> return reader.readLine() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    private val configuredProcessors: Long = Os.sysconf(OsConstants._SC_NPROCESSORS_CONF)
    private val clockTicksPerSec: Long = Os.sysconf(OsConstants._SC_CLK_TCK)

    fun getAvailableProcessors(): Int = Runtime.getRuntime().availableProcessors()

    fun getClockTicksPerSec(): Long = clockTicksPerSec

    fun getCpuTimes(): CpuTimes? {
        val statLine = readProcStat(Process.myPid()) ?: return null
        val stats: List<String> = statLine.split(" ")
        if (stats.size < 22) {
            return null
        }
        // Indexes 13 to 16 hold user, system, and waited-for children's user and system ticks;
        // index 21 holds the process start time in ticks since boot.
        val utime = stats[13].toLong()
        val stime = stats[14].toLong()
        val cutime = stats[15].toLong()
        val cstime = stats[16].toLong()
        val wallTicks = stats[21].toLong()
        val cpuTicks = utime + stime + cutime + cstime
        // Integer division truncates: 250 ticks at 100 per second yields 2 seconds.
        val cpuTimeSeconds = cpuTicks / clockTicksPerSec
        return CpuTimes(cpuTimeSeconds, wallTicks)
    }


    fun getConfiguredProcessors(): Long = configuredProcessors

    fun getElapsedRealtimeSeconds(): Long {
        return SystemClock.elapsedRealtime() / 1000
    }
}
