/*
 * Measures one UID's network traffic between calls using TrafficStats byte counters. reset stores
 * a baseline of received bytes, sent bytes and wall-clock time. sample returns the change since
 * the last baseline or sample, moves the baseline to now and adds the change into totalUsage.
 * Without a prior reset the baselines are zero, so the first sample returns the whole counters and
 * the time since the epoch.
 */
package com.zomato.performance.monitoring.network.activity

import android.net.TrafficStats
import android.os.Process

class NetworkUsageManager {
    private var lastRxBytes: Long = 0
    private var lastTxBytes: Long = 0
    private var lastTimeMillis: Long = 0

    val totalUsage: Usage = Usage()

    fun sample(uid: Int? = null): Usage {
        // A null uid means this process's own UID.
        val uid = uid ?: Process.myUid()
        val rxBytes = TrafficStats.getUidRxBytes(uid)
        val txBytes = TrafficStats.getUidTxBytes(uid)
        val currentTime = System.currentTimeMillis()

        val usage = Usage(
            downloads = (rxBytes - lastRxBytes),
            uploads = (txBytes - lastTxBytes),
            timeTaken = (currentTime - lastTimeMillis)
        )

        lastRxBytes = rxBytes
        lastTxBytes = txBytes
        lastTimeMillis = currentTime

        totalUsage.also {
            it.downloads += usage.downloads
            it.uploads += usage.uploads
            it.timeTaken += usage.timeTaken
        }

        return usage
    }

    fun reset(uid : Int? = null) {
        val uid = uid ?: Process.myUid()
        lastTxBytes = TrafficStats.getUidTxBytes(uid)
        lastRxBytes = TrafficStats.getUidRxBytes(uid)
        lastTimeMillis = System.currentTimeMillis()
    }
}
