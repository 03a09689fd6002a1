/*
 * Extension functions that pass an event or exception to a nullable ScreenCallbacks' success or
 * failure callback. They append the global service type and the literal "1.4.5". A null receiver
 * or callback does nothing.
 */
@file:JvmName("TrackingUtilsKt")

package payments.zomato.paymentkit.tracking

import app.navigation.ScreenCallbacks
import payments.zomato.paymentkit.common.PaymentsGlobalStore

fun ScreenCallbacks?.trackData(eventName: String, value1: String? = null, value2: String? = null, value3: String? = null, value4: String? = null) {
    this?.successCallback?.invoke(eventName, value1, value2, value3, value4, PaymentsGlobalStore.globalServiceType, "1.4.5")
}

/**
 * Description:
 * for tracking [exception] is received
 */
fun ScreenCallbacks?.trackException(exception: Exception, message: String? = null) {
    this?.failureCallback?.invoke(exception, message, PaymentsGlobalStore.globalServiceType, "1.4.5")
}
