/*
 * Declares the contract of a checkout payment helper: the order and payment identifiers, the
 * request models sent to the payment SDK, one cart button state per checkout phase, and the
 * operations of the bill payment flow. In runPayBillStep, payBill moves through eligibility, order
 * creation, payment and status polling. Each step either calls payBill with the next step,
 * launches a screen, or shows a failure dialog. The is...Invalid checks share one rule: null means
 * the response is acceptable, and any other value is the error message to show.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.content.Context
import android.content.Intent

import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

interface BasePaymentHelper {
    /**
     * runPayBillStep's status-poll step polls payment status by this id.
     */
    val orderId : String
    val paymentHash : String
    /**
     * Sent with the instrument both to the eligibility check and to the payment information
     * request.
     */
    val preMakeOrderModel : PreOrderPaymentRequest
    val postOrderPaymentRequest : PostOrderPaymentRequest?
    val paymentConfigParams : String
    val fetchingDefaultPaymentCartButtonData: GenericCartButton.GenericCartButtonData
    val payBillInProgressCartButtonData: GenericCartButton.GenericCartButtonData
    val placeOrderCartButtonData: GenericCartButton.GenericCartButtonData
    fun addPaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData
    fun changePaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData
    val phoneVerificationCartButtonData: GenericCartButton.GenericCartButtonData
    val bothLoadersCartButtonData: GenericCartButton.GenericCartButtonData
    val paymentFailureData: CartPaymentFailureData?
    val isNextActionPlaceOrder: Boolean
    val isNextActionShowCancelAndPlaceOrder: Boolean
    val defaultPaymentMethodRequest: DefaultPaymentMethodRequest

    /**
     * Every argument defaults to null. Most steps pass only errorMessage; a failed status poll
     * passes all three.
     */
    fun showPaymentFailure(
        errorMessage: String? = null,
        errorSubtitle: String? = null,
        failureAction: ActionItemData? = null
    )
    /**
     * Shown when makePaymentWithRetry reports RetryPayment, together with the current instrument.
     */
    fun showRetryPaymentMethodsScreen(paymentInstrument: PaymentInstrument, retryPaymentRequest: RetryPaymentRequest)

    suspend fun start(paymentSdkData: GenericPaymentSdkData?): Boolean
    /**
     * Returns null for a usable response; otherwise the message is passed to
     * handleMakeOrderFailure.
     */
    fun isMakeOrderResponseInvalid(placeOrderResponse: PlaceOrderResponse): String?
    fun handleMakeOrderSuccess(placeOrderResponse: PlaceOrderResponse)
    fun isMakePaymentResponseInvalid(paymentResponse: PaymentCompleteInfo): String?
    suspend fun getDefaultPaymentMethod(): Boolean
    fun updateCartButtonData()
    suspend fun makePayment(
        context: Context,
        paymentInstrument: PaymentInstrument
    ): PaymentCompleteInfo
    /**
     * A null result matches no branch in runPayBillStep's payment step, so the flow stops there.
     */
    suspend fun makePaymentWithRetry(
        context: Context,
        paymentInstrument: PaymentInstrument
    ): MakePaymentWithRetryCompleteInfo?
    fun cancelPayment(fromOnBackPress: Boolean? = null)
    fun getCartButtonPaymentData(paymentInstrument: PaymentInstrument): GenericCartButton.GenericPaymentData?
    fun startPayBill()
    /**
     * Runs one step; a step continues the flow by calling this with the next step.
     */
    fun payBill(payBillStep: BasePaymentHelperImpl.PayBillStep)
    fun handleCartRefreshingState()
    /**
     * Receives the results of the screens runPayBillStep opens with request codes 901 and 903.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onChangePaymentClicked()
    fun retryPayment()
    /**
     * The payment listeners call this just before resuming their coroutine.
     */
    fun closeNoCvvFlow()
    fun openNoCvvFlow(noCvvDetailsData : NoCvvDetailsData?)
    /**
     * A non-null result makes the status step track the error and show a failure dialog.
     */
    fun isPaymentStatusResponseInvalid(
        paymentStatusResponse: NetworkResource<out PaymentStatusResponse>?
    ): String?
    fun onCheckoutClicked()
    fun handleMakeOrderFailure(placeOrderResponse: PlaceOrderResponse?, errorMessage: String)
    /**
     * The default-method listener calls this after storing the new instrument and credits info,
     * and before it refreshes the cart button.
     */
    fun onDefaultPaymentMethodChanged()
}
