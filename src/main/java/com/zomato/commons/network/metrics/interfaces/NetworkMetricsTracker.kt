package com.zomato.commons.network.metrics.interfaces

/** Hears of each tagged request's network events. */
interface NetworkMetricsTracker {
    fun onNetworkEvent()
}
