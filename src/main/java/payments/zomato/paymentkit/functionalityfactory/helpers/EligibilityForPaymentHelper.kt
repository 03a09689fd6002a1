/*
 * Produces the EligibilityInfo for a payment by running the base dispatch in help() and forwarding
 * the chosen case to the shared PaymentHandler.paymentMethodHandler. Each handler only picks the
 * matching generator and its arguments. The branching lives in the base class, and the config is
 * built by that handler object. The context is kept as passed in, so an Activity given here stays
 * referenced for as long as this helper is held.
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import android.content.Context

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

import payments.zomato.paymentkit.models.PaymentInstrument

class EligibilityForPaymentHelper(
    val context: Context,
    val paymentRequest: PaymentRequest,
    val paymentInstrument: PaymentInstrument,
) : BaseFunctionalityFactoryHelper<EligibilityInfo>(paymentRequest, paymentInstrument) {

    /**
     * The zero-amount and generic cases receive the whole instrument rather than its typed data,
     * so they need no cast.
     */
    override fun handleZeroAmount(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateZeroAmountEligibilityConfig(
            context,
            paymentInstrument,
            paymentRequest
        )
    }

    /**
     * Credits cover the whole amount in this case, so the instrument is not passed at all.
     */
    override fun handleEnoughCredits(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateCreditsEligibilityConfig(
            context,
            paymentRequest
        )
    }

    /**
     * paymentInstrument.data must be the class that matches its type string. Otherwise this cast
     * and the ones below throw ClassCastException.
     */
    override fun handleCard(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateCardEligibilityConfig(
            context,
            paymentInstrument.data as ZCard,
            paymentRequest
        )
    }

    /**
     * Both netbanking and bank_transfer types land here, so data must be a ZBank for either one.
     */
    override fun handleBank(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateBankEligibilityConfig(
            context,
            paymentInstrument.data as ZBank,
            paymentRequest
        )
    }

    /**
     * Reached for both the wallet and postpaid_wallet types.
     */
    override fun handleWallet(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateWalletEligibilityConfig(
            context,
            paymentInstrument.data as ZWallet,
            paymentRequest
        )
    }

    override fun handleUPI(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateUPIEligibilityConfig(
            context,
            paymentInstrument.data as ZUpi,
            paymentRequest
        )
    }

    /**
     * Any type listed in GENERIC_PAYMENT_METHODS arrives here with no check on what data holds.
     */
    override fun handleGeneric(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateGenericEligibilityConfig(
            context,
            paymentInstrument,
            paymentRequest
        )
    }

    override fun handleUPICollect(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generateUPICollectEligibilityConfig(
            context,
            paymentInstrument.data as ZUPICollect,
            paymentRequest
        )
    }

    override fun handlePayOnDelivery(): EligibilityInfo {
        return PaymentHandler.paymentMethodHandler.generatePayOnDeliveryEligibilityConfig(
            context,
            paymentInstrument.data as ZPayOnDelivery,
            paymentRequest
        )
    }

}
