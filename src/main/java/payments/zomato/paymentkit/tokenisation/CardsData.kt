package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Because this is Serializable, ZCardData must be Serializable too, or serializing a non-empty
 * items list fails.
 */
data class CardsData(

    @a_2
    @c_2("section_title")
    val title: String?,
    @a_2
    @c_2("data")
    val items: List<ZCardData>?
) : Serializable
