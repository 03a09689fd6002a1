package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.content.Context
import android.os.Bundle
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Base of the cart helpers: the cart view builds what the phone verification page is opened
 * with, the payment view what the cart button shows for a payment method.
 */
abstract class BaseCartHelper(
    private val cartView: GenericCartViewImpl,
    private val paymentView: PaymentViewImpl
) {
    fun getPhoneVerificationBundle(
        sourceType: String, countryId: Int, countryCode: Int, phoneNumber: String, userName: String?
    ): Bundle = cartView.getPhoneVerificationBundle(sourceType, countryId, countryCode, phoneNumber, userName)

    fun getResolvedPaymentData(context: Context, paymentInstrument: PaymentInstrument): GenericCartButton.GenericPaymentData? =
        paymentView.getResolvedPaymentData(context, paymentInstrument)
}
