/*
 * Asks the server which payment methods a promo allows, then turns the reply into either a screen
 * for PromoPaymentMethodActivity, a single instrument chosen automatically, or an error.
 * getPromoBasedPaymentMethod builds a form from the promo request and the current instrument, and
 * sends it with payment-specific headers. A successful reply goes to handleResponse, which picks a
 * branch by flowType. Every failed or unreadable reply ends in the listener's onError. Intents and
 * instruments are both delivered through PromoBasedPaymentInstrumentInformation, filled in by
 * name, one or the other.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resource.ResponseEnvelope
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoBasedPaymentMethodHandler
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.views.PromoPaymentMethodActivity
import payments.zomato.paymentkit.tracking.track
import retrofit2.Call
import retrofit2.Response
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import okhttp3.FormBody as FetchRequest
import payments.zomato.paymentkit.models.PromoBasedPaymentInstrumentInformation

class PromoBasedPaymentMethodHandlerImpl : PromoBasedPaymentMethodHandler {

    /**
     * Each branch needs both the matching flowType string and its data to be non-null. For
     * example, "single_eligible" with null singleEligibleData, or any other flowType, falls to the
     * else branch and onError.
     */
    private fun handleResponse(context: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest, promoBasedPaymentMethodsResponse: PromoBasedPaymentMethodsResponse, promoPaymentListener: PaymentsResponseListener.PromoBasedPaymentMethod) {
        when {
            promoBasedPaymentMethodsResponse.flowType == "none_eligible" && promoBasedPaymentMethodsResponse.noneEligibleData != null -> {
                // The bundle holds the none-eligible data, the bottom sheet data (possibly null)
                // and the original request. It is nested under "page_data" next to a "flow_type"
                // extra, so the activity can tell which layout to show.
                val bundle = Bundle()
                bundle.putSerializable("none_eligible_data", promoBasedPaymentMethodsResponse.noneEligibleData)
                bundle.putSerializable("bottom_sheet_data", promoBasedPaymentMethodsResponse.bottomSheetDisplayData)
                bundle.putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)

                val intent = Intent(context, PromoPaymentMethodActivity::class.java)
                intent.putExtra("flow_type", promoBasedPaymentMethodsResponse.flowType)
                intent.putExtra("page_data", bundle)

                promoPaymentListener.onComplete(PromoBasedPaymentInstrumentInformation(intent = intent))
            }

            promoBasedPaymentMethodsResponse.flowType == "single_eligible" && promoBasedPaymentMethodsResponse.singleEligibleData != null -> {

                // The checks run in a fixed priority, wallet then UPI then bank then card, so if
                // several are present only the first non-null one is turned into an instrument.
                when {
                    promoBasedPaymentMethodsResponse.singleEligibleData.wallet != null -> handleInstrument(PaymentHandler.paymentMethodHandler.createWalletPaymentInstrument(promoBasedPaymentMethodsResponse.singleEligibleData.wallet) , promoPaymentListener)

                    promoBasedPaymentMethodsResponse.singleEligibleData.upi != null -> handleInstrument(PaymentHandler.paymentMethodHandler.createUPIPaymentInstrument(promoBasedPaymentMethodsResponse.singleEligibleData.upi) , promoPaymentListener)

                    promoBasedPaymentMethodsResponse.singleEligibleData.bank != null -> handleInstrument(PaymentHandler.paymentMethodHandler.createBankPaymentInstrument(promoBasedPaymentMethodsResponse.singleEligibleData.bank) , promoPaymentListener)

                    promoBasedPaymentMethodsResponse.singleEligibleData.card != null -> handleInstrument(PaymentHandler.paymentMethodHandler.createCardPaymentInstrument(promoBasedPaymentMethodsResponse.singleEligibleData.card) , promoPaymentListener)

                }
            }

            promoBasedPaymentMethodsResponse.flowType == "multiple_eligible" && promoBasedPaymentMethodsResponse.multipleEligibleData != null -> {
                val bundle = Bundle()
                // Unlike the none-eligible case, the whole response is stored here rather than
                // only its multipleEligibleData.
                bundle.putSerializable("multiple_eligible_data", promoBasedPaymentMethodsResponse)
                bundle.putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)

                val intent = Intent(context, PromoPaymentMethodActivity::class.java)
                intent.putExtra("flow_type", promoBasedPaymentMethodsResponse.flowType)

                intent.putExtra("page_data", bundle)

                promoPaymentListener.onComplete(PromoBasedPaymentInstrumentInformation(intent = intent))
            }

            else -> promoPaymentListener.onError()
        }


    }

    /**
     * Used when the server offers exactly one method. It logs the auto-selection with the
     * instrument's type and title, then returns that instrument without an intent, so no screen is
     * shown.
     */
    private fun handleInstrument(
        paymentInstrument: PaymentInstrument,
        promoPaymentListener: PaymentsResponseListener.PromoBasedPaymentMethod
    ) {
        track("SDKPromoPagePaymentMethodAutoSelected" , paymentInstrument.type,paymentInstrument.displayTitle)
        promoPaymentListener.onComplete(PromoBasedPaymentInstrumentInformation(paymentInstrument = paymentInstrument))
    }

    /**
     * Every promo request field goes through PaymentHandler.addToForm, and a null
     * paymentMethodRequest passes null for all six of its fields.
     */
    private fun makePromoBasedPaymentMethodsRequest(promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest, paymentInstrument: PaymentInstrument?): FetchRequest {
        val formData = FetchRequest.Builder()

        PaymentHandler.addToForm(formData , "promo_data" , promoBasedPaymentMethodRequest.promoData)
        PaymentHandler.addToForm(formData , "phone" , promoBasedPaymentMethodRequest.paymentMethodRequest?.phone)
        PaymentHandler.addToForm(formData , "online_payments_flag" , promoBasedPaymentMethodRequest.paymentMethodRequest?.onlinePaymentsFlag)
        PaymentHandler.addToForm(formData , "user_data" , promoBasedPaymentMethodRequest.paymentMethodRequest?.userData)
        PaymentHandler.addToForm(formData , "amount" , promoBasedPaymentMethodRequest.paymentMethodRequest?.amount)
        PaymentHandler.addToForm(formData , "email" , promoBasedPaymentMethodRequest.paymentMethodRequest?.email)
        PaymentHandler.addToForm(formData , "additional_params" , promoBasedPaymentMethodRequest.paymentMethodRequest?.additionalParams)

        // The current instrument's id and type are added with plain FormBody add calls, and only
        // when non-null, so a missing value leaves the field out instead of sending it empty.
        paymentInstrument?.let {
            it.paymentMethodId?.let { id ->
                formData.add("current_payment_method_id", id)
            }
            it.type?.let { type ->
                formData.add("current_payment_method_type", type)
            }
        }

        return formData.build()

    }

    override fun getPromoBasedPaymentMethod(context: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest, listener: PaymentsResponseListener.PromoBasedPaymentMethod, paymentInstrument: PaymentInstrument?) {
        // Headers come from PaymentHeaders using the application context, so the request does not
        // hold on to the calling context.
        PaymentsGlobalStore.globalService.getPromoBasedPaymentMethods(makePromoBasedPaymentMethodsRequest(promoBasedPaymentMethodRequest, paymentInstrument), PaymentHeaders.getPaymentSpecificHeaders(context.applicationContext))
            .enqueue(object : APICallback<ResponseEnvelope<PromoBasedPaymentMethodsResponse>>() {
            override fun onResponseImpl(
                call: Call<ResponseEnvelope<PromoBasedPaymentMethodsResponse>>,
                response: Response<ResponseEnvelope<PromoBasedPaymentMethodsResponse>>
            ) {

                val responseEnvelope = response.body()
                val promoBasedPaymentMethodsResponse = responseEnvelope?.response
                // Success requires both a 2xx status and a non-null inner response. An envelope
                // without a response counts as a failure.
                if (response.isSuccessful && promoBasedPaymentMethodsResponse != null) {
                    handleResponse(context, promoBasedPaymentMethodRequest, promoBasedPaymentMethodsResponse, listener)
                } else {
                    // The failure handler is called directly with a null throwable, so non-2xx
                    // replies and network errors both end in the same onError call.
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(
                call: Call<ResponseEnvelope<PromoBasedPaymentMethodsResponse>>,
                throwable: Throwable?
            ) {
                listener.onError()
            }
        })
    }
}
