/*
 * Serializable pair of card and track identifiers, read from the JSON keys card_id and track_id;
 * either may be null.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKey

data class CardTokenisationData(
    @Exposed
    @JsonKey("card_id") val cardId: String?,
    @Exposed
    @JsonKey("track_id") val trackId: String?
) : Serializable
