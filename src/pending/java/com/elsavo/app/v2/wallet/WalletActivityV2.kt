/*
 * Runs a wallet screen with a balance and refund card, credit and refund lists, a paged
 * transaction history and a recharge amount field. onCreate creates WalletVM and attaches three
 * ConfigAdapters to the lists. It then calls initPaymentHandler, registers the LiveData observers
 * and input listeners, and finally calls loadWallet, so the first results reach adapters and
 * observers that already exist. Recharge input goes to the view model for validation, and a valid
 * order comes back through rechargeOrder and is passed to paymentHandler. Payment callbacks are
 * forwarded to the view model; on success a status screen opens, and when it returns the wallet
 * reloads. paymentDone records whether an order was placed, and back navigation then returns
 * RESULT_OK.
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
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import app.databinding.WalletBinding
import extensions.onDone
import kotlin.math.abs
import app.model2.Refund
import app.model2.StartPaymentWallet
import app.model2.Wallet
import app.paging.EndlessScrollListener
import res.LayoutIds
import res.StringRes
import app.elsavo.utilities.RequestError
import wallet.WalletVM
import app.widgets.ConfigAdapter

class WalletActivityV2 : BaseActivity2() {

    private val binding: WalletBinding by lazy {
        DataBindingUtil.setContentView<WalletBinding>(this, LayoutIds.activity_wallet)
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this@WalletActivityV2)
    }

    /**
     * Lazy and reads viewModel inside onLoadMore, so it must first be touched after viewModel is
     * assigned; onCreate first uses it when attaching it to transactionList.
     */
    private val scrollListener by lazy {
        object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.loadMoreTransactions(page)
            }
        }
    }

    private lateinit var viewModel: WalletVM
    private var creditAdapter: ConfigAdapter? = null
    private var refundAdapter: ConfigAdapter? = null
    private var historyAdapter: ConfigAdapter? = null

    /**
     * Set only when a recharge order is emitted, and never cleared; onBackPressed reads it to
     * decide the result code.
     */
    private var paymentDone = false

    private fun setupAppBarListener() {
        binding.appBar.b(object : AppBarLayout.e_2 {
            override fun a(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Switch the header title style depending on how far the app bar is collapsed
                if (abs(verticalOffset) < 50) {
                    if (binding.headerTextHptv.text == getString(StringRes.credits_line)) {
                        updateHeader(
                            getString(StringRes.credits_small),
                            "#1C1C1C",
                            17f,
                            0f
                        )
                    }
                }

                if (abs(verticalOffset) > (50)) {
                    if (binding.headerTextHptv.text == getString(StringRes.credits_small)) {
                        updateHeader(
                            getString(StringRes.credits_line),
                            "#717DBA",
                            10f,
                            0.2f
                        )
                    }
                }

                // Fade the toolbar title in as the clouds header scrolls out of view
                val heightChanga =
                    verticalOffset + (binding.ivClouds.height).toFloat()
                // Fraction of the cloud image still visible. Example: height 400 and offset -250
                // leave 150 visible, which falls in the 1..220 band, so easing is 0.375 and the
                // toolbar alpha is 0.625. Offset -100 leaves 300, so the alpha is 0; offset -400
                // leaves 0, so the alpha is 1.
                val easingOnObject: Float = heightChanga / binding.ivClouds.height.toFloat()

                if (binding.ivClouds.height + verticalOffset > 220) {
                    binding.tvCurrentToolbar.alpha = 0f
                } else if (1 <= binding.ivClouds.height + verticalOffset &&
                    220 >= binding.ivClouds.height + verticalOffset
                ) {
                    binding.tvCurrentToolbar.alpha = 1f - easingOnObject
                } else {
                    binding.tvCurrentToolbar.alpha = 1f
                }
            }
        })
    }

    /**
     * The isPressed check lets only user taps reach the view model, so checked-state changes made
     * in code do not feed back into it.
     */
    fun onToggleChanged(buttonView: CompoundButton, checked: Boolean) {
        if (buttonView.isPressed) {
            viewModel.onToggleChanged(checked)
        }
    }

    /**
     * A blank field counts as 0, and the sum is truncated to Int. Example: "150" plus 50.5 gives
     * 200.5, so "200" is shown. setText triggers the TextWatcher, which hides the error and
     * re-evaluates the button, and the cursor then moves to the end.
     */
    private fun addAmount(amount: Double) {
        val amt = binding.amountEditText.text.toString().trim().let {
            if (it.isNullOrBlank()) 0.0 else it.toDouble()
        }

        val total = amt.plus(amount).toInt()
        binding.amountEditText.setText(total.toString())
        binding.amountEditText.setSelection(total.toString().length)
    }

    /**
     * value2 is the text size in sp and value3 is the letter spacing in ems. color must be a
     * string that Color.parseColor accepts; both callers pass literals.
     */
    private fun updateHeader(
        value: String,
        color: String,
        value2: Float,
        value3: Float
    ) {
        binding.headerTextHptv.text = value
        binding.headerTextHptv.setTextColor(Color.parseColor(color))
        binding.headerTextHptv.setTextSize(TypedValue.COMPLEX_UNIT_SP, value2)
        binding.headerTextHptv.letterSpacing = value3
    }

    private fun observeViewModel() {
        // The adapters are nullable, but onCreate assigns all three before calling
        // observeViewModel, so these safe calls reach a real adapter.
        viewModel.filterItemsData.observe(this, {
            creditAdapter?.submitList(it)
        })

        viewModel.transactionItemsData.observe(this, {
            refundAdapter?.submitList(it)
        })

        viewModel.pagedTransactionsData.observe(this, {
            historyAdapter?.submitList(it)
        })

        viewModel.emptyState.observe(this, {
            binding.tvNoTransactions.visibility = if (it) View.VISIBLE
            else View.GONE
        })

        // Sets the layout's own viewModel variable to the Refund object, which is separate from
        // the activity's WalletVM field.
        viewModel.balance.observe(this, Observer<Refund> {
            binding.cvRefund.run {
                binding.cvRefund.visibility = View.VISIBLE
                binding.viewModel = it
            }
        })

        viewModel.walletDetails.observe(this, Observer<Wallet> {
            binding.presenter = it
        })

        viewModel.error.observe(this, Observer<RequestError> {
            val bundle = Bundle()
            handleError(bundle, it)
        })

        viewModel.rechargeAmount.observe(this, Observer<Double> {
            addAmount(it)
        })

        viewModel.filterCleared.observe(this, {
            binding.transactionList.i1(0)
            scrollListener.reset()
        })

        // Clearing the field fires the TextWatcher, which disables the add button because the
        // input is now blank. The order is then marked done and handed to the payment handler
        // before tracking is triggered.
        viewModel.rechargeOrder.observe(this, Observer<StartPaymentWallet> {
            binding.amountEditText.setText("")
            paymentDone = true
            reportPayment(it)
            viewModel.trackPaymentTrigger()
        })

        viewModel.rechargeError.observe(this, Observer<String> {
            binding.tvAddError.visibility = View.VISIBLE
            binding.tvAddError.text = it
        })

        viewModel.walletSubtitle.observe(this, Observer<String> {
            if (it.isNullOrBlank()) {
                binding.tvLabelCreditHistory.visibility = View.GONE
            } else {
                binding.tvLabelCreditHistory.text = it
                binding.tvLabelCreditHistory.visibility = View.VISIBLE
            }
        })

        viewModel.rechargeEnabled.observe(this, Observer<Boolean> {
            binding.bAdd.isEnabled = it
        })

        viewModel.snackbarMessage.observe(this, Observer<String> {
            showToast(it)
        })

        viewModel.errorMessage.observe(this, Observer {
            showMessage(it)
        })
    }

    /**
     * Every refresh request reloads the wallet, whatever its type and data.
     */
    override fun <DATA : Parcelable> onRefreshRequested(type: String, data: DATA) {
        refreshWallet()
    }

    /**
     * Request code 0 is the one onActivityResult treats as the status screen returning.
     */
    private fun openPaymentStatus(paymentGuid: String) {
        val intent = Intent(this, ZaltaVanStatusActivityV2::class.java)
        intent.putExtra("payment_guid", paymentGuid)
        startActivityForResult(intent, 0)
    }

    private fun refreshWallet() {
        viewModel.loadWallet()
    }

    private fun setupListeners() {

        binding.logoImage.setOnClickListener {
            onBackPressed()
        }

        // The add button and the keyboard done action run the same check: blank input is ignored,
        // and any other input goes to validateRechargeAmount, whose outcome arrives through
        // rechargeOrder or rechargeError.
        binding.bAdd.setOnClickListener {
            val amt = binding.amountEditText.text.toString().trim()
            if (!amt.isBlank()) {
                viewModel.validateRechargeAmount(amt.toDouble())
            }
        }

        binding.actionCard.setOnClickListener {
            onBackPressed()
        }

        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Runs on every change, including the setText calls from addAmount and rechargeOrder,
            // so a shown recharge error clears as soon as the text changes.
            override fun afterTextChanged(editable: Editable?) {
                binding.tvAddError.visibility = View.GONE
                val value = editable.toString().trim()
                val amount = value.toDoubleOrNull()

                if (amount != null) {
                    viewModel.updateRechargeEnabled(amount)
                } else {
                    // Blank or non-numeric input disables the button directly, without asking the view model.
                    binding.bAdd.isEnabled = false
                }
            }

        })

        binding.amountEditText.onDone {
            val amt = binding.amountEditText.text.toString().trim()
            if (!amt.isBlank()) {
                viewModel.validateRechargeAmount(amt.toDouble())
            }
        }
    }

    private fun reportPayment(payment: StartPaymentWallet) {
        val paymentGuid = payment.getPaymentGuid()
        val amount = payment.getAmount()
        val amountStr = payment.getAmountStr()
        val phoneNo = payment.getPhoneNo()

        // Read once into a local, so the null check and the call use the same instance. If
        // paymentHandler is null, the order is not passed on.
        val paymentHandler = paymentHandler
        paymentHandler?.selectPaymentMethod(
            amount,
            amountStr,
            phoneNo,
            paymentGuid
        )
    }

    /**
     * The status screen opens before the view model is told, and its return under request code 0
     * triggers a wallet reload.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {
        openPaymentStatus(paymentGuidStr)
        viewModel.onPaymentSuccess(paymentGuidStr)
    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentFailure(paymentGuidStr, msg)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentCancelled(paymentGuidStr, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The wallet reloads for any resultCode, including a cancelled status screen.
            0 -> {
                viewModel.loadWallet()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Does not call super; it sets RESULT_OK only after a recharge order and then finishes. The
     * logo and action card also route here.
     */
    override fun onBackPressed() {
        if (paymentDone) {
            setResult(RESULT_OK)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the status bar directly to the same color that HPWalletActivity applies through
        // setStatusColor.
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.parseColor("#E4EEFA")
        }

        // Assigned before the binding is first touched and before scrollListener is created, since
        // both depend on viewModel through the code that follows.
        viewModel = ViewModelProvider(this).get(WalletVM::class.java)
        binding.run {
            activity = this@WalletActivityV2
        }

        creditAdapter = ConfigAdapter()
        refundAdapter = ConfigAdapter()
        historyAdapter = ConfigAdapter()

        binding.run {
            bankList.adapter = creditAdapter
            methodList.adapter = refundAdapter
            transactionList.run {
                layoutManager = this@WalletActivityV2.layoutManager
                adapter = historyAdapter
                k(scrollListener)
            }
        }

        // Runs before observeViewModel, so paymentHandler is set up before a rechargeOrder can
        // reach reportPayment.
        initPaymentHandler("wallet")
        observeViewModel()
        setupListeners()
        viewModel.loadWallet()
        setupAppBarListener()
    }

    companion object
}
