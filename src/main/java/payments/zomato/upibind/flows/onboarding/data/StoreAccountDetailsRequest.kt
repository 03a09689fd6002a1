/*
 * Request body that adds an "account" object of AccountDetails to the base flow and device fields.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.manage.data.AccountDetails

class StoreAccountDetailsRequest : BaseUpiRequest() {
    @SerializedName("account")
    @Expose
    private var account: AccountDetails? = null
}
