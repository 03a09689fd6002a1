/*
 * Cart screen that inflates a data-bound layout, connects a RecyclerView and click handlers to a
 * CartViewModel2, and renders what the view model publishes through LiveData. User actions such as
 * checkout, share, refresh, back and nudge taps go to the view model, and its observed streams
 * then drive the list contents, checkout state, dialogs, navigation and payment-method fetches.
 * Base-class callbacks for product changes, retries, payment selection and activity results also
 * feed into the view model. onCreate fixes the order: layout and listeners, then the adapter, the
 * view model, the observers and the first cart load.
 */
package com.elsavo.app.v2.cart

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.action.ActionNavigator
import app.action.PopupHandler
import app.base.BaseActivity2
import app.cart.CartViewModel2
import app.core.AppUtils
import app.databinding.CartContentBinding
import app.elsavo.utilities.DialogHelper
import app.model2.DeliveryChargeInfo
import app.model2.ProductV2
import payments.zomato.paymentkit.models.PaymentInstrument
import app.res.LayoutIds
import app.stickyheader.StickyHeaderDecoration
import app.text.onClickListener
import app.widgets.ConfigAdapter
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.popup.GarreLiaChargeInfoActivity
import coachmark.CartCoachMarks

open class HPCartActivityV2 : BaseActivity2() {

    /**
     * Calls setContentView lazily on first access, so the first read of binding, in onCreate after
     * super.onCreate, is what inflates the screen.
     */
    protected val binding by lazy {
        DataBindingUtil.setContentView<CartContentBinding>(this, LayoutIds.cart_content)
    }

    private var adapter: ConfigAdapter? = null
    private lateinit var viewModel: CartViewModel2

    /**
     * A non-null status shows the content group and passes the status to the checkout view; null
     * hides the whole group.
     */
    private fun updateCheckoutVisibility(checkoutStatus: HPCartCheckoutView.CartCheckoutStatus?) {
        binding.run {
            when(checkoutStatus != null) {
                true -> {
                    contentGroup.visibility = View.VISIBLE
                    checkoutView.setStatus(checkoutStatus)
                }
                else -> contentGroup.visibility = View.GONE
            }
        }
    }

    private fun openDeliveryChargeInfo(deliveryChargeInfo: DeliveryChargeInfo?) {
        deliveryChargeInfo?.run {
            Intent(this@HPCartActivityV2, GarreLiaChargeInfoActivity::class.java).apply {
                // this@run is the DeliveryChargeInfo itself, passed to the info screen under the
                // notify_data key.
                putExtra("notify_data", this@run)
                startActivity(this@apply)
            }
        }
    }

