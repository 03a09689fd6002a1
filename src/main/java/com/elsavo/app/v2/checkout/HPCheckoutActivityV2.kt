/*
 * Runs the checkout screen: it shows items through a ConfigAdapter, forwards user actions and
 * payment callbacks to HPCheckoutVM, and reacts to the view model's LiveData by starting payment,
 * opening the status screen, or showing tooltips, nudges and messages. onCreate wires the views
 * and listeners before creating the view model. It then observes the LiveData before calling
 * initPaymentHandler and applyCheckoutData, so values set by those calls reach registered
 * observers. The tooltip's hide task is one shared Runnable that is both cancelled and reposted.
 */
package com.elsavo.app.v2.checkout

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.checkout.HPCheckoutVM
import app.databinding.CartLayoutBinding
import app.model2.StartPaymentInfo
import app.text.onClickListener
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import coachmark.CheckoutCoachMarkManager
import com.google.gson.JsonObject as CategoryModel
import payments.zomato.paymentkit.models.PaymentInstrument
import x6.LayoutIds

class HPCheckoutActivityV2 : BaseActivity2() {
    /**
     * The first access calls setContentView, so the layout is attached when setupRefresh first
     * reads binding inside onCreate, after super.onCreate.
     */
    private val binding: CartLayoutBinding by lazy {
        DataBindingUtil.setContentView<CartLayoutBinding>(this, LayoutIds.checkout_activity)
    }
    /**
     * Assigned in onCreate after setupListeners; the listener lambdas only read it when they fire,
     * so they never see it unassigned.
     */
    private lateinit var viewModel: HPCheckoutVM
    private var adapter: ConfigAdapter? = null

