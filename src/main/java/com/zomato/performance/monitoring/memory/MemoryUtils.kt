/*
 * Reads memory figures for the current process from the Java runtime, android.os.Debug and
 * /proc/<pid>/statm, and converts each to whole megabytes. Byte counts are shifted right by 20 and
 * kilobyte counts divided by 1024, and both round down.
 */
package com.zomato.performance.monitoring.memory

import android.os.Debug
import android.os.Process
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class MemoryUtils {

    /**
     * shr 20 divides by 1,048,576; for example, 3,145,727 bytes gives 2 MB, not 3.
     */
    fun getFreeMemoryMb(): Long = Runtime.getRuntime().freeMemory() shr 20

    fun getMaxMemoryMb(): Long = Runtime.getRuntime().maxMemory() shr 20

    fun getNativeAllocatedMb(): Long = Debug.getNativeHeapAllocatedSize() shr 20

    fun getNativeFreeMb(): Long = Debug.getNativeHeapFreeSize() shr 20

    fun getNativeHeapSizeMb(): Long = Debug.getNativeHeapSize() shr 20

    fun getTotalMemoryMb(): Long = Runtime.getRuntime().totalMemory() shr 20

    /**
     * @return first = total pss
     * @return second = total private
     */
    fun getPssAndPrivateMb(): Pair<Long, Long> {
        // The Debug.MemoryInfo totals are in kilobytes, so dividing by 1024 gives MB; private
        // memory counts both clean and dirty pages.
        val memoryInfo = Debug.MemoryInfo().also(Debug::getMemoryInfo)
        val totalPss = memoryInfo.totalPss / 1024L
        val totalPrivateMem = (memoryInfo.totalPrivateClean + memoryInfo.totalPrivateDirty) / 1024L
        return totalPss to totalPrivateMem
    }

    /**
     * Gives 0 when the statm file can't be read or has fewer than two fields.
     */
    fun getResidentMemoryMb(): Long = readProcStatm(Process.myPid())?.let(::parseResidentMb) ?: 0

    private fun readProcStatm(pid: Int): String? {
        return try {
            BufferedReader(FileReader("/proc/$pid/statm")).use { br -> br.readLine() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun parseResidentMb(statmContent: String): Long {
        val splits = statmContent.split(" ")
        // The second space-separated field of statm is the resident page count; for example, "9000
        // 5120 …" gives 5120 pages, which is 20480 KB, which is 20 MB.
        if (splits.size < 2) return 0
        val pages = splits[1].toInt()
        // Resident pages, counted as 4 KB each
        val sizeKb = pages * 4L
        return sizeKb / 1024L
    }
}
