/*
 * Sends a payment cancellation as a form post, publishes its progress through LiveData, and
 * retries failed attempts. cancelTransaction builds the form from the request, sets the result to
 * loading, and enqueues the service call. A transport failure and a reply without a "success"
 * status both go through onFailureImpl. That handler either calls cancelTransaction again or
 * publishes an error. attemptNo is shared by every attempt and is sent with each tracking event.
 */
package payments.zomato.paymentkit.cancellation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.resource.ResponseEnvelope
import app.resource.Resource

import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.track

import retrofit2.Call
import retrofit2.Response

import kotlin.Unit

import okhttp3.FormBody

class PaymentCancellation(private val request: CancellationRequest, private val service: PaymentsService) {

    private val _cancellationResult = MutableLiveData<Resource<Unit>>()
    val cancellationResult: LiveData<Resource<Unit>> = _cancellationResult

    /**
     * Starts at 1 and rises by one per retry. On a first call this allows at most three requests:
     * failures at attempts 1 and 2 retry, and a failure at attempt 3 publishes the error.
     */
    var attemptNo = 1

    fun cancelTransaction() {
        track("SDKCancelPaymentInitiated", request.trackId, attemptNo.toString())
        FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "track_id", request.trackId)
            PaymentHandler.addToForm(this, "reason_code", request.reasonCode)
        }.also {
            // Loading is set again on each retry, so observers stay in loading until success or
            // the final error.
            _cancellationResult.setValue(Resource.loading())
            service.cancelPayment(it.build()).enqueue(object : APICallback<ResponseEnvelope<CancellationResponse>>() {
                override fun onFailureImpl(call: Call<ResponseEnvelope<CancellationResponse>>, throwable: Throwable?) {
                    track("SDKCancelPaymentFailed", request.trackId, attemptNo.toString())
                    // Retry until the third attempt, then report the error
                    if (attemptNo < 3) {
                        attemptNo++
                        cancelTransaction()
                    } else {
                        _cancellationResult.setValue(Resource.error())
                    }
                }

                override fun onResponseImpl(call: Call<ResponseEnvelope<CancellationResponse>>, response: Response<ResponseEnvelope<CancellationResponse>>) {
                    val model = response.body()
                    if (response.isSuccessful && model != null && model.response?.status == "success") {
                        track("SDKCancelPaymentSucceeded", request.trackId, attemptNo.toString())
                        _cancellationResult.setValue(Resource.success(Unit))
                    } else {
                        // A null throwable here marks a reply the server rejected, and it is
                        // retried the same way as a network failure.
                        onFailureImpl(call, null)
                    }
                }

            })
        }
    }
}
