/*
 * Shows the order's items page: a status header block above a list of item widgets, both fed by
 * the activity-scoped OrderDetailsViewModel2. onActivityCreated wires the list, fetches the shared
 * view model, subscribes to itemsPage and itemWidgets, and then asks the view model to build the
 * page. itemsPage drives bindOrderStatus and itemWidgets feeds the adapter. The header shows
 * either the refund layout or the order status layout, never both.
 */
package orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseHPFragment
import app.text.setHtmlText
import app.text.visibilityOf
import app.utilities.ViewUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor

import com.elsavo.app.hpuikit.atom.HPIconTextView

import app.resources.LayoutIds
import app.resources.ViewIds

class OrderStatusFragment : BaseHPFragment() {

    companion object {
        fun create() = OrderStatusFragment()
    }

    /**
     * Created once with the fragment, so it outlives each view and is detached in onDestroyView.
     */
    private val adapter = HPWidgetAdapter()
    private lateinit var viewModel: OrderDetailsViewModel2

    private fun bindOrderStatus(orderStatus: HPOrderDetailsInteractor.OrderDetailsSummaryOrderStatusInfo?) {
        // A null status hides the whole included block; the branches below pick one of two layouts
        // inside it.
        requireView().findViewById<View>(ViewIds.orderStatusInclude).visibility =
            (orderStatus != null).visibilityOf()
        orderStatus?.let {
            // showRefundLayout must be exactly true; false or null takes the order status branch.
            if (it.showRefundLayout == true) {
                requireView().findViewById<ConstraintLayout>(ViewIds.refundOrderStatusCl).visibility =
                    true.visibilityOf()


                requireView().findViewById<ConstraintLayout>(ViewIds.orderStatusCl).visibility =
                    false.visibilityOf()



                val refundTitleView = requireView().findViewById<HPIconTextView>(ViewIds.refundTitleTv)
                refundTitleView.setIconTextData(
                    text = it.refundTitleCTA?.text,
                    textColor = it.refundTitleCTA?.textColor,
                    startIconUrl = it.refundTitleCTA?.imageUrl
                )

                val refundSubtitleView = requireView().findViewById<HPIconTextView>(ViewIds.refundSubtitleTv)
                // The subtitle gets only its text; colour and icon stay at the view's defaults.
                refundSubtitleView.setIconTextData(
                    text = it.refundSubtitleCTA?.text,
                )
            } else {
                requireView().findViewById<ConstraintLayout>(ViewIds.refundOrderStatusCl).visibility =
                    false.visibilityOf()

                val orderConstraintLayout = requireView().findViewById<ConstraintLayout>(ViewIds.orderStatusCl)
                orderConstraintLayout.visibility = true.visibilityOf()

                val orderTitleView = requireView().findViewById<HPIconTextView>(ViewIds.orderTitleTv)
                // The title and the tag each hide themselves when their text is null or blank.
                orderTitleView.setIconTextData(
                    text = it.headerCTA?.text,
                    startIconUrl = it.headerCTA?.imageUrl,
                    isVisible = !it.headerCTA?.text.isNullOrBlank()
                )

                val headerTag = it.headerTagCTA
                val orderSubtitleView = requireView().findViewById<HPIconTextView>(ViewIds.orderTagTv)
                orderSubtitleView.setIconTextData(
                    text = headerTag?.text,
                    textColor = headerTag?.textColor,
                    bgColor = headerTag?.bgColor,
                    topLeftRadius = 4f,
                    topRightRadius = 4f,
                    bottomRightRadius = 4f,
                    bottomLeftRadius = 4f,
                    isVisible = !headerTag?.text.isNullOrBlank()
                )


                val orderInfoView: TextView = requireView().findViewById<HPIconTextView>(ViewIds.orderInfoTv)
                val orderInfoText = it.infoCTA?.text
                // HTML is set only when text exists, and the view is hidden when that text is null
                // or blank.
                orderInfoText?.let { text ->
                    orderInfoView.setHtmlText(text)
                }
                orderInfoView.visibility = ViewUtils.visibilityFor(!orderInfoText.isNullOrBlank())

                val arrivalDesc = it.arrivalDescCTA
                val deliveryView = requireView().findViewById<HPIconTextView>(ViewIds.deliveryTv)
                // The delivery and call views are filled from their CTAs but passed isVisible =
                // false.
                deliveryView.setIconTextData(
                    text = arrivalDesc?.text,
                    textColor = arrivalDesc?.textColor,
                    isVisible = false
                )

                val callView = requireView().findViewById<HPIconTextView>(ViewIds.callTv)
                callView.setIconTextData(
                    text = it.callCTA?.text,
                    textColor = it.callCTA?.textColor,
                    startIconUrl = it.callCTA?.imageUrl,
                    isVisible = false
                )

                // Inside this listener it still means the status info, because the click parameter
                // is named view, so a click sends callCTA to executeCta.
                callView.setOnClickListener {view->
                    viewModel.executeCta(it.callCTA)
                }
            }


        }
    }

    private fun observeViewModel() {
        viewModel.itemsPage.observe(viewLifecycleOwner) {
            // Runs for every itemsPage value, including the one posted after the order reloads.
            bindOrderStatus(it.summaryOrderStatusInfo)
        }

        viewModel.itemWidgets.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.itemsRv).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@OrderStatusFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        // Keyed to the activity, so this is the same instance the activity and the other pages
        // use.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
        observeViewModel()
        // Called last, once the list and observers are in place; it posts nothing while the order
        // has not loaded.
        viewModel.onItemsPageLoaded()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return cloneInflater(inflater).inflate(LayoutIds.fragment_order_status, container, false)!!
    }

    override fun onDestroyView() {
        // view may already be null here, so the calls are null-safe.
        view?.findViewById<RecyclerView>(ViewIds.itemsRv)?.adapter = null
        super.onDestroyView()
    }
}
