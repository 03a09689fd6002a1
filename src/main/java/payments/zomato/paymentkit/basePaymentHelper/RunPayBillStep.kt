/*
 * Runs one step of the bill payment flow as an extension on BasePaymentHelperImpl. Steps go from
 * eligibility to order creation, then payment, then status polling, and each step advances by
 * calling payBill with the next one. A step may instead hand off to a screen opened for result, a
 * retry screen, or a failure dialog. It writes placeOrderResponse and isPayingBillInProgress into
 * the helper's shared state.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.commons.helpers.ResourceUtils

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.tracking.trackData

internal suspend fun BasePaymentHelperImpl.runPayBillStep(step: BasePaymentHelperImpl.PayBillStep) {
    when (step) {
        BasePaymentHelperImpl.PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
            // A missing instrument, context, SDK client or eligibility result ends the step with
            // no dialog and no tracking.
            val instrument = currentPaymentInstrument ?: return
            val context = contextRef.get() ?: return
            val eligibilityInfo = paymentSDKClient?.getEligibilityForPaymentInfo(
                context,
                instrument,
                preMakeOrderModel
            ) ?: return
            // An eligible instrument goes straight to order creation. An ineligible one opens its
            // eligibility screen, whose result arrives through handleActivityResult. An ineligible
            // one with no intent stops here.
            if (eligibilityInfo.isEligible) {
                payBill(BasePaymentHelperImpl.PayBillStep.MAKE_ORDER)
            } else {
                eligibilityInfo.eligibilityViewData?.intent?.let {
                    // request code for the eligibility screen
                    startIntentForResult(it, 901)
                }
            }
        }

        BasePaymentHelperImpl.PayBillStep.MAKE_ORDER -> {
            // Unlike the other steps, a missing instrument here shows a failure dialog. The next
            // line only narrows the mutable property to a non-null value.
            if (currentPaymentInstrument == null) {
                showPaymentFailure(errorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic))
                return
            }
            val instrument = currentPaymentInstrument ?: return
            val info = paymentSDKClient?.getPaymentInformation(
                instrument,
                preMakeOrderModel,
                extraEligibilityInfo
            ) ?: ""
            // A null SDK client and a null payment info both become "" and take this tracked
            // failure path.
            if (info.isEmpty()) {
                PaymentsGlobalStore.globalTrackingImpl?.let {
                    it.trackData(
                        "payment_failure_dialog_impression",
                        serviceType, "payment_info_empty_error"
                    )
                }
                showPaymentFailure(errorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic))
                return
            }
            val paramsMap = HashMap<String, String>()
            // When currentPaymentSdkData or its cart is null, toString() on the nullable value
            // produces the text "null".
            paramsMap["cart"] = currentPaymentSdkData?.cart.toString()
            paramsMap["payment_info"] = info
            paramsMap["additional_params"] = currentPaymentSdkData?.additionalParams ?: ""
            val response = placeOrder(paramsMap)
            // The response is stored before validation, so it is kept even when order creation
            // fails.
            placeOrderResponse = response
            val errorMessage = isMakeOrderResponseInvalid(response)
            if (errorMessage != null) {
                handleMakeOrderFailure(response, errorMessage)
            } else {
                handleMakeOrderSuccess(response)
                payBill(BasePaymentHelperImpl.PayBillStep.MAKE_PAYMENT)
            }
        }

        BasePaymentHelperImpl.PayBillStep.MAKE_PAYMENT -> {
            val context = contextRef.get() ?: return
            val instrument = currentPaymentInstrument ?: return
            val paymentInformation = makePaymentWithRetry(context, instrument)
            // Success and Unknown both go on to status polling. Pending opens the in-progress
            // screen and waits for its activity result.
            when (paymentInformation) {
                is MakePaymentWithRetryCompleteInfo.Success -> {
                    payBill(BasePaymentHelperImpl.PayBillStep.POLL_FOR_STATUS)
                }

                is MakePaymentWithRetryCompleteInfo.Pending -> {
                    // request code for a payment still in progress
                    startIntentForResult(paymentInformation.intent, 903)
                }

                is MakePaymentWithRetryCompleteInfo.RetryPayment -> {
                    currentPaymentInstrument?.let {
                        showRetryPaymentMethodsScreen(it, paymentInformation.retryPaymentRequest)
                    }
                }

                is MakePaymentWithRetryCompleteInfo.Unknown -> {
                    payBill(BasePaymentHelperImpl.PayBillStep.POLL_FOR_STATUS)
                }
            }
        }

        BasePaymentHelperImpl.PayBillStep.POLL_FOR_STATUS -> {
            // A null status result ends the flow without a dialog.
            val result = requestPaymentStatus(orderId) ?: return
            val errorMessage = isPaymentStatusResponseInvalid(result)
            if (errorMessage != null) {
                PaymentsGlobalStore.globalTrackingImpl?.let {
                    it.trackData(
                        "payment_failure_dialog_impression",
                        serviceType, "payment_poll_for_status_error"
                    )
                }
                val errorResponse = result.data
                // The server's subtitle1 text is preferred as the message, with title as the
                // subtitle. For example, if paymentFailureData is null, the message is the
                // validator's text and the subtitle is null.
                showPaymentFailure(
                    errorMessage = errorResponse?.paymentFailureData?.subtitle1?.text
                        ?: errorMessage,
                    errorSubtitle = errorResponse?.paymentFailureData?.title?.text,
                    failureAction = errorResponse?.failureAction
                )
            } else {
                // The in-progress flag is cleared only here; the failure branch leaves it set.
                isPayingBillInProgress = false
                onPaymentSuccess(result.data)
            }
        }
    }
}
