/*
 * Builds the Intent for the bank-transfer polling page of PaymentsActivity.
 * generateBankTransferPollingFlowIntent checks that the transaction carries a track id, a message
 * and bank-transfer details. handleBankTransferData then packs them into a BankVerificationIM
 * under "page_data", with the handle "page_bank_transfer_polling".
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.flowfactory.interfaces.BankTransferPollingHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM

class BankTransferPollingHandlerImpl : BankTransferPollingHandler {

    private fun handleBankTransferData(
        context: Context, trackId: String, message: String, bankTransferDetails: BankTransferDetails): Intent {

        val i = Intent(context, PaymentsActivity::class.java)
        i.putExtra("handle", "page_bank_transfer_polling")

        // A missing image URL is passed on as an empty string, so BankVerificationIM.get always
        // receives a non-null String.
        val imageUrl: String = bankTransferDetails.imageUrl ?: ""
        val initModel = BankVerificationIM.get(trackId, message, imageUrl, bankTransferDetails, "")

        i.putExtra("page_data", initModel)
        i.putExtra("track_id", trackId)

        return i
    }

    override fun generateBankTransferPollingFlowIntent(
        context: Context, makePaymentTransaction: MakePaymentTransaction): Intent {

        val trackId = makePaymentTransaction.trackId
        val message = makePaymentTransaction.message
        val bankTransferDetails = makePaymentTransaction.bankTransferDetails

        // If any one of the three is null, this aborts with a RuntimeException. After this check,
        // smart casts let all three pass as non-null parameters.
        if (trackId == null || message == null || bankTransferDetails == null) {
            throw (RuntimeException("[CRASH] bank transfer data not sent"))
        }

        return handleBankTransferData(
            context, trackId, message, bankTransferDetails)
    }

}
