/*
 * Builds the request parameters for a payment as a String-to-String HashMap. It uses the same
 * dispatch in help() as the eligibility helper and forwards each case to
 * PaymentHandler.paymentMethodHandler. Only the zero-amount and card builders are given a context;
 * the rest work from the request and instrument alone.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

import payments.zomato.paymentkit.models.PaymentInstrument

class PaymentInfoHelper(
    ctx: Context,
    val paymentRequest: PaymentRequest,
    val paymentInstrument: PaymentInstrument,
) : BaseFunctionalityFactoryHelper<HashMap<String, String>>(paymentRequest, paymentInstrument) {

    /**
     * The application context is stored instead of the one passed in, so keeping this helper does
     * not keep an Activity alive.
     */
    private val context = ctx.applicationContext

    override fun handleZeroAmount(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeZeroAmountPaymentRequest(
            context,
            paymentRequest,
            paymentInstrument
        )
    }

    /**
     * Credits cover the amount, so only the request is needed to build the parameters.
     */
    override fun handleEnoughCredits(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeCreditsPaymentRequest(paymentRequest)
    }

    /**
     * A data object that is not a ZCard throws ClassCastException here, as in the other casting
     * handlers.
     */
    override fun handleCard(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeCardPaymentRequest(
            context,
            paymentRequest,
            paymentInstrument.data as ZCard
        )
    }

    /**
     * Unlike the eligibility path, the bank case passes the whole instrument without casting data
     * to ZBank.
     */
    override fun handleBank(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeBankPaymentRequest(
            paymentRequest,
            paymentInstrument
        )
    }

    override fun handleWallet(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeWalletPaymentRequest(
            paymentRequest,
            paymentInstrument.data as ZWallet
        )
    }

    override fun handleUPI(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeUPIPaymentRequest(
            paymentRequest,
            paymentInstrument.data as ZUpi
        )
    }

    /**
     * Generic types likewise get the whole instrument, uncast.
     */
    override fun handleGeneric(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeGenericPaymentRequest(
            paymentRequest,
            paymentInstrument
        )
    }

    override fun handleUPICollect(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makeUPICollectPaymentRequest(
            paymentRequest,
            paymentInstrument.data as ZUPICollect
        )
    }

    override fun handlePayOnDelivery(): HashMap<String, String> {
        return PaymentHandler.paymentMethodHandler.makePayOnDeliveryRequest(
            paymentRequest,
            paymentInstrument.data as ZPayOnDelivery
        )
    }

}
