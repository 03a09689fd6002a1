package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so this can be built with no arguments.
 */
data class TokenisationInfoData(

    @a_2
    @c_2("title")
    var title: String? = null,

    @a_2
    @c_2("action")
    var action: String? = null,

    @a_2
    @c_2("prefix_icon")
    var prefixIcon: IconData? = null,

    @a_2
    @c_2("color")
    var color: String? = null

) : Serializable
