/*
 * Shows a paged vertical list of orders, with a horizontal filter row, an empty-state view and a
 * pay-now bar, all driven by LiveData from an HPOrderListingVM shared at activity scope.
 * onViewCreated first wires the views, adapters and listeners, then gets the view model, reads the
 * screen source from the arguments, registers observers and only then asks for the first load, so
 * every view and adapter exists before data arrives. Scrolling near the end of the list requests
 * further pages, and each refresh signal re-arms the paging listener. Retries, results from
 * launched screens and order events are all passed back to the view model.
 */
package app.orderlisting

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.databinding.FragmentHpOrderListingBinding
import app.elsavo.utilities.ElsaVoManager
import app.navigation.tabs.HPTabsVM
import app.navigation.tabs.TabManager
import app.paging.EndlessScrollListener
import app.text.hapticFeedback
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import payments.zomato.paymentkit.models.PaymentInstrument

class OrderListingFragment : BaseHPFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHpOrderListingBinding

    /**
     * Both view models come from the activity's ViewModelProvider, so they outlive this fragment's
     * view and are shared with other fragments of the same activity.
     */
    private lateinit var viewModel: HPOrderListingVM
    private lateinit var tabsViewModel: HPTabsVM


    private var filtersAdapter: ConfigAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpOrderListingBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        enableLayoutTransition()
        setupRefresh()
        setupFilterClick()

        setupFilters()
        setupProducts()
        setupPayNow()

        // Must be assigned before observeViewModels, which reads it immediately.
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderListingVM::class.java)
        viewModel.readScreenSource(arguments)

        observeViewModels()
        // Assigned after the observers because it is only read inside the refresh and empty-state
        // click listeners, which fire after onViewCreated has returned.
        tabsViewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class.java)


        initDialogHelper("order")
        viewModel.updateUiAndLoadOrders()
    }

    /**
     * The lazy layout managers are created once per fragment instance and reused when the view is
     * recreated, which is why onDestroyView detaches them.
     */
    private val horizontalLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    private val verticalLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    /**
     * Bound to the vertical manager used by productsRv; it passes the page number it computes
     * straight to the view model.
     */
    private val pagingScrollListener: EndlessScrollListener by lazy {
        object : EndlessScrollListener(verticalLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.loadMoreOrders(page)
            }
        }
    }


    private fun observeViewModels() {
        viewModel.apply {
            titleData.observe(viewLifecycleOwner) {
                binding.toolbar.apply {
                    setTitleText(it.title)
                    backButton.visibility = it.showBackButton.visibilityOf()
                }
            }

            // A null list hides the orders; a non-null list shows them, and an empty one also
            // shows the no-orders view, so an empty result shows both views at once.
            ordersLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    productsAdapter?.apply {
                        submitList(it)
                    }
                    binding.productsRv.visibility = View.VISIBLE
                    binding.viewHpNoOrdersFound.root.visibility =
                        if (it.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    binding.productsRv.visibility = View.GONE
                }
            }

            // The emitted value is ignored; every emission clears the listener's loading state so
            // that the next scroll to the end can request another page.
            refreshing.observe(viewLifecycleOwner) {
                pagingScrollListener.loadingCleared()
            }

            // A null value hides the whole filters group, and a non-null list is shown in the
            // horizontal row.
            filteredOrders.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.filtersGroup.visibility = View.VISIBLE
                    filtersAdapter?.submitList(it)
                } else {
                    binding.filtersGroup.visibility = View.GONE

                }
            }

            // The bar and its shadow always change visibility together; the status is set only
            // when data is present.
            payNowData.observe(viewLifecycleOwner) {
                if (it == null) {
                    binding.hpPayNowShadow.visibility = View.GONE
                    binding.hpPayNow.visibility = View.GONE
                } else {
                    binding.hpPayNowShadow.visibility = View.VISIBLE
                    binding.hpPayNow.visibility = View.VISIBLE
                    binding.hpPayNow.setStatus(it)

                }
            }

            snackbarMessage.observe(viewLifecycleOwner) { showToast(it) }

            errorMessage.observe(viewLifecycleOwner) {
                showSnackbarMessage(it)
            }

            // The emitted string is used as a payment guid to open the payment status screen.
            errorMessage2.observe(viewLifecycleOwner) {
                openPaymentStatus(it)
            }

            error.observe(viewLifecycleOwner) { handleError(Bundle(), it) }

            // Does nothing while transparentDialog is null.
            loading.observe(viewLifecycleOwner) {
                transparentDialog?.apply {
                    if (it) show() else dismiss()
                }
            }

            // The value is ignored; each emission triggers a fetch of the default payment method.
            trackingData.observe(viewLifecycleOwner) {
                getDialogHelper()?.fetchDefaultPaymentMethod()
            }

            popupEvent.observe(viewLifecycleOwner) { ActionNavigator.handleFragmentAction(this@OrderListingFragment, it) }

            navigation.observe(viewLifecycleOwner) { ActionNavigator.handleFragmentAction(this@OrderListingFragment, it) }

            observeViewModel(this)
        }
    }

    private fun setupPayNow() {
        binding.hpPayNow.apply {
            onPayNowClick = {
                hapticFeedback()
                viewModel.onPayNowClick()
            }
        }
    }

    private fun setupRefresh() {
        binding.refreshView.apply {
            // Pull-to-refresh is disabled here; when the listener does run, it resumes the tabs
            // view model and stops the spinner at once.
            isEnabled = false
            setOnRefreshListener {
                tabsViewModel.resume()
                isRefreshing = false
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackClickListener {
                hapticFeedback()
                activity?.onBackPressed()
            }
        }
    }

    private fun setupFilterClick() {
        binding.viewHpNoOrdersFound.actionButton.apply {
            setOnClickListener {
                // Used as a statement, so a source of any other type does nothing.
                when (ElsaVoManager.sourceApp) {

                    is ElsaVoManager.AppSource.CustomSource -> {
                        ElsaVoManager.showScreen(requireActivity(), null)
                    }
                    is ElsaVoManager.AppSource.DefaultSource -> {
                        tabsViewModel.selectTab(TabManager.Tab.HomeTab::class)
                    }
                }
            }
        }
    }

    private fun enableLayoutTransition() {
        // layoutTransition is null when the layout defines none, and the resulting exception is
        // swallowed; otherwise size changes of the pay-now container are animated.
        try {
            binding.hpPayNowCl.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun setupFilters() {
        filtersAdapter = ConfigAdapter()

        binding.ordersList.apply {
            layoutManager = horizontalLayoutManager
            adapter = filtersAdapter
        }
    }

    private var productsAdapter: ConfigAdapter? = null

    private fun setupProducts() {
        productsAdapter = ConfigAdapter()
        binding.productsRv.apply {
            layoutManager = verticalLayoutManager
            adapter = productsAdapter
            // Page loads are triggered by scrolling this list.
            addOnScrollListener(pagingScrollListener)
        }

    }

    private fun openPaymentStatus(paymentGuid: String){
        // Uses request code 0, which onActivityResult passes to super.
        startActivityForResult(Intent(requireContext(), ZaltaVanStatusActivityV2::class.java).putExtra("payment_guid", paymentGuid), 0)

    }

    override fun onMessageChanged(message: String?) {
        // Forwards the raw message, which may be null.
        viewModel.onOrderEventReceived(message)
    }

    /**
     * Any retry reloads the whole list; type and data are ignored.
     */
    override fun <DATA : Parcelable> onRetry(type: String, data: DATA?) {
        viewModel.updateUiAndLoadOrders()
    }

    override fun onDefaultPaymentError(error: String?) {
        // A null error shows nothing.
        error?.let { showSnackbarMessage(it) }
    }

    override fun onDefaultPaymentSelected(payment: PaymentInstrument?) {
        viewModel.onPaymentMethodSelected(payment)
    }

    // Request codes 1, 3 and 11 reload the orders when their screen returns RESULT_OK
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other code, including the 0 used by openPaymentStatus, goes to the default handling
        // in super.
        when(requestCode){
            1, 3 ->{
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)

            }
        }
    }

    companion object {
        /**
         * The bundle is read later by readScreenSource when the view is created.
         */
        fun newInstance(bundle: Bundle?) = OrderListingFragment().apply {
            arguments = bundle
        }
    }

    override fun onDestroyView() {
        // Detaching lets the same lazily created managers be reused after the view is recreated,
        // because a LayoutManager attached to an old RecyclerView cannot be attached to a new one.
        binding.ordersList.layoutManager = null
        binding.productsRv.layoutManager = null
        super.onDestroyView()
    }
}
