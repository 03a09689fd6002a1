/*
 * Serializable request body holding only a postback params string, mapped from "postback_params"
 * and null when the key is absent.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SetPinScreenActionItem(
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : Serializable
