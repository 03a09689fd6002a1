package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** The pay-info page's request: the page's config and the amount entered so far. */
class PayInfoRequestBody(
    @Expose @SerializedName("config_id") val configId: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null
) : BaseUpiRequest()
