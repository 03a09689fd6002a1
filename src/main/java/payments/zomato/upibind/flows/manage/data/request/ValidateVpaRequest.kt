package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Asks the server to check a UPI ID. */
class ValidateVpaRequest : BaseUpiRequest() {
    @SerializedName("vpa")
    @Expose
    var vpa: String? = null
}
