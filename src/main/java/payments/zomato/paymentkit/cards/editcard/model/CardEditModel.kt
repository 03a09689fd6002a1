package payments.zomato.paymentkit.cards.editcard.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The keys given in c_2 add a leading underscore to each property name.
 */
data class CardEditModel(
        @c_2("_cardID")
        val cardID: Int,
        @c_2("_cardLastFourDigits")
        val cardLastFourDigits: String,
        @c_2("_cardName")
        val cardName: String?
)
