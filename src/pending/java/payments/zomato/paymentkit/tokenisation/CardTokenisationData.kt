package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import serialization.Exposed
import serialization.JsonKey

/**
 * Both ids are nullable, so readers must handle a missing card or track id.
 */
data class CardTokenisationData(
    @Exposed
    @JsonKey("card_id") val cardId: String?,
    @Exposed
    @JsonKey("track_id") val trackId: String?
) : Serializable
