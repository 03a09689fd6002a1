/*
 * Runs the two wallet top-up network calls and publishes their outcomes as LiveData. Each method
 * posts loading at once, enqueues the form request on PaymentsService, then sets either success
 * with the unwrapped body or a bare error. Callers observe the read-only rechargeIDResponse and
 * completeRechargeOrderResponse, while the mutable copies stay private. Fetching a recharge ID and
 * completing the order are not chained here, so the caller must sequence them.
 */
package payments.zomato.paymentkit.topupwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.topupwallet.model.TopUpWalletRechargeIDResponse
import okhttp3.FormBody
import app.resource.Resource
import app.resource.ResponseEnvelope
import retrofit2.Call
import retrofit2.Response

class TopUpWalletRepository(private val service: PaymentsService) {

    /**
     * setValue is used throughout, and LiveData allows it only on the main thread, so these
     * methods and their callbacks must run there.
     */
    private val _rechargeIDResponse = MutableLiveData<Resource<TopUpWalletRechargeIDResponse>>()
    val rechargeIDResponse: LiveData<Resource<TopUpWalletRechargeIDResponse>> = _rechargeIDResponse

    private val _completeRechargeOrderResponse = MutableLiveData<Resource<GSONGenericResponseObject>>()
    val completeRechargeOrderResponse: LiveData<Resource<GSONGenericResponseObject>> = _completeRechargeOrderResponse

    fun completeRechargeOrder(completeRechargeRequest: FormBody){

        _completeRechargeOrderResponse.setValue(Resource.loading())
        service.completeRechargeOrder(completeRechargeRequest).enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
            override fun onResponseImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>) {
                val body = response.body()

                // Success needs both a successful HTTP response and a non-null inner container. A
                // successful response with an empty body or a missing container goes to the
                // failure path with a null throwable, so the error Resource carries no cause.
                if (response.isSuccessful && body?.responseContainer != null)
                    _completeRechargeOrderResponse.setValue(Resource.success(body.responseContainer!!))
                else
                    onFailureImpl(call, null)
            }

            override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>?, t: Throwable?) {
                _completeRechargeOrderResponse.setValue(Resource.error())
            }
        })
    }

    fun fetchRechargeID(rechargeIDRequest: FormBody) {

        _rechargeIDResponse.setValue(Resource.loading())
        service.getRechargeID(rechargeIDRequest).enqueue(object : APICallback<ResponseEnvelope<TopUpWalletRechargeIDResponse>>() {
            override fun onResponseImpl(call: Call<ResponseEnvelope<TopUpWalletRechargeIDResponse>>, response: Response<ResponseEnvelope<TopUpWalletRechargeIDResponse>>) {

                val body = response.body()

                // The same rule applies here: the envelope's response must be present, or else the
                // error path runs.
                if (response.isSuccessful && body?.response != null)
                    _rechargeIDResponse.setValue(Resource.success(body.response!!))
                else
                    onFailureImpl(call, null)

            }

            override fun onFailureImpl(call: Call<ResponseEnvelope<TopUpWalletRechargeIDResponse>>, t: Throwable?) {
                _rechargeIDResponse.setValue(Resource.error())
            }
        })
    }
}
