/*
 * Converts a user's saved preferred payment method into a PaymentInstrument, turns a ZWallet into
 * a ZomatoCreditsInfo, and builds the form body for fetching the default payment method.
 * createDefaultPaymentInstrument first picks a sub-object and its label from defaultPaymentObject
 * according to paymentMethodType. It then replaces both with the wallet's values when the category
 * is a postpaid or third-party wallet, and passes everything by position to the PaymentInstrument
 * constructor. The three methods share no state, and each reads only its own arguments.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.DefaultHandler
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.ZWallet

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo

import okhttp3.FormBody

class DefaultHandlerImpl : DefaultHandler {

    /**
     * If paymentMethodType matches none of the seven strings below, paymentObject and text stay
     * null, so outside the wallet categories the instrument gets no payment object and no wallet
     * display text. Example: type "card" in category "cards" gives the card as payment object,
     * with card.cardName as the wallet display text.
     */
    override fun createDefaultPaymentInstrument(userPreferredPaymentMethod: UserPreferredPayment): PaymentInstrument {
        // walletDisplayText is filled after the when block: from the wallet in wallet categories,
        // otherwise from the label picked by type.
        var walletDisplayText: String? = null
        var text: String? = null
        var paymentObject: Any? = null
        when (userPreferredPaymentMethod.paymentMethodType) {
            "wallet" -> {
                val wallet = userPreferredPaymentMethod.defaultPaymentObject?.wallet
                paymentObject = wallet
                text = wallet?.displayText
            }
            "card" -> {
                val card = userPreferredPaymentMethod.defaultPaymentObject?.card
                paymentObject = card
                text = card?.cardName
            }
            "netbanking" -> {
                val bank = userPreferredPaymentMethod.defaultPaymentObject?.bank
                paymentObject = bank
                text = bank?.name
            }
            "upi" -> {
                val upiOption = userPreferredPaymentMethod.defaultPaymentObject?.upiOption
                paymentObject = upiOption
                text = upiOption?.displayName
            }
            "upi_collect" -> {
                val upiCollect = userPreferredPaymentMethod.defaultPaymentObject?.upiCollect
                paymentObject = upiCollect
                text = upiCollect?.name
            }
            "bank_transfer" -> {
                val bankTransferOption = userPreferredPaymentMethod.defaultPaymentObject?.bankTransferOption
                paymentObject = bankTransferOption
                text = bankTransferOption?.name
            }
            "pay_on_delivery" -> {
                val payOnDelivery = userPreferredPaymentMethod.defaultPaymentObject?.payOnDelivery
                paymentObject = payOnDelivery
                text = payOnDelivery?.displayName
            }
        }

        // Wallet categories always use the wallet object, whatever the method type says
        if (userPreferredPaymentMethod.paymentCategory == "postpaid_wallets" || userPreferredPaymentMethod.paymentCategory == "third_party_wallets") {
            // This replaces whatever the type branch chose, so a missing defaultPaymentObject or
            // wallet leaves paymentObject null even when the branch had found an object.
            val wallet = userPreferredPaymentMethod.defaultPaymentObject?.wallet
            walletDisplayText = userPreferredPaymentMethod.defaultPaymentObject?.wallet?.displayText
            paymentObject = wallet
        } else {
            walletDisplayText = text
        }

        // Arguments are positional, so their order must match the constructor. The third slot is
        // forced to "wallet" for wallet categories while the eleventh keeps the raw
        // paymentMethodType. For example, category "third_party_wallets" with type "card" puts
        // "wallet" in the third slot and "card" in the eleventh.
        return PaymentInstrument(
            userPreferredPaymentMethod.displayText,
            userPreferredPaymentMethod.imageUrl,
            if (userPreferredPaymentMethod.paymentCategory == "postpaid_wallets" || userPreferredPaymentMethod.paymentCategory == "third_party_wallets")
                "wallet"
            else
                userPreferredPaymentMethod.paymentMethodType,
            userPreferredPaymentMethod.paymentMethodId.toString(),
            userPreferredPaymentMethod.subtitle,
            userPreferredPaymentMethod.subtitleColor,
            userPreferredPaymentMethod.description,
            userPreferredPaymentMethod.descriptionColor,
            userPreferredPaymentMethod.status.toString(),
            paymentObject,
            userPreferredPaymentMethod.paymentMethodType,
            walletDisplayText,
            userPreferredPaymentMethod.cartCheckoutText
        )
    }

    /**
     * Only the balance is converted to a string; currency, display balance and display text pass
     * through in that order.
     */
    override fun createZomatoCreditsInfo(zWallet: ZWallet): ZomatoCreditsInfo {
        return ZomatoCreditsInfo(
            zWallet.balance.toString(),
            zWallet.wallet_currency,
            zWallet.balance_display,
            zWallet.displayText
        )
    }

    /**
     * Fields are added in a fixed order. forceActiveCheck is converted to a string only when it is
     * non-null; otherwise null is handed to addToForm.
     */
    override fun makeDefaultFetchRequest(
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        vscData: String?
    ): FormBody {
        val formDataBuilder = FormBody.Builder()
        PaymentHandler.addToForm(formDataBuilder, "online_payments_flag", defaultPaymentMethodRequest.onlinePaymentsFlag)
        PaymentHandler.addToForm(formDataBuilder, "criteria", defaultPaymentMethodRequest.criteria)
        PaymentHandler.addToForm(formDataBuilder, "phone", defaultPaymentMethodRequest.phone)
        PaymentHandler.addToForm(formDataBuilder, "amount", defaultPaymentMethodRequest.amount)
        PaymentHandler.addToForm(formDataBuilder, "payment_method_id", defaultPaymentMethodRequest.paymentMethodId)
        PaymentHandler.addToForm(formDataBuilder, "payment_method_type", defaultPaymentMethodRequest.paymentMethodType)
        PaymentHandler.addToForm(formDataBuilder, "force_active_check", defaultPaymentMethodRequest.forceActiveCheck?.toString())
        PaymentHandler.addToForm(formDataBuilder, "additional_params", defaultPaymentMethodRequest.additionalParams)
        PaymentHandler.addToForm(formDataBuilder, "credits_used", defaultPaymentMethodRequest.creditsUsed)
        PaymentHandler.addToForm(formDataBuilder, "city_id", defaultPaymentMethodRequest.cityId)

        // vsc_data is added last and only when vscData is non-null, so a null vscData leaves the
        // key out of the body entirely.
        vscData?.let { PaymentHandler.addToForm(formDataBuilder, "vsc_data", it) }
        return formDataBuilder.build()
    }
}
