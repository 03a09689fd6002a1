/*
 * Shows the wallet screen, a balance and recharge view with three lists, and acts as the
 * go-between for the user, the activity-scoped WalletVM and the payment flow. Input from the
 * amount field, the buttons and the auto-recharge toggle goes to the view model, and its LiveData
 * observers write the results back into the bound views. onViewCreated must first create the view
 * models and adapters, then register the observers, and only then start the first fetch, because
 * the observers dereference those fields. Payment callbacks from the base class go back to
 * WalletVM, and a collapsing app bar restyles the header and fades the toolbar title.
 */
package app.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import app.R
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.databinding.FragmentHpWalletBinding
import app.elsavo.utilities.ElsaVoManager
import app.model2.StartPaymentWallet
import app.navigation.tabs.HPTabsVM
import app.navigation.tabs.TabManager
import app.paging.EndlessScrollListener
import app.text.onDone
import app.text.parseColorOrNull
import app.text.onClickListener
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import kotlin.math.abs

class WalletFragment : BaseHPFragment() {

    private lateinit var binding: FragmentHpWalletBinding
    private lateinit var viewModel: WalletVM
    private lateinit var tabsViewModel: HPTabsVM

    private var skipTabSwitch = false

    /**
     * These are created in onViewCreated, and the observers use safe calls, so a list that arrives
     * while an adapter is null is dropped.
     */
    private var creditAdapter: ConfigAdapter? = null
    private var refundAdapter: ConfigAdapter? = null
    private var transactionAdapter: ConfigAdapter? = null

