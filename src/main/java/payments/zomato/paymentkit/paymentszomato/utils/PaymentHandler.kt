/*
 * Keeps one shared instance each of PaymentMethodHandler, FlowHandler and FunctionsHandler, built
 * once inside this object. It also adds a helper that copies only filled-in pairs into an OkHttp
 * form. Every caller that goes through the properties or getters gets the same instances, so any
 * state those handlers hold is shared by all of those callers.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import payments.zomato.paymentkit.flowfactory.FlowHandler
import payments.zomato.paymentkit.flowfactory.implementations.BankTransferPollingHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.DirectPollingHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.IntentHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.NativeOTPHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.OTPVerificationHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.RedirectionHandlerImpl
import payments.zomato.paymentkit.flowfactory.implementations.VisaSingleClickHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.FunctionsHandler
import payments.zomato.paymentkit.functionalityfactory.implementations.DefaultPaymentMethodHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.EligibilityForPaymentHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.PaymentInformationHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.ProcessPaymentHandlerImpl
import payments.zomato.paymentkit.functionalityfactory.implementations.PromoBasedPaymentMethodHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.PaymentMethodHandler
import payments.zomato.paymentkit.paymentmethodfactory.implementations.BankHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.BankTransferHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CardHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.CreditHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.DefaultHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.GenericHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.PayOnDeliveryHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UPICollectHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.UPIHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.WalletHandlerImpl
import payments.zomato.paymentkit.paymentmethodfactory.implementations.ZeroAmountHandlerImpl

import okhttp3.FormBody

/**
 * The three handlers are created in the object's initializer, in declaration order, the first time
 * any member of PaymentHandler is accessed.
 */
object PaymentHandler {

    /**
     * The property getter would compile to getPaymentMethodHandler() and clash with the explicit
     * function of that name below. Renaming it to paymentMethodHandler() lets both exist, and Java
     * callers see two names that return the same instance.
     */
    @get:JvmName("paymentMethodHandler")
    val paymentMethodHandler: PaymentMethodHandler = PaymentMethodHandler(
            CardHandlerImpl(), BankHandlerImpl(),
            BankTransferHandlerImpl(), WalletHandlerImpl(),
            UPIHandlerImpl(), UPICollectHandlerImpl(),
            GenericHandlerImpl(), CreditHandlerImpl(), DefaultHandlerImpl(),
            ZeroAmountHandlerImpl(), PayOnDeliveryHandlerImpl()
    )

    /**
     * Constructor arguments are positional, so their order must follow FlowHandler's constructor
     * parameters.
     */
    @get:JvmName("flowHandler")
    val flowHandler: FlowHandler = FlowHandler(NativeOTPHandlerImpl(), RedirectionHandlerImpl(),
            DirectPollingHandlerImpl(),
            OTPVerificationHandlerImpl(), BankTransferPollingHandlerImpl(),
            IntentHandlerImpl(), VisaSingleClickHandlerImpl()
    )

    /**
     * The same JvmName renaming keeps this getter from clashing with getFunctionsHandler().
     */
    @get:JvmName("functionsHandler")
    val functionsHandler: FunctionsHandler = FunctionsHandler(
            DefaultPaymentMethodHandlerImpl(),
            ProcessPaymentHandlerImpl(),
            PaymentInformationHandlerImpl(),
            EligibilityForPaymentHandlerImpl(),
            PromoBasedPaymentMethodHandlerImpl()
    )

    /**
     * Using the Apps form key value pair name, for payment request.
     *
     * @param builder instance of Builder to build the form.
     * @param key     The key for the member.
     * @param value   The value for the member.
     */
    @JvmStatic
    fun addToForm(builder: FormBody.Builder, key: String?, value: String?) {
        // Null, empty or whitespace-only keys and values are dropped silently, so the form never
        // gets a pair with nothing in it; for example, key "amount" with value "  " adds nothing.
        if (key == null || key.isBlank()) {
            return
        }
        if (value == null || value.isBlank()) {
            return
        }
        // FormBody.Builder.add appends the pair, so calling it twice with the same key adds two
        // entries rather than replacing the first.
        builder.add(key, value)
    }

    /**
     * These plain accessors return the same instances as the properties, for callers that use
     * function-call syntax.
     */
    fun getFunctionsHandler(): FunctionsHandler{
        return functionsHandler
    }

    fun getFlowHandler(): FlowHandler{
        return flowHandler
    }

    fun getPaymentMethodHandler(): PaymentMethodHandler{
        return paymentMethodHandler
    }

}
