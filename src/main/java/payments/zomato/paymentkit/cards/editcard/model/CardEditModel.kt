package payments.zomato.paymentkit.cards.editcard.model

import com.google.gson.annotations.SerializedName

/**
 * The keys given in SerializedName add a leading underscore to each property name.
 */
data class CardEditModel(
        @SerializedName("_cardID")
        val cardID: Int,
        @SerializedName("_cardLastFourDigits")
        val cardLastFourDigits: String,
        @SerializedName("_cardName")
        val cardName: String?
)
