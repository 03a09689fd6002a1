/*
 * Shows an outlet's orders as a paged vertical list with a horizontal filter strip, a pay-now bar
 * and an empty-state view, all fed by OrderListingViewModel. initializeScreen wires the views
 * first, then creates the view model, attaches observers, sets up the payment handler and triggers
 * the first load. Observers push list data into the two ConfigAdapters and toggle visibility.
 * Pull-to-refresh, retry and OK results from launched screens all call updateUiAndLoadOrders. The
 * paging listener's onLoadMore asks the view model for further pages.
 */
package com.elsavo.app.v2.orderlising

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.databinding.OrdersListBinding
import utilities.AppSourceManager
import app.elsavo.utilities.RequestError
import app.orderlisting.OrderListingViewModel
import app.paging.EndlessScrollListener
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import payments.zomato.paymentkit.models.PaymentInstrument
import resources.LayoutIds

open class HPOrderListingActivityV2 : BaseActivity2() {

    private var filtersAdapter: ConfigAdapter? = null
    private var productsAdapter: ConfigAdapter? = null

    /**
     * The lazy delegate sets the content view on first access; enableLayoutTransition is the first
     * step of initializeScreen to touch it, so every later setup step sees the inflated views.
     */
    protected val binding: OrdersListBinding by lazy {
        DataBindingUtil.setContentView<OrdersListBinding>(this, LayoutIds.orderListingV2)
    }

    protected lateinit var viewModel: OrderListingViewModel

