package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Asks for the manage page of one linked account; the account is the server's JSON of it. */
class ManageAccountRequest : BaseUpiRequest() {
    @SerializedName("account")
    @Expose
    var account: com.google.gson.JsonObject? = null
}
