package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * No defaults, so all three must be passed, even as null.
 */
data class CvvDetailsPopup(
    @c_2("title")
    @a_2
    val title: String?,
    @c_2("subtitle")
    @a_2
    val subtitle: String?,
    @c_2("image")
    @a_2
    val image: String?
) : Serializable
