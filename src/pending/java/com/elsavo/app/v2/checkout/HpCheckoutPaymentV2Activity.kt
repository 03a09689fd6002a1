/*
 * Runs a checkout payment screen. It inflates a view binding, gets a view model scoped to this
 * activity and shows server widgets in a RecyclerView. Clicks from the back button, the
 * place-order view, the nudge and the close icon go to the view model. Each event the view model
 * emits is turned into a view update, a redirection, or a call on the inherited paymentController.
 * Payment callbacks overridden from the base activity, and results from activities started here,
 * also go back to the view model. In onCreate, the view model exists before listeners and
 * observers are attached.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.elsavo.app.AppDimens
import com.elsavo.app.databinding.CheckoutPaymentV2Binding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CheckoutPaymentResponse
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionAction2
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.paymentkit.models.PaymentInstrument

class HpCheckoutPaymentV2Activity : BaseHPActivity() {

    /**
     * Lazy, so layoutInflater is first used inside onCreate, after the activity is attached to its
     * context.
     */
    private val binding by lazy { createBinding() }
    /**
     * Assigned in onCreate before any listener or observer is registered. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HPCheckoutPaymentV2VM

    /**
     * Nullable because it is created in onCreate. renderItems reaches it with a safe call.
     */
    private var adapter: HPWidgetAdapter? = null

    private fun createBinding(): CheckoutPaymentV2Binding {
        return CheckoutPaymentV2Binding.inflate(layoutInflater)
    }

    /**
     * Back closes only this activity, with no confirmation or state saved.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applySystemBarInsets(binding.clRoot)
        // Scoping the view model to this activity keeps the same instance across configuration
        // changes. restoreScreenSource receives the launch extras, which may be null.
        viewModel = ViewModelProvider(this)[HPCheckoutPaymentV2VM::class.java]
        viewModel.restoreScreenSource(intent?.extras)
        adapter = HPWidgetAdapter()
        binding.widgetsRecyclerView.apply {
            // With no item animator, submitList swaps rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@HpCheckoutPaymentV2Activity)
            // The qualified this is needed because inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@HpCheckoutPaymentV2Activity.adapter
        }
        initScreen("checkout")
        viewModel.loadCheckoutPage()
        bindListeners()
        observeViewModel()
    }

    /**
     * Method references keep every handler in this class, so each click only delegates to the view
     * model or the view. The close icon uses a safe click listener instead.
     */
    private fun bindListeners() {
        with(binding) {
            backButton.setOnClickListener(::onBackClick)
            placeOrderView.setOnDefaultPaymentMethodChange(::onDefaultPaymentMethodChange)
            placeOrderView.setOnStatusUpdate(::onPlaceOrderStatusUpdate)
            ViewUtils2.setOnSafeClickListener(paymentMethodUpdateCloseHiv) {
                onPaymentMethodUpdateClose(this, it)
            }
            nudgeView.setOnCTAClick(::onCtaClick)
        }
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun onDefaultPaymentMethodChange() {
        viewModel.updateAmountText()
    }

    private fun onPlaceOrderStatusUpdate(status: HPPlaceOrderView.Status) {
        viewModel.onPlaceOrderStatusChanged(status)
    }

    /**
     * The binding parameter is the same object as the field. It arrives through the with(binding)
     * receiver in bindListeners.
     */
    private fun onPaymentMethodUpdateClose(binding: CheckoutPaymentV2Binding, view: View?) {
        binding.paymentMethodUpdateContainer.visibility = ViewUtils2.toVisibility(false)
    }

    private fun onCtaClick() {
        viewModel.handleNudgeClick()
    }

    /**
     * Each stream maps to exactly one handler. Every new amountText value runs startPayment, so
     * each emitted amount reopens payment method selection. totalAmountEvent reopens the method
     * list, and payloadMapEvent reloads the default method.
     */
    private fun observeViewModel() {
        viewModel.checkoutResponseEvent.observe(this, ::onCheckoutResponse)
        viewModel.widgetsLiveData.observe(this, ::renderItems)
        viewModel.placeOrderStatusEvent.observe(this, ::applyPlaceOrderStatus)
        viewModel.redirectionEvent.observe(this, ::handleRedirection)
        viewModel.paymentErrorEvent.observe(this, ::handleRedirectPair)
        viewModel.amountText.observe(
            this,
            ::startPayment
        )
        viewModel.totalAmountEvent.observe(this, ::retryPayment)
        viewModel.payOrderResult.observe(this, ::handleCheckoutPaymentDetails)
        viewModel.payloadMapEvent.observe(this, ::cancelPayment)
        viewModel.notificationEvent.observe(this, ::showPopup)
        viewModel.nudgeEvent.observe(this, ::showNudge)
        viewModel.popupDismissEvent.observe(this, ::hideNudge)
        viewModel.loadingEvent.observe(this, ::setLoaderVisible)
        viewModel.toastEvent.observe(this) { toastData ->
            this.showToast(toastData)
        }
        viewModel.errorEvent.observe(this, ::showError)
        viewModel.paymentCompletionEvent.observe(
            this
        ) {
            openWebView(it)
        }
    }

    /**
     * A null or empty list hides the divider and the list but does not clear the adapter, so the
     * previous rows stay loaded while hidden.
     */
    private fun renderItems(items: List<Any>?) {
        if (!items.isNullOrEmpty()) {
            binding.widgetsDivider.visibility = ViewUtils2.toVisibility(true)
            binding.widgetsRecyclerView.visibility = ViewUtils2.toVisibility(true)
            adapter?.submitList(items)
        } else {
            binding.widgetsDivider.visibility = ViewUtils2.toVisibility(false)
            binding.widgetsRecyclerView.visibility = ViewUtils2.toVisibility(false)
        }
    }

    private fun handleRedirectPair(pair: Pair<String?, String?>) {
        redirectToPaymentStatus(pair.first, pair.second)
    }

    /**
     * finishAffinity closes this task's activities first, then two redirections run in order:
     * HOME, then UPDATE_PAYMENT_STATUS. For a guid "g1" and source page "cart", the action data
     * holds PaymentGuid "g1" and SourcePage "cart". A null source page leaves that key out.
     */
    private fun redirectToPaymentStatus(paymentGuid: String?, sourcePage: String?) {
        finishAffinity()

        RedirectionController.redirectActionFromActivity(
            this,
            RedirectionAction2("HOME")
        )
        RedirectionController.redirectActionFromActivity(
            this,
            RedirectionAction2(
                actionType = "UPDATE_PAYMENT_STATUS",
                actionData = JsonUtils.toJson(JsonObject().apply {
                    addProperty("PaymentGuid", paymentGuid)
                    sourcePage?.let { addProperty("SourcePage", it) }
                })
            )
        )
    }

    private fun applyPlaceOrderStatus(status: HPPlaceOrderView.Status) {
        binding.placeOrderView.status = status
    }

    private fun handleRedirection(redirectionData: RedirectionAction2) {
        RedirectionController.redirectActionFromActivity(
            this,
            redirectionData
        )
    }

    /**
     * The view model's selected option is cleared before the controller shows methods. A null
     * amount falls back to "0.0".
     */
    private fun startPayment(totalAmt: String?) {
        viewModel.selectPaymentOption(null)
        paymentController?.selectPaymentMethod(totalAmt?:"0.0")
        // Tracking runs even when paymentController is null and nothing was shown.
        viewModel.trackPaymentKitChooseMethod()
    }

    private fun retryPayment(amt: String?) {
        paymentController?.showPaymentMethods(amt?:"0.0")
    }

    private fun handleCheckoutPaymentDetails(details: CheckoutPaymentDetails) {
        launchPayment(details)
        viewModel.trackPaymentKitTrigger()
    }

    /**
     * The map contents are not read; any emission just reloads the default payment method.
     */
    private fun cancelPayment(map: Map<String, String>?) {
        paymentController?.loadDefaultPaymentMethod()
    }

    /**
     * The popup is given one action listener. Its action reloads the checkout page only while the
     * view model reports a pending popup, otherwise it does nothing.
     */
    private fun showPopup(popup: PopupController.PopupNotification) {
        PopupController.showPopup(
            popup,
            this,
            listeners = *arrayOf<Any>(
                object : HPCODInfoPopup.ActionListener {
                    override fun onAction() {
                        if (viewModel.isPopupPending) {
                            viewModel.loadCheckoutPage()
                        }
                    }
                }
            )
        )
    }

    private fun showNudge(nudge: HPNudgeView.NudgeData?) {
        binding.nudgeView.bindNudge(nudge)
    }

    /**
     * The Boolean is not read; every emitted value hides the nudge.
     */
    private fun hideNudge(visible: Boolean?) {
        binding.nudgeView.hideNudge()
    }

    private fun setLoaderVisible(visible: Boolean) {
        if (visible) {
            progressView.show()
        } else {
            progressView.dismiss()
        }
    }

    /**
     * Null parts of the triple become empty strings, so each extra is always present. The request
     * code 4020 is the one onActivityResult matches to pass the returned guid back.
     */
    private fun openWebView(it: Triple<String?, String?, String?>) {
        Intent(this, RupifiWebViewActivity::class.java).also { _intent ->
            _intent.putExtra("web_url", it.first ?: "")
            _intent.putExtra("redirect_url", it.second ?: "")
            _intent.putExtra("guid", it.third ?: "")
            startActivityForResult(_intent, 4020)
        }
    }

    private fun onCheckoutResponse(response: CheckoutPaymentResponse) {
        renderCheckoutResponse(response)
    }

    private fun launchPayment(
        details: CheckoutPaymentDetails
    ) {
        paymentController?.startPayment(
            details.amount,
            details.orderId,
            details.serviceType,
            details.paymentMethodType,
            details.paymentMethodId,
            details.paymentInstrument
        )
    }

    /**
     * The payment details container is always shown. The total amount block is hidden when
     * totalAmount is null. To-pay texts are set to null when toPayObject is absent.
     */
    private fun renderCheckoutResponse(response: CheckoutPaymentResponse) {
        binding.paymentDetailsContainer.visibility = ViewUtils2.toVisibility(true)
        response.totalAmount?.let { totalAmount ->
            binding.totalAmountContainer.visibility = ViewUtils2.toVisibility(true)
            binding.totalAmountHeading.text = totalAmount.heading
            binding.totalAmountValue.text = totalAmount.amountString
            binding.totalAmountSubtext.text = totalAmount.amountSubString
        } ?: run {
            binding.totalAmountContainer.visibility = ViewUtils2.toVisibility(false)
        }
        val toPayObject = response.toPayObject
        binding.toPayHeading.text = toPayObject?.heading
        binding.toPayAmount.text = toPayObject?.amountString
        val savingsString = toPayObject?.savingsString
        // The savings tag flag is true only for a non-empty string. For example, null or "" gives
        // false.
        binding.savingsIconText.setData(
            savingsString,
            savingsTagData = !savingsString.isNullOrEmpty(),
            iconSize = 12f.dpToPx(),
            imageSize = 12f.dpToPx(),
            leftImgRes = toPayObject?.savingsImg
        )
        val charges = response.charges
        if (!charges.isNullOrEmpty()) {
            binding.chargesContainer.visibility = ViewUtils2.toVisibility(true)
            binding.chargesDivider.visibility = ViewUtils2.toVisibility(true)
            // Old rows are removed before rebuilding, so a later response replaces the list rather
            // than appending. For example, 2 charges followed by a response with 3 charges leaves
            // 3 rows.
            binding.chargesContainer.removeAllViews()
            charges.forEach {
                // Each charge becomes one horizontal row, full width and wrap height, with a top
                // margin taken from the AppDimens dimension.
                val container = LinearLayoutCompat(this.binding.chargesContainer.context).apply {
                    orientation = LinearLayoutCompat.HORIZONTAL
                }.also {
                    it.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).also { params ->
                        params.setMargins(
                            0,
                            it.context.resources.getDimensionPixelSize(AppDimens.chargeRowTopMargin),
                            0,
                            0
                        )
                    }
                }
                // The label takes the remaining width, the value wraps its content
                val label = ZTextView(container.context).apply {
                    // The end margin keeps a gap between the stretched label and the value.
                    this.layoutParams =
                        LinearLayoutCompat.LayoutParams(
                            0,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            1.0f
                        ).also { params ->
                            params.setMargins(
                                0,
                                0,
                                context.resources.getDimensionPixelSize(AppDimens.chargeLabelEndMargin),
                                0
                            )
                        }
                    // The label and the value both use text size 12.
                    this.setTextData(
                        TextData2.TextDataBuilder.build(
                            text = it.label,
                            textSize = 12
                        )
                    )
                }
                val value = ZTextView(container.context).apply {
                    this.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    this.setTextData(
                        TextData2.TextDataBuilder.build(
                            text = it.value,
                            textSize = 12
                        )
                    )
                }
                // The label is added before the value, so the value sits at the row's end.
                container.addView(label)
                container.addView(value)
                binding.chargesContainer.addView(container)
            }
        } else {
            binding.chargesContainer.visibility = ViewUtils2.toVisibility(false)
            binding.chargesDivider.visibility = ViewUtils2.toVisibility(false)
        }
    }

    /**
     * The two instrument callbacks go to different view model setters: a default-loaded instrument
     * uses the WithoutTag variant, and a user selection uses setPaymentInstrument.
     */
    override fun onDefaultPaymentMethodLoaded(instrument: PaymentInstrument?) {
        viewModel.setPaymentInstrumentWithoutTag(instrument)
    }

    override fun onPaymentMethodSelected(instrument: PaymentInstrument?) {
        viewModel.setPaymentInstrument(instrument)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.onPaymentCompleted(paymentGuidStr)
    }

    /**
     * Any refresh from the payment layer reloads the whole checkout page, whatever the string
     * argument holds.
     */
    override fun onScreenRefreshed(s: String?) {
        viewModel.loadCheckoutPage()
    }

    /**
     * A null message shows no toast.
     */
    override fun onPaymentMethodFailure(s: String?) {
        s?.let {
            showToast(HPToastPOJO(it))
        }
    }

    /**
     * Failure and cancellation take separate paths in the view model: onPaymentFailure versus
     * showPaymentError.
     */
    override fun onPaymentFailed(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentFailure(paymentGuidStr, msg)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.showPaymentError(paymentGuidStr, msg)
    }

    /**
     * The when branches are tested in order, so if HPZPLDeviceActivity.CODE equals 11, 13 or 4020,
     * the earlier branch handles it. Unmatched codes go to the base activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // For codes 11 and 13, only RESULT_OK reloads the page; any other result is ignored.
            11 -> {
                if(resultCode == Activity.RESULT_OK) {
                    viewModel.loadCheckoutPage()
                }
            }
            13 -> {
                if(resultCode == Activity.RESULT_OK) {
                    viewModel.loadCheckoutPage()
                }
            }
            // RESULT_OK and RESULT_CANCELED both send the returned guid to the view model, or ""
            // when the data or the extra is missing. Other result codes are ignored.
            4020 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onRupifiCallback(data?.getStringExtra("guid") ?: "")
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    viewModel.onRupifiCallback(data?.getStringExtra("guid") ?: "")
                }
            }
            HPZPLDeviceActivity.CODE -> {
                if(resultCode == Activity.RESULT_OK) {
                    // Only an OK result refreshes checkout, passing true.
                    viewModel.refreshCheckout(true)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