    /**
     * The lazy instance lives as long as the fragment, not the view; onDestroyView detaches it
     * because a LinearLayoutManager can be attached to only one RecyclerView at a time.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    /**
     * This is a scroll listener sharing the same layout manager, and it asks the view model for
     * the next page of transactions; filterCleared calls reset on it.
     */
    private val quickAmountAdapter by lazy {
        object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.loadMoreTransactions(page)
            }
        }
    }
    /**
     * The result depends on how the wallet was entered: a CustomSource closes the host activity,
     * while a DefaultSource switches to the credit tab through the shared HPTabsVM.
     */
    private fun handleBackAction() {
        when (ElsaVoManager.sourceApp) {
            is ElsaVoManager.AppSource.CustomSource -> {
                activity?.finish()
            }
            is ElsaVoManager.AppSource.DefaultSource -> {
                tabsViewModel.selectTab(TabManager.Tab.TabCredit::class)
            }
        }
    }

    private fun openPaymentStatus(paymentGuid: String) {
        val intent = Intent(requireContext(), ZaltaVanStatusActivityV2::class.java)
        intent.putExtra("payment_guid", paymentGuid)
        // Request code 0 is the one onActivityResult maps to navigateToRecharge.
        startActivityForResult(intent, 0)
    }

    private fun setupClickListeners() {
        binding.backHiv.onClickListener { activity?.finish() }
        // Blank or non-numeric text is ignored silently; for example " 250 " is trimmed and sent
        // to validation as 250.0.
        binding.bAdd.setOnClickListener {
            val amountStr = binding.amountEditText.text.toString().trim()
            if (!amountStr.isBlank()) {
                amountStr.toDoubleOrNull()?.let { viewModel.validateRechargeAmount(it) }
            }
        }
        binding.cardMiddle.setOnClickListener { handleBackAction() }
        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Every edit hides the message last shown by the rechargeError observer.
                binding.tvAddError.visibility = View.GONE
                val amount = editable.toString().trim().toDoubleOrNull()
                if (amount != null) {
                    viewModel.updateRechargeEnabled(amount)
                } else {
                    // A blank field, or one that is no number, disables the button here without asking the view model.
                    binding.bAdd.isEnabled = false
                }
            }
        })
        // The keyboard's done action takes the same validation path as the add button.
        binding.amountEditText.onDone {
            val amountStr = binding.amountEditText.text.toString().trim()
            if (!amountStr.isBlank()) {
                amountStr.toDoubleOrNull()?.let { viewModel.validateRechargeAmount(it) }
            }
        }
        viewModel.popupEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Popup actions that arrive while the activity is not active are dropped, not
                // queued.
                if (!isActivityActive()) return@Observer
                ActionNavigator.handleFragmentAction(
                    fragment = this@WalletFragment,
                    actionRequest = it
                )
            }
        )
    }

    private fun observeViewModel() {
        viewModel.backButtonState.observe(viewLifecycleOwner, Observer { state ->
            binding.backHiv.visibility = state?.showBackButton.visibilityOf()
        })
        viewModel.filterItemsData.observe(viewLifecycleOwner, Observer {
            creditAdapter?.submitList(it)
        })
        viewModel.transactionItemsData.observe(viewLifecycleOwner, Observer {
            refundAdapter?.submitList(it)
        })
        viewModel.pagedTransactionsData.observe(viewLifecycleOwner, Observer {
            transactionAdapter?.submitList(it)
        })
        viewModel.emptyState.observe(viewLifecycleOwner, Observer {
            binding.tvNoTransactions.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.balance.observe(viewLifecycleOwner, Observer {
            // The refund card stays hidden until the first balance arrives, and each balance
            // rebinds the layout's viewModel variable.
            binding.cvRefund.visibility = View.VISIBLE
            binding.viewModel = it
        })
        viewModel.walletDetails.observe(viewLifecycleOwner, Observer {
            binding.cartViewModel = it
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            handleError(Bundle(), it)
        })
        viewModel.rechargeAmount.observe(viewLifecycleOwner, Observer {
            addAmount(it)
        })
        // When the filter is cleared, the list returns to the top and the paging listener is
        // reset, so later pages are requested again.
        viewModel.filterCleared.observe(viewLifecycleOwner, Observer {
            binding.itemsList.scrollToPosition(0)
            quickAmountAdapter.reset()
        })
        viewModel.rechargeOrder.observe(viewLifecycleOwner, Observer {
            // Clearing the field fires afterTextChanged, which disables the add button because an
            // empty string does not parse; then the payment method dialog opens and the trigger is
            // tracked.
            binding.amountEditText.setText("")
            skipTabSwitch = true
            openPaymentDetails(it)
            viewModel.trackPaymentTrigger()
        })
        viewModel.rechargeError.observe(viewLifecycleOwner, Observer {
            binding.tvAddError.visibility = View.VISIBLE
            binding.tvAddError.text = it
        })
        viewModel.walletSubtitle.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrBlank()) {
                binding.tvLabelCreditHistory.visibility = View.GONE
            } else {
                binding.tvLabelCreditHistory.text = it
                binding.tvLabelCreditHistory.visibility = View.VISIBLE
            }
        })
        viewModel.rechargeEnabled.observe(viewLifecycleOwner, Observer {
            binding.bAdd.isEnabled = it
        })
        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer {
            showToast(it)
        })
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer {
                showSnackbarMessage(it)
            }
        )
        // This calls the base-class overload that takes the view model, not this method itself.
        observeViewModel(viewModel)
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed hex string; both callers
     * pass literals.
     */
    private fun updateHeader(title: String, colorHex: String, textSize: Float, letterSpacing: Float) {
        binding.headerTextHptv.text = title
        binding.headerTextHptv.setTextColor(Color.parseColor(colorHex))
        binding.headerTextHptv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.headerTextHptv.letterSpacing = letterSpacing
    }

    private fun openPaymentDetails(paymentDetails: StartPaymentWallet) {
        val paymentGuid = paymentDetails.paymentGuid
        val amount = paymentDetails.amount
        val amountStr = paymentDetails.amountStr
        val phoneNo = paymentDetails.phoneNo
        // If getDialogHelper returns null, the order is not shown at all.
        getDialogHelper()?.selectPaymentMethod(amount, amountStr, phoneNo, paymentGuid)
    }

    /**
     * Adds a requested amount to the typed one, counting unparsable text as 0 and cutting the sum
     * to a whole number: typed "150.75" plus 100.0 gives 250.75, which becomes 250.
     */
    private fun addAmount(amount: Double) {
        val amountStr = binding.amountEditText.text.toString().trim()
        var typedAmount = 0.0
        if (!amountStr.isBlank()) {
            typedAmount = amountStr.toDoubleOrNull() ?: 0.0
        }
        val final_amount = (typedAmount + amount).toInt()
        // setText fires the TextWatcher, so the view model decides again whether recharge is
        // enabled, and setSelection moves the cursor to the end.
        binding.amountEditText.setText(final_amount.toString())
        binding.amountEditText.setSelection(final_amount.toString().length)
    }


    /*
     * called when the checkbox is toggled by the user
     * */
    fun onToggle(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed tells a user's tap from a programmatic setChecked, such as a data-binding
        // update, so only real toggles change auto-recharge.
        if (buttonView.isPressed) {
            viewModel.setAutoRecharge(isChecked)
        }
    }

    override fun onMessageChanged(message: String?) {
        viewModel.onPaymentResult(message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHpWalletBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity shares one WalletVM with other fragments of that activity and
        // keeps it alive across view recreation.
        viewModel = ViewModelProvider(requireActivity())[WalletVM::class.java]
        binding.presenter = this
        tabsViewModel = ViewModelProvider(requireActivity())[HPTabsVM::class.java]
        creditAdapter = ConfigAdapter()
        refundAdapter = ConfigAdapter()
        transactionAdapter = ConfigAdapter()
        binding.secondaryList.adapter = creditAdapter
        binding.list.adapter = refundAdapter
        binding.itemsList.layoutManager = linearLayoutManager
        binding.itemsList.adapter = transactionAdapter
        // Paging is driven by this scroll listener on the same layout manager set just above.
        binding.itemsList.addOnScrollListener(quickAmountAdapter)
        initDialogHelper("wallet")
        observeViewModel()
        setupClickListeners()
        // The screen source is read from the arguments before the first fetch.
        viewModel.readScreenSource(arguments)
        viewModel.fetchWalletData()
        setupAppBarListener()
    }

    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) < 50 && binding.headerTextHptv.text == getString(R.string.elsavo_credits_line)) {
                updateHeader(getString(R.string.elsavo_credits_small), "#1C1C1C", 17f, 0f)
            }
            if (abs(verticalOffset) > 50 && binding.headerTextHptv.text == getString(R.string.elsavo_credits_small)) {
                updateHeader(getString(R.string.elsavo_credits_line), "#717DBA", 10f, .2f)
            }
            // The toolbar title fades as the clouds image scrolls away: with a height of 400 and
            // an offset of -250 the sum is 150, which lies in 1..220, so alpha = 1 - 150/400 =
            // 0.625; a sum above 220 gives 0, and one below 1 gives 1.
            val visibleRange = binding.ivClouds.height + verticalOffset.toFloat()
            if (binding.ivClouds.height + verticalOffset > 220) {
                binding.tvCurrentToolbar.alpha = 0f
            } else if (1 <= (binding.ivClouds.height + verticalOffset) && 220 >= (binding.ivClouds.height + verticalOffset)) {
                binding.tvCurrentToolbar.alpha = 1 - (visibleRange / (binding.ivClouds.height))
            } else {
                binding.tvCurrentToolbar.alpha = 1f
            }
        })
    }

    override fun applyStatusColor() {
        // The !! throws if parsing returns null; here the color is a fixed literal.
        setStatusColor("#E4EEFA".parseColorOrNull()!!)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        // The status screen is started with request code 0 before the view model hears of the
        // success.
        openPaymentStatus(paymentGuidStr)
        viewModel.onPaymentSuccess(paymentGuidStr)
    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModel.handlePaymentFailure(paymentGuidStr, msg)
    }

    override fun <DATA : Parcelable> onRetry(type: String, parcelable: DATA?) {
        // The retry ignores its type and parcelable and simply reloads all wallet data.
        viewModel.fetchWalletData()
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.handlePaymentCancelled(paymentGuidStr, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result from the status screen leads on to recharge, whatever its resultCode.
            0 -> {
                viewModel.navigateToRecharge()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroyView() {
        // Detaching lets the lazily kept layout manager be attached to the RecyclerView of the
        // next view.
        binding.itemsList.layoutManager = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated passes to
         * readScreenSource.
         */
        fun newInstance(bundle: Bundle?): WalletFragment {
            val fragment = WalletFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
