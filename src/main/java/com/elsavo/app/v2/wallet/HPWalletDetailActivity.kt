/*
 * Runs a wallet top-up screen where the user types an amount or taps a preset, sees the wallet
 * balance and a summary of charges, and pays through the payment controller inherited from
 * BaseHPActivity. onCreate builds the layout, the WalletViewModel and the list adapter, then
 * bindViews forwards user input to the view model and observeViewModel renders each LiveData
 * emission. Payment requests from the view model go to paymentController, and the payment
 * callbacks below hand their results back to the view model. The observers are attached before
 * restoreScreenSource and fetchWallet start the first load.
 */
package com.elsavo.app.v2.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.HPWalletDetailBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import app.elsavo.utilities.formatPrice
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setBackgroundWithRadii
import com.elsavo.app.hpuikit.utilities.setBackgroundWithStroke
import com.elsavo.app.hpuikit.utilities.setClickAction
import com.elsavo.app.hpuikit.utilities.setOnDoneListener
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.beans.Wallet
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.DimenRes
import payments.zomato.paymentkit.models.PaymentInstrument

class HPWalletDetailActivity : BaseHPActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later access
     * reuses that same binding.
     */
    private val binding by lazy { HPWalletDetailBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate before bindViews and observeViewModel run, because both of them reach
     * it at once.
     */
    private lateinit var viewModel: WalletViewModel
    /**
     * Nullable, so the list observer goes through a safe call.
     */
    private var adapter: HPWidgetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar = binding.clToolbar
        setupToolbar(toolbar)

        // Scoped to this activity, so the view model outlives a configuration change, but
        // fetchWallet(true) below still runs on every onCreate.
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        adapter = HPWidgetAdapter()
        binding.recyclerView.adapter = adapter
        trackScreen("wallet")

        // Default toolbar visuals (toolbar data may override via toolbarEvent)
        val headerTitle = getString(StringRes.walletTitle)
        // Default header text with a fixed colour, 17sp and no letter spacing; renderToolbar later
        // rebinds titleView from server toolbar data.
        setTitle(headerTitle, "#1C1C1C", 17f, 0f)

        bindViews()
        observeViewModel()
        // Screen source comes from the launch extras; a null intent passes null through.
        viewModel.restoreScreenSource(intent?.extras)
        viewModel.fetchWallet(true)
    }

    private fun bindViews() {
        binding.backHiv.setClickAction { finish() }

        // Proceeds only when the field is non-blank; the amount used is whatever the view model
        // already holds from the text watcher.
        binding.proceedButton.setOnClickListener {
            if (binding.amountEditText.text.toString().trim().isNotBlank()) {
                viewModel.proceedWithAmount()
            }
        }

        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // empty by design: interface requires override
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // empty by design: interface requires override
            }

            // Every edit marks the amount as user-edited and hides any inline message. Text that
            // fails to parse, such as "12a", is still sent as 0.0. Blank text disables the button
            // directly, and a later proceedEnabledEvent can enable it again.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setAmountEdited(true)
                binding.inlineMessageView.visibility = View.GONE

                if (editable.toString().trim().isNotBlank()) {
                    val value = editable.toString().toDoubleOrNull() ?: 0.0
                    viewModel.updateAmount(value)
                    viewModel.setPayableAmount(value)
                } else {
                    binding.proceedButton.isEnabled = false
                }
            }
        })

        // The keyboard Done action parses and stores the amount itself before proceeding, so it
        // does not rely on the text watcher having run first.
        binding.amountEditText.setOnDoneListener {
            val amount = binding.amountEditText.text.toString().trim()
            if (amount.isNotBlank()) {
                val value = amount.toDoubleOrNull() ?: 0.0
                viewModel.updateAmount(value)
                viewModel.setPayableAmount(value)
                viewModel.proceedWithAmount()
            }
        }

        // The order status view only reports events; the view model decides what to refresh or
        // emit.
        binding.orderStatusView.setOnDefaultPaymentMethodChange {
            viewModel.refreshDefaultPaymentMethod()
        }

        binding.orderStatusView.setOnStatusUpdate {
            viewModel.updateOrderStatus(it)
        }

        binding.orderStatusView.setOnToolTipCTAClicked {
            viewModel.onToolTipCtaClicked()
        }
    }

    private fun observeViewModel() {
        viewModel.transactionConfigs.observe(this) {
            adapter?.submitList(it)
        }

        // One flag drives the shared progress view from the base activity: true shows it, false
        // dismisses it.
        viewModel.loadingEvent.observe(this) {
            if (it) progressView.show() else progressView.dismiss()
        }

        // Each wallet emission restyles the card and then rewrites the heading and balance.
        viewModel.walletEvent.observe(this) {
            styleBottomContainer()
            renderWalletBalance(it)
        }

        // An empty Bundle is passed as retry data; a retry lands in onRetryAction, which ignores
        // it and refetches.
        viewModel.apiErrorEvent.observe(this) {
            handleRetryError(Bundle(), it)
        }

        viewModel.toastEvent.observe(this) {
            showToast(it)
        }

        viewModel.errorEvent.observe(this) {
            showError(it)
        }

        viewModel.proceedEnabledEvent.observe(this) {
            binding.proceedButton.isEnabled = it
        }

        // Stays visible until the next text edit hides it in afterTextChanged.
        viewModel.inlineMessageEvent.observe(this) {
            binding.inlineMessageView.visibility = View.VISIBLE
            binding.inlineMessageView.text = it
        }

        // Tracking for a preset top-up chip is sent before its amount is added to the typed value.
        viewModel.topUpRailEvent.observe(this) {
            it.trackingParams?.let { params ->
                AnalyticsTracker.actionTracking(params)
            }
            it.amount?.let { amount -> addToAmount(amount.toDouble()) }
        }

        viewModel.redirectionEvent.observe(this) {
            RedirectionController.redirectActionFromActivity(this, it)
        }

        viewModel.toolbarEvent.observe(this) {
            renderToolbar(it)
        }

        viewModel.bottomContainerEvent.observe(this) {
            renderBottomContainer(it)
        }

        // The view model is told the request was handled only after startPayment returns.
        viewModel.paymentRequestEvent.observe(this) {
            startPayment(it)
            viewModel.onPaymentRequestHandled()
        }

        // Reads payment_option_amount from the emitted map as a String and hands it to the
        // controller; nothing happens if there is no controller.
        viewModel.trackingMapEvent.observe(this) {
            val amount = it?.get("payment_option_amount") as String
            paymentController?.payWithAmount(amount)
        }

        // Same lookup as above, but the amount goes to payment method selection instead of paying.
        viewModel.paymentOptionAmountBEvent.observe(this) {
            val amount = it?.get("payment_option_amount") as String
            paymentController?.selectPaymentMethod(amount)
        }

        // Makes the status view visible each time a status arrives; dismissal below leaves
        // visibility to the view itself.
        viewModel.orderStatusEvent.observe(this) {
            binding.orderStatusView.visibility = View.VISIBLE
            binding.orderStatusView.setStatus(it)
        }

        viewModel.statusDismissedEvent.observe(this) {
            binding.orderStatusView.dismissStatus()
        }
    }

    /**
     * Sends {"PaymentGuid": guid} as an UPDATE_PAYMENT_STATUS action with an empty argument array,
     * through the same RedirectionController used for server redirections.
     */
    private fun sendPaymentStatusUpdate(paymentGuid: String) {
        val json = JsonObject().apply {
            addProperty("PaymentGuid", paymentGuid)
        }
        val action = RedirectionController.RedirectionAction2(
            "UPDATE_PAYMENT_STATUS",
            JsonUtils.toJson(json),
            arrayOfNulls(0)
        )
        RedirectionController.redirectActionFromActivity(this, action)
    }

    /**
     * Adds a preset to the typed value. Example: field "150" plus 100 gives 250.0, the field shows
     * "250" and the cursor moves to index 3. With "10.5" plus 20 the view model first gets 30.5,
     * but setText shows "30" and fires afterTextChanged, which then stores 30.0 as amount and
     * payable amount.
     */
    private fun addToAmount(value: Double) {
        val current = binding.amountEditText.text.toString().trim()
        val currentAmount = current.toDoubleOrNull() ?: 0.0
        val newAmount = currentAmount + value

        viewModel.updateAmount(newAmount)
        binding.amountEditText.setText(newAmount.toInt().toString())
        binding.amountEditText.setSelection(newAmount.toInt().toString().length)
    }

    /**
     * Color.parseColor throws on a malformed colour string; textsize is applied in sp.
     */
    private fun setTitle(title: String, color: String, textsize: Float, letterSpace: Float) {
        binding.titleView.text = title
        binding.titleView.setTextColor(Color.parseColor(color))
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize)
        binding.titleView.letterSpacing = letterSpace
    }

    /**
     * Null data or an empty item list hides the summary and shows the empty placeholder. Otherwise
     * all old children are removed first, so a repeated emission rebuilds the summary instead of
     * appending rows.
     */
    private fun renderBottomContainer(storyData: WalletInteractor.BottomContainerDataInfo?) {
        val items = storyData?.bottomContainerData
        if (storyData == null || items == null || CollectionUtils.isEmpty(items)) {
            binding.bottomContainer.visibility = visibilityOf(false)
            binding.emptyBottomView.visibility = visibilityOf(true)
            return
        }
        binding.bottomContainer.visibility = visibilityOf(true)
        binding.emptyBottomView.visibility = visibilityOf(false)

        binding.bottomContainer.removeAllViews()

        // Rounded top corners, square bottom corners
        val radiusPx = HeaderUtils.dpToPx(20f)
        val strokeColor = "#E6E9EF".parseColorOrNull()

        // The eight radii are x and y pairs; the first two corners get 20dp and the last two stay
        // square, with a border width from AppDimens.borderWidth.
        setBackgroundWithRadii(
            binding.bottomContainer,
            ContextCompat.getColor(binding.bottomContainer.context, ColorRes.colorBackground),
            floatArrayOf(
                radiusPx, radiusPx,
                radiusPx, radiusPx,
                0f, 0f,
                0f, 0f
            ),
            strokeColor,
            getDimenPx(binding.bottomContainer.context, AppDimens.borderWidth)
        )

        // -----------------------------------
        // Item rows
        // -----------------------------------
        storyData.bottomContainerData?.forEach { item ->
            val row = LinearLayout(binding.bottomContainer.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Weight 1 makes the label take all space the value leaves, pushing the value to the
            // row's end; a blank label hides its text but keeps the view.
            val titleView =
                HPIconTextView(row.context).apply {
                    setContent(
                        title = item.label,
                        titleEnabled = true,
                        titleVisible = !item.label.isNullOrBlank(),
                    )
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }

            // Wraps its own text, so long values take width from the label rather than wrapping.
            val valueView =
                HPIconTextView(row.context ).apply {
                    setContent(
                        title = item.value,
                        titleEnabled = true,
                        titleVisible = !item.value.isNullOrBlank(),
                    )
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

            row.addView(titleView)
            row.addView(valueView)

            // Vertical spacing comes from shared dimens, so every item row has the same gap.
            row.setPaddingDimens(top = DimenRes.itemRowSpacing, bottom = DimenRes.itemRowSpacing)

            binding.bottomContainer.addView(row)
        }

        // -----------------------------------
        // Divider
        // -----------------------------------
        val divider = View(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDimenPx(this@HPWalletDetailActivity, AppDimens.dividerHeight)
            ).apply {
                setMargins(
                    0,
                    dpToPx(6f),
                    0,
                    dpToPx(6f)
                )
            }
            background = ContextCompat.getDrawable(
                this@HPWalletDetailActivity,
                DrawableIds.divider
            )
        }
        binding.bottomContainer.addView(divider)

        // -----------------------------------
        // Total row
        // -----------------------------------
        val totalRow = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val totalTitle =
            HPIconTextView(totalRow.context).apply {
                setContent(
                    title = storyData.footerData?.label,
                    titleEnabled = true,
                    titleVisible = !storyData.footerData?.label.isNullOrBlank(),
                )
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            }

        // Mirrors the item rows, with the label weighted and the value wrapping at the end.
        val totalValue =
            HPIconTextView(totalRow.context ).apply {
                setContent(
                    title = storyData.footerData?.value,
                    titleEnabled = true,
                    titleVisible = !storyData.footerData?.value.isNullOrBlank(),
                )
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

        totalRow.addView(totalTitle)
        totalRow.addView(totalValue)
        totalRow.setPaddingDimens(top = DimenRes.totalRowSpacing, bottom = DimenRes.totalRowSpacing)

        binding.bottomContainer.addView(totalRow)
    }


    /**
     * A null wallet leaves the previously shown heading and balance unchanged; a null totalAmount
     * is passed to the format string as null.
     */
    private fun renderWalletBalance(wallet: Wallet?) {
        wallet ?: return

        binding.walletTitleView.text = wallet.walletTopupHeading
        binding.walletBalanceView.text = ResourceUtils.getString(
            StringRes.walletBalanceFormat,
            wallet.totalAmount?.formatPrice()
        )
    }

    private fun renderToolbar(toolbarData: QuickLinksToolbarData?) {
        // Uses the server background colour when resolveColor returns one, otherwise the default
        // background colour.
        binding.headerView.setBackgroundColor(
            resolveColor(binding.headerView.context, toolbarData?.expandedState?.bgColor)
                ?: ContextCompat.getColor(binding.headerView.context, ColorRes.colorDefaultBackground)
        )

        // Overwrites the default title set in onCreate; a null toolbar or expandedState passes
        // null text to each binder.
        binding.titleView.bindText(TextData2.create(25, toolbarData?.expandedState?.title))
        binding.iconImage.bindImage(toolbarData?.expandedState?.foregroundImage)
        binding.headingView.bindText(TextData2.create(37, toolbarData?.expandedState?.heading))
        binding.subHeadingView.bindText(TextData2.create(22, toolbarData?.expandedState?.subHeading))

    }

    /**
     * Gives the card 8dp corners and a 1dp border in colorBorder; it runs on every wallet
     * emission, replacing the previous background.
     */
    private fun styleBottomContainer() {
        val container = binding.cardLayout
        container.setBackgroundWithStroke(
            ContextCompat.getColor(binding.cardLayout.context, ColorRes.colorBackground),
            HeaderUtils.dpToPx(8f),
            ContextCompat.getColor(binding.cardLayout.context, ColorRes.colorBorder),
            dpToPx(1f)
        )
    }

    /**
     * Passes the checkout fields positionally, so their order must match the controller's
     * parameter list.
     */
    private fun startPayment(details: CheckoutPaymentDetails) {
        paymentController?.startPayment(
            details.orderId, details.orderType, details.paymentToken, details.customerName, details.paymentName, details.instrument
        )
    }

    /**
     * Only forwards the failure; any message or retry handling is up to the view model.
     */
    override fun onPaymentFailed(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentFailed(paymentGuidStr, msg)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentCancelled(paymentGuidStr, msg)
    }

    /**
     * Type and data are ignored, so every retry refetches the whole wallet.
     */
    override fun <DATA : Parcelable?> onRetryAction(type: String, data: DATA) {
        viewModel.fetchWallet(true)
    }

    /**
     * The status update redirection is sent before the view model is told about the success.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {
        sendPaymentStatusUpdate(paymentGuidStr)
        viewModel.onPaymentSuccess(paymentGuidStr)
    }

    override fun onScreenRefreshed(message: String?) {
        viewModel.onScreenRefreshed(message)
    }

    /**
     * A null instrument is passed on unchanged.
     */
    override fun onPaymentMethodSelected(instrument: PaymentInstrument?) {
        viewModel.onPaymentMethodSelected(instrument)
    }

    override fun onPaymentMethodFailure(message: String?) {
        viewModel.onPaymentMethodFailure(message)
    }

    /**
     * Request code 0 closes the screen whatever the result code is; every other request goes to
     * the base activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
