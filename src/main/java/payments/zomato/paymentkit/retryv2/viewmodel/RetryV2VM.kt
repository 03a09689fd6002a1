/*
 * Defines the view-model surface of the retry bottom sheet. The screen observes the LiveData
 * streams for layout, loading, list items, navigation and one-shot events. It forwards clicks,
 * checkbox changes, activity results and tracking calls through the methods. The interface also
 * serves as the checkbox snippet's interaction callback, so snippet taps reach the same object.
 * Only read-only LiveData is exposed, so observers cannot push values back.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

interface RetryV2VM : ZCheckBoxType3Snippet.Interaction {

    val bottomSheetHeightRatio: LiveData<Double>
    val loadingOrErrorStateLD: LiveData<Boolean>
    val handlePaymentPageResultActionLD: LiveData<PaymentPageResultData>
    val bottomContainerLD: LiveData<RetrySheetBottomContainer>
    val pageBgColorLD: LiveData<ColorData>
    val closePage: LiveData<Unit>
    val openSelectPaymentsPage: LiveData<Bundle>
    val overlayVisibilityStateLD: LiveData<Boolean>
    val setResultAndFinish: LiveData<PaymentOptionsUtils.ResultData>
    val rvItemsLD: LiveData<List<RecyclerItemData>>
    val refreshContainerLD: LiveData<Boolean>
    val showToastLD: LiveData<String>
    val resolveClickAction: LiveData<ActionItemData>
    val setResultAndFinishPage: LiveData<Intent>
    /**
     * Unlike the other properties this is a plain nullable value, read on demand rather than
     * observed.
     */
    val dismissActionData: ActionItemData?

    fun updateInitModel(request: RetryPaymentMethodRequest)
    /**
     * Defaults to no animation when called without an argument.
     */
    fun fetchPageData(isAnimationEnabled: Boolean = false)
    fun handleClickAction(actionItemData: ActionItemData?)
    fun setUpdatedFormFieldData(checkboxData: CheckboxData)
    /**
     * The result is nullable, so callers must treat null separately from true and false.
     */
    fun shouldNotProceedToPayment(): Boolean?
    fun setFallbackPaymentConsent()
    fun trackChangePaymentButtonEvent(id: String?)
    fun trackCheckoutButtonEvents(checkoutButtonId: String?)
    fun trackBottomContainerCheckboxIconTapEvent(id: String?)
    /**
     * Takes the same three values as Activity.onActivityResult, so the host can forward them
     * unchanged.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun setCheckboxState(isChecked: Boolean)
    fun handleBottomButtonClickAction(actionItemData: ActionItemData?, checkBoxIconId: String?)
    fun updateDataInIntent(intent: Intent)
    /**
     * Accepts null button data yet always returns a non-null cart button model.
     */
    fun formGenericCartButtonData(btnData: CheckoutButtonData?): GenericCartButton.GenericCartButtonData
    fun trackPageOpened()
    fun trackBottomsheetDismiss()
    fun handleProgressSnippetType1ButtonClick(clickAction: ActionItemData?)
}
