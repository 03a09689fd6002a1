/*
 * Shows the refunds of one order in a list. The caller supplies a parcelable RefundDetailsInfo,
 * holding the order number and its refunds, under the intent extra "refund_details_data". onCreate
 * passes it to RefundDetailsViewModel, fills the header and asks the view model to load the rows.
 * The rows come back through refundItemsLiveData and the observer hands them to the adapter. Views
 * and the adapter are set up before observing, and observing before loading.
 */
package com.elsavo.app.v2.refunddetails

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import app.databinding.ListItemBinding
import kotlinx.android.parcel.Parcelize
import layoutids.LayoutIds
import app.model2.OrderRefund
import app.refund.viewmodel.RefundDetailsViewModel
import app.widgets.ConfigAdapter

/**
 * Refund details screen.
 */
class HPRefundDetailsActivityV2 : BaseActivity2() {

    /**
     * Information about refunds for an order.
     */
    @Parcelize
    data class RefundDetailsInfo(
        val orderNo: String,
        val refunds: List<OrderRefund>
    ) : Parcelable

    /**
     * The first access runs setContentView and sets the content. That first access happens in
     * setUpViews, after super.onCreate, so the layout is never set up before the base activity is
     * ready.
     */
    private val binding: ListItemBinding by lazy {
        DataBindingUtil.setContentView<ListItemBinding>(this, LayoutIds.REFUND_DETAILS)
    }

    private lateinit var viewModel: RefundDetailsViewModel

    /**
     * Created in setUpViews. The observer uses a safe call, so a list arriving while this is still
     * null would be dropped.
     */
    private var adapter: ConfigAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(RefundDetailsViewModel::class.java)

        // Set up UI components
        setUpViews()
        // Registered after setUpViews so the adapter already exists when the first list is
        // emitted.
        setUpObservers()

        // Get refund details from intent
        intent?.let {
            val refundDetails = it.getParcelableExtra<RefundDetailsInfo>("refund_details_data")
            // If the extra is missing, nothing is handed to the view model, the header stays unset
            // and no rows are loaded.
            if (refundDetails != null) {
                viewModel.setRefundDetailsInfo(refundDetails)

                // Set up header
                binding.titleView.text = "Refund details"
                binding.subtitleView.text = refundDetails.orderNo

                // Load refund items
                viewModel.loadRefundItems()
            }
        }
    }

    private fun setUpViews() {
        // Set up back button
        binding.imageView.setOnClickListener {
            // Uses the default back behaviour, so this button leaves the screen exactly as the
            // system back action would.
            onBackPressed()
        }

        // Set up RecyclerView
        adapter = ConfigAdapter()
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    private fun setUpObservers() {
        // Observe refund items
        viewModel.refundItemsLiveData.observe(this, Observer { items ->
            adapter?.submitList(items)
        })
    }
}
