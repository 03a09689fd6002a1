/*
 * Builds the Intent for the direct-polling page of PaymentsActivity.
 * generateDirectPollingFlowIntent requires polling data and wraps the track id in an InitModel.
 * showVPAVerificationView then puts both into a Bundle under the keys "init_model" and
 * "polling_data", and stores that Bundle as "page_data".
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.flowfactory.interfaces.DirectPollingHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.InitModel

class DirectPollingHandlerImpl : DirectPollingHandler {

    private fun showVPAVerificationView(context: Context, initModel: InitModel, pollingData: PollingData): Intent {
        val bundle = Bundle()
        // Both values go in through putSerializable, whose signature requires InitModel and
        // PollingData to be Serializable.
        bundle.putSerializable("init_model", initModel)
        bundle.putSerializable("polling_data", pollingData)

        val intent = Intent(context, PaymentsActivity::class.java)
        intent.putExtra("handle", "page_direct_polling")
        intent.putExtra("page_data", bundle)
        intent.putExtra("track_id", initModel.trackId)
        return intent
    }

    override fun generateDirectPollingFlowIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {

        if (makePaymentTransaction.pollingData == null) {
            throw (RuntimeException("[CRASH] Polling page data not sent"))
        }
        // A null trackId does not abort the flow; it is replaced here, and the same replaced value
        // is what the intent's "track_id" extra receives.
        val initModel = InitModel(
            makePaymentTransaction.trackId ?: "", "")
        return showVPAVerificationView(
            context, initModel, makePaymentTransaction.pollingData!!)
    }

}
