package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import payments.npci.data.response.BaseOnboardingResponseData

/** A balance check's answer: its status, the balance to show and what to do next. */
class BalanceInquiryResponse : BaseOnboardingResponseData() {
    @SerializedName("balance_response")
    @Expose
    val balanceResponse: BalanceTitle? = null

    @SerializedName("action_item_data")
    @Expose
    val actionItemData: ActionItemData? = null

    class BalanceTitle : Serializable {
        @SerializedName("title")
        @Expose
        val title: TextData? = null
    }
}
