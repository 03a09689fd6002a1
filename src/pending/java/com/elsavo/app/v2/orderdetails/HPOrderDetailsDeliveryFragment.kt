/*
 * Shows the delivery tab of an order's details: a list of status widgets and a chat card, both
 * filled from delivery info held by a view model shared at activity scope. The layout is inflated
 * in onCreateView, and onActivityCreated then builds the widget list, gets the view model, starts
 * observing and only then asks for the delivery info to be loaded. Each emitted info object
 * rebinds the widget list and the chat card, and a tap on the card is handed to
 * RedirectionController with that emission's action type, data and tracking values.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.FragmentHpOrderDetailsDeliveryBinding
import com.elsavo.app.hpuikit.DrawableIds
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.visibleOrGone
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPOrderDetailsDeliveryFragment : BaseHPFragment() {

    companion object {
        fun newInstance() = HPOrderDetailsDeliveryFragment()
    }

    private lateinit var binding: FragmentHpOrderDetailsDeliveryBinding
    /**
     * Stays null until setupWidgets runs, so updateWidgets uses a safe call and would drop a list
     * that arrived earlier.
     */
    private var adapter: HPWidgetAdapter? = null
    private lateinit var viewModel: HPOrderDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpOrderDetailsDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupWidgets()
        // Scoped to the host activity, so every fragment of that activity that asks for this class
        // gets the same instance and its loaded data; needs the fragment to be attached.
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)
        // The observer is registered before loadDeliveryInfo is called, so a result delivered by
        // that call already has someone listening.
        observeDelivery()
        viewModel.loadDeliveryInfo()
    }

    private fun setupWidgets() {
        adapter = HPWidgetAdapter()
        binding.rvWidgets.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@HPOrderDetailsDeliveryFragment.adapter
        }
    }

    private fun observeDelivery() {
        viewModel.getDeliveryInfoEvent().observe(viewLifecycleOwner, Observer { info ->
            updateWidgets(info.orderStatusList)
            bindDelivery(info.chatDetailsInfo)
        })
    }

    private fun updateWidgets(widgets: List<HPWidgetConfig>?) {
        // The list is hidden when the widget list is null or empty; submitting null still clears
        // rows left from an earlier emission.
        binding.rvWidgets.visibility = ScreenUtils.toVisibility(!widgets.isNullOrEmpty())
        adapter?.submitList(widgets)
    }

    private fun bindDelivery(chatDetails: ChatDetails?) {
        // With null details the card is hidden, but the steps below still run and bind null text
        // and an empty action.
        binding.chatCard.visibility = visibleOrGone(chatDetails != null)
        val cta = chatDetails?.cta
        val bindActionType = cta?.action?.actionType
        val bindActionData = cta?.action?.actionData
        val bindActionTrackingData = cta?.action?.trackingParams
        if (!chatDetails?.iconPath.isNullOrBlank()) {
            // Tied to this fragment, so the load is cleared when the fragment is destroyed.
            // With no icon path, chatIcon is left as it was.
            Glide.with(this).load(chatDetails?.iconPath)
                .b0(DrawableIds.defaultChatIcon)
                .into(binding.chatIcon)
        }
        binding.chatHeading.bind(text = chatDetails?.heading)
        binding.chatCta.bind(text = cta?.text, subtext = cta?.subtitle)
        // Built once per emission and captured by the click listener, so a tap always uses the
        // action from the latest bound details.
        val redirectionData = RedirectionController.RedirectionAction2(
            redirectionType = bindActionType,
            actionData = bindActionData.toJsonString(),
            tracking = bindActionTrackingData.toJsonString()
        )
        binding.chatCard.setOnClickListener {
            RedirectionController.redirectActionFromFragment(this, redirectionData)
        }
    }
}
