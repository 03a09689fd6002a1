/*
 * Wraps the card validation model found under the JSON key "response" for Gson.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationResponse(@SerializedName("response") @Expose val cardValidationModel: CardValidationModel)
