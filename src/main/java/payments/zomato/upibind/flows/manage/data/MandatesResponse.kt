package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import payments.zomato.upibind.flows.onboarding.data.OnboardingData
import payments.zomato.upibind.generic.commondata.CommonPaymentData
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel

/**
 * A listing page of the manage flow (mandates, their history and details, blocked UPI IDs,
 * complaints): its header, rows, an empty state when there are none, and the footer.
 */
class MandatesResponse : Serializable {
    @Expose @SerializedName("header") val header: OnboardingData? = null
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null
    @Expose @SerializedName("empty_state") val emptyState: EmptyStateInitModel? = null
    @Expose @SerializedName("footer_data") val footerData: CommonPaymentData? = null
}
