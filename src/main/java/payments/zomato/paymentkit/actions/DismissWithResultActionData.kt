package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The payload of a "dismiss_with_result" action: the page closes with the payment instrument (and
 * the post body) as its result.
 */
data class DismissWithResultActionData(
    @SerializedName("payment_instrument") @Expose val paymentInstrument: PaymentInstrument? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null
) : Serializable
