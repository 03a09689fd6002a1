/*
 * Turns a ZBank into a netbanking PaymentInstrument and then builds the string map of payment
 * parameters from that instrument and a PaymentRequest. createBankPaymentInstrument must produce
 * the instrument first, because makeBankPaymentRequest reads the ZBank back out of its data.
 * Netbanking is always treated as eligible. When the request carries credits, the map describes a
 * self-wallet payment recharged by netbanking rather than a direct netbanking payment.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.models.PaymentInstrument

class BankHandlerImpl : BankHandler {

    /**
     * The constructor arguments are positional: "netbanking" fills two slots, the bank id is
     * turned into a string, and the ZBank itself is passed in so it can be recovered later.
     */
    override fun createBankPaymentInstrument(zBank: ZBank) : PaymentInstrument =
        PaymentInstrument(
            zBank.name,
            zBank.imageUrl,
            "netbanking",
            zBank.id.toString(),
            zBank.subtitle,
            zBank.subtitleColor,
            zBank.description,
            zBank.descriptionColor,
            zBank.status.toString(),
            zBank,
            "netbanking",
            zBank.name
        )

    /**
     * Every bank is reported eligible with no view data, and the context and request are not read.
     */
    override fun generateBankEligibilityConfig(context: Context, zBank: ZBank, paymentRequest: PaymentRequest) : EligibilityInfo =
        EligibilityInfo(true)

    override fun makeBankPaymentRequest(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ) : java.util.HashMap<String, String> {
        // The instrument must carry a ZBank as data, as createBankPaymentInstrument arranges; any
        // other type makes this cast throw ClassCastException.
        val zBank = paymentInstrument.data as ZBank
        val params = java.util.HashMap<String, String>()

        // With credits, the payment goes through the wallet, recharged by this method
        if (paymentRequest.credits.toSafelyFloat() <= 0f) addToMap(params, "payment_method_type", paymentInstrument.paymentMethodType)
        else {
            // Example: credits of "50" convert to a value above zero, so the method type becomes
            // wallet, the instrument's type moves to recharge_method_type, and transactionAmount
            // becomes recharge_amount.
            addToMap(params, "payment_method_type", "wallet")
            addToMap(params, "wallet_type", "self")
            addToMap(params, "recharge", "1")
            addToMap(params, "recharge_amount", paymentRequest.transactionAmount)
            addToMap(params, "recharge_method_type", paymentInstrument.paymentMethodType)
        }

        addToMap(params, "payment_method_id", zBank.id.toString())
        addToMap(params, "order_type", paymentRequest.serviceType)
        addToMap(params, "country_id", paymentRequest.countryId)
        addToMap(params, "service_type", paymentRequest.serviceType)
        addToMap(params, "order_id", paymentRequest.orderId)
        addToMap(params, "amount", paymentRequest.amount)
        addToMap(params, "payments_hash", paymentRequest.paymentsHash)
        addToMap(params, "phone", paymentRequest.phone)
        addToMap(params, "city_id", paymentRequest.cityId)
        addToMap(params, "city_name", paymentRequest.cityName)
        addToMap(params, "address", paymentRequest.address)
        addToMap(params, "promo_code", paymentRequest.promoCode)
        addToMap(params, "res_cft", paymentRequest.resCFT)
        addToMap(params, "email", paymentRequest.email)
        addToMap(params, "gateway_info", paymentRequest.gatewayInfo)
        return params
    }
}
