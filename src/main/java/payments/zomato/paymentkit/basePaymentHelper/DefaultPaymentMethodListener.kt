/*
 * Turns the callback-based default payment method lookup into a suspending call. It writes the
 * outcome into the helper's shared fields, refreshes the cart button, and resumes the waiting
 * coroutine. The coroutine is resumed with true on both success and error, so the Boolean result
 * does not tell them apart.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation

internal class DefaultPaymentMethodListener(
    private val impl: BasePaymentHelperImpl,
    private val continuation: Continuation<Boolean>
) : PaymentsResponseListener.DefaultPaymentMethod {
    override fun onStart() {
        impl.isFetchingDefaultPaymentMethod = true
        impl.updateCartButtonData()
    }

    override fun defaultPaymentMethod(
        defaultPaymentInformation: DefaultPaymentInformation
    ) {
        // The `== true` comparison treats a null flag as false.
        impl.showCancelAndMakeOrder = defaultPaymentInformation.showLoaderBeforeOrder == true
        impl.isFetchingDefaultPaymentMethod = false
        impl.defaultPaymentMethodFetchedOnce = true
        // When a change is requested, the instrument is replaced even by null, which clears it.
        // Otherwise only a non-null instrument overwrites the current one.
        if (defaultPaymentInformation.shouldChangePaymentMethod == true) {
            impl.currentPaymentInstrument = defaultPaymentInformation.paymentInstrument
        } else {
            defaultPaymentInformation.paymentInstrument?.let {
                impl.currentPaymentInstrument = it
            }
        }
        impl.zomatoCreditInfo = defaultPaymentInformation.zomatoCreditsInfo
        impl.onDefaultPaymentMethodChanged()
        impl.updateCartButtonData()
        // A Continuation may be resumed only once, so each listener instance serves a single
        // lookup.
        continuation.resume(true)
    }

    override fun onError(message: String?) {
        impl.isFetchingDefaultPaymentMethod = false
        impl.defaultPaymentMethodFetchedOnce = true
        impl.updateCartButtonData()
        continuation.resume(true)
    }

}
