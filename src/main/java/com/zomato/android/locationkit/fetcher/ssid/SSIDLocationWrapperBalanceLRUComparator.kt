/*
 * Orders wrappers newest timestamp first; a missing entry or timestamp is compared as 0.
 */
package com.zomato.android.locationkit.fetcher.ssid

class SSIDLocationWrapperBalanceLRUComparator : Comparator<SSIDLocationWrapper> {
    override fun compare(o1: SSIDLocationWrapper, o2: SSIDLocationWrapper): Int {
        return compareValues(o2.entry?.timestamp ?: 0L, o1.entry?.timestamp ?: 0L)
    }
}
