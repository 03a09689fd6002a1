package payments.zomato.upibind.flows.onboarding.fragments.suggestions.network

import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionRequest
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer
import retrofit2.http.Body
import retrofit2.http.POST

/** Asks the UPI gateway whether a UPI id (VPA) is free to take. */
interface SuggestionsApiService {
    @POST("/gw/upi/v1/vpa-availability")
    suspend fun checkVpa(@Body request: VPASuggestionRequest): VPASuggestionResponseContainer
}
