/*
 * Gson wrapper around the aliased refund response; unlike the others, it is not Parcelable.
 */
package app.model2

import com.elsavo.app.v2.beans.RefundToWalletResponse as RefundResponse
import com.google.gson.annotations.SerializedName

data class RefundToWalletPOJO(
    @SerializedName("response")
    val response: RefundResponse? = null
)
