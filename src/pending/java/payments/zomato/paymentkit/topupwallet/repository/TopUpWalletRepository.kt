package payments.zomato.paymentkit.topupwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.w_2
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.topupwallet.model.TopUpWalletRechargeIDResponse
import requests.DefaultFetchRequest
import app.resource.Resource
import app.resource.ResponseEnvelope
import retrofit2.Call
import retrofit2.Response

/**
 * Each request sets a loading resource before enqueueing, then exactly one success or error once
 * the call settles.
 */
class TopUpWalletRepository(private val service: PaymentsService) {

    private val _rechargeIDResponse = w_2<Resource<TopUpWalletRechargeIDResponse>>()
    val rechargeIDResponse: LiveData<Resource<TopUpWalletRechargeIDResponse>> = _rechargeIDResponse

    private val _completeRechargeOrderResponse = w_2<Resource<GSONGenericResponseObject>>()
    val completeRechargeOrderResponse: LiveData<Resource<GSONGenericResponseObject>> = _completeRechargeOrderResponse

    fun completeRechargeOrder(completeRechargeRequest: DefaultFetchRequest){

        _completeRechargeOrderResponse.o(Resource.loading())
        service.completeRechargeOrder(completeRechargeRequest).enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
            override fun onResponseImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>) {
                val body = response.body()

                // Success needs a 2xx status and a non-null responseContainer. A 2xx with no body
                // or container counts as an error.
                if (response.isSuccessful && body?.responseContainer != null)
                    _completeRechargeOrderResponse.o(Resource.success(body.responseContainer!!))
                else
                    onFailureImpl(call, null)
            }

            override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>?, t: Throwable?) {
                _completeRechargeOrderResponse.o(Resource.error())
            }
        })
    }

    /**
     * Overlapping calls share one LiveData, so observers cannot tell which request a result
     * belongs to.
     */
    fun fetchRechargeID(rechargeIDRequest: DefaultFetchRequest) {

        _rechargeIDResponse.o(Resource.loading())
        service.getRechargeID(rechargeIDRequest).enqueue(object : APICallback<ResponseEnvelope<TopUpWalletRechargeIDResponse>>() {
            override fun onResponseImpl(call: Call<ResponseEnvelope<TopUpWalletRechargeIDResponse>>, response: Response<ResponseEnvelope<TopUpWalletRechargeIDResponse>>) {

                val body = response.body()

                // This needs a 2xx status and a non-null response inside the envelope. Anything
                // else gives the same error as a transport failure.
                if (response.isSuccessful && body?.response != null)
                    _rechargeIDResponse.o(Resource.success(body.response!!))
                else
                    onFailureImpl(call, null)

            }

            override fun onFailureImpl(call: Call<ResponseEnvelope<TopUpWalletRechargeIDResponse>>, t: Throwable?) {
                _rechargeIDResponse.o(Resource.error())
            }
        })
    }
}
