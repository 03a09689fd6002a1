/*
 * Declares the card operations a handler supplies: building a PaymentInstrument from a ZCard,
 * checking eligibility, producing the string-to-string map for a card payment request, and
 * building the CVV page Bundle. Two methods concern VSC: one answers whether a repeat transaction
 * amount is valid, and the other reports enrollment through a listener instead of a return value.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import android.os.Bundle

import java.util.HashMap

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.vsckit.client.VSCListener

import payments.zomato.paymentkit.models.PaymentInstrument

interface CardHandler {
    fun makeCardPaymentRequest(context: Context, paymentRequest: PaymentRequest, cardItem: ZCard): HashMap<String, String>

    fun generateCardEligibilityConfig(context: Context, card: ZCard, paymentRequest: PaymentRequest): EligibilityInfo

    /**
     * The CVV page bundle for the card and the amount to pay, as both implementations build it.
     */
    fun getMinimumCVVPageBundle(zCard: ZCard, amount: String?): Bundle

    fun isRepeatVSCTransactionAmountValid(context: Context, paymentRequest: PaymentRequest, cardItem: ZCard): Boolean

    fun getVSCEnrollmentInfo(context: Context, card:ZCard, enrollmentListener: VSCListener.EnrollmentListener)

    fun createCardPaymentInstrument(zcard:ZCard):PaymentInstrument
}
