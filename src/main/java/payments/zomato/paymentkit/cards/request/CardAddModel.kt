/*
 * Gson maps vault and verify to the JSON keys "_vault" and "_verify"; vault may be null.
 */
package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.SerializedName

data class CardAddModel(
    @SerializedName("_vault")
    val vault: String?,
    @SerializedName("_verify")
    val verify: Int
)
