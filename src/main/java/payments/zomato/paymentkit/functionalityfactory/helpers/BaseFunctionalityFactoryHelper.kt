/*
 * Routes one payment request to a handler chosen from the amount, the credits and the instrument
 * type. Subclasses supply the handlers and the result type T, and callers get the result through
 * help().
 */
package payments.zomato.paymentkit.functionalityfactory.helpers

import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat

import payments.zomato.paymentkit.models.PaymentInstrument

abstract class BaseFunctionalityFactoryHelper<T>(
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument
) {

    fun help(): T {
        // Zero amount is tested first, so it wins even when credits are also set.
        if (paymentRequest.amount.toSafelyFloat() == 0f) {
            return handleZeroAmount()
        }

        // For example, amount "100" with credits "100" gives 0, so credits cover the payment.
        // Credits "40" leave 60, which falls through to the type switch.
        if (paymentRequest.amount.toSafelyFloat() - paymentRequest.credits.toSafelyFloat() <= 0) {
            return handleEnoughCredits()
        }

        // Branches are tried in order, so a type in GENERIC_PAYMENT_METHODS reaches handleGeneric
        // before the upi_collect and pay_on_delivery checks. Any unmatched type throws.
        return when (paymentInstrument.type) {
            "card" -> handleCard()
            "netbanking", "bank_transfer" -> handleBank()
            "wallet", "postpaid_wallet" -> handleWallet()
            "upi" -> handleUPI()
            in PaymentConstants.GENERIC_PAYMENT_METHODS -> handleGeneric()
            "upi_collect" -> handleUPICollect()
            "pay_on_delivery" -> handlePayOnDelivery()
            else -> throw RuntimeException("[CRASH] ambiguous payment method type")
        }
    }

    abstract fun handleZeroAmount(): T

    abstract fun handleEnoughCredits(): T

    abstract fun handleCard(): T

    abstract fun handleBank(): T

    abstract fun handleWallet(): T

    abstract fun handleUPI(): T

    abstract fun handleGeneric(): T

    abstract fun handleUPICollect(): T

    abstract fun handlePayOnDelivery(): T

}
