package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.LiveEvent
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.PaymentsClientInteractionEvent
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

object PaymentUtils {
    /** The chosen method's own checkout text (as "Pay with UPI") wins over the server's. */
    fun getCtaCheckoutTextV2(paymentInstrument: PaymentInstrument?, defaultText: String?): String? =
        paymentInstrument?.cartCheckoutText ?: defaultText

    /** [observer] receives the host's answers to the interaction [interactionId]. */
    fun subscribeEvent(interactionId: String, observer: LiveEvent<Event>) =
        EventBus.getInstance().register(PaymentsClientInteractionEvent(interactionId), observer)

    /**
     * The result key of a chosen bank, as the bank page hands it back: a bank transfer's
     * "bank_transfer", a netbanking bank's "saved_bank".
     */
    fun getResultFromBankType(bank: ZBank): String =
        if (bank.type == "bank_transfer") "bank_transfer" else "saved_bank"

    /**
     * The instrument's own method object under the result key that the callers read it by (see
     * PaymentFunctionsHelper.getPaymentInstrument); null when it holds none of those.
     */
    fun getPaymentsResultDataFromPaymentInstrument(paymentInstrument: PaymentInstrument?): PaymentOptionsUtils.ResultData? {
        val data = paymentInstrument?.data as? Serializable ?: return null
        val method = when (data) {
            is ZCard -> "saved_card"
            is ZBank -> getResultFromBankType(data)
            is ZWallet -> "linked_wallet"
            is ZUpi -> "upi_data"
            is ZUPICollect -> "upi_collect"
            is Subtype -> "generic_payment_method"
            is ZPayOnDelivery -> "saved_pay_on_delivery"
            else -> return null
        }
        return PaymentOptionsUtils.ResultData(paymentMethodData = data, paymentMethod = method)
    }
}
