package payments.zomato.paymentkit.retryv2.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.TYPE_OPEN_SELECT_PAYMENTS_PAGE
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.trackData

/**
 * The retry sheet's state for a failed payment: it posts the failed payment's request (with the
 * consent checkbox's state once the user has touched it) to the kit's retry endpoint and shows
 * the answer's rows and bottom area. Taps resolve through the kit's action resolver, but for the
 * two that only this sheet acts on: a payment page result, and opening the payment options page.
 */
class RetryV2ViewModelImpl(
    private val fetcher: RetryV2Fetcher,
    private var initModel: RetryV2InitModel?,
) : ViewModel(), RetryV2VM {

    override val bottomSheetHeightRatio = MutableLiveData<Double>()
    override val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    override val handlePaymentPageResultActionLD = MutableLiveData<PaymentPageResultData>()
    override val bottomContainerLD = MutableLiveData<RetrySheetBottomContainer>()
    override val pageBgColorLD = MutableLiveData<ColorData>()
    override val closePage = MutableLiveData<Unit>()
    override val openSelectPaymentsPage = MutableLiveData<Bundle>()
    override val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    override val setResultAndFinish = MutableLiveData<PaymentOptionsUtils.ResultData>()
    override val rvItemsLD = MutableLiveData<List<RecyclerItemData>>()
    override val refreshContainerLD = MutableLiveData<Boolean>()
    override val showToastLD = MutableLiveData<String>()
    override val resolveClickAction = MutableLiveData<ActionItemData>()
    override val setResultAndFinishPage = MutableLiveData<Intent>()

    override var dismissActionData: ActionItemData? = null
        private set

    /** The consent checkbox's state; null until the user touches it, and then sent as is. */
    private var codConsentChecked: Boolean? = null

    /** Set once the user has agreed to pay by the fallback method from the checkout button. */
    private var fallbackPaymentConsent: Boolean = false

    override fun updateInitModel(request: RetryPaymentMethodRequest) {
        initModel = (initModel ?: RetryV2InitModel()).copy(
            paymentMethodRequest = request.paymentMethodRequest,
            paymentInstrument = request.currentPaymentInstrument,
            errorMessage = request.retryPaymentRequest?.message ?: initModel?.errorMessage,
            trackingId = request.retryPaymentRequest?.trackId ?: initModel?.trackingId,
        )
    }

    /**
     * A refresh (isAnimationEnabled) keeps the current rows under the refresh overlay; a first load
     * shows the loader in their place. A failed refresh keeps the rows and shows a toast.
     */
    override fun fetchPageData(isAnimationEnabled: Boolean) {
        val model = initModel
        if (isAnimationEnabled) {
            refreshContainerLD.value = true
        } else {
            overlayVisibilityStateLD.value = true
            loadingOrErrorStateLD.value = true
        }
        viewModelScope.launch {
            val response = try {
                fetcher.fetchPageData(
                    url = "${PaymentsGlobalStore.globalEnvironmentData?.paymentsBaseUrl.orEmpty()}$RETRY_ENDPOINT",
                    body = PaymentOptionsUtils.makeRetryPaymentMethodRequest(
                        paymentMethodRequest = model?.paymentMethodRequest,
                        paymentInstrumentData = model?.paymentInstrument,
                        flowType = model?.flowType,
                        orderId = model?.orderId,
                        isFallbackPaymentMethod = model?.isFallbackPaymentMethod,
                        codConsentCheckbox = codConsentChecked,
                    ),
                    headers = model?.headerMap,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val page = response?.takeUnless { PaymentOptionsUtils.isResponseInvalid(it) }?.body()?.response
            refreshContainerLD.value = false
            if (page == null) {
                if (isAnimationEnabled) {
                    showToastLD.value = null
                } else {
                    loadingOrErrorStateLD.value = false
                }
                return@launch
            }
            handlePage(page)
        }
    }

    private fun handlePage(page: RetryV2ResponseWrapper.RetryV2Response) {
        overlayVisibilityStateLD.value = false
        dismissActionData = page.dismissAction
        page.pageBgColor?.let { pageBgColorLD.value = it }
        rvItemsLD.value = PaymentsCurator.convertSnippetListTo(page.items)
        bottomContainerLD.value = page.bottomContainer
        bottomSheetHeightRatio.value = page.heightRatio
    }

    override fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        val payload = actionItemData.payload
        when {
            payload is PaymentPageResultData -> handlePaymentPageResultActionLD.value = payload
            actionItemData.actionType == TYPE_OPEN_SELECT_PAYMENTS_PAGE ->
                openSelectPaymentsPage.value = Bundle().apply {
                    putSerializable("page_option_page_type", PaymentOptionsPageType.SELECT)
                    putSerializable("payment_method_request", initModel?.paymentMethodRequest)
                    putBoolean("is_from_retry_flow", true)
                }
            else -> resolveClickAction.value = actionItemData
        }
    }

    override fun setUpdatedFormFieldData(checkboxData: CheckboxData) {
        codConsentChecked = checkboxData.isSelected
    }

    /**
     * Null when the sheet had no consent checkbox; otherwise true while it is unticked.
     */
    override fun shouldNotProceedToPayment(): Boolean? = codConsentChecked?.not()

    override fun setFallbackPaymentConsent() {
        if (initModel?.isFallbackPaymentMethod == true) fallbackPaymentConsent = true
    }

    override fun trackChangePaymentButtonEvent(id: String?) = track("SDKRetryV2ChangePaymentTapped", id)

    override fun trackCheckoutButtonEvents(checkoutButtonId: String?) = track("SDKRetryV2CheckoutTapped", checkoutButtonId)

    override fun trackBottomContainerCheckboxIconTapEvent(id: String?) = track("SDKRetryV2CheckboxIconTapped", id)

    override fun trackPageOpened() = track("SDKRetryV2PageOpened", initModel?.errorMessage)

    override fun trackBottomsheetDismiss() = track("SDKRetryV2PageDismissed", null)

    private fun track(eventName: String, value: String?) {
        PaymentsGlobalStore.globalTrackingImpl.trackData(eventName, initModel?.trackingId, value)
    }

    /**
     * A method chosen on the payment options page comes back as this sheet's own result, with
     * status "retry"; a cancelled page leaves the sheet open.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != RetryV2BottomSheetFragment.REQUEST_SELECT_PAYMENTS_PAGE || resultCode != Activity.RESULT_OK) return
        val intent = Intent().apply {
            data?.extras?.let { putExtras(it) }
            putExtra("status", "retry")
        }
        updateDataInIntent(intent)
        setResultAndFinishPage.value = intent
    }

    override fun setCheckboxState(isChecked: Boolean) {
        codConsentChecked = isChecked
    }

    override fun handleBottomButtonClickAction(actionItemData: ActionItemData?, checkBoxIconId: String?) {
        handleClickAction(actionItemData)
        track("SDKRetryV2BottomButtonTapped", checkBoxIconId)
    }

    /**
     * The retry's own extras on every result the sheet gives back: the tracking and order ids,
     * the consent checkbox's state and the fallback consent.
     */
    override fun updateDataInIntent(intent: Intent) {
        initModel?.trackingId?.let { intent.putExtra("track_id", it) }
        initModel?.orderId?.let { intent.putExtra("order_id", it) }
        codConsentChecked?.let { intent.putExtra("cod_consent_checkbox", it) }
        if (fallbackPaymentConsent) intent.putExtra("is_fallback_payment_method", true)
    }

    override fun formGenericCartButtonData(btnData: CheckoutButtonData?): GenericCartButton.GenericCartButtonData =
        GenericCartButton.GenericCartButtonData().apply {
            val left = btnData?.leftButtonData
            val right = btnData?.rightButtonData
            paymentData = GenericCartButton.GenericPaymentData(
                title = left?.title?.text,
                subtitle = left?.leftSubtitle1?.text,
                subtitleColor = left?.rightSubtitle2Color,
                imageUrl = left?.imageData?.url,
            )
            checkoutData = GenericCartButton.GenericCheckoutData(
                title = right?.leftTitle?.text,
                subtitle = right?.leftSubtitle?.text,
                ctaText = right?.rightTitle?.text,
                clickAction = right?.clickAction,
            )
            checkoutEnabled = right?.isDisabled != true
            setPaymentHidden(btnData?.shouldHideLeftView == true)
            setPaymentClickable(left?.clickAction != null)
        }

    override fun handleProgressSnippetType1ButtonClick(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onCheckBox3Tapped(checked: Boolean, data: ImageTextCheckBox3Data?) {
        codConsentChecked = checked
    }

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?) = handleClickAction(actionItemData)

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) = handleClickAction(actionItemData)

    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean = false

    companion object {
        /** The kit's retry page, on the payments base URL (the path the first retry page posts to). */
        private const val RETRY_ENDPOINT = "get_retry_payment_methods"
    }
}
