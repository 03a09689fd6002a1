/*
 * Builds the Intent for the redirection page of PaymentsActivity. The order id, amount, checkout
 * and response URLs, track id, autofill data and a localized title all go into a Bundle under
 * "page_data".
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.flowfactory.interfaces.RedirectionHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class RedirectionHandlerImpl : RedirectionHandler {

    override fun generateRedirectionFlowIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {

        val bundle = Bundle()
        bundle.putString("order_id", paymentRequest.orderId)
        bundle.putString("track_id", makePaymentTransaction.trackId)
        // FlowNavigationHelper picks this flow by itself only when checkoutUrl is non-null. With
        // an explicit "redirection" flowType, though, the value written here may be null.
        bundle.putString("checkout_url", makePaymentTransaction.checkoutUrl)
        bundle.putString("response_url", makePaymentTransaction.responseUrl)
        bundle.putString("amount", paymentRequest.transactionAmount)
        // The title is read from resources through the given context, so it follows that context's
        // locale and configuration.
        bundle.putString("title", context.resources.getString(R.string.renamedpayment_card_verification))
        bundle.putSerializable("autofill_data", makePaymentTransaction.autofillData)

        val intent = Intent(context, PaymentsActivity::class.java)
        intent.putExtra("handle", "page_redirection")
        intent.putExtra("page_data", bundle)
        intent.putExtra("track_id", makePaymentTransaction.trackId)

        return intent

    }

}
