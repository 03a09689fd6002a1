/*
 * Shows the details of an order issue ticket and its refund state, driven by an activity-scoped
 * OrderDetailsViewModel2. Once the activity is created, the fragment wires click listeners and
 * both lists, then observes issueTicketDetails. Each emitted IssueTicketDetailsInfo is pushed
 * through bindOrderDetails, which fills the header, delegates the status and refund cards to their
 * own binders, and sends product and note configs to two widget adapters. The itemsShown field is
 * shared by the initial bind and the header tap, which both expand or collapse the products list.
 * If an emission carries no issueDetail, the screen pops itself instead of binding.
 */
package app.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.BaseHPFragment
import app.databinding.TwoIconTextBinding
import app.text.visibilityOf
import app.utilities.ViewUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import orderdetails.OrderDetailsViewModel2
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.IssueTicketDetailsInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryOrderStatusInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRefundInfo

class OrderDetailsFragment : BaseHPFragment() {

    private lateinit var viewModel : OrderDetailsViewModel2
    /**
     * Holds the state the next toggleProductsVisibility call will apply, not the one on screen. It
     * is null until the first bind, and null is read the same as false.
     */
    private var  itemsShown : Boolean ? = null
    /**
     * Both adapters live as long as the fragment instance, so setupViews can attach the same
     * adapters to freshly inflated RecyclerViews after the view is recreated.
     */
    private val productsAdapter = HPWidgetAdapter()
    private val relatedAdapter = HPWidgetAdapter()

    /**
     * Applies the pending state, then flips it. Example: with itemsShown true, the label becomes
     * "Hide items" with the up arrow, productsRv is made visible and the field becomes false. The
     * next tap shows "Show items" with the down arrow, hides the list and sets the field to true.
     */
    private fun toggleProductsVisibility() {
        val icon = if (itemsShown == true) {
            "Hide items"
        } else "Show items"

        val drawable = if (itemsShown == true) {
            R.drawable.ic_up_arrow
        } else R.drawable.ic_down_arrow
        requireView().findViewById<HPIconTextView>(R.id.numberOfProductViewContainer).apply {
            setIconTextData(text = icon)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
        }
        requireView().findViewById<RecyclerView>(R.id.productsRv).visibility =
            ViewUtils.getVisibility(itemsShown == true)
        // A null value flips to true here, because null != true.
        itemsShown = itemsShown != true
    }

    companion object {

        /**
         * Takes no arguments, because all displayed data comes from the activity-scoped view model
         * rather than a fragment bundle.
         */
        fun newInstance(): OrderDetailsFragment {
            return OrderDetailsFragment()
        }

    }


