/*
 * Coroutine exception handler that reports an uncaught failure to the global tracker and tells the
 * payment options view model to show a toast, ignoring cancellations.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.trackException

class ShowToastExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: PaymentsOptionsViewModelImpl,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        if (exception !is CancellationException) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(exception))
            // Passes null rather than the exception's message, so no failure text from the
            // exception reaches the toast from here.
            viewModel.showToast(null)
        }
    }
}
