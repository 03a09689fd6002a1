/*
 * Gson model of one bank entry that reads "bank_id" plus its snippet item, and as UniversalRvData
 * it can go straight into a recycler list.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26

data class Bank(
        @SerializedName("bank_id")
        @Expose
        val bankId: Int? = null,
        @SerializedName("image_text_snippet_item")
        @Expose
        val otherBankData: ImageTextSnippetDataType26? = null
) : UniversalRvData
