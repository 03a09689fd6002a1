/*
 * Shows the details of one issue ticket, filled from an order-details view model that is shared
 * across the host activity. onCreateView inflates the binding. onActivityCreated then sets up the
 * two lists, gets the view model and starts observing it. Each ticket event runs
 * bindTicketDetails, which fills the header, price and error rows and calls bindOrderStatus,
 * bindModes and toggleItems. The itemsVisible flag stores the list state that the next toggle will
 * apply. Notification events from the same view model are shown as popups.
 */
package com.elsavo.app.v2.orderdetails.welvelia

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.FragmentIssueTicketDetailsBinding
import com.elsavo.app.databinding.ModeItemBinding
import com.elsavo.app.hpuikit.HPUIKitDrawableIds
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsViewModel
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * HPIssueTicketDetailsFragment - Fragment for viewing issue ticket details
 *
 * This fragment displays ticket information including:
 * - Ticket status and modes
 * - Issue details
 * - Product list
 * - Issue and refund amounts
 * - Notes
 *
 * Features:
 * - Expandable/collapsible products section
 */
class HPIssueTicketDetailsFragment : BaseHPFragment() {

    private lateinit var binding: FragmentIssueTicketDetailsBinding
    private lateinit var viewModel: HPOrderDetailsViewModel
    /**
     * Holds the state the next toggleItems call will apply, not the current one; null acts like
     * false, so the first toggle hides the list.
     */
    private var itemsVisible: Boolean? = null
    /**
     * Separate adapter instances so the product list and the notes list can each take their own
     * submitList.
     */
    private val itemAdapter = HPWidgetAdapter()
    private val widgetAdapter = HPWidgetAdapter()

    /**
     * Toggles visibility of items list
     */
    private fun toggleItems() {
        // Example: showProducts = true seeds true, so the list is shown, labelled "Hide items",
        // and the flag becomes false; the next tap hides it and sets the flag back to true.
        if (itemsVisible == true) {
            binding.toggleItemsTv.configure(
                title = "Hide items",
                endIconRes = DrawableIds.collapseIcon,
            )
            binding.itemsRv.visibility = ScreenUtils.getVisibility(true)
            itemsVisible = false
        } else {
            binding.toggleItemsTv.configure(
                title = "Show items",
                endIconRes = DrawableIds.expandIcon,
            )
            binding.itemsRv.visibility = ScreenUtils.getVisibility(false)
            itemsVisible = true
        }
    }

    /**
     * Binds order status information
     */
    private fun bindOrderStatus(info: HPOrderDetailsInteractor.OrderDetailsSummaryOrderStatusInfo?) {
        binding.orderStatusLayout.apply {
            // The whole status card is hidden when there is no status info, and the early return
            // leaves its children untouched.
            root.visibility = ViewUtils2.toVisibility(info != null)
            info ?: return
            val infoV2 = info

            if (infoV2.showRefundLayout == true) {
                cancellationLayout.visibility = ViewUtils2.toVisibility(true)
                // deliverLayout is hidden in both branches, so this method never shows it.
                deliverLayout.visibility = ViewUtils2.toVisibility(false)

                refundMessage.configure(
                    title = infoV2.refundTitleCTA?.text,
                    leftIcon = infoV2.refundTitleCTA?.leftIcon,
                    endIcon = infoV2.refundTitleCTA?.endIcon,
                )
                refundSubMessage.configure(
                    title = infoV2.refundSubtitleCTA?.text,
                )
            } else {
                cancellationLayout.visibility = ViewUtils2.toVisibility(false)
                deliverLayout.visibility = ViewUtils2.toVisibility(false)
            }
        }
    }

    /**
     * Binds ticket modes
     */
    private fun bindModes(list: List<Mode>?) {
        // A null list hides the section; an empty list keeps it visible with no rows.
        binding.modesLayout.visibility = ViewUtils2.toVisibility(list != null)
        list ?: return

        // Clears rows from any earlier emission so that rebinding does not append duplicate mode
        // rows.
        binding.modesContainer.removeAllViews()

        list.forEachIndexed { index, mode ->
            val item = ModeItemBinding.inflate(layoutInflater, binding.modesContainer, true)
            item.bottomDivider.visibility = ViewUtils2.toVisibility(false)
            // Only rows after the first get a top divider, and bottom dividers stay hidden, so
            // dividers appear only between rows.
            item.topDivider.visibility = ViewUtils2.toVisibility(index != 0)
            // The application context ties the image request to the application's lifecycle rather
            // than to this fragment's.
            Glide.with(requireContext().applicationContext).load(mode.imgUrl)
                .placeholder(HPUIKitDrawableIds.imagePlaceholder).into(item.modeIcon)
            item.statusTag.apply {
                // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad
                // server colour would crash the bind; the default applies only when the value is
                // null.
                val color = mode.status?.backgroundColor ?: "#F2F4F7"
                ViewUtils2.setRoundedBackground(
                    view = this,
                    backgroundColor = Color.parseColor(color),
                    cornerRadius = floatArrayOf(
                        HeaderUtils.dp(4.0f),
                        HeaderUtils.dp(4.0f),
                        HeaderUtils.dp(4.0f),
                        HeaderUtils.dp(4.0f),
                        HeaderUtils.dp(4.0f),
                        HeaderUtils.dp(4.0f),
                        HeaderUtils.dp(4.0f),
                        HeaderUtils.dp(4.0f),
                    ),
                    strokeColor = Color.parseColor(color),
                    strokeWidth = 1
                )
                text = mode.status?.text
                setTextColor(Color.parseColor(mode.status?.textColor ?: "#596378"))
            }
            item.headingTv.configure(
                title = mode.heading,
                endIconRes = DrawableIds.modeArrowIcon,
                isHtml = true
            )
            item.timestampTv.configure(
                title = mode.timestamp,
                isHtml = true,
            )
            item.modeContainer.setOnClickListener {
                // Clicks pass the mode's cta to the view model, which decides what happens next.
                viewModel.onModeSelected(mode.cta)
            }
        }
    }

