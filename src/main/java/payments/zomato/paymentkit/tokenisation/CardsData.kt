/*
 * Gson model for a titled section of cards; items come from the JSON "data" array of ZCardData.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardsData(

    @Expose
    @SerializedName("section_title")
    val title: String?,
    @Expose
    @SerializedName("data")
    val items: List<ZCardData>?
) : Serializable