     private val horizontalLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    protected val verticalLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Shares the layout manager instance attached to productsRv; the page it reports passes
     * straight to loadMoreOrders.
     */
    private val pagingScrollListener: EndlessScrollListener by lazy {
        object : EndlessScrollListener(verticalLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.loadMoreOrders(page)
            }
        }
    }

    /**
     * The string goes to the status screen as the payment_guid extra; request code 0 matches no
     * branch in onActivityResult and falls through to super.
     */
    private fun openPaymentStatus(it: String?) {
        val intent = Intent(this, ZaltaVanStatusActivityV2::class.java)
        intent.putExtra("payment_guid",it)
        startActivityForResult(intent, 0)
    }

    private fun setupProductsList() {
        productsAdapter = ConfigAdapter()
        binding.productsRv.layoutManager = verticalLayoutManager
        binding.productsRv.adapter = productsAdapter
        binding.productsRv.k(pagingScrollListener)
    }

    private fun setupBackButton() {
        binding.viewHpNoOrdersFound.actionButton.setOnClickListener {
            // CustomSource shows that source's screen, DefaultSource closes with RESULT_OK, and
            // any other source makes the click do nothing.
            when (AppSourceManager.sourceApp) {
                is AppSourceManager.AppSource.CustomSource -> {
                    AppSourceManager.showScreen(this)
                }
                is AppSourceManager.AppSource.DefaultSource -> {
                    finishActivity()
                }
                else -> {}
            }
        }
    }

    private fun enableLayoutTransition() {
        // If the container has no LayoutTransition, this call throws; the exception is swallowed
        // and the screen runs without change animations.
        try {
            binding.hpPayNowCl.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (e: Exception) {

        }
    }

    private fun setupFiltersList() {
        filtersAdapter = ConfigAdapter()
        binding.itemList.layoutManager = horizontalLayoutManager
        binding.itemList.adapter = filtersAdapter
    }

    private fun setupPayNow() {
        binding.hpPayNow.setOnPayNowClick {
            viewModel.onPayNowClick()
        }
    }

    private fun setupRefresh() {
        val mRefreshView = binding.refreshView
        mRefreshView.setOnRefreshListener(
            RefreshListener(
                mRefreshView,
                this
             )
        )
    }

    /**
     * Type and parcelable are ignored; every retry reloads the whole list.
     */
    override fun <DATA : Parcelable> onRetry(type: String, parcelable: DATA) {
        viewModel.updateUiAndLoadOrders()
    }

    /**
     * Reads the activity's viewModel on each refresh, so it relies on initializeScreen having
     * assigned it before any swipe.
     */
    private class RefreshListener(
        private val view: HPRefreshView,
        private val activity: HPOrderListingActivityV2
    ) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            activity.viewModel.updateUiAndLoadOrders()
            // The spinner is cleared right after the reload is requested instead of when the load
            // ends.
            view.setRefreshing(false)
        }
    }

    protected fun finishActivity() {
        // An empty Intent goes back with RESULT_OK, so the caller sees success with no extras.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onDefaultPaymentError(error: String?) {
        // A null error shows nothing.
        error?.let {
            showMessage(it)
        }
    }

    override fun onDefaultPaymentSelected(defaultMethod: PaymentInstrument) {
        viewModel.onPaymentMethodSelected(defaultMethod)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 1, 3 and 11 reload only when the result is RESULT_OK and are otherwise ignored;
        // every other request code goes to super.
        when(requestCode) {
            1, 3 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }
            11 -> {
                if(resultCode == RESULT_OK)
                    viewModel.updateUiAndLoadOrders()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeScreen()
    }

    protected open fun setUpObservers() {
        viewModel.ordersLiveData.i(this, object : Observer<List<BaseConfig>?> {

            override fun onChanged(configs: List<BaseConfig>?) {

                // A non-null list shows the list and sets the empty-state view by size, e.g. an
                // empty list keeps productsRv visible with the no-orders view shown alongside it;
                // null hides only the list and leaves the empty-state view as it was.
                if (configs != null) {
                    binding.productsRv.visibility = View.VISIBLE
                    productsAdapter?.submitList(configs)
                    binding.viewHpNoOrdersFound.root.visibility = if (configs.size == 0) View.VISIBLE else View.GONE
                } else {
                    binding.productsRv.visibility = View.GONE
                }
            }
        })

        viewModel.refreshing.i(this, object : Observer<Void?> {
            // The Void payload carries nothing; the emission alone triggers reset on the paging
            // listener.
            override fun onChanged(unused: Void?) {
                pagingScrollListener.reset()
            }
        })

        viewModel.filteredOrders.i(this, object : Observer<List<BaseConfig>?> {
            override fun onChanged(configs: List<BaseConfig>?) {
                if (configs != null) {
                    binding.filtersGroup.visibility = View.VISIBLE
                    filtersAdapter?.submitList(configs)
                } else {
                    binding.filtersGroup.visibility = View.GONE
                }
            }
        })

        viewModel.payNowData.i(this, object : Observer<HPOrdersPayNowView.PayNowStatus?> {
            override fun onChanged(status: HPOrdersPayNowView.PayNowStatus?) {
                // Null hides the pay-now bar and its shadow together, while a status shows both
                // and is passed on to the bar.
                if (status == null) {
                    binding.hpPayNowShadow.visibility = View.GONE
                    binding.hpPayNow.visibility = View.GONE
                } else {
                    binding.hpPayNowShadow.visibility = View.VISIBLE
                    binding.hpPayNow.visibility = View.VISIBLE
                    binding.hpPayNow.setStatus(status)
                }
            }
        })

        viewModel.snackbarMessage.i(this, object : Observer<String> {
            override fun onChanged(message: String) {
                showToast(message)
            }
        })

        viewModel.errorMessage.i(this, object : Observer<String> {
            override fun onChanged(message: String) {
                showMessage(message)
            }
        })

        viewModel.errorMessage2.i(this, object : Observer<String> {
            // This stream's string is used as the payment GUID for the status screen, not shown as
            // a message.
            override fun onChanged(it: String) {
                openPaymentStatus(it)
            }
        })

        viewModel.error.i(this, object : Observer<RequestError?> {
            override fun onChanged(error: RequestError?) {
                // A fresh empty Bundle is passed with every error, including a null one.
                handleError(Bundle(), error)
            }
        })

        viewModel.loading.i(this, object : Observer<Boolean> {
            override fun onChanged(show: Boolean) {
                if(show) {
                    organism.show()
                } else {
                    organism.dismiss()
                }
            }
        })

        viewModel.trackingData.i(this, object : Observer<Map<String, Any>> {
            // The map's content is ignored; any emission asks the payment handler to fetch the
            // default method, and a null paymentHandler makes it a no-op.
            override fun onChanged(data: Map<String, Any>?) {
                paymentHandler?.fetchDefaultPaymentMethod()
            }
        })

        viewModel.popupEvent.i(this, object : Observer<ActionNavigator.ActionRequest> {
            override fun onChanged(it: ActionNavigator.ActionRequest?) {
                ActionNavigator.handleActivityAction(this@HPOrderListingActivityV2, it)
            }
        })

        // Runs after this class's own observers; a subclass that overrides setUpObservers without
        // calling super loses all of them, this call included.
        observeViewModel(viewModel)
    }

    protected open fun initializeScreen() {
        enableLayoutTransition()
        setupRefresh()
        binding.image.setOnClickListener { onBackPressed() }
        setupBackButton()
        setupFiltersList()
        setupProductsList()
        setupPayNow()

        // Assigned after the view setup but before setUpObservers, which reads the lateinit at
        // once and would throw if it were still unset; earlier listeners only read it when they
        // fire.
        viewModel = ViewModelProvider(this).get(OrderListingViewModel::class.java)

        setUpObservers()

        initPaymentHandler("order")

        // This is the first load; refresh, retry and OK activity results repeat the same call.
        viewModel.updateUiAndLoadOrders()
    }
}