    private fun bindOrderStatus(orderStatusInfo: OrderDetailsSummaryOrderStatusInfo?) {
        // A null status hides the whole included block, and nothing inside it is touched.
        requireView().findViewById<View>(R.id.orderStatusInclude).visibility = visibilityOf( orderStatusInfo != null)
        orderStatusInfo?.let {
            // Exactly one of the refund layout and orderStatusCl is visible, chosen by
            // showRefundLayout.
            if (it.showRefundLayout == true) {
                requireView().findViewById<ConstraintLayout>(R.id.refundOrderStatusCl)
                    .visibility = visibilityOf(true)
                requireView().findViewById<ConstraintLayout>(R.id.orderStatusCl)
                    .visibility = visibilityOf(false)
                // Only the refund branch fills these two views. When showRefundLayout is false or
                // null, they keep whatever an earlier bind put in them.
                requireView().findViewById<HPIconTextView>(R.id.refundCompletedTitleTextView)
                    .setIconTextData(
                        text = it.refundTitleCTA?.text,
                        textColor = it.refundTitleCTA?.textColor,
                        startIconUrl = it.refundTitleCTA?.imageUrl
                    )
                requireView().findViewById<HPIconTextView>(R.id.refundCompletedDescriptionTextView)
                    .setIconTextData(
                        text = it.refundSubtitleCTA?.text
                    )
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.refundOrderStatusCl)
                    .visibility = visibilityOf(false)
                requireView().findViewById<ConstraintLayout>(R.id.orderStatusCl)
                    .visibility = visibilityOf(true)
            }
        }

    }

    private fun bindRefundSummary(summaryRefundInfo: OrderDetailsSummaryRefundInfo?) {
        // With null refund info, the card is hidden and its children keep their previous contents.
        requireView().findViewById<MaterialCardView>(R.id.refundSummaryMcv).visibility = visibilityOf(
            summaryRefundInfo != null
        )

        summaryRefundInfo?.let {
            requireView().findViewById<HPIconTextView>(R.id.refundHeaderTextView).setIconTextData(
                text = it.headerCTA?.text,
            )

            requireView().findViewById<HPIconTextView>(R.id.issueResolutionLayout).setIconTextData(
                text = it.subHeaderCTA?.text,
                isVisible = !it.subHeaderCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(R.id.seeDetailsTextView).setIconTextData(
                it.seeDetailsCTA?.text
            )

            // Each bind sets a new listener, replacing the one from the previous emission.
            // viewModel is already initialised here because observation starts only after it is
            // assigned.
            requireView().findViewById<HPIconTextView>(R.id.seeDetailsTextView).setOnClickListener {
                viewModel.showRefundDetails()
            }


            // Clearing first stops a second emission from appending duplicate payment rows. A null
            // paymentMethods list leaves the container empty.
            requireView().findViewById<LinearLayoutCompat>(R.id.paymentRefundContainer)
                .removeAllViews()
            (it.paymentMethods ?: arrayListOf()).forEach { paymentMethod ->
                val bindingView = TwoIconTextBinding.inflate(
                    layoutInflater,
                    requireView().findViewById<LinearLayoutCompat>(R.id.paymentRefundContainer),
                    true
                )
                bindingView.firstIconView.setIconTextData(
                    text = paymentMethod.text,
                    startIconUrl = paymentMethod.imagePath
                )
                bindingView.secondIconView.setIconTextData(
                    text = paymentMethod.value
                )
            }
            val paymentRefundTotalPrice = it.totalRefundPrice
            requireView().findViewById<HPIconTextView>(R.id.paymentRefundTextView).setIconTextData(
                paymentRefundTotalPrice?.text,
                isVisible = !paymentRefundTotalPrice?.text.isNullOrBlank(),
            )
            requireView().findViewById<HPIconTextView>(R.id.paymentRefundPriceTextView).setIconTextData(
                text = paymentRefundTotalPrice?.value,
                isVisible = !paymentRefundTotalPrice?.value.isNullOrBlank(),
            )
            // The separator follows the refund total's value, not its label, so a label without an
            // amount shows no separator.
            requireView().findViewById<View>(R.id.refundSeparator2).visibility =
                visibilityOf(!paymentRefundTotalPrice?.value.isNullOrBlank())
        }
    }


    private fun bindOrderDetails(orderDetails: IssueTicketDetailsInfo) {
        // goBack returns Unit, so the elvis branch leaves the screen and skips every binding below
        // when issueDetail is null.
        val orderInfo = orderDetails.issueDetail ?: return goBack()

        // Bind Header Data
        requireView().findViewById<HPIconTextView>(R.id.headerTextView).setIconTextData(
            orderInfo.title
        )
        requireView().findViewById<HPIconTextView>(R.id.subHeaderTextView).setIconTextData(
            orderInfo.subTitle

        )

        val orderCardTitle = orderInfo.cardTitle

        val orderNo = orderCardTitle?.title
        requireView().findViewById<HPIconTextView>(R.id.orderNoTitleTextView).setIconTextData(
            text = orderNo?.text,
            textColor = orderNo?.textColor,
            startIconUrl = orderNo?.imageUrl,
            isVisible = !orderNo?.text.isNullOrBlank()
        )
        // This view receives the card's date entry, even though its id names an estimated
        // delivery.
        val orderPlacedDateTime = orderInfo.cardTitle?.date
        requireView().findViewById<HPIconTextView>(R.id.estimatedDeliveryTextView).setIconTextData(
            text = orderPlacedDateTime?.text,
            textColor = orderPlacedDateTime?.textColor,
            isVisible = !orderPlacedDateTime?.text.isNullOrBlank()
        )

        // Bind order status data
        bindOrderStatus(orderDetails.summaryOrderStatusInfo)

        //Bind Refund ui
        bindRefundSummary(orderDetails.summaryRefundInfo)


        // Bind total product quantity
        requireView().findViewById<HPIconTextView>(R.id.numberOfProductsTextView).setIconTextData(
            text = orderInfo.itemCount,
            isVisible = !orderInfo.itemCount.isNullOrBlank()
        )
        // Every emission resets the expand state from showProducts, overriding any tap the user
        // made. Calling toggleProductsVisibility right after makes the list visible exactly when
        // showProducts is true.
        itemsShown = orderDetails.showProducts == true
        toggleProductsVisibility()
        //Bind Pickup Date
        requireView().findViewById<HPIconTextView>(R.id.pickupDateTextView).setIconTextData(
            text = orderInfo.pickedupDate,
            isVisible = !orderInfo.pickedupDate.isNullOrBlank()
        )

        // bind product recyclerview
        productsAdapter.submitList(orderDetails.productConfigList)

        // Bind Total Price
        val totalIssuePrice = orderInfo.totalIssuePrice
        requireView().findViewById<HPIconTextView>(R.id.totalAmtTextView).setIconTextData(
            text = totalIssuePrice?.text,
            isVisible = !totalIssuePrice?.text.isNullOrBlank(),
        )
        requireView().findViewById<HPIconTextView>(R.id.totalAmtPriceTextView).setIconTextData(
            text = totalIssuePrice?.value,
            isVisible = !totalIssuePrice?.value.isNullOrBlank(),
        )

        //Bind Total Payment Price
        val totalRefundPrice = orderInfo.totalRefundPrice
        requireView().findViewById<HPIconTextView>(R.id.paymentTextView).setIconTextData(
            text = totalRefundPrice?.text,
            isVisible = !totalRefundPrice?.text.isNullOrBlank(),
        )
        requireView().findViewById<HPIconTextView>(R.id.paymentPriceTextView).setIconTextData(
            text = totalRefundPrice?.value,
            isVisible = !totalRefundPrice?.value.isNullOrBlank(),
        )

        requireView().findViewById<HPIconTextView>(R.id.payDetailsBodyTextView).setIconTextData(
            text = orderInfo.refundErrMessage?.text,
            textColor = orderInfo.refundErrMessage?.textColor,
            isVisible = !orderInfo.refundErrMessage?.text.isNullOrBlank()
        )

        // The notes list and separator3 move together: the separator shows only when
        // noteConfigList has at least one entry, and null counts as empty.
        relatedAdapter.submitList(orderDetails.noteConfigList)
        requireView().findViewById<View>(R.id.separator3)
            .visibility = visibilityOf(orderDetails.noteConfigList.isNullOrEmpty().not())
    }

    private fun goBack() {
        // When the fragment is no longer attached, activity is null and this does nothing.
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. When the
        // view is recreated, LiveData redelivers the latest value to the new observer, so the
        // screen is rebound without another request.
        viewModel.issueTicketDetails.observe(viewLifecycleOwner, Observer<IssueTicketDetailsInfo> {
            bindOrderDetails(it)
        })
    }

    /**
     * Relies on requireView, so it must run after onCreateView has returned a view. It touches no
     * view model state, which is why it can run before viewModel is assigned.
     */
    private fun setupViews() {
        requireView().findViewById<HPImageView>(R.id.backButtonImageView).setOnClickListener {
            goBack()
        }

        // The header tap reuses the same toggle as the initial bind, so taps alternate from
        // whatever state that bind applied.
        requireView().findViewById<HPIconTextView>(R.id.numberOfProductViewContainer)
            .setOnClickListener {
            toggleProductsVisibility()
        }

        requireView().findViewById<RecyclerView>(R.id.productsRv)
            .apply {
                layoutManager = LinearLayoutManager(context)
                adapter = productsAdapter
            }

        requireView().findViewById<RecyclerView>(R.id.relatedItemsRecyclerView)
            .apply {
                layoutManager = LinearLayoutManager(context)
                adapter = relatedAdapter
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container : ViewGroup?,savedInstanceState: Bundle?): View
    {
        // Passing false for attachToRoot leaves adding the view to container to the fragment
        // manager.
        return cloneInflater(inflater).inflate(
            R.layout.fragment_order_details,
            container,
            false
        )!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Order matters: views and adapters are wired first, viewModel must be assigned before
        // observeViewModel reads it, and observing last means the first bind finds every listener
        // and adapter in place.
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // Scoping to the activity shares this view model instance with other fragments of the same
        // activity and keeps it across recreation of this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
        observeViewModel()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
