/*
 * Coroutine exception handler for the pay-bill flow. Any uncaught throwable is sent to the global
 * tracker, when one is set, both as an exception and as a failure-dialog impression event. It is
 * then shown to the user as a generic failure dialog through the helper.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.commons.helpers.ResourceUtils

import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.trackData
import payments.zomato.paymentkit.tracking.trackException

class PayBillExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val impl: BasePaymentHelperImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Both tracking calls are skipped when no global tracker is set, but the dialog is still
        // shown.
        PaymentsGlobalStore.globalTrackingImpl?.let { it.trackException(Exception(exception)) }
        PaymentsGlobalStore.globalTrackingImpl?.let {
            it.trackData(
                "payment_failure_dialog_impression", impl.serviceType,
                "payment_coroutine_exception_error", exception.localizedMessage
            )
        }
        // A host lookup failure gets the error_generic text; every other exception gets
        // something_went_wrong_generic.
        if (exception is UnknownHostException) {
            impl.showPaymentFailure(errorMessage = ResourceUtils.getString(R.string.error_generic))
        } else {
            impl.showPaymentFailure(errorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }
}
