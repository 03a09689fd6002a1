/*
 * Mutable byte and millisecond counters for one measurement window, alongside fixed image, video
 * and cache fields.
 */
package com.zomato.performance.monitoring.network.activity

data class Usage(
    var downloads: Long = 0,
    var uploads: Long = 0,
    var timeTaken: Long = 0
) {
    // Not populated yet; these always stay at zero.
    val imageDownloads = 0L;
    val videoDownloads = 0L;
    val imageCache = CacheUsage();
    val videoCache = CacheUsage();

    data class CacheUsage(
        private val hits : Long = 0,
        private val misses : Long = 0
    ) {
        /**
         * With 3 hits and 1 miss this is 0.75; with no lookups it is 0.0 rather than a division by
         * zero.
         */
        val hitRatio get() = if (hit + miss == 0L) 0.0 else hit.toDouble() / (hit+miss)
        val hit get() = hits
        val miss get() = misses
        override fun toString() = "CacheUsage(hit=$hit, miss=$miss)"
    }

    /**
     * Only the three mutable counters are printed.
     */
    override fun toString() = "Usage(downloads=$downloads," +
            " uploads=$uploads," +
            " timeTaken=$timeTaken)"
}
