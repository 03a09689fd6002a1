/*
 * Runs the checkout payment screen by sending user input and payment-kit callbacks to
 * HPCheckoutPaymentVM and rendering the LiveData events it emits. Those events become widget
 * lists, totals, nudges, loaders, popups, redirections, paymentController calls or launched
 * activities. onCreate must assign the ViewModel before setupListeners and observeViewModel,
 * because both read the lateinit viewModel. Results from launched screens come back through
 * onActivityResult, and each request code maps to a ViewModel refresh or callback.
 */
package com.elsavo.app.v2.checkout

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.elsavo.app.databinding.ActivityHpCheckoutPaymentBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.setSafeClickListener
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CheckoutPaymentResponse
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import payments.zomato.paymentkit.models.PaymentInstrument

class HpCheckoutPaymentActivity : BaseHPActivity() {

    /**
     * The first access, setContentView in onCreate, inflates the binding, and every later access
     * reuses that same instance.
     */
    private val binding by lazy { inflateBinding() }

    /**
     * Assigned in onCreate before observers are registered; the safe call in the widgets observer
     * skips submission while it is null.
     */
    private var widgetAdapter: HPWidgetAdapter? = null

    private fun inflateBinding(): ActivityHpCheckoutPaymentBinding {
        return ActivityHpCheckoutPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate; reading it earlier, including from CodInfoPopupListener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HPCheckoutPaymentVM
    /**
     * A missing "message" key gives null, and a non-string value that makes asString throw is
     * caught to null, so the layout is hidden in both cases. For a non-blank message the pending
     * hide is removed before a new 2000 ms hide is posted, so a second message restarts the timer
     * instead of being hidden early by the first.
     */
    private fun handlePaymentMethodUpdateToolTipUI(message: JsonObject?) {
        val messageText = try {
            message?.takeIf { it.has("message") }?.get("message")?.asString
        } catch (e: Exception) {
            null
        }
        binding.paymentMethodUpdateLayout.visibility = messageText.isNullOrBlank().not().toVisibility()
        binding.paymentMethodUpdateMessage.setData(messageText)
        if(messageText?.isNotBlank() == true) {
            binding.paymentMethodUpdateLayout.removeCallbacks(hideToastRunnable)
            binding.paymentMethodUpdateLayout.postDelayed(hideToastRunnable, 2000)
        }
    }
    /**
     * finishAffinity runs first, and then two redirections go out in order: HOME, then
     * UPDATE_PAYMENT_STATUS with a JSON payload. With guid "abc" and a null sourcePage the payload
     * is {"PaymentGuid":"abc"}; a null guid is still added, as JsonNull, while SourcePage is left
     * out when null.
     */
    private fun navigateHomeAndUpdateStatus(paymentGuid: String?, sourcePage: String?) {
        finishAffinity()
        val homeAction = RedirectionController.RedirectionData(
            type = "HOME"
        )
        RedirectionController.redirectActionFromActivity(this, homeAction)
        val statusPayload = JsonObject().apply {
            addProperty("PaymentGuid", paymentGuid)
            sourcePage?.let { addProperty("SourcePage", it) }
        }
        val updateAction = RedirectionController.RedirectionData(
            type = "UPDATE_PAYMENT_STATUS",
            data = JsonUtils.toJson(statusPayload)
        )
        RedirectionController.redirectActionFromActivity(this, updateAction)
    }

    private val hideToastRunnable = Runnable {
        hideToast()
    }
    /**
     * The hide is posted with a delay, so it may fire after the activity has started finishing;
     * the guard skips touching views then.
     */
    private fun hideToast() {
        if (!isFinishing && !isDestroyed) {
            binding.paymentMethodUpdateLayout.visibility = false.toVisibility()
        }
    }

    private fun setupListeners() {
        with(binding) {
            backButton.setOnClickListener { onBackPressed() }

            placeOrderView.setOnDefaultPaymentMethodChange {
                viewModel.onDefaultPaymentMethodChange()
            }
            placeOrderView.setOnStatusUpdate {
                viewModel.onPlaceOrderStatusUpdate(it)
            }
            // Hides the tooltip at once; a still-pending hide later just sets the same hidden
            // state.
            paymentMethodUpdateCloseHiv.setSafeClickListener {
                binding.paymentMethodUpdateLayout.visibility = false.toVisibility()
            }
            nudgeView.setOnCTAClick {
                viewModel.onNudgeCtaClick()
            }
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so the handlers run on the main thread
     * while the screen is active.
     */
    private fun observeViewModel() {
        viewModel.checkoutResponseEvent().observe(this) { response ->
            bindCheckoutTotals(response)
        }
        viewModel.widgetsLiveData().observe(this) { widgets ->
            widgetAdapter?.submitList(widgets)
        }
        viewModel.placeOrderStatusEvent().observe(this) { status ->
            binding.placeOrderView.setStatus(status)
        }
        viewModel.redirectionEvent().observe(this) { action ->
            RedirectionController.redirectActionFromActivity(this, action)
        }
        viewModel.paymentStatusRedirectEvent().observe(this) { (paymentGuid, sourcePage) ->
            navigateHomeAndUpdateStatus(paymentGuid, sourcePage)
        }
        // A null amount falls back to "0.0"; the ViewModel is told the selector opened after the
        // controller call is made.
        viewModel.selectPaymentMethodEvent().observe(this) { paymentAmount ->
            paymentController?.selectPaymentMethod(paymentAmount ?: "0.0")
            viewModel.onPaymentMethodSelectorOpened()
        }
        viewModel.changePaymentMethodEvent().observe(this) { paymentAmount ->
            paymentController?.changePaymentMethod(paymentAmount ?: "0.0")
        }
        // The ViewModel is notified only after makePayment has been handed the details.
        viewModel.startPaymentEvent().observe(this) { payentDetails->
            startPayment(payentDetails)
            viewModel.onPaymentStarted()
        }
        viewModel.refreshPaymentMethodsEvent().observe(this) {
            paymentController?.refreshPaymentMethods()
        }
        viewModel.paymentMethodUpdateToolTipEvent().observe(this) { message->
            handlePaymentMethodUpdateToolTipUI(message)
        }
        // The listener keeps a reference to this activity so a popup action can reach the
        // ViewModel.
        viewModel.popupEvent().observe(this) { popupNotificationBean ->
            PopupController.showPopup(
                popup = popupNotificationBean,
                activity = this,
                listeners = *arrayOf(CodInfoPopupListener(this))
            )
        }

        viewModel.nudgeEvent().observe(this) {
            binding.nudgeView.showNudge(it)
        }
        viewModel.hideNudgeEvent().observe(this) {
            binding.nudgeView.hideNudge()
        }
        // getProgressView is called on every emission, and the boolean picks show or dismiss.
        viewModel.loaderEvent().observe(this) { isLoading ->
            val progressDialog = getProgressView()
            if (isLoading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        viewModel.toastEvent().observe(this) {
            showToast(it)
        }
        viewModel.errorEvent().observe(this) {
            showError(it)
        }
        // The three destructured values are passed as extras, with nulls replaced by empty
        // strings; request code 4020 is handled in onActivityResult.
        viewModel.rupifiRedirectEvent().observe(this) { (webUrl, redirectUrl, guid) ->
            val intent = Intent(this, RupifiWebViewActivity::class.java).apply {
                putExtra("web_url", webUrl ?: "")
                putExtra("redirect_url", redirectUrl ?: "")
                putExtra("guid", guid ?: "")
            }
            startActivityForResult(intent, 4020)
        }
    }

    /**
     * Unpacks the details and passes them positionally to makePayment; nothing happens when
     * paymentController is null.
     */
    private fun startPayment(payentDetails: CheckoutPaymentDetails) {
        val totalPayment = payentDetails.totalPayment
        val paymentID = payentDetails.paymentId
        val paymentGuid = payentDetails.paymentGuid
        val instructionType = payentDetails.instructionType
        val instrument = payentDetails.paymentInstrument
        val vpa = payentDetails.vpa
        paymentController?.makePayment(
            paymentID,
            paymentGuid,
            instructionType,
            totalPayment,
            vpa,
            instrument
        )
    }

    /**
     * Makes the summary visible and fills the total and to-pay rows; nulls in the response leave
     * the text empty. The tag gets a background only when its text is non-empty, with 12 dp
     * corners converted to pixels.
     */
    private fun bindCheckoutTotals(response: CheckoutPaymentResponse) {
        val scrollView = binding.paymentSummaryLayout
        scrollView.visibility = true.toVisibility()

        binding.totalAmountTitleTv.text = response.totalAmount?.title
        binding.totalAmountTv.text = response.totalAmount?.amount
        binding.totalAmountSubtitleTv.text = response.totalAmount?.subtitle

        binding.toPayTitleTv.text = response.toPay?.title
        binding.toPayAmountTv.text = response.toPay?.amount
        binding.toPayTagItv.setData(
            text = response.toPay?.tag,
            backgroundDrawable = response.toPay?.tag?.isNotEmpty() == true,
            backgroundColor = response.toPay?.tagColor,
            radius = HeaderUtils.dpToPx(12f),
            dashRadius = HeaderUtils.dpToPx(12f)
        )
    }

    override fun onScreenRefreshed(screenTitleKey: String?) {
        viewModel.refreshCheckout()
    }

    /**
     * parseArguments runs before refreshCheckout so the first load can use the intent extras.
     * Setting itemAnimator to null turns off RecyclerView change animations when widget lists are
     * submitted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.clRoot)
        viewModel =
            ViewModelProvider(this)[HPCheckoutPaymentVM::class.java]
        viewModel.parseArguments(intent?.extras)
        widgetAdapter = HPWidgetAdapter()
        binding.rvWidgets.itemAnimator = null
        binding.rvWidgets.layoutManager = LinearLayoutManager(this)
        binding.rvWidgets.adapter = widgetAdapter
        this.setScreenName("checkout")
        viewModel.refreshCheckout()
        setupListeners()
        observeViewModel()
    }

    /**
     * Payment-kit callbacks from here down are forwarded unchanged to the ViewModel, which decides
     * what event to emit next.
     */
    override fun onDefaultPaymentMethodLoaded(
        paymentInstrument: PaymentInstrument?
    ) {
        viewModel.onDefaultPaymentMethodLoaded(paymentInstrument)
    }
    /**
     * A null message is ignored; otherwise it is shown as a toast.
     */
    override fun onPaymentMessage(messageString: String?) {
        messageString?.let{
            showToast(HPToastPOJO(it))
        }
    }

    override fun onPaymentMethodSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.onPaymentMethodSelected(paymentInstrument)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.onPaymentSuccess(paymentGuidStr)
    }

    override fun onPaymentFailed(
        paymentGuidStr: String,
        msg: String
    ) {
        viewModel.onPaymentFailed(paymentGuidStr, msg)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentCancelled(paymentGuidStr, msg)
    }

    /**
     * Request codes 11 and 13 refresh the checkout only on RESULT_OK and ignore other results. The
     * ZPL device code reloads with true on RESULT_OK, and unmatched codes go to super.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when(requestCode){
            11 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.refreshCheckout()
                }
            }
            13 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.refreshCheckout()
                }
            }
            // Result of the Rupifi web view flow
            4020 -> {
                // Both RESULT_OK and RESULT_CANCELED report the returned guid, or "" when the
                // extra is missing; other result codes do nothing.
                var guid = ""
                if (resultCode == RESULT_OK){
                    guid = data?.getStringExtra("guid") ?: ""
                    viewModel.onRupifiResult(guid)
                }
                if (resultCode == RESULT_CANCELED){
                    guid = data?.getStringExtra("guid") ?: ""
                    viewModel.onRupifiResult(guid)
                }
                }

            HPZPLDeviceActivity.ZPL_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    viewModel.reloadCheckout(true)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    /**
     * Back presses, including the toolbar back button, just finish this activity and skip any
     * superclass back handling.
     */
    override fun onBackPressed() {
        finish()
    }
    /**
     * On a popup action, the checkout is refreshed only when the ViewModel's
     * shouldRefreshOnCodInfoAction returns true.
     */
    class CodInfoPopupListener(
        private val activity: HpCheckoutPaymentActivity
    ) : HPCODInfoPopup.Listener {

        override fun onAction() {
            if (activity.viewModel.shouldRefreshOnCodInfoAction()) {
                activity.viewModel.refreshCheckout()
            }
        }
    }

}
