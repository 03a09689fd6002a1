package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The model is non-null and has no default, so it must always be supplied.
 */
data class CardValidationResponse(@c_2("response") @a_2 val cardValidationModel: CardValidationModel)