    private fun bindClickListeners() = binding.run {
        iconView.setOnClickListener {
            viewModel.trackShareCart()
        }

        nudgeView.onCTAClick = {
            viewModel.handleTrialOffersClick()
        }

        // Checkout and its tracking fire only when the reported status differs from the view's
        // current status, so a repeated report of the same status does nothing.
        checkoutView.onStatusUpdate = {
            if (checkoutView.currentStatus != it) {
                viewModel.handleCheckoutClick()
                viewModel.trackCheckoutTap()
            }
        }

        // Tapping the empty-state label closes the cart with RESULT_OK.
        noCartItemsBinding.labelText.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setupRefresh() = binding.refreshView.run {
        this.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is cleared at once; load progress is shown through the loading2
                // observer instead.
                viewModel.reloadCartItems()
                this@run.setRefreshing(false)
            }
        })
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Hides the keyboard as soon as the user starts dragging the list.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                AppUtils.hideKeyboard(this@HPCartActivityV2)
            }
        }
    }

    private fun observeViewModel() = viewModel.run {
        cartItemsLiveData.observe(this@HPCartActivityV2, Observer {
            binding.run {
                // A null or empty list counts as size 0 and shows the empty state. A list of 3
                // items shows the recycler, clears its view pool and then submits the list.
                if ((it?.size ?: 0) > 0) {
                    recyclerView.run {
                        recycledViewPool.clear()
                        visibility = View.VISIBLE
                        noCartItemsBinding.root.visibility = View.GONE
                    }
                    adapter?.submitList(it)
                } else {
                    recyclerView.visibility = View.GONE
                    noCartItemsBinding.root.visibility = View.VISIBLE
                }
            }
        })

        checkoutState.observe(this@HPCartActivityV2, Observer {
            updateCheckoutVisibility(it)
        })

        error.observe(this@HPCartActivityV2, Observer {
            handleError(Bundle(), it)
        })

        loading2.observe(this@HPCartActivityV2, Observer {
            if (it) organism.show() else organism.dismiss()
        })

        shareCartEvent.observe(this@HPCartActivityV2, Observer {
            ShareCompat.IntentBuilder.from(this@HPCartActivityV2).setType("text/plain").setText(it).startChooser()
        })

        emptyCartEvent.observe(this@HPCartActivityV2, Observer {
            DialogHelper.showCartDialog(this@HPCartActivityV2, null, View.OnClickListener {
                viewModel.clearCart()
            })
        })

        snackbarMessage.observe(this@HPCartActivityV2, Observer {
            showToast(it)
        })

        errorMessage.observe(this@HPCartActivityV2, Observer {
            showMessage(it)
        })

        refresh.observe(this@HPCartActivityV2, Observer {
            // Coach marks are posted on the root view and shown 1000 ms after each refresh
            // emission.
            binding.root.postDelayed({
                CartCoachMarks.show(this@HPCartActivityV2, binding)
            }, 1000)

        })

        sheetVisible.observe(this@HPCartActivityV2, Observer {
            // Any emission closes the activity; the value is ignored.
            finish()
        })

        trackingData.observe(this@HPCartActivityV2, Observer {
            // These two streams only trigger payment-method fetches, and nothing happens while
            // paymentHandler is null.
            paymentHandler?.fetchDefaultPaymentMethod()
        })

        navigation.observe(this@HPCartActivityV2, Observer {
            paymentHandler?.fetchPreferredPaymentMethod()
        })

        popupEvent.observe(this@HPCartActivityV2, Observer {
            ActionNavigator.handleActivityAction(this@HPCartActivityV2, it)
        })

        resultState.observe(this@HPCartActivityV2, Observer {
            PopupHandler.showPopup(it, this@HPCartActivityV2)
        })

        deliveryChargeInfo.observe(this@HPCartActivityV2, Observer {
            if (it != null) {
                openDeliveryChargeInfo(it)
            }
        })

        nudgeState.observe(this@HPCartActivityV2, Observer {
            binding.nudgeView.bind(it)
        })

        welvaNorState.observe(this@HPCartActivityV2, Observer {
            binding.nudgeView.hide()
        })

        observeViewModel(this)
    }

    override fun onProductChanged(product: ProductV2) {
        viewModel.updateProduct(product)
    }

    override fun <DATA : Parcelable> onRetry(type: String, data: DATA?) {
        viewModel.onRefreshCartItems()
    }

    override fun onPreferredPaymentSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.onAddressUpdated(paymentInstrument)
    }

    override fun onDefaultPaymentSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.onAddressSelected(paymentInstrument)
    }

    override fun getViewModels(): List<CartViewModel2> {
        return listOf(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // The error screen is matched by its class hash code: RESULT_OK reloads the cart and
            // any other result closes it. Request codes 0 and 17 also reload, and every other code
            // goes to the base class.
            HPCartErrorActivityV2.getClassHashCode() -> {
                when (resultCode) {
                    RESULT_OK -> viewModel.onRefreshCartItems()
                    else -> finish()
                }
            }

            0 -> viewModel.onRefreshCartItems()

            17 -> viewModel.onRefreshCartItems()

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back does not finish here; it asks the view model to show the cart sheet.
        viewModel.showCartSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first read of binding inflates the layout.
        binding.imageView.onClickListener {
            onBackPressed()
        }

        setupRefresh()

        bindClickListeners()

        // The adapter must exist before the decoration below, which dereferences it with !!.
        adapter = ConfigAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@HPCartActivityV2)
            addOnScrollListener(scrollListener)
            // Inside run, a bare adapter means the RecyclerView property, so the activity field
            // needs the qualified this.
            adapter = this@HPCartActivityV2.adapter
            addItemDecoration(StickyHeaderDecoration(this@HPCartActivityV2.adapter!!))
        }

        // The click listeners set above read viewModel only when they are invoked, but it must be
        // assigned before observeViewModel, because reading a lateinit property before assignment
        // throws.
        viewModel = ViewModelProvider(this).get(CartViewModel2::class.java)

        observeViewModel()

        // The screen source is read from the launch extras before the first load and the
        // impression tracking.
        viewModel.readScreenSource(intent?.extras)

        // The payment handler is set up before the first load; the trackingData and navigation
        // observers call it through a null-safe access.
        initPaymentHandler("checkout")

        viewModel.reloadCartItems()

        viewModel.trackCartImpression()
    }

}
