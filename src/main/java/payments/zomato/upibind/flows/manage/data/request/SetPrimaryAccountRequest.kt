package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Makes an account the primary one of the device's UPI ID. The account is the server's JSON of it. */
class SetPrimaryAccountRequest : BaseUpiRequest() {
    @SerializedName("account")
    @Expose
    var account: com.google.gson.JsonObject? = null
}
