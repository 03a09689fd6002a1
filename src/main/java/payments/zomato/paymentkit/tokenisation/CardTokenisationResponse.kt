/*
 * Holds the card tokenisation payload that Gson fills from the annotated JSON keys. Every field is
 * nullable, so absent keys arrive as null.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import payments.zomato.paymentkit.models.Response.TokenisationPopup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Emitted as the success value of the repository's payment tokenisation LiveData.
 */
data class CardTokenisationResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("header") val headerData: HeaderData?,
    @Expose @SerializedName("info_snippet") val infoSnippetData: InfoSnippetData?,
    @Expose @SerializedName("cards_data") val cardsData: CardsData?,
    @Expose @SerializedName("popup_object") val popup: TokenisationPopup?

) : Serializable
