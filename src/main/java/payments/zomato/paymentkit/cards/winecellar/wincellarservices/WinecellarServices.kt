package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import payments.zomato.paymentkit.cards.response.CardRecacheResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The card vault's API, reached through WinecellarHelper's Retrofit (form bodies, basic auth).
 */
interface WinecellarServices {

    /**
     * Caches the CVV of a saved card again, for the card's token.
     */
    @FormUrlEncoded
    @POST("v1/cards/recache/{card_token}")
    fun recacheCard(@Path("card_token") cardToken: String, @Field("cvv") cvv: String): Call<CardRecacheResponse>
}
