/*
 * Outer envelope that unwraps the response key, shared by fetchPaymentMethods and the bottom-sheet
 * call.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentOptionsPageResponseWrapper (
    @Expose
    @SerializedName("response")
    val response: PaymentOptionsPageResponse? = null,
): Serializable
