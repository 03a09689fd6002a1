/*
 * Runs two card calls, a CVV recache and a card verification, and publishes loading and then
 * success or error for each into its own LiveData. Results are set with postValue, so they can be
 * published from any thread. An HTTP failure or a missing body takes the same error path as a
 * transport failure. The recache uses the injected service. Verification uses the global store's
 * service, with a form built by getFormBody.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.resource.Resource

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.CardRecacheRequest
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarServices
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.tracking.track

import retrofit2.Call
import retrofit2.Response

import okhttp3.RequestBody
import okhttp3.FormBody

class CardCVVRepository(private val wincellarService: WinecellarServices) {

    private val _cacheCVVResponse = MutableLiveData<Resource<CardRecacheResponse>>()
    val cacheCVVResponse: LiveData<Resource<CardRecacheResponse>> = _cacheCVVResponse

    private val _verifyCardResponse = MutableLiveData<Resource<MakePaymentResponse>>()
    val verifyCardResponse: LiveData<Resource<MakePaymentResponse>> = _verifyCardResponse

    /**
     * Builds the verification form. card_id and verify_flow_type are always sent, and card_token
     * is left out entirely when the card has none.
     */
    private fun getFormBody(card: ZCard, verifyFlowType: String): RequestBody {
        val formData = FormBody.Builder()
        formData.add("card_id", card.cardId.toString())
        card.cardToken?.let { formData.add("card_token", it) }
        formData.add("verify_flow_type", verifyFlowType)
        return formData.build()
    }

    fun reCacheCVV(request: CardRecacheRequest) {
        _cacheCVVResponse.postValue(Resource.loading())
        // The tracked path contains the card token from the request.
        track("SDKPaymentsCallInitiated", "v1/cards/recache/${request.cardToken}")
        wincellarService.recacheCard(request.cardToken, request.cardCVV).enqueue(object : APICallback<CardRecacheResponse>() {
            override fun onFailureImpl(call: Call<CardRecacheResponse>, throwable: Throwable?) {
                _cacheCVVResponse.postValue(Resource.error())
            }

            override fun onResponseImpl(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
                val model = response.body()
                if (response.isSuccessful && model != null) {
                    _cacheCVVResponse.postValue(Resource.success(model))
                } else {
                    // Passes null as the throwable because no exception occurred; the error result
                    // carries no detail in either case.
                    onFailureImpl(call, null)
                }
            }
        })
    }

    fun verifyCard(zCard: ZCard, verifyFlowType: String) {
        _verifyCardResponse.postValue(Resource.loading())
        // Uses the global service, not the one passed to this repository, so changing the
        // constructor argument does not affect verification.
        PaymentsGlobalStore.globalService.verifyCard(getFormBody(zCard, verifyFlowType)).enqueue(object : APICallback<MakePayment>() {
            override fun onFailureImpl(call: Call<MakePayment>, throwable: Throwable?) {
                _verifyCardResponse.postValue(Resource.error())
            }

            override fun onResponseImpl(call: Call<MakePayment>, response: Response<MakePayment>) {
                val model = response.body()
                // The envelope's inner response is required; a successful HTTP reply without it is
                // reported as an error.
                if (response.isSuccessful && model != null && model.response != null) {
                    _verifyCardResponse.postValue(Resource.success(model.response!!))
                } else {
                    onFailureImpl(call, null)
                }
            }
        })
    }
}
