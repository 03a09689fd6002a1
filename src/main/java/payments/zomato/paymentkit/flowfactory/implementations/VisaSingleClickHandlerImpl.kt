/*
 * Supports the Visa single click flow in two ways. It stores an enrollment token for a saved card
 * through VSCClientWrapper, and it wraps a whole transaction in an Intent for the caller.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent

import initdata.Account

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.flowfactory.interfaces.VisaSingleClickHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.visasingleclick.VSCClientWrapper

class VisaSingleClickHandlerImpl : VisaSingleClickHandler {

    override fun setVisaSingleClickToken(context: Context, zCard: ZCard, token: String) {

        // The card id is converted with toString and paired with the card's payments user id to
        // form the Account given to the wrapper.
        val cardId: String = zCard.cardId.toString()
        val account = Account(cardId, zCard.paymentsUserId)
        // The wrapper is built with the application context, not the context passed in.
        VSCClientWrapper(context.applicationContext, account)
            .setEnrollmentData(token, false)

    }

    override fun generateVisaSingleClickIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {

        // Unlike the other handlers, this Intent names no target class. It carries only the whole
        // transaction under "transaction_data" and the track id, and paymentRequest is not used.
        val intent = Intent()
        intent.putExtra(
            "transaction_data", makePaymentTransaction)
        intent.putExtra("track_id", makePaymentTransaction.trackId)
        return intent
    }

}
