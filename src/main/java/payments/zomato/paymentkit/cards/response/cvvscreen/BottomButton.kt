package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so an empty button can be built.
 */
data class BottomButton(
    @c_2("title")
    @a_2
    val title: String? = null,

    @c_2("color")
    @a_2
    val color: String? = null,

    @c_2("action")
    @a_2
    val action: String? = null
) : Serializable
