package orderdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import app.resources.StringRes

class OrderDetailsViewModel2(
) {

    class CoroutineErrorHandler(
        key: CoroutineContext.Key<*>, private val viewModel: OrderDetailsViewModel2
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Any uncaught failure hides the bottom CTAs and shows the generic bill details error. The
         * exception itself is not inspected.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.bottomCtas.value = false
            viewModel.errorMessage.value = viewModel.app.getString(StringRes.bill_details_error)
        }
    }

    // Restarts the download on failure, giving up after 10 retries.
    class RetryExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: OrderDetailsViewModel2,
        private val retryCount: Int,
        private val param1: String,
        private val param2: String,
        private val param3: String,
        private val param4: String
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A handler built with retryCount 10 still restarts the download and passes 11. The
            // handler holding 11 shows the error.
            if (retryCount <= 10) {
                viewModel.startStatementDownload(
                    param1, param2, param3, param4, retryCount + 1
                )
            } else {
                viewModel.bottomCtas.value = false
                viewModel.errorMessage.value = viewModel.app.getString(StringRes.bill_details_error)
            }
        }
    }
}
