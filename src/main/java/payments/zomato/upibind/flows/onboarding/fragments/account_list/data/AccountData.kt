/*
 * One account entry as Gson reads it: an optional bank id and the data a bank account view
 * renders, each left null when its key is missing.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.upibind.upiui.bankaccountview.UpiBankAccountViewData

data class AccountData(
    @SerializedName("bank_id") @Expose val bankId: Int? = null,
    @SerializedName("image_text_snippet_type_45") @Expose val bankAccountViewData: UpiBankAccountViewData? = null
) : Serializable
