/*
 * Shows an order's items in a vertical list fed by the activity-scoped HPOrderDetailsViewModel.
 * The list is set up first, then the model is fetched and observed, and only then are items
 * requested. Each list the model publishes replaces the adapter's contents.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.OrderDetailsItemsBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPOrderDetailsItemsFragment : BaseHPFragment() {
    /**
     * Created with the fragment rather than the view, so a rebuilt view reuses the same adapter.
     */
    private var adapter = HPWidgetAdapter()
    private lateinit var viewModel: HPOrderDetailsViewModel
    private lateinit var binding: OrderDetailsItemsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderDetailsItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        // Scoped to the activity, so this fragment shares one model and its data with anything
        // else in the activity.
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)
        observeViewModel()
        // Called after observing, so the first items the model publishes reach the adapter.
        viewModel.fetchOrderItems()
    }

    private fun observeViewModel() {
        // Tied to the view's lifecycle, so updates stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.orderItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
    }

    companion object {
        fun newInstance() = HPOrderDetailsItemsFragment()
    }
}
