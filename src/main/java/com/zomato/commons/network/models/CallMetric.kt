/*
 * Mutable holder of one call's timings and connection details, starting at zero times, an empty
 * address and an established state.
 */
package com.zomato.commons.network.models

import com.library.zomato.jumbo2.tables.AppRequestMetric

data class CallMetric(
    var connectTime : Long = 0,
    var resolveTime : Long = 0,
    var ipAddress: String = "",
    var connectionState: AppRequestMetric.ConnectionState = AppRequestMetric.ConnectionState.ESTABLISHED,
    private var responseTime : Long = 0
) {
    /**
     * Only the three timings are printed; ipAddress and connectionState are left out.
     */
    override fun toString(): String {
        return "connectTime : $connectTime" +
                " ,  resolveTime : $resolveTime " +
                ", responseTime : $responseTime"
    }
}
