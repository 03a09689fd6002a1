/*
 * Handles the zero amount flow, where every instrument is reported eligible. The payment request
 * body is built by dispatching on the instrument's type to the matching builder on
 * PaymentHandler.paymentMethodHandler. Each branch casts the instrument's data back to the model
 * that builder expects, so data must match type or a ClassCastException is thrown.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.ZeroAmountHandler
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.models.PaymentInstrument

class ZeroAmountHandlerImpl : ZeroAmountHandler {

    override fun generateZeroAmountEligibilityConfig(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // Every instrument is reported eligible without looking at the request.
        return EligibilityInfo(isEligible = true)
    }

    override fun makeZeroAmountPaymentRequest(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {

        // Branches are tested top to bottom, so a type that is both in GENERIC_PAYMENT_METHODS and
        // matched by an earlier label goes to the earlier builder. The generic branch also wins
        // over upi_collect and pay_on_delivery if it lists them.
        return when (paymentInstrument.type) {
            "card" -> {
                PaymentHandler.paymentMethodHandler
                    .makeCardPaymentRequest(
                        context,
                        paymentRequest,
                        paymentInstrument.data as ZCard
                    )
            }
            "netbanking", "bank_transfer" -> {
                PaymentHandler.paymentMethodHandler
                    .makeBankPaymentRequest(paymentRequest, paymentInstrument)
            }
            "wallet" -> {
                // Only the literal type wallet reaches here; an instrument built by
                // WalletHandlerImpl with type postpaid_wallet falls through to the later branches.
                PaymentHandler.paymentMethodHandler
                    .makeWalletPaymentRequest(
                        paymentRequest,
                        paymentInstrument.data as ZWallet
                    )
            }
            "upi" -> {
                PaymentHandler.paymentMethodHandler
                    .makeUPIPaymentRequest(paymentRequest, paymentInstrument.data as ZUpi)
            }

            in PaymentConstants.GENERIC_PAYMENT_METHODS -> {
                PaymentHandler.paymentMethodHandler
                    .makeGenericPaymentRequest(paymentRequest, paymentInstrument)
            }
            "upi_collect" -> {
                PaymentHandler.paymentMethodHandler
                    .makeUPICollectPaymentRequest(paymentRequest, paymentInstrument.data as ZUPICollect)
            }
            "pay_on_delivery" -> {
                PaymentHandler.paymentMethodHandler
                    .makePayOnDeliveryRequest(paymentRequest, paymentInstrument.data as ZPayOnDelivery)
            }
            else -> {
                // An unmatched type aborts with a RuntimeException rather than returning an empty
                // map.
                throw RuntimeException("[CRASH] ambiguous payment method type in zero amount flow")
            }
        }
    }

}
