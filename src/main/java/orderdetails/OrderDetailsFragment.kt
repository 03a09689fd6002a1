/*
 * Shows the delivery page of an order. onActivityCreated builds the RecyclerView adapter, takes
 * OrderDetailsViewModel2 from the hosting activity, observes its deliveryPage LiveData and then
 * asks it to load. Each emitted OrderDetailDeliveryInfo is split across three binders: the order
 * status card, the delivery-status widget list, and the support text and phone. Views are looked
 * up by id on every bind, and click handlers forward to the view model's executeCta and callPhone.
 */
package orderdetails

import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseHPFragment
import app.elsavo.utilities.DialogHelper
import app.res.LayoutIds
import app.res.ViewIds
import app.text.setHtmlText
import app.text.visibilityOf
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPTextView

class OrderDetailsFragment : BaseHPFragment() {

    companion object Factory {

        /**
         * Takes no arguments; all data reaches the fragment through the activity-scoped view
         * model.
         */
        fun create(): OrderDetailsFragment {
            return OrderDetailsFragment()
        }
    }

    /**
     * Created in setupDeliveryList and kept across view recreation; bindDeliveryStatus does
     * nothing while it is null.
     */
    private var adapter: HPWidgetAdapter? = null

    private fun bindOrderStatus(status: HPOrderDetailsInteractor.OrderDetailsSummaryOrderStatusInfo?) {
        requireView().findViewById<View>(ViewIds.orderStatusInclude).run {
            // A null status hides the whole included card and skips all the binding below.
            visibility = visibilityOf(status != null)
            status?.let {
                // Only an explicit true selects the refund layout; false or null falls to the
                // regular status layout. Each branch hides the other container.
                if (it.showRefundLayout == true) {
                    requireView().findViewById<ViewGroup>(ViewIds.refundOrderStatusCl).visibility = visibilityOf(true)
                    requireView().findViewById<ViewGroup>(ViewIds.orderStatusCl).visibility = visibilityOf(false)

                    requireView().findViewById<HPIconTextView>(ViewIds.refundTitleTv).setIconTextData(
                        text = it.refundTitleCTA?.text,
                        textColor = it.refundTitleCTA?.textColor,
                        startIconUrl = it.refundTitleCTA?.imageUrl
                    )

                    requireView().findViewById<HPIconTextView>(ViewIds.refundSubtitleTv).setIconTextData(
                        text = it.refundSubtitleCTA?.text
                    )
                } else {
                    requireView().findViewById<ViewGroup>(ViewIds.refundOrderStatusCl).visibility = visibilityOf(false)
                    requireView().findViewById<ViewGroup>(ViewIds.orderStatusCl).visibility = visibilityOf(true)
                    requireView().findViewById<HPIconTextView>(ViewIds.orderStatusHeaderTv).setIconTextData(
                        text = it.headerCTA?.text,
                        startIconUrl = it.headerCTA?.imageUrl,
                        isBold = !it.headerCTA?.text.isNullOrBlank()
                    )

                    requireView().findViewById<HPIconTextView>(ViewIds.orderStatusTagTv).setIconTextData(
                        text = it.headerTagCTA?.text,
                        textColor = it.headerTagCTA?.textColor,
                        bgColor = it.headerTagCTA?.bgColor,
                        isBold = !it.headerTagCTA?.text.isNullOrBlank()
                    )

                    requireView().findViewById<HPIconTextView>(ViewIds.orderOtpTv).apply {
                        val otpText = it.otpCTA?.text
                        // The OTP text is set as HTML only when it is non-null, and the view is
                        // shown only when that text is also non-blank.
                        otpText?.let(this::setHtmlText)
                        visibility = DialogHelper.getVisibility(otpText.isNullOrBlank().not())
                    }

                    requireView().findViewById<HPIconTextView>(ViewIds.arrivalDescTv).apply {
                        setIconTextData(
                            text = it.arrivalDescCTA?.text,
                            textColor = it.arrivalDescCTA?.textColor,
                            isBold = !it.arrivalDescCTA?.text.isNullOrBlank()
                        )
                    }

                    requireView().findViewById<HPIconTextView>(ViewIds.callDeliveryTv).run {
                        setIconTextData(
                            text = it.callCTA?.text,
                            textColor = it.callCTA?.textColor,
                            startIconUrl = it.callCTA?.imageUrl,
                            isBold = !it.callCTA?.text.isNullOrBlank()
                        )
                        // Inside this listener, it still refers to the status object, because the
                        // click lambda names its own parameter _.
                        setOnClickListener { _ ->
                            viewModel.executeCta(it.callCTA)
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned in onActivityCreated; the click listeners read it when they fire.
     */
    private lateinit var viewModel: OrderDetailsViewModel2

    private fun bindSupportInfo(help:String?,phoneNumber:String?) {
        requireView().findViewById<HPTextView>(ViewIds.helpTextTv).run {
            text = help
            visibility = DialogHelper.getVisibility(help.isNullOrBlank().not())
        }
        requireView().findViewById<HPIconTextView>(ViewIds.helpPhoneTv).run {
            text = phoneNumber
            visibility = DialogHelper.getVisibility(phoneNumber.isNullOrBlank().not())
            // The listener is attached even when the phone row is hidden, and the possibly null
            // number goes straight to callPhone.
            setOnClickListener {
                viewModel.callPhone(phoneNumber)
            }
        }
    }

    private fun observeOrder() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onActivityCreated.
        viewModel.deliveryPage.observe(viewLifecycleOwner, object : Observer<HPOrderDetailsInteractor.OrderDetailDeliveryInfo> {
            override fun onChanged(t: HPOrderDetailsInteractor.OrderDetailDeliveryInfo) {
                bindOrderStatus(t.summaryOrderStatusInfo)
                bindDeliveryStatus(t.orderStatusList)
                bindSupportInfo(t.helpText,t.helpPhoneNo)
            }

        })
    }

    private fun bindDeliveryStatus(list: List<HPWidgetConfig>?) {
        // Hidden for a null or empty list; the list, null included, is still passed to the
        // adapter.
        requireView().findViewById<RecyclerView>(ViewIds.deliveryStatusRv).visibility = DialogHelper.getVisibility(list.isNullOrEmpty().not())
        adapter?.submitList(list)
    }

    private fun setupDeliveryList() {
        adapter = HPWidgetAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.deliveryStatusRv).apply {
            layoutManager = LinearLayoutManager(activity)
            // The this@ label is needed because, inside apply, the bare name adapter refers to the
            // RecyclerView's own property.
            adapter = this@OrderDetailsFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle ?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before observeOrder, so the adapter exists before any delivery info is bound.
        setupDeliveryList()
        // Scoped to requireActivity(), so the same OrderDetailsViewModel2 instance is shared with
        // anything else in the activity that requests it.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
        observeOrder()
        // Called after the observer is registered, so the resulting deliveryPage value reaches
        // bindOrderStatus, bindDeliveryStatus and bindSupportInfo.
        viewModel.onDeliveryPageLoaded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup ?, savedInstanceState: Bundle ?): View? = cloneInflater(inflater).inflate(LayoutIds.fragment_order_delivery, container, false)

    override fun onDestroyView() {
        // Detaching unregisters the RecyclerView from the adapter, which the adapter field keeps
        // alive after the view is gone.
        view?.findViewById<RecyclerView>(ViewIds.deliveryStatusRv)?.adapter = null
        super.onDestroyView()
    }
}
