/*
 * Contract for Visa single-click payments: one method builds the Intent that starts that flow from
 * a payment request and its transaction, and the other stores a token against a card.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface VisaSingleClickHandler {

    fun generateVisaSingleClickIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentTransaction: MakePaymentTransaction,
    ): Intent

    fun setVisaSingleClickToken(context: Context, card: ZCard, token: String)

}
