/*
 * Builds Intents that open the tokenisation opt-in and retry screens, and turns a result Intent
 * back into a PaymentInstrument. The two builders pack their inputs into extras under fixed string
 * keys. getPaymentInstrument reads the top-level extras, picks the first known key that is
 * present, and passes the stored object to the matching factory method of PaymentHandler's shared
 * PaymentMethodHandler. Missing or unknown extras end in a RuntimeException.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.retry.RetryActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetActivity
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

import payments.zomato.paymentkit.models.PaymentInstrument

object PaymentFunctionsHelper {

    fun createIntentForFullPageOptIn(activityContext: Context, initData: TokenisationInitData): Intent {
        val openTokenisationFullPageIntent = Intent(activityContext, TokenisationOptInBottomSheetActivity::class.java)
        // The started activity has to read the model back under the "init_model" key.
        openTokenisationFullPageIntent.putExtra("init_model", initData)
        return openTokenisationFullPageIntent
    }

    fun createIntentForRetry(activityContext: Context,
                             retryPaymentMethodsRequest: RetryPaymentMethodRequest): Intent {
        val intent = Intent(activityContext, RetryActivity::class.java)
        // The four values go into a nested Bundle stored as the single "page_data" extra, so the
        // receiver must read that Bundle first and then its keys.
        val bundle = Bundle()
        bundle.putSerializable("payment_instrument", retryPaymentMethodsRequest.currentPaymentInstrument)
        bundle.putSerializable("payment_method_request", retryPaymentMethodsRequest.paymentMethodRequest)
        // When retryPaymentRequest is null, the safe calls yield null, so "track_id" and "message"
        // are still written but hold null.
        bundle.putSerializable("track_id", retryPaymentMethodsRequest.retryPaymentRequest?.trackId)
        bundle.putSerializable("message", retryPaymentMethodsRequest.retryPaymentRequest?.message)
        intent.putExtra("page_data", bundle)
        return intent
    }

    fun getPaymentInstrument(data: Intent): PaymentInstrument {

        // A result Intent with no extras at all fails here, before any key is checked.
        val pageDataBundle =
                data.extras ?: throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")

        // Keys are tested from top to bottom and the first one present wins; for example, extras
        // holding both "saved_card" and "upi_data" yield a card instrument. Each cast is to a
        // non-null type, so a null stored under the key, or an object of another class, throws
        // instead of reaching the factory.
        return when {
            pageDataBundle.containsKey("saved_card") -> PaymentHandler.getPaymentMethodHandler().createCardPaymentInstrument(pageDataBundle.getSerializable(
                "saved_card") as ZCard)
            pageDataBundle.containsKey("saved_bank") -> PaymentHandler.getPaymentMethodHandler().createBankPaymentInstrument(pageDataBundle.getSerializable(
                "saved_bank") as ZBank)
            // Both "saved_bank" and "bank_transfer" carry a ZBank; only the key decides which
            // factory method builds the instrument.
            pageDataBundle.containsKey("bank_transfer") -> PaymentHandler.getPaymentMethodHandler().createBankTransferPaymentInstrument(pageDataBundle.getSerializable(
                "bank_transfer") as ZBank)
            pageDataBundle.containsKey("linked_wallet") -> PaymentHandler.getPaymentMethodHandler().createWalletPaymentInstrument(pageDataBundle.getSerializable(
                "linked_wallet") as ZWallet)
            pageDataBundle.containsKey("upi_data") -> PaymentHandler.getPaymentMethodHandler().createUPIPaymentInstrument(pageDataBundle.getSerializable(
                "upi_data") as ZUpi)
            pageDataBundle.containsKey("upi_collect") -> PaymentHandler.getPaymentMethodHandler().createUPICollectPaymentInstrument(pageDataBundle.getSerializable(
                "upi_collect") as ZUPICollect)
            pageDataBundle.containsKey("generic_payment_method") -> PaymentHandler.getPaymentMethodHandler().createGenericPaymentInstrument(pageDataBundle.getSerializable(
                "generic_payment_method") as Subtype)
            pageDataBundle.containsKey("saved_pay_on_delivery") -> PaymentHandler.getPaymentMethodHandler().createPayOnDeliveryPaymentInstrument(
                pageDataBundle.getSerializable("saved_pay_on_delivery") as ZPayOnDelivery)
            else -> throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")
        }
    }
}
