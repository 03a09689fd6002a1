/*
 * Backs the UPI id page's availability check. checkVpa posts loading to suggestionsResponse, then
 * launches the request in viewModelScope and keeps its Job, so a later checkVpa or cancelRequests
 * can stop it. The fragment observes suggestionsResponse. selectedHandle starts as the
 * constructor's handle, or null when that is empty, and changes only when an id comes back free.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionInputData
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionRequest
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.network.SuggestionsApiService
import payments.zomato.upibind.utils.UpiLogger

/**
 * Checks UPI ids with the gateway, one at a time: a new check cancels the one before. An id the
 * gateway finds free is a success and its handle is kept; a taken id or a failure is an error.
 */
class SuggestionsViewModelImpl(
    private val networkSource: SuggestionsApiService,
    handle: String
) : ViewModel(), SuggestionsViewModel {

    override val suggestionsResponse = MutableLiveData<Resource<VPASuggestionResponseContainer>>()
    override var suggestionInputData: VPASuggestionInputData? = null
        private set
    override var selectedHandle: String? = handle.takeIf { it.isNotEmpty() }
        private set

    private var job: Job? = null

    override fun setSuggestionInputData(data: VPASuggestionInputData?) {
        suggestionInputData = data
    }

    override fun checkVpa(vpa: String, handle: String) {
        // Cancelling first stops a slow answer for an earlier id from overwriting the state for
        // the id now typed.
        job?.cancel()
        suggestionsResponse.value = Resource.loading()
        job = viewModelScope.launch {
            val response = try {
                // The id is the name and the handle joined with nothing between them, so "abc" and
                // "@xyz" give "abc@xyz".
                networkSource.checkVpa(VPASuggestionRequest(vpa = vpa + handle))
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled check ends quietly and posts no error.
                throw e
            } catch (e: Exception) {
                UpiLogger.logException(e)
                suggestionsResponse.value = Resource.error(e.message)
                return@launch
            }
            // Only an explicit true counts as free. False or a missing flag posts an error that
            // carries the gateway's message and response.
            if (response.isAvailable == true) {
                selectedHandle = handle
                suggestionsResponse.value = Resource.success(response)
            } else {
                suggestionsResponse.value = Resource.error(response.message, response)
            }
        }
    }

    override fun cancelRequests() {
        job?.cancel()
        job = null
    }
}
