/*
 * Gson model of a wallet recharge ID reply, holding the status, recharge order ID and message,
 * each null when absent.
 */
package payments.zomato.paymentkit.topupwallet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopUpWalletRechargeIDResponse(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("recharge_order_id")
    val rechargeOrderID: String?,

    @Expose
    @SerializedName("message")
    val message: String?
)
