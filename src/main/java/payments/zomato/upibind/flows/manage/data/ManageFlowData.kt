package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The pay button's action: where the payment is started, and its JSON payload (the account in it can change). */
class ManageFlowData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("payload") var payload: String? = null
) : Serializable
