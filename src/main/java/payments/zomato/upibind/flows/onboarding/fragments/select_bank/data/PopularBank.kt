/*
 * Uses the same JSON keys as Bank, but parses the snippet item as PopularBankViewData, so the
 * bank's payload can feed the popular-bank view.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

data class PopularBank(
        @SerializedName("bank_id")
        @Expose
        val bankId: Int? = null,
        @SerializedName("image_text_snippet_item")
        @Expose
        val popularBankData: PopularBankViewData? = null
) :UniversalRvData
