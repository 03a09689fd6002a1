@file:JvmName("TrackingHelperKt")

package payments.zomato.paymentkit.tracking

import payments.zomato.paymentkit.common.PaymentsGlobalStore

/**
 * Java callers get overloads taking one to five arguments.
 */
@JvmOverloads
fun track(trackingEventName: String, value1: String? = null, value2: String? = null, value3: String? = null, value4: String? = null) {
    // No event is sent while globalTrackingImpl is null.
    PaymentsGlobalStore.globalTrackingImpl?.trackData(trackingEventName, value1, value2, value3, value4)
}


fun trackException(exception: Exception, message: String?) {
    PaymentsGlobalStore.globalTrackingImpl?.trackException(exception, message)
}
