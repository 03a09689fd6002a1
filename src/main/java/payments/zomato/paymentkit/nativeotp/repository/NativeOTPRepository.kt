/*
 * Runs the native OTP network calls, complete payment and resend OTP, through the shared service
 * in PaymentsGlobalStore and turns each outcome into a LiveData event. Each call is enqueued
 * asynchronously, and its callback writes to a private MutableLiveData that callers see only as
 * read-only LiveData. A transport error, a non-successful status, a missing body and a null
 * response all go through onFailureImpl, so one observer handles every error for a call.
 */
package payments.zomato.paymentkit.nativeotp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.network.APICallback

import retrofit2.Call
import retrofit2.Response

import okhttp3.FormBody

class NativeOTPRepository {

    /**
     * Only the callbacks below write to these holders, and they use setValue, so the writes must
     * happen on the main thread.
     */
    private val liveDataCompletePaymentResponse = MutableLiveData<CompletePaymentApiResponse>()
    private val liveDataCompletePaymentUnknownResponse = MutableLiveData<Unit>()
    private val liveDataResendResponse = MutableLiveData<ResendOTPResponse>()
    private val liveDataResendFailureMessage = MutableLiveData<String>()
    val completePaymentResponse: LiveData<CompletePaymentApiResponse> get() = liveDataCompletePaymentResponse
    val completePaymentUnknownStatusMessage: LiveData<Unit> get() = liveDataCompletePaymentUnknownResponse
    val resendFailedMessage: LiveData<String> get() = liveDataResendFailureMessage
    val retryResponse: LiveData<ResendOTPResponse> get() = liveDataResendResponse

    /**
     * A failure carries no detail: observers of completePaymentUnknownStatusMessage get only Unit
     * and must treat the payment outcome as unknown.
     */
    fun completePayment(flowType: String, trackId: String, data: String){
        PaymentsGlobalStore.globalService.completePayment(flowType, trackId, data).enqueue(object :
            APICallback<CompletePaymentApiResponse.Container>() {
            override fun onFailureImpl(call: Call<CompletePaymentApiResponse.Container>, t: Throwable?) {
                liveDataCompletePaymentUnknownResponse.setValue(Unit)
            }

            override fun onResponseImpl(call: Call<CompletePaymentApiResponse.Container>, response: Response<CompletePaymentApiResponse.Container>?) {
                if (response != null) {
                    // A successful body can still hold a null response, which is emitted as null
                    // rather than treated as a failure.
                    if (response.isSuccessful && response.body() != null) {
                        liveDataCompletePaymentResponse.setValue(response.body()?.response)
                    } else {
                        onFailureImpl(call, null)
                    }
                } else {
                    onFailureImpl(call, null)
                }
            }

        })
    }

    /**
     * The builder is built here, so only fields added before this call are sent; any failure emits
     * the fixed text "Resend Failed".
     */
    fun resendOTP(retryRequest: FormBody.Builder) {
        PaymentsGlobalStore.globalService.resendOTP(retryRequest.build()).enqueue(object :
            APICallback<ResendOTPResponse.Container>() {
            override fun onFailureImpl(call: Call<ResendOTPResponse.Container>, t: Throwable?) {
                liveDataResendFailureMessage.setValue("Resend Failed")
            }

            override fun onResponseImpl(call: Call<ResendOTPResponse.Container>, response: Response<ResendOTPResponse.Container>?) {
                if (response != null) {
                    if (response.isSuccessful && response.body() != null) {
                        liveDataResendResponse.setValue(response.body()?.responseContainer)
                    } else {
                        onFailureImpl(call, null)
                    }
                } else {
                    onFailureImpl(call, null)
                }
            }
        })

    }
}
