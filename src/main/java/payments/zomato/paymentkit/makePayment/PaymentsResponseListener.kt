/*
 * Groups four nested callback interfaces, one per kind of payment request; each declares onStart
 * plus a result callback, and two of them also declare an error callback.
 */
package payments.zomato.paymentkit.makePayment

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.PromoBasedPaymentInstrumentInformation

interface PaymentsResponseListener {

    interface MakePayment {
        fun onStart()

        fun onCompleted(
            info: PaymentCompleteInfo
        )
    }

    interface MakePaymentWithRetry {
        fun onStart()
        fun onCompleted(
            info: MakePaymentWithRetryCompleteInfo
        )
    }

    interface DefaultPaymentMethod {
        fun onStart()
        fun defaultPaymentMethod(
            info: DefaultPaymentInformation
        )
        fun onError(message: String?)
    }

    interface PromoBasedPaymentMethod {
        fun onStart()
        fun onComplete(
            info: PromoBasedPaymentInstrumentInformation
        )
        /**
         * Callers may omit the action data, which then defaults to null; overriding functions
         * inherit this default and cannot redeclare it.
         */
        fun onError(data: ActionItemData? = null)
    }
}
