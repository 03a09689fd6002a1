/*
 * Shows the user's orders in a vertical paged list, alongside a horizontal widget strip, a credit
 * banner and a pay-now bar. onViewCreated wires up every view first, then gets an activity-scoped
 * HPOrderListingVM, subscribes to its events and requests the orders. After that, view-model
 * events push lists and states into the views, and taps, scroll paging, retries and payment-method
 * callbacks are sent back to the view model. The layout managers and the scroll listener belong to
 * the fragment instance, so they outlive a recreated view; onDestroyView detaches them from the
 * old one.
 */
package com.elsavo.app.v2.orderlising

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
import com.elsavo.app.databinding.FragmentOrderListingBinding
import com.elsavo.app.home.widgets.PaginationScrollListener
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.hpuikit.utilities.hide
import com.elsavo.app.hpuikit.utilities.setClickListener
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.utility.HPToolbarView
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import payments.zomato.paymentkit.models.PaymentInstrument

class HPOrderListingFragment : BaseHPFragment() {

    /**
     * Scoped to the activity, so the same instance survives view recreation and can be shared with
     * other fragments of that activity.
     */
    private lateinit var viewModel: HPOrderListingVM
    private lateinit var tabsViewModel: HPTabsVM
    private lateinit var binding: FragmentOrderListingBinding
    private var orderAdapter: HPWidgetAdapter? = null
    /**
     * Created once per fragment and reattached to each new orderList; that is why onDestroyView
     * must clear it, since a LayoutManager can belong to only one RecyclerView at a time.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val horizontalLayoutManager by lazy {
        LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
    private var listAdapter: HPWidgetAdapter? = null

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again on the next onViewCreated. This must run only after viewModel has been
     * assigned.
     */
    private fun observeViewModel() {
        viewModel.loadingEvent.observe(viewLifecycleOwner, ::toggleProgress)
        viewModel.toastEvent.observe(viewLifecycleOwner, ::showToast)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::showError)
        viewModel.apiErrorEvent.observe(viewLifecycleOwner, ::showFatalError)
        viewModel.trackingMapEvent.observe(viewLifecycleOwner, ::startPayment)
        viewModel.redirectionEvent.observe(viewLifecycleOwner, ::handleRedirection)
        viewModel.toolbarEvent.observe(viewLifecycleOwner, ::updateToolbar)
        viewModel.ordersEvent.observe(viewLifecycleOwner, ::updateOrders)
        viewModel.scrollResetEvent.observe(viewLifecycleOwner, ::onScrollResetRequested)
        viewModel.widgetsEvent.observe(viewLifecycleOwner, ::updateWidgets)
        viewModel.payNowStatusEvent.observe(viewLifecycleOwner, ::updatePayNowStatus)
        viewModel.creditBannerEvent.observe(viewLifecycleOwner, ::updateCreditBanner)
        // Also passes the model to the base class's overload of observeViewModel.
        observeViewModel(viewModel)
    }

    private fun updateCreditBanner(it: CommunicationsResponse?) {
        // A null response, null banner or blank image URL gives false, which hides the banner; the
        // media calls below still run with that value.
        binding.creditNudgerHmv.visibility = (!it?.imageBanner?.image.isNullOrBlank()).toVisibility()
        binding.creditNudgerHmv.loadMedia(it?.imageBanner?.image)
        binding.creditNudgerHmv.prepare()
        binding.creditNudgerHmv.play()
    }

    /**
     * The container and the pay-now view are always toggled together. A non-null status is also
     * what shows hpPayNow again after onPayNowClicked hides it.
     */
    private fun updatePayNowStatus(payNowStatus: HPOrdersPayNowView.Status?) {
        if (payNowStatus == null) {
            binding.payNowContainer.visibility = View.GONE
            binding.hpPayNow.visibility = View.GONE
        } else {
            binding.payNowContainer.visibility = View.VISIBLE
            binding.hpPayNow.visibility = View.VISIBLE
            binding.hpPayNow.setStatus(payNowStatus)
        }
    }

    /**
     * The Boolean payload is ignored; any emission restarts the pagination listener's page
     * tracking.
     */
    private fun onScrollResetRequested(reset: Boolean?) = scrollListener.reset()

    private fun updateWidgets(slots: List<Any?>?) {
        if (slots != null) {
            binding.widgetsContainer.visibility = View.VISIBLE
            listAdapter?.submitList(slots)
        } else {
            binding.widgetsContainer.visibility = View.GONE
        }
    }

    private fun updateToolbar(toolbarUiModel: HPOrderListingInteractor.ToolbarInfo) {
        binding.toolbar.apply {
            setTitleText(toolbarUiModel.title)
            getEndActionView().visibility = toolbarUiModel.showEndAction.toVisibility()
        }
    }

    /**
     * An empty list keeps the list visible and shows the empty state. A null list hides the list
     * and leaves the empty state as it was.
     */
    private fun updateOrders(orders: List<Any?>?) {
        if (orders != null) {
            binding.orderList.visibility = View.VISIBLE
            orderAdapter?.submitList(orders)
            binding.emptyState.root.visibility =
                if (orders.isEmpty()) View.VISIBLE else View.GONE
        } else
            binding.orderList.visibility = View.GONE
    }

    private fun handleRedirection(it: RedirectionController.RedirectionAction) {
        RedirectionController.redirectActionFromFragment(this, it)
    }

    private fun startPayment(trackingParams: Map<String, Any?>?) = paymentController?.initiatePayment()

    /**
     * Does nothing when the base class has no loadingDialog.
     */
    private fun toggleProgress(show: Boolean) = if (show) loadingDialog?.show() else
        loadingDialog?.dismiss()

    private fun showFatalError(error: HPError?) {
        // Hands the error to the base class's retry handling with an empty Bundle; the retry then
        // arrives in onRetryAction.
        handleRetryableError(Bundle(), error)
    }

    companion object {

        /**
         * A null bundle leaves arguments null, and restoreScreenSource later receives that null.
         */
        fun newInstance(bundle: Bundle?): HPOrderListingFragment {
            return HPOrderListingFragment().apply {
                arguments = bundle
            }
        }

    }

    override fun onMessageUpdated(message: String?) {
        viewModel.onMessageUpdated(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Flows started from this screen; reload the orders once they finish successfully
            11, 13, 1, 3, 568 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.refreshOrders()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentOrderListingBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.orderList.v()
    }

    /**
     * Clearing the layout managers before the view goes away lets the lazily held instances attach
     * to the recreated RecyclerViews.
     */
    override fun onDestroyView() {
        binding.orderList.layoutManager = null
        binding.widgetList.layoutManager = null
        super.onDestroyView()
    }

    /**
     * Bound to the shared linearLayoutManager, so its page count carries over across view
     * recreation until a scroll-reset event clears it.
     */
    private val scrollListener by lazy { ScrollPaginationListener(linearLayoutManager) }

    /**
     * The views are set up before viewModel is assigned. Their click handlers read viewModel only
     * when they run, not while they are being registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRootLayout(binding.containerCl)
        setUpToolbar()
        enableLayoutTransitions()
        setUpRefresh()
        setUpEmptyStateButton()
        setUpWidgetList()
        setUpOrderList()
        setUpCreditNudger()
        setUpPayNow()
        viewModel =
            ViewModelProvider(requireActivity())[HPOrderListingVM::class.java].also {
                it.restoreScreenSource(arguments)
            }
        observeViewModel()
        tabsViewModel = ViewModelProvider(requireActivity())[HPTabsVM::class.java]
        // Registers the base class's payment controller under the "order" source; startPayment
        // later relies on it.
        initPaymentController("order")
        viewModel.refreshOrders()
        viewModel.loadOrders()
    }

    private fun setUpPayNow() {
        binding.hpPayNow.setOnPayNowClick(::onPayNowClicked)
    }

    /**
     * The button is hidden at once and stays hidden until the view model emits a non-null pay-now
     * status.
     */
    private fun onPayNowClicked() {
        binding.hpPayNow.hide()
        viewModel.payNow()
    }

    private fun setUpRefresh() {
        binding.refreshView.apply {
            // The pull gesture starts disabled while the listener stays registered.
            isEnabled = false
            setOnRefreshListener { onRefreshRequested(this) }
        }
    }

    private fun onRefreshRequested(hpRefreshView: HPRefreshView) {
        // The spinner is cleared right away, without waiting for the tabs model to finish
        // resuming.
        tabsViewModel.resume()
        hpRefreshView.isRefreshing = false
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            setBackClickListener { onToolbarBackClicked(this) }
        }
    }

    private fun onToolbarBackClicked(hpToolbarView: HPToolbarView) {
        hpToolbarView.hide()
        activity?.onBackPressed()
    }

    private fun setUpCreditNudger() {
        binding.creditNudgerHmv.setClickListener(this::onCreditNudgerClicked)
    }

    private fun onCreditNudgerClicked(view: View) {
        viewModel.creditNudgerTapped()
    }

    private fun setUpOrderList() {
        orderAdapter = HPWidgetAdapter()
        binding.orderList.let {
            it.layoutManager = linearLayoutManager
            it.adapter = orderAdapter
            it.addOnScrollListener(scrollListener)
        }
    }

    inner class ScrollPaginationListener(layoutManager: LinearLayoutManager) :
        PaginationScrollListener(layoutManager) {
        /**
         * Each page number reported by the base listener goes straight to the view model.
         */
        override fun onLoadMore(currentPage: Int) = viewModel.loadNextPage(currentPage)
    }

    /**
     * Every retry reloads the orders, whatever its type and data.
     */
    override fun <DATA : Parcelable> onRetryAction(type: String, data: DATA?) =
        viewModel.refreshOrders()

    private fun setUpEmptyStateButton() {
        binding.emptyState.emptyStateButton.setOnClickListener(::onEmptyStateButtonClicked)
    }

    private fun onEmptyStateButtonClicked(view: View?) {
        // AuthenticatedState starts the session flow, and Active switches to the home tab; any
        // other state leaves the tap without effect.
        when (ElsaVoManager.getSessionState()) {
            is ElsaVoManager.SessionState.AuthenticatedState -> {
                ElsaVoManager.startSessionFlow(requireActivity())
            }
            is ElsaVoManager.SessionState.Active -> {
                tabsViewModel.selectTab(HPTabsInteractor.Tab.HomeTab::class)
            }
        }
    }

    private fun enableLayoutTransitions() {
        // getLayoutTransition returns null when the layout declares no transition, so the
        // resulting exception is swallowed and the list simply animates without CHANGING.
        try {
            binding.ordersLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (ignored: Exception) {
        }
    }

    private fun setUpWidgetList() {
        listAdapter = HPWidgetAdapter()
        binding.widgetList.let {
            it.layoutManager = horizontalLayoutManager
            it.adapter = listAdapter
        }
    }

    override fun onPaymentMethodSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.selectPaymentMethod(paymentInstrument)
    }

    override fun onPaymentMethodFailure(message: String?) {
        // A null failure message shows no toast.
        message?.let { showToast(HPToastPOJO(it)) }
    }

}
