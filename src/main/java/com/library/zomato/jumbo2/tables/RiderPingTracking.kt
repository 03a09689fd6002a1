/*
 * Describes one rider location ping: coordinates, ping status with a rejection reason, the linked
 * entity and service, and app, device and network details.
 */
package com.library.zomato.jumbo2.tables

class RiderPingTracking {

    /**
     * Every field is private and nullable with a null default, so an empty constructor call is
     * valid.
     */
    data class Builder(
        private var pingId: String? = null,
        private var latitude: Double? = null,
        private var longitude: Double? = null,
        private var pingStatus: String? = null,
        private var rejectionReason: String? = null,
        private var entityId: String? = null,
        private var entityType: String? = null,
        private var service: String? = null,
        private var appType: String? = null,
        private var appVersion: String? = null,
        private var OSVersion: String? = null,
        private var deviceName: String? = null,
        private var networkType: String? = null,
        private var networkOperator: String? = null
    )
}
