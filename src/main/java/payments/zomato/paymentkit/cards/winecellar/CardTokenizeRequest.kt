/*
 * Request body for tokenising a card: Gson writes the first name, the card number under "pan", and
 * the expiry month and year as numbers.
 */
package payments.zomato.paymentkit.cards.winecellar

import com.google.gson.annotations.SerializedName

data class CardTokenizeRequest(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("pan")
    val cardNumber: String,
    @SerializedName("expiry_month")
    val expiryMonth: Int,
    @SerializedName("expiry_year")
    val expiryYear: Int
)
