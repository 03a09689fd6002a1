package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.content.Context
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.models.PaymentInstrument

/** The payment side of the checkout button. */
class PaymentViewImpl {
    /** The method as the button shows it: its title (else its display text), subtitle and icon. */
    fun getResolvedPaymentData(context: Context, paymentInstrument: PaymentInstrument): GenericCartButton.GenericPaymentData? =
        GenericCartButton.GenericPaymentData(
            paymentInstrument.displayTitle ?: paymentInstrument.displayText,
            paymentInstrument.subTitle,
            paymentInstrument.subTitleColor,
            paymentInstrument.icon
        )
}
