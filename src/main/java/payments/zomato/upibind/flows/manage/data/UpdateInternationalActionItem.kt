package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Turns international payments on for the account: the page to ask, with its payload; the page comes back updated. */
class UpdateInternationalActionItem(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : Serializable