    // Hides the payment method update tooltip unless the screen is already going away
    private val hideTooltipTask = object : Runnable {
        override fun run() {
            // The task runs 4000 ms after posting, by which time the activity may be closing, so
            // views are left alone then.
            if (!isFinishing && !isDestroyed) {
                binding.paymentMethodUpdateTooltipCl.visibility = visibilityOf(false)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.itemsLiveData.observe(this) { items ->
            adapter?.submitList(items)
        }
        viewModel.placeOrderStatus.observe(this) { status ->
            binding.placeOrderView.setStatus(status)
        }
        viewModel.error.observe(this) { error ->
            handleError(Bundle(), error)
        }
        viewModel.clearSignal.observe(this) {
            // If paymentHandler is null the selector is skipped, but the tracking call below still
            // runs.
            paymentHandler?.openPaymentMethodSelector()
            viewModel.trackPaymentKitChooseMethod()
        }
        viewModel.orderResult.observe(this) { info ->
            showPaymentResult(info)
            viewModel.trackPaymentKitTrigger()
        }
        viewModel.paymentGuid.observe(this) { guid: String -> openPaymentStatus(guid) }
        viewModel.loading.observe(this) { show -> if (show) organism.show() else organism.dismiss() }
        viewModel.snackbarMessage.observe(this) { msg -> showToast(msg) }
        viewModel.errorMessage.observe(this) { msg -> showMessage(msg) }
        viewModel.refresh.observe(this) {
            // Eligibility needs an explicit opt-in and a positive limit; for example, optInStatus
            // true with limit 1500.0 is eligible, a null limit counts as 0.0 and is not, and a
            // null optInStatus is never eligible.
            val optInStatus = viewModel.interactor.paymentOptions?.payLater?.optInStatus
            val availableLimit = viewModel.interactor.paymentOptions?.payLater?.availabePayLaterLimit
            val isPayLaterEligible = optInStatus == true && (availableLimit ?: 0.0) > 0.0
            // Coach marks are shown once the layout has settled
            binding.root.postDelayed({ CheckoutCoachMarkManager.show(this, binding, isPayLaterEligible) }, 500L)
        }
        viewModel.nudge.observe(this) { info -> binding.nudgeView.bind(info) }
        viewModel.nudgeDismissSignal.observe(this) { binding.nudgeView.hide() }
        viewModel.paymentMessage.observe(this) { info -> showPaymentMethodTooltip(info) }
        viewModel.popupEvent.observe(this) { req -> ActionNavigator.handleActivityAction(this, req) }
        viewModel.analyticsData.observe(this) { paymentHandler?.fetchPreferredPaymentMethod() }
    }

    private fun setupRefresh() {
        val refreshView = binding.refreshView
        refreshView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Clears the spinner as soon as a refresh starts, and the view is disabled below,
                // so pull-to-refresh does nothing on this screen.
                refreshView.isRefreshing = false
            }
        })
        refreshView.isEnabled = false
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.onPaymentCompleted(paymentGuidStr)
    }

    override fun onPaymentFailure(
        paymentGuidStr: String,
        msg: String,
    ) {
        viewModel.onPaymentFailure(paymentGuidStr, msg)
    }

    override fun onPaymentCancelled(
        paymentGuidStr: String,
        msg: String,
    ) {
        viewModel.onPaymentCancelled(paymentGuidStr, msg)
    }

    override fun onPreferredPaymentSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.onDefaultPaymentSelected(paymentInstrument)
    }

    override fun onDefaultPaymentError(msg: String?) {
        // A null message is ignored rather than shown.
        msg?.let { showMessage(it) }
    }

    override fun onBackPressed() {
        // Closes only this screen without any extra back handling.
        finish()
    }

    private fun showPaymentResult(result: StartPaymentInfo) {
        // Payment starts only when a handler exists; the five fields are passed straight from the
        // view model's StartPaymentInfo.
        paymentHandler?.startPaymentWithInstrument(
            result.amount,
            result.amountStr,
            result.phoneNo,
            result.paymentGuid,
            result.paymentInstrument)
    }

    private fun showPaymentMethodTooltip(message: CategoryModel?) {
        var text: String? = null
        // Any exception while reading "message", such as a value that is not a string, leaves text
        // null, so the tooltip is hidden instead of crashing.
        try {
            if (message?.has("message") == true) {
                text = message.get("message")?.getAsString()
            }
        } catch (_: Exception) {
        }
        // For example, {"message":"  "} is blank and hides the tooltip, while {"message":"Card
        // updated"} shows it.
        val isVisible = !text.isNullOrBlank()
        binding.paymentMethodUpdateTooltipCl.visibility = visibilityOf(isVisible)
        binding.iconText.applyStyle(text)
        if (isVisible) {
            // Cancelling before reposting means a new message restarts the full 4000 ms, so an
            // older task cannot hide the new tooltip early.
            binding.paymentMethodUpdateTooltipCl.removeCallbacks(hideTooltipTask)
            binding.paymentMethodUpdateTooltipCl.postDelayed(hideTooltipTask, 4000L)
        }
    }

    private fun openPaymentStatus(guid: String) {
        // Clears this task's activities first, then opens home, then starts the status screen last
        // with the payment guid and a fixed checkout source.
        finishAffinity()
        ActionNavigator.handleActivityAction(
            this,
            ActionNavigator.ActionRequest(
                type = "HOME",
                params = arrayOf()))
        val paymentActivityIntent = Intent(this, ZaltaVanStatusActivityV2::class.java)
        paymentActivityIntent.putExtra("payment_guid", guid)
        paymentActivityIntent.putExtra(
            "transaction_source",
            "transaction_source_checkout"
        )
        startActivity(paymentActivityIntent)
    }

    private fun setupListeners() {
        binding.backImage.setOnClickListener { onBackPressed() }
        // Status changes from the place-order view go back to the view model, which then reports
        // the status through placeOrderStatus.
        binding.placeOrderView.onStatusUpdate = { status ->
            viewModel.handlePlaceOrderStatus(status)
        }
        binding.placeOrderView.onDefaultPaymentMethodChange = { viewModel.resetClearSignal() }
        binding.nudgeView.onCTAClick = { viewModel.resolveRedirection() }
        binding.paymentMethodUpdateCloseHiv.onClickListener { binding.paymentMethodUpdateTooltipCl.visibility = visibilityOf(false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRefresh()
        setupListeners()
        adapter = ConfigAdapter()
        binding.itemsList.layoutManager = LinearLayoutManager(this)
        binding.itemsList.adapter = adapter
        viewModel = ViewModelProvider(this).get(HPCheckoutVM::class.java)
        // extras may be null when the intent carries none; it is passed on as is.
        viewModel.readScreenSource(intent?.extras)
        // Observers are registered before the payment handler and checkout data are set up, so
        // their first values are delivered.
        observeViewModel()
        initPaymentHandler("checkout")
        viewModel.applyCheckoutData()
        viewModel.trackCheckoutImpression()
    }

    override fun onMessage(msg: String?) {
        // Messages from the base class are treated as wallet recharge results.
        viewModel.onWalletRechargeResult(msg)
    }

    override fun onPaymentInstrumentFetched(paymentInstrument: PaymentInstrument?) {
        // A fetched instrument, possibly null, is handed to the view model to become the selected
        // method.
        viewModel.selectPaymentInstrument(paymentInstrument)
    }

    companion object {}
}
