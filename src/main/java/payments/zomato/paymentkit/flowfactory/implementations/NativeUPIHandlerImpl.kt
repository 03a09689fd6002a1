/*
 * Builds the Intent that opens PaymentsActivity for the native UPI flow of a transaction. The
 * track id, checkout URL and response URL go into a Bundle. When the transaction carries native
 * UPI init data, a serializable NativeUPIModel goes into the same Bundle. The Bundle is attached
 * as the page_data extra, next to the handle and flow_type extras.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.flowfactory.interfaces.NativeUPIHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.upibind.flows.inapp.NativeUPIModel

class NativeUPIHandlerImpl : NativeUPIHandler {

    override fun generateNativeUPIHandler(
        activity: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction,
        paymentInstrument: PaymentInstrument
    ): Intent {
        val b = Bundle()
        b.putString("track_id", transaction.trackId)
        b.putString("checkout_url", transaction.checkoutUrl)
        b.putString("response_url", transaction.responseUrl)
        // The NATIVE_UPI_BUNDLE_DATA entry is added only when nativeUpiInitModel is non-null. The
        // model's URI and package name come from transaction.intent, so both are null when that
        // intent is null.
        transaction.nativeUpiInitModel?.let { nativeUpiInitModel ->
            b.putSerializable(
                "NATIVE_UPI_BUNDLE_DATA",
                NativeUPIModel(
                    transaction.trackId,
                    nativeUpiInitModel.bank_account_id,
                    nativeUpiInitModel.flow_type,
                    transaction.intent?.getUri(),
                    transaction.intent?.packageName()
                ))
        }

        return Intent(activity, PaymentsActivity::class.java)
            .apply {
                putExtra("handle", "page_native_upi")
                putExtra("flow_type", transaction.flowType)
                putExtra("page_data", b)
            }
    }

}
