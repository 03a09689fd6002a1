@file:JvmName("TrackingHelperKt")

package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AnimationStateStatus
import com.library.zomato.jumbo2.tables.PremiumEventName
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

/**
 * A premium checkout animation event: the state, where its animation is, the order, and on failure
 * the error's description, class and stack trace.
 */
fun track(
    event: PremiumEventName,
    animationStatus: AnimationStateStatus,
    orderId: String?,
    outletId: String?,
    orderAmount: String?,
    showOverlay: Boolean,
    errorDescription: String? = null,
    errorCode: String? = null,
    stacktrace: String? = null
) {
    PaymentsGlobalStore.globalTrackingImpl?.trackData(
        "SDKPremiumCheckoutAnimation", event.name, animationStatus.name,
        listOf(orderId, outletId, orderAmount, showOverlay.toString()).joinToString(","),
        listOfNotNull(errorDescription, errorCode, stacktrace).joinToString("\n").ifEmpty { null }
    )
}

/**
 * A failure of one of the kit's pages, handed to the host's PaymentSdkCommunicator: the page,
 * the short and long messages, the endpoint or other extras, the server's response code (sent
 * with the extras) and the throwable. Nothing is sent before the kit is started.
 */
fun trackNCV(
    cleverTapTitle: String,
    shortMessage: String? = null,
    longMessage: String? = null,
    extras: String? = null,
    responseCode: String? = null,
    throwable: Throwable? = null
) {
    PaymentsGlobalStore.paymentSdkCommunicator?.trackNCV(
        cleverTapTitle,
        shortMessage.orEmpty(),
        longMessage.orEmpty(),
        listOfNotNull(extras, responseCode).joinToString(" "),
        throwable = throwable
    )
}
