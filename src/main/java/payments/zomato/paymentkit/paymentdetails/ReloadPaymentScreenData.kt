package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The payload of a "reload_payment_screen" action: the post body the payments page is fetched
 * again with, and the action run instead while its ttl (epoch milliseconds) is still ahead.
 */
data class ReloadPaymentScreenData(
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("ttl") @Expose val ttl: Long? = null,
    @SerializedName("default_action") @Expose val defaultAction: ActionItemData? = null
) : Serializable
