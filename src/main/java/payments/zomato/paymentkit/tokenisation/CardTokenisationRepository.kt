/*
 * Runs three form-encoded requests through PaymentsGlobalStore.globalService and publishes each
 * outcome as a Resource on its own LiveData. Every fetch first sets loading, then enqueues the
 * call. The callback emits success only when the envelope's inner response is present. Every other
 * case (non-2xx status, null body, null inner response or transport failure) goes through that
 * callback's onFailureImpl and becomes an error. Observers read the public read-only LiveData,
 * while only this class writes the private mutable backing fields. Repeated calls reuse the same
 * LiveData, so each result overwrites the previous one in whatever order the callbacks arrive.
 */
package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.resource.Resource
import app.resource.ResponseEnvelope

import okhttp3.FormBody
import okhttp3.RequestBody

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback

import retrofit2.Call
import retrofit2.Response

class CardTokenisationRepository {

    /**
     * Backing state for fetchPaymentTokenisationData, exposed read-only through the property
     * below.
     */
    private val _responsePaymentTokenisationLD = MutableLiveData<Resource<CardTokenisationResponse>>()
    val responsePaymentTokenisationLD: LiveData<Resource<CardTokenisationResponse>> =
        _responsePaymentTokenisationLD

    private val _responseFullPageOptInTokenisationLD = MutableLiveData<Resource<FullPageOptInData>>()
    val responseFullPageOptInTokenisationLD: LiveData<Resource<FullPageOptInData>> =
        _responseFullPageOptInTokenisationLD

    private val _responseSecureMyCardLD = MutableLiveData<Resource<AlertBoxDataResponse>>()
    val responseSecureMyCardLD: LiveData<Resource<AlertBoxDataResponse>> = _responseSecureMyCardLD

    /**
     * Both keys are always sent, and a null data object or null field becomes an empty string, so
     * null data yields country_id and service_type with empty values.
     */
    private fun getFormBody(data: TokenisationInitData?): RequestBody {
        return FormBody.Builder()
            .add("country_id", data?.countryID ?: "")
            .add("service_type", data?.serviceType ?: "")
            .build()
    }

    fun fetchFullPageOptInTokenisationData(request: FormBody) {
        // Written with value rather than postValue, so this must be called on the main thread, and
        // observers see loading before any network result.
        _responseFullPageOptInTokenisationLD.value = Resource.loading()
        PaymentsGlobalStore.globalService
            .getFullPageOptInData(request)
            .enqueue(object :
                APICallback<ResponseEnvelope<FullPageOptInData>>() {
                override fun onFailureImpl(
                    call: Call<ResponseEnvelope<FullPageOptInData>>?,
                    throwable: Throwable?
                ) {
                    _responseFullPageOptInTokenisationLD.value =
                        Resource.error(throwable?.message)
                }

                override fun onResponseImpl(
                    call: Call<ResponseEnvelope<FullPageOptInData>>,
                    response: Response<ResponseEnvelope<FullPageOptInData>>
                ) {
                    // Success needs a 2xx with a body and a non-null inner response. A 2xx
                    // envelope whose response is null falls through ?: into onFailureImpl with a
                    // null throwable, so that error carries no message.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.response?.let {
                            _responseFullPageOptInTokenisationLD.value =
                                Resource.success(it)
                        } ?: onFailureImpl(call, null)
                    } else {
                        onFailureImpl(call, null)
                    }
                }
            })
    }

    /**
     * Builds its request from data via getFormBody instead of taking a prebuilt FormBody like the
     * other two fetches.
     */
    fun fetchPaymentTokenisationData(data: TokenisationInitData?) {
        _responsePaymentTokenisationLD.value = Resource.loading()
        PaymentsGlobalStore.globalService
            .getTokenisationData(getFormBody(data))
            .enqueue(object :
                APICallback<ResponseEnvelope<CardTokenisationResponse>>() {
                override fun onFailureImpl(
                    call: Call<ResponseEnvelope<CardTokenisationResponse>>?,
                    throwable: Throwable?
                ) {
                    // Unlike the other two fetches, this error is built without the throwable's
                    // message.
                    _responsePaymentTokenisationLD.value = Resource.error()
                }

                override fun onResponseImpl(
                    call: Call<ResponseEnvelope<CardTokenisationResponse>>,
                    response: Response<ResponseEnvelope<CardTokenisationResponse>>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.response?.let {
                            _responsePaymentTokenisationLD.value = Resource.success(it)
                        } ?: onFailureImpl(call, null)
                    } else {
                        onFailureImpl(call, null)
                    }
                }
            })
    }

    /**
     * Same loading, success and error flow as the full-page opt-in fetch, published to
     * responseSecureMyCardLD.
     */
    fun fetchSecureMyCard(request: FormBody){
        _responseSecureMyCardLD.value = Resource.loading()
        PaymentsGlobalStore.globalService.
                secureMyCard(request).enqueue(object: APICallback<ResponseEnvelope<AlertBoxDataResponse>>(){
                    override fun onResponseImpl(
                        call: Call<ResponseEnvelope<AlertBoxDataResponse>>,
                        response: Response<ResponseEnvelope<AlertBoxDataResponse>>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            response.body()?.response?.let {
                                _responseSecureMyCardLD.value = Resource.success(it)
                            }?: onFailureImpl(call,null)
                        }else{
                            onFailureImpl(call,null)
                        }
                    }

                    override fun onFailureImpl(
                        call: Call<ResponseEnvelope<AlertBoxDataResponse>>?,
                        throwable: Throwable?
                    ) {
                        _responseSecureMyCardLD.value = Resource.error(throwable?.message)
                    }

                })
    }
}
