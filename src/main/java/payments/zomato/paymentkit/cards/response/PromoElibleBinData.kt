package payments.zomato.paymentkit.cards.response

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Array equality is by reference here, so equal bin lists don't compare equal.
 */
data class PromoElibleBinData(
    @c_2("bins")
    @a_2
    var bins: Array<Int?>? = null,

    @c_2("warning_msg")
    @a_2
    var warnMsg: String? = null
) : Serializable
