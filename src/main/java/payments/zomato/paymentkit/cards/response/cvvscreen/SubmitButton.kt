package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null; bg_color keeps its snake_case name.
 */
data class SubmitButton(
    @c_2("text")
    @a_2
    val text: String? = null,
    @c_2("subtext")
    @a_2
    val subtext: String? = null,
    @c_2("bg_color")
    @a_2
    val bg_color: String? = null
) : Serializable
