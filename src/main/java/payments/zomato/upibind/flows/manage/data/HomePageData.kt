/*
 * Gson fills the header and the row list from header and results. Either one stays null when the
 * server leaves it out, so readers must handle null.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import payments.zomato.upibind.flows.onboarding.data.OnboardingData

/** The UPI home page: its header and its rows. */
class HomePageData : Serializable {
    @Expose @SerializedName("header") val header: OnboardingData? = null
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null
}
