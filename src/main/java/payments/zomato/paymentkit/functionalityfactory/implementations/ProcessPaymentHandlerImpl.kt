/*
 * Builds a form-encoded make-payment request from a payment request and its chosen instrument,
 * sends it with the shared global service, and turns the server's status into a result for the
 * caller's listener. processPayment reports a PaymentCompleteInfo, while processRetryPayment
 * reports a MakePaymentWithRetryCompleteInfo whose failures carry data for a retry. Both entry
 * points run the same steps in the same order: build the field map, build the body, build the
 * extra headers, then send. The send calls onStart before the call is enqueued, and each path
 * through the response callback ends in one onCompleted call. A returned Visa single-click token
 * is then stored for the card.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import android.os.Bundle
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.functionalityfactory.helpers.PaymentInfoHelper
import payments.zomato.paymentkit.functionalityfactory.interfaces.ProcessPaymentHandler
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.paymentszomato.utils.UtilsUpiHandler
import payments.zomato.paymentkit.tracking.track
import retrofit2.Response
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import okhttp3.FormBody as FetchRequest

class ProcessPaymentHandlerImpl : ProcessPaymentHandler {

    /**
     * Payment-method fields are added first and union-pay fields after them, both through
     * PaymentHandler.addToForm, so both maps share that helper's handling of null values.
     */
    private fun createPaymentRequest(paymentMethodRequestMap: HashMap<String, String?>, unionPayRequestMap: Map<String, String?>?): FetchRequest {
        val paymentRequest = FetchRequest.Builder()

        paymentMethodRequestMap.forEach {
            PaymentHandler.addToForm(paymentRequest, it.key, it.value)
        }
        // The union-pay map is optional, and a null map adds no fields.
        unionPayRequestMap?.forEach {
            PaymentHandler.addToForm(paymentRequest, it.key, it.value)
        }

        return paymentRequest.build()
    }

    // Instrument types that need it get the list of installed third-party payment apps sent along
    private fun createMakePaymentExtraHeaders(paymentInstrument: PaymentInstrument, context: Context): Map<String, String> {
        // The method never returns null: instrument types outside REQUIRES_PACKAGE_INFO get an
        // empty map, which makePayment can pass straight to the service.
        val header = mutableMapOf<String, String>()
        if (!PaymentConstants.REQUIRES_PACKAGE_INFO.contains(paymentInstrument.type)) {
            return header
        }
        val packageInfo = PaymentUtils.getThirdPartyAppList(context.applicationContext)
        header["X-PAYMENTS-APPS"] = packageInfo
        // The UPI SDK header value is derived from the global googlePaySdkReadyToPay flag, so it
        // reflects whatever that flag holds when the request is built.
        header["X-PAYMENTS-UPI-SDK-APPS"] = UtilsUpiHandler.getUPISDKHeaderValue(PaymentsGlobalStore.googlePaySdkReadyToPay)
        return header
    }

    private fun makePayment(context: Context, paymentRequest: PaymentRequest, request: FetchRequest, headers: Map<String, String>, makePaymentListener: PaymentsResponseListener.MakePayment, paymentInstrument: PaymentInstrument) {
        // onStart runs synchronously before enqueue, so the listener always sees the start before
        // any completion.
        makePaymentListener.onStart()
        PaymentsGlobalStore.globalService.makePayment(request, headers)
            .enqueue(object : APICallback<MakePayment>() {
                override fun onResponseImpl(call: retrofit2.Call<MakePayment>, response: Response<MakePayment>) {
                    val makePaymentData = response.body()
                    val makePaymentResponse = makePaymentData?.response
                    // A 2xx reply is not enough on its own: the body and its inner response must
                    // both be present, and anything else falls through to unknown below.
                    if (response.isSuccessful && makePaymentResponse != null) {
                        when (makePaymentResponse.status) {
                            "pending" -> {
                                // A pending payment needs a further step, so FlowNavigationHelper
                                // builds the intent that continues it and the server message is
                                // not passed along.
                                val intent = FlowNavigationHelper(context, makePaymentResponse, paymentRequest).getIntent()
                                // PaymentCompleteStatus.valueOf takes the raw status string, so
                                // PaymentCompleteStatus must have constants named exactly "pending",
                                // "success" and "failed". valueOf throws IllegalArgumentException
                                // for any other name.
                                makePaymentListener.onCompleted(PaymentCompleteInfo(PaymentCompleteStatus.valueOf(makePaymentResponse.status), intent = intent))
                            }
                            "success", "failed" -> {
                                // The listener is told first and the VSC token is stored
                                // afterwards, and here this happens for "failed" as well as
                                // "success".
                                makePaymentListener.onCompleted(PaymentCompleteInfo(PaymentCompleteStatus.valueOf(makePaymentResponse.status), makePaymentResponse.message))
                                handleVSCTokenCase(makePaymentResponse, paymentInstrument, context)
                            }
                            else -> {
                                // An unrecognised status never reaches valueOf and is reported as
                                // unknown without any intent or message.
                                makePaymentListener.onCompleted(PaymentCompleteInfo(PaymentCompleteStatus.unknown))
                            }
                        }
                    } else {
                        // A non-2xx reply or a missing body also ends as unknown, with no message.
                        makePaymentListener.onCompleted(PaymentCompleteInfo(PaymentCompleteStatus.unknown))
                    }
                }

                override fun onFailureImpl(call: retrofit2.Call<MakePayment>, throwable: Throwable?) {
                    // A network or transport failure is reported the same way as an unreadable
                    // reply.
                    makePaymentListener.onCompleted(PaymentCompleteInfo(PaymentCompleteStatus.unknown))
                }
            })
    }


    /**
     * Does nothing unless transaction, vscData and vscToken are all non-null. When a token is
     * present, the instrument data is treated as a ZCard, a tracking event is logged with the card
     * id and trackId, and the token is saved for that card through PaymentHandler.flowHandler.
     */
    private fun handleVSCTokenCase(
        makePaymentResponse: MakePaymentResponse,
        paymentInstrument: PaymentInstrument,
        context: Context
    ) {
        makePaymentResponse.transaction?.vscData?.vscToken?.let {
            val zCard = paymentInstrument.data as ZCard
            track("SDKVSCRepeatTokenSet",
                zCard.cardId.toString(), makePaymentResponse.transaction?.trackId)
            PaymentHandler.flowHandler.setVisaSingleClickToken(context, zCard, it)
        }
    }

    override fun processPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentsResponseListener.MakePayment,
        unionPayHashMap: HashMap<String, String>?
    ) {
        // PaymentInfoHelper turns the request and the instrument into the field map, and its
        // result is cast so that null values are allowed.
        val paymentMethodRequestMap: HashMap<String, String?> = PaymentInfoHelper(context.applicationContext, paymentRequest, paymentInstrument).help() as HashMap<String, String?>
        val request = createPaymentRequest(paymentMethodRequestMap, unionPayHashMap)
        val headers = createMakePaymentExtraHeaders(paymentInstrument, context)
        // The headers depend only on the instrument type and are rebuilt on every call.
        makePayment(context, paymentRequest, request, headers, makePaymentListener, paymentInstrument)
    }

    /**
     * Unlike makePayment, a non-2xx reply or an empty body is reported as Failed here. Only a
     * network-level failure becomes Unknown.
     */
    private fun makePaymentWithRetry(context: Context, paymentRequest: PaymentRequest, request: FetchRequest, headers: Map<String, String>, paymentInstrument: PaymentInstrument, makePaymentListener: PaymentsResponseListener.MakePaymentWithRetry, paymentMethodRequest: PaymentMethodRequest) {
        makePaymentListener.onStart()
        PaymentsGlobalStore.globalService.makePayment(request, headers)
            .enqueue(object : APICallback<MakePayment>() {
                override fun onResponseImpl(call: retrofit2.Call<MakePayment>, response: Response<MakePayment>) {
                    // The bundle carries the instrument and the original method request so that a
                    // later screen can rebuild the payment, but it is only attached on the pending
                    // path.
                    val bundle = Bundle()
                    bundle.putSerializable("payment_instrument", paymentInstrument)
                    bundle.putSerializable("payment_method_request", paymentMethodRequest)
                    val makePaymentData = response.body()
                    val makePaymentResponse = makePaymentData?.response
                    if (response.isSuccessful && makePaymentResponse != null) {
                        when (makePaymentResponse.status) {
                            "pending" -> {
                                val intent = FlowNavigationHelper(context, makePaymentResponse, paymentRequest).getIntent()!!
                                // The retry data rides on the pending intent under
                                // "make_payment_retry_data", the key the continuing flow reads it
                                // from.
                                intent.putExtra("make_payment_retry_data", bundle)
                                makePaymentListener.onCompleted(MakePaymentWithRetryCompleteInfo.Pending(intent = intent))
                            }
                            "success" -> {
                                makePaymentListener.onCompleted(MakePaymentWithRetryCompleteInfo.Success())
                                // In this path the VSC token is stored only for "success", not for
                                // "failed".
                                handleVSCTokenCase(makePaymentResponse, paymentInstrument, context)
                            }
                            "failed" -> {
                                // A declared failure becomes RetryPayment, carrying the server's
                                // trackId and message so the caller can offer a retry.
                                handleFailed(makePaymentListener, makePaymentResponse.transaction?.trackId, makePaymentResponse.message)
                            }
                            else -> {
                                makePaymentListener.onCompleted(MakePaymentWithRetryCompleteInfo.Unknown())
                            }
                        }
                    } else {
                        // Both values are read null-safely. For example, an HTTP 500 with no body
                        // yields RetryPaymentRequest(null, null).
                        handleFailed(makePaymentListener, makePaymentResponse?.transaction?.trackId, makePaymentResponse?.message)
                    }
                }

                override fun onFailureImpl(call: retrofit2.Call<MakePayment>?, throwable: Throwable?) {
                    makePaymentListener.onCompleted(MakePaymentWithRetryCompleteInfo.Unknown())
                }
            })
    }

    /**
     * Both details default to null so callers can report a failure that has no server response.
     */
    private fun handleFailed(
        listener: PaymentsResponseListener.MakePaymentWithRetry,
        trackId: String? = null,
        message: String? = null
    ) {
        listener.onCompleted(MakePaymentWithRetryCompleteInfo.RetryPayment(RetryPaymentRequest(trackId, message)))
    }

    override fun processRetryPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentsResponseListener.MakePaymentWithRetry,
        unionPayHashMap: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        // Builds the request exactly as processPayment does, and also forwards
        // paymentMethodRequest so the pending intent can carry it.
        val paymentMethodRequestMap: HashMap<String, String?> = PaymentInfoHelper(context.applicationContext, paymentRequest, paymentInstrument).help() as HashMap<String, String?>
        val request = createPaymentRequest(paymentMethodRequestMap, unionPayHashMap)
        val headers = createMakePaymentExtraHeaders(paymentInstrument, context)
        makePaymentWithRetry(context, paymentRequest, request, headers, paymentInstrument, makePaymentListener, paymentMethodRequest)
    }

}
