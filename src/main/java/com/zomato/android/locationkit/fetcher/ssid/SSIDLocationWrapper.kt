package com.zomato.android.locationkit.fetcher.ssid

/**
 * A saved location row for one Wi-Fi network name; entry carries the time it was saved.
 */
data class SSIDLocationWrapper(val ssid: String, val entry: Entry? = null) {

    data class Entry(val timestamp: Long? = null)
}
