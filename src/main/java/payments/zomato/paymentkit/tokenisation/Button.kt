/*
 * Gson-mapped button pairing a nullable title with a click action, Serializable so it can be
 * passed through Bundles.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("click_action") @Expose val clickAction: ClickAction?
) : Serializable
