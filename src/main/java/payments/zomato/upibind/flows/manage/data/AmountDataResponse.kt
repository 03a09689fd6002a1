/*
 * Gson fills convertedAmount from converted_amount. It stays null when the field is absent, and
 * PayInfoPageViewModel passes the value on unchanged.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.npci.data.response.BaseOnboardingResponseData

/** An amount converted to the payee's currency. */
class AmountDataResponse : BaseOnboardingResponseData() {
    @Expose @SerializedName("converted_amount") val convertedAmount: String? = null
}
