/*
 * Network-backed repository that runs the two autopay calls through the shared global service and
 * publishes each call's lifecycle as Resource values. Each method first posts loading, then
 * enqueues an asynchronous call whose callback posts either success with the body or error.
 * postValue is used throughout so callbacks can run on any thread. Several posts made before the
 * main thread runs can collapse into the last value.
 */
package payments.zomato.paymentkit.autopay

import androidx.lifecycle.MutableLiveData

import okhttp3.FormBody

import app.resource.ResponseEnvelope as ApiResponse
import app.resource.Resource
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3

import retrofit2.Call
import retrofit2.Response

class AutoPayRepoImpl : AutoPayRepo {

    override val responsePaymentOptionsLD = MutableLiveData<Resource<ApiResponse<GetPaymentMethodsV3>>>()
    override val responseCancelAutoPayLD = MutableLiveData<Resource<ApiResponse<CancelAutoPayResponse>>>()

    override fun fetchAutoPayPaymentMethods(formBody: FormBody, map: Map<String, String>) {
        responsePaymentOptionsLD.postValue(Resource.loading())
        PaymentsGlobalStore.globalService.getAutoPayPaymentMethods(formBody, map).enqueue(object : APICallback<ApiResponse<GetPaymentMethodsV3>>() {
            override fun onResponseImpl(call: Call<ApiResponse<GetPaymentMethodsV3>>, response: Response<ApiResponse<GetPaymentMethodsV3>>) {
                // A non-successful status or an empty body is routed into onFailureImpl with no
                // throwable, so observers see the same error Resource as for a transport failure.
                if (response.isSuccessful && response.body() != null) {
                    responsePaymentOptionsLD.postValue(response.body()?.let { Resource.success(it) })
                } else {
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<ApiResponse<GetPaymentMethodsV3>>?, t: Throwable?) {
                responsePaymentOptionsLD.postValue(Resource.error())
            }
        })
    }

    override fun cancelAutoPay() {
        // Follows the same loading, success and error sequence as the payment-methods call, but on
        // the cancel LiveData.
        responseCancelAutoPayLD.postValue(Resource.loading())
        PaymentsGlobalStore.globalService.cancelAutoPay().enqueue(object : APICallback<ApiResponse<CancelAutoPayResponse>>() {
            override fun onResponseImpl(call: Call<ApiResponse<CancelAutoPayResponse>>, response: Response<ApiResponse<CancelAutoPayResponse>>) {
                if (response.isSuccessful && response.body() != null) {
                    responseCancelAutoPayLD.postValue(response.body()?.let { Resource.success(it) })
                } else {
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<ApiResponse<CancelAutoPayResponse>>?, t: Throwable?) {
                responseCancelAutoPayLD.postValue(Resource.error())
            }
        })
    }


}
