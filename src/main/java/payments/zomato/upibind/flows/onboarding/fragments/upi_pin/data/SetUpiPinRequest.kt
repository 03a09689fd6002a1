package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/**
 * The PIN page's payload: the flow and the account whose PIN is set.
 */
class SetUpiPinRequest : BaseUpiRequest() {
    @SerializedName("account")
    @Expose
    var account: PinAccount? = null
}
