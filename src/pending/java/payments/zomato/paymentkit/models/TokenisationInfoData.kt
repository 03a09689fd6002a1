package payments.zomato.paymentkit.models

import java.io.Serializable
import r6.a_2
import r6.c_2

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
