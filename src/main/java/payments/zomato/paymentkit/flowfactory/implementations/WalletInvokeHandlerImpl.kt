/*
 * Builds the Intent that opens PaymentsActivity on its wallet-invoke page. The transaction's
 * wallet flow data, track id and flow type go in as extras, and the track id is first copied into
 * the flow data object.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.WalletInvokeHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class WalletInvokeHandlerImpl : WalletInvokeHandler {
    override fun generateWalletInvokeFlowIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_wallet_invoke")
            // When walletInvokeFlowData is null, the safe call skips this assignment, and the
            // page_data extra below is put as null.
            makePaymentTransaction.walletInvokeFlowData?.trackId = makePaymentTransaction.trackId
            putExtra("page_data", makePaymentTransaction.walletInvokeFlowData)
            putExtra("track_id", makePaymentTransaction.trackId)
            putExtra("flow_type", makePaymentTransaction.flowType)
        }
    }
}
