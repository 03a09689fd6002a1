/*
 * Carries consent text and whether it starts pre-ticked; Kotlin callers must pass text, and
 * omitting pretick gives false.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardConsentToken(
    @SerializedName("text") @Expose val text : String?,
    @SerializedName("pretick") @Expose val pretick : Boolean? = false
) : Serializable
