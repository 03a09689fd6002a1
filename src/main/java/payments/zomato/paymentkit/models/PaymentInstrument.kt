package payments.zomato.paymentkit.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A payment method as the payment kit hands it to its callers: what to show for it (title, icon,
 * subtitle and description with their colours, and the text for the payment button), its type
 * and id, its status ("1" can proceed to payment), and data, the method's own object (a ZCard,
 * ZWallet, ZUpi, ZBank, ...). type is the kind of instrument ("wallet" for every wallet
 * category); paymentMethodType is the method type the server gave, sent back with a payment.
 * Saved in bundles and intents as a Serializable.
 */
class PaymentInstrument(
    val displayTitle: String?,
    val icon: String?,
    val type: String?,
    id: String?,
    val subTitle: String?,
    val subTitleColor: String?,
    val description: String?,
    val descriptionColor: String?,
    val status: String?,
    val data: Any?,
    mPaymentOption: String?,
    mPaymentMethodDisplayText: String?,
    val cartCheckoutText: String? = null
) : Serializable {

    val paymentMethodId: String? = id

    val paymentMethodType: String? = mPaymentOption

    val displayText: String? = mPaymentMethodDisplayText

    /** Extra parameters that a payment with this method posts, as the server gave them. */
    var postParams: String? = null

    var paymentMethodSubtype: String? = null

    var paymentMethodTypeForPromo: String? = null

    var shouldRetainPaymentMethod: Boolean? = null

    /** Why this method can't be used now, when the server says so; shown under it. */
    var errorMessage: String? = null

    /** How the cart button's tooltip shows this method's description, when the server styles it. */
    var descriptionConfig: DescriptionConfig? = null

    class DescriptionConfig(val titleData: TextData?, val bgColorData: ColorData?, val borderData: Border?) : Serializable
}
