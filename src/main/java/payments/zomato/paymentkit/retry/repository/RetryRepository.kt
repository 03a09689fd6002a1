/*
 * Fetches retry payment methods over the network and publishes the outcome as one LiveData
 * resource. Each fetch first posts loading, then enqueues the service call, and the callback
 * replaces that with success or error. Callers only see the read-only view; this class alone
 * writes it. An HTTP failure status or a missing body takes the same error path as a transport
 * failure.
 */
package payments.zomato.paymentkit.retry.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.resource.Resource
import app.resource.ResponseEnvelope

import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService

import retrofit2.Call
import retrofit2.Response

import okhttp3.FormBody

class RetryRepository(
    private val paymentsService: PaymentsService
) {
    /**
     * Holds the latest state of the most recent fetch; an earlier call's late callback can still
     * overwrite it.
     */
    private val _responsePaymentOptionsLD = MutableLiveData<Resource<ResponseEnvelope<RetryPaymentResponse>>>()
    val responsePaymentOptionsLD: LiveData<Resource<ResponseEnvelope<RetryPaymentResponse>>>
        get() = _responsePaymentOptionsLD

    fun fetchRetryPaymentMethods(
        formBody: FormBody,
        map: Map<String, String>
    ) {
        // Set before enqueuing, so observers see loading even if the request fails at once.
        _responsePaymentOptionsLD.value = Resource.loading()
        paymentsService.getRetryPaymentMethods(formBody, map).enqueue(object :
            APICallback<ResponseEnvelope<RetryPaymentResponse>>() {
            override fun onResponseImpl(call: Call<ResponseEnvelope<RetryPaymentResponse>>, response: Response<ResponseEnvelope<RetryPaymentResponse>>) {
                // The body is null-checked here, so the let below always yields a success
                // resource.
                if (response.isSuccessful && response.body() != null) {
                    _responsePaymentOptionsLD.value = response.body()?.let { Resource.success(it) }
                } else {
                    // Passing a null throwable routes non-2xx or empty responses into the same
                    // error state as network failures.
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<ResponseEnvelope<RetryPaymentResponse>>?, t: Throwable?) {
                _responsePaymentOptionsLD.value = Resource.error()
            }

        })
    }
}
