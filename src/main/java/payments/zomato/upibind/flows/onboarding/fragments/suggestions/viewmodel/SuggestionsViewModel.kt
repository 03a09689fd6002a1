package payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel

import androidx.lifecycle.LiveData
import app.resource.Resource
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionInputData
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer

/** The UPI id page's check of a typed or picked id: loading, then free (success) or taken (error). */
interface SuggestionsViewModel {
    val suggestionsResponse: LiveData<Resource<VPASuggestionResponseContainer>>?
    val suggestionInputData: VPASuggestionInputData?
    /** The handle of the last id found free. */
    val selectedHandle: String?

    fun setSuggestionInputData(data: VPASuggestionInputData?)

    fun checkVpa(vpa: String, handle: String)

    fun cancelRequests()
}
