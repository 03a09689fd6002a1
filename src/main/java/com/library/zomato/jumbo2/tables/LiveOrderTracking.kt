/*
 * Groups two data holders for order-tracking events, whose private properties come from
 * constructor arguments and default to null.
 */
package com.library.zomato.jumbo2.tables

class LiveOrderTracking {
    data class Builder(
        private var eventName: String? = null,
        private var orderId: String? = null,
        private var resId: String? = null,
        private var eventData: EventData? = null,
    )

    data class EventData(
        private var trackingState: String? = null,
        private var mastHeadScrollSource: String? = null
    )
}
