package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Removes an account from the device's UPI ID. The account is the server's JSON of it. */
class RemoveAccountRequest : BaseUpiRequest() {
    @SerializedName("account")
    @Expose
    var account: com.google.gson.JsonObject? = null
}
