/*
 * Fetches the user's default payment method from the network and hands it to a listener as
 * DefaultPaymentInformation. fetchDefaultPaymentMethod builds a form request that carries the
 * device token and passes it to fetchDefault. fetchDefault keeps one in-flight Call in the
 * companion object and cancels it before starting another. On a successful response the result is
 * tracked. If the default is a VSC-eligible card and VSCClient is available, enrollment data is
 * first written onto that card; otherwise the callback fires right away. Non-success responses and
 * failures report "Network error" unless the call was cancelled.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context

import com.zomato.android.zcommons.utils.GsonProvider

import enrollment.VscEnrollmentData

import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.functionalityfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.vsckit.client.VSCClient
import payments.zomato.vsckit.client.VSCListener

import retrofit2.Call
import retrofit2.Response

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.ZomatoCreditsInfo

import okhttp3.FormBody
import payments.zomato.paymentkit.models.DefaultPaymentInformation

class DefaultPaymentMethodHandlerImpl : DefaultPaymentMethodHandler {
    override fun fetchDefaultPaymentMethod(callback: PaymentsResponseListener.DefaultPaymentMethod?, defaultPaymentMethodRequest: DefaultPaymentMethodRequest, context: Context) {
        // The device token is read here, at request time, so each fetch carries the token that
        // VSCClient reports at that moment.
        val request = PaymentHandler.getPaymentMethodHandler().makeDefaultFetchRequest(defaultPaymentMethodRequest, VSCClient.getDeviceToken(context))
        fetchDefault(request, callback, context)
    }

    private fun fetchDefault(request: FormBody, callback: PaymentsResponseListener.DefaultPaymentMethod?, context: Context) {
        val headersMap = PaymentHeaders.getPaymentSpecificHeaders(context)
        // The field is cleared only in the else branch, not when a call completes. Any later fetch
        // therefore cancels the stored call and then recurses once with the field set to null.
        if (userDefaultCallObj == null) {
            userDefaultCallObj = PaymentsGlobalStore.globalService.getUserDefaultPayment(request, headersMap).also {
                it?.enqueue(object : APICallback<GetUserDefaultPayment>() {
                    override fun onResponseImpl(call: Call<GetUserDefaultPayment>, response: Response<GetUserDefaultPayment>) {
                        if (response.isSuccessful && response.body() != null) {
                            // If any link in the chain is null, toString() on the nullable id
                            // yields the text "null" for tracking.
                            val id = response.body()?.response?.userPreferredPayment?.paymentMethodId.toString()
                            track("SDKDefaultPaymentMethod", id, response.body()?.response?.userPreferredPayment?.paymentMethodType, response.body()?.response?.userPreferredPayment?.description)
                            // The VSC path delivers the result only after the enrollment lookup
                            // calls back. The plain path delivers it at once.
                            if (isDefaultCardAndVSCEligible(context, response)) {
                                handleVSCEnrollmentInfo(response, context, callback)
                            } else {
                                sendDefaultPaymentMethodCallback(callback, response)
                            }
                        } else {
                            // A 2xx response with an empty body is treated the same as a transport
                            // failure.
                            onFailureImpl(call, null)
                        }
                    }

                    override fun onFailureImpl(call: Call<GetUserDefaultPayment>?, e: Throwable?) {
                        // A cancelled call stays silent, so a request that was replaced by a newer
                        // fetch never reports an error. Its callback gets no answer at all.
                        if (call == null || call.isCanceled.not()) {
                            callback?.onError("Network error")
                        }
                    }
                })
            }
        } else {
            // A request is already in flight: cancel it and start a fresh one
            userDefaultCallObj?.cancel()

            userDefaultCallObj = null
            // The recursive call finds the field null, so it takes the first branch and enqueues a
            // new call. It recurses at most once.
            fetchDefault(request, callback, context)

        }
    }



    private fun handleVSCEnrollmentInfo(response: Response<GetUserDefaultPayment>, context: Context, callback: PaymentsResponseListener.DefaultPaymentMethod?) {
        // The !! holds because this method is reached only after isDefaultCardAndVSCEligible found
        // this card non-null.
        val card = response.body()?.response?.userPreferredPayment?.defaultPaymentObject?.card!!
        // Each of the three listener outcomes ends by sending the same response to the callback.
        // Only the changes made to the card object differ.
        PaymentHandler.getPaymentMethodHandler().getVSCEnrollmentInfo(context, card, object : VSCListener.EnrollmentListener {
            override fun data(enrollmentData: VscEnrollmentData) {
                val packageName = context.applicationContext.packageName
                val enrollmentId = enrollmentData.enrollmentId
                val enrollmentToken = enrollmentData.enrollmentToken
                val params = SingleClickParams("visa", "0", packageName, enrollmentId, enrollmentToken = enrollmentToken)
                // This mutates the card inside the response body, which
                // sendDefaultPaymentMethodCallback reads next, so the serialized params reach the
                // listener.
                card.vscRepeatUserData = GsonProvider.getGson().toJson(params)
                sendDefaultPaymentMethodCallback(callback, response)
            }

            override fun seekEnrollment() {
                // No enrollment exists yet, so the card is flagged for consent instead of getting
                // repeat-user data.
                card.shouldAskForVSCConsent = true
                sendDefaultPaymentMethodCallback(callback, response)
            }

            // Enrollment failure is not reported as an error. The default method is delivered
            // without any VSC data.
            override fun enrollmentFailed(message: String) {
                sendDefaultPaymentMethodCallback(callback, response)
            }
        })
    }

    private fun isDefaultCardAndVSCEligible(context: Context, response: Response<GetUserDefaultPayment>): Boolean {
        // The short-circuiting && evaluates the !! only when the card is non-null.
        val isCardAvailable = response.body()?.response?.userPreferredPayment?.defaultPaymentObject?.card != null
                && response.body()?.response?.userPreferredPayment?.defaultPaymentObject?.card!!.isVSCEligible
        return isCardAvailable && VSCClient.isAvailable(context)
    }

    private fun sendDefaultPaymentMethodCallback(callback: PaymentsResponseListener.DefaultPaymentMethod?, response: Response<GetUserDefaultPayment>) {
        // A missing userPreferredPayment gives a null instrument, and a missing wallet gives null
        // credits. showLoader falls back to false when its value is absent.
        val paymentInstrument = createDefaultPaymentInstrument(response.body()?.response?.userPreferredPayment)
        val zomatoCredits = createZomatoCreditsInfo(response.body()?.response?.zomatoWallet)
        val showLoader = response.body()?.response?.showLoaderBeforeOrder ?: false
        val defaultPaymentMethodResult = DefaultPaymentInformation(paymentInstrument, zomatoCredits, showLoader)
        callback?.defaultPaymentMethod(defaultPaymentMethodResult)
    }

    private fun createZomatoCreditsInfo(zomatoWallet: ZWallet?): ZomatoCreditsInfo? {
        return zomatoWallet?.let {
            PaymentHandler.getPaymentMethodHandler().createZomatoCreditsInfo(it)
        }
    }

    private fun createDefaultPaymentInstrument(userPreferredPayment: UserPreferredPayment?): PaymentInstrument? {
        return userPreferredPayment?.let {
            PaymentHandler.getPaymentMethodHandler().createDefaultPaymentInstrument(it)
        }
    }

    companion object {
        /**
         * Because this lives in the companion object, all handler instances share one outstanding
         * request.
         */
        var userDefaultCallObj: Call<GetUserDefaultPayment>? = null
    }

}
