/*
 * Coroutine exception handler that reports an uncaught failure to tracking and switches the
 * payment options view model to its error state.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.tracking.trackNCV

class DisplayErrorExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: PaymentsOptionsViewModelImpl,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // Cancellation is ordinary coroutine shutdown, so it is neither tracked nor shown as an
        // error.
        if (exception !is CancellationException) {
            // Skipped silently when no global tracker is set.
            PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(exception))
            trackNCV("PaymentOptionsFragment", exception.localizedMessage, throwable = exception)
            viewModel.displayErrorState()
        }
    }
}
