/*
 * Gson-mapped response holding a status, a header, a list of snippet results and footer payment
 * data, all nullable and defaulting to null; tracking fields come from BaseTrackingData.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.upibind.flows.onboarding.data.OnboardingData
import payments.zomato.upibind.generic.commondata.CommonPaymentData

/**
 * status is private, so callers can't read it, while footerData is a var and can be replaced after
 * parsing.
 */
data class ManageAccountResponse(
    @Expose @SerializedName("status") private val status: String? = null,
    @Expose @SerializedName("header") val header: OnboardingData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("footer_data") var footerData: CommonPaymentData? = null
) : BaseTrackingData()
