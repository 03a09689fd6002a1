/*
 * Holds nullable integer bins and a warning message read from "bins" and "warning_msg"; data-class
 * equality compares the bins array by reference, not content.
 */
package payments.zomato.paymentkit.cards.response

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoElibleBinData(
    @SerializedName("bins")
    @Expose
    var bins: Array<Int?>? = null,

    @SerializedName("warning_msg")
    @Expose
    var warnMsg: String? = null
) : Serializable