    /**
     * Binds ticket details to UI
     */
    private fun bindTicketDetails(info: HPOrderDetailsInteractor.IssueTicketDetailsInfo) {
        // With no issue detail there is nothing to show, so the fragment pops itself off the back
        // stack.
        val detail = info.issueDetail ?: run {
            onBackPressed()
            return
        }
        binding.titleTv.configure(
            title = detail.title,
        )
        binding.subtitleTv.configure(
            title = detail.subTitle,
        )

        val cardTitle = detail.cardTitle?.titleTag

        binding.cardTitleTv.configure(
            title = cardTitle?.text,
            leftIcon = cardTitle?.leftIcon,
            endIcon = cardTitle?.endIcon,
            isDotVisible = !cardTitle?.text.isNullOrBlank()
        )

        val date = detail.cardTitle?.date

        binding.cardDateTv.configure(
            title = date?.text,
            leftIcon = date?.leftIcon,
            isDotVisible = !date?.text.isNullOrBlank()
        )

        bindOrderStatus(info.summaryOrderStatusInfo)
        bindModes(info.summaryRefundV2Info)

        binding.itemCountTv.configure(
            title = detail.itemCount,
            isDotVisible = !detail.itemCount.isNullOrBlank(),
        )
        // The flag is seeded and then toggleItems is called, so showProducts = true ends with the
        // items shown and false ends with them hidden.
        itemsVisible = info.showProducts ?: false
        toggleItems()

        binding.pickedupDateTv.configure(
            title = detail.pickedupDate,
            isDotVisible = !detail.pickedupDate.isNullOrBlank(),
        )
        itemAdapter.submitList(info.productConfigList)

        detail.totalIssuePrice.apply {
            binding.issuePriceLabelTv.configure(
                title = this?.text,
                isDotVisible = !this?.text.isNullOrBlank()
            )
            binding.issuePriceValueTv.configure(
                title = this?.value,
                isDotVisible = !this?.value.isNullOrBlank()
            )
        }

        detail.totalRefundPrice.apply {
            binding.refundPriceLabelTv.configure(
                title = this?.text,
                isDotVisible = !this?.text.isNullOrBlank()
            )
            binding.refundPriceValueTv.configure(
                title = this?.value,
                isDotVisible = !this?.value.isNullOrBlank()
            )
        }

        val refundErrMessage = detail.refundErrMessage
        binding.refundErrorTv.configure(
            title = refundErrMessage?.text,
            leftIcon = refundErrMessage?.leftIcon,
            isDotVisible = !refundErrMessage?.text.isNullOrBlank()
        )

        widgetAdapter.submitList(info.noteConfigList)
        // The notes section is shown only when the list has at least one entry.
        binding.notesLayout.visibility = ViewUtils2.toVisibility(!info.noteConfigList.isNullOrEmpty())
    }

    private fun observeViewModel() {
        // Every emission rebinds the full screen, and observing through viewLifecycleOwner stops
        // updates once the view is destroyed.
        viewModel.ticketDetailsEvent.observe(viewLifecycleOwner, ::bindTicketDetails)
        viewModel.notificationEvent.observe(viewLifecycleOwner) { popup ->
            (activity as? AppCompatActivity)?.let {
                PopupController.showPopup(popup, it)
            }
        }
    }

    private fun setupViews() {
        binding.backBtn.setOnClickListener { onBackPressed() }
        // The toggle relies on itemsVisible having been seeded by bindTicketDetails; a tap before
        // any data arrives takes the hide branch.
        binding.toggleItemsTv.setOnClickListener { toggleItems() }
        binding.itemsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        binding.notesRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = widgetAdapter
        }
    }

    private fun onBackPressed() {
        // Pops this fragment from the activity's back stack and does nothing when the fragment is
        // not attached.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is lateinit and must already be inflated by onCreateView at this point.
        adjustRootLayout(binding.rootCl)

        setupViews()
        // Scoping to requireActivity returns the same view model instance that other fragments of
        // this activity use, and that shared instance is where ticketDetailsEvent is produced.
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)
        // viewModel must be assigned before this call because the observers dereference it.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIssueTicketDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Creates a new instance of HPIssueTicketDetailsFragment
         *
         * @return A new instance of HPIssueTicketDetailsFragment
         */
        fun newInstance() = HPIssueTicketDetailsFragment()
    }
}
