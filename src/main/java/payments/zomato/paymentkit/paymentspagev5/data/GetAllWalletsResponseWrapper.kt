/*
 * Outer envelope that unwraps the response key of the get_all_wallets reply.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetAllWalletsResponseWrapper(
    @Expose
    @SerializedName("response")
    val response: GetAllWalletsResponse? = null,
): Serializable
