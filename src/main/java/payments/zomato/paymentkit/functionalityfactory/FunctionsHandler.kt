/*
 * Combines five payment-functionality interfaces into one object through Kotlin class delegation.
 * Each interface call is forwarded to the matching constructor argument, and the class itself
 * holds no state or logic.
 */
package payments.zomato.paymentkit.functionalityfactory

import payments.zomato.paymentkit.functionalityfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.EligibilityForPaymentHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentInformationHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.ProcessPaymentHandler
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoBasedPaymentMethodHandler

/**
 * If two of these interfaces ever declare a member with the same signature, Kotlin requires an
 * explicit override here to choose which delegate answers.
 */
class FunctionsHandler(
    defaultPaymentMethodHandler: DefaultPaymentMethodHandler,
    processPaymentHandler: ProcessPaymentHandler,
    paymentInformationHandler: PaymentInformationHandler,
    eligibilityForPaymentHandler: EligibilityForPaymentHandler,
    promoBasedPaymentMethodHandler: PromoBasedPaymentMethodHandler
) :
    DefaultPaymentMethodHandler by defaultPaymentMethodHandler,
    ProcessPaymentHandler by processPaymentHandler,
    PaymentInformationHandler by paymentInformationHandler,
    EligibilityForPaymentHandler by eligibilityForPaymentHandler,
    PromoBasedPaymentMethodHandler by promoBasedPaymentMethodHandler
