/*
 * Holds the suggestions screen payload read from JSON by Gson, adding to the shared onboarding
 * response the input-field settings, a handle, a list of suggested strings and the texts shown
 * above and below them.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

class SuggestionsResponseContainer : BaseOnboardingScreenResponse() {
    /**
     * Each field stays null when its JSON key is missing, so every reader has to null-check it.
     */
    @SerializedName("text_field_data")
    @Expose
    val suggestionInputData: VPASuggestionInputData? = null

    @SerializedName("handle")
    @Expose
    val handle: String? = null

    @SerializedName("suggestion_list")
    @Expose
    val suggestionList: MutableList<String>? = null

    @SerializedName("suggestion_top_title")
    @Expose
    val suggestionTopTitle: TextData? = null

    @SerializedName("suggestion_bottom_title")
    @Expose
    val suggestionBottomTitle: TextData? = null

}
