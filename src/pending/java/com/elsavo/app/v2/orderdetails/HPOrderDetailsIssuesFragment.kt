/*
 * Shows the issues tab of an order's details, using the same activity-scoped view model as the
 * other order-details tabs. Two recycler lists are set up first, one for rules and one for
 * tickets, each with its own widget adapter; then the fragment observes issues info and requests
 * it. For each emission, showEmptyState picks one of two panes: when true, the issue title, rules
 * and version-one refund text are bound and issuesContainer is shown; when false, the pending
 * issue, version-two refund link and tickets are bound and refundContainer is shown. The
 * non-eligible texts and the chat card are bound on every emission.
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
import com.elsavo.app.databinding.FragmentHpOrderDetailsIssuesBinding
import com.elsavo.app.hpuikit.DrawableIds
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.visibleOrGone
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsIssuesInfo
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPOrderDetailsIssuesFragment : BaseHPFragment() {

    companion object {
        fun newInstance() = HPOrderDetailsIssuesFragment()
    }

    private lateinit var binding: FragmentHpOrderDetailsIssuesBinding
    private lateinit var viewModel: HPOrderDetailsViewModel
    /**
     * Both adapters are created with the fragment, so they outlive a recreated view and are
     * reattached by setupRecyclers; rvRules uses this one and rvTickets uses secondaryAdapter.
     */
    private val adapter: HPWidgetAdapter = HPWidgetAdapter()
    private val secondaryAdapter: HPWidgetAdapter = HPWidgetAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpOrderDetailsIssuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclers()
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)
        // The observer is attached before loadIssuesInfo is called, so the load's result has a
        // listener waiting.
        observeIssues()
        viewModel.loadIssuesInfo()
    }


    private fun setupRecyclers() {
        binding.rvRules.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HPOrderDetailsIssuesFragment.adapter
        }
        binding.rvTickets.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = secondaryAdapter
        }
    }

    private fun observeIssues() {
        viewModel.getIssuesInfoEvent().observe(viewLifecycleOwner, Observer { issuesInfo ->
            bindCtaTexts(issuesInfo)
            // Only one branch is bound per emission, so the other pane may keep content from an
            // earlier emission; the visibility lines below hide it. For example, with
            // showEmptyState true, issuesContainer is shown and refundContainer is hidden.
            val showIssues = issuesInfo.showEmptyState
            if (showIssues) {
                bindIssueCta(issuesInfo)
            } else {
                bindRefund(issuesInfo)
            }
            bindChatCard(issuesInfo)
            binding.issuesContainer.visibility = ScreenUtils.toVisibility(showIssues)
            binding.refundContainer.visibility = ScreenUtils.toVisibility(!showIssues)
            // The header and footer are only shown once the first issues info has arrived.
            binding.headerView.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE
        })
    }

    private fun bindCtaTexts(issuesInfo: OrderDetailsIssuesInfo?) {
        // The container is shown if either CTA object exists, even with blank text. Each row's
        // divider depends only on its own text: a title CTA with blank text and a null subtitle
        // CTA gives a visible container and a title row with no divider.
        binding.nonEligibleContainer.visibility =
            visibleOrGone(issuesInfo?.nonEligibleTitleCTA != null || issuesInfo?.nonEligibleSubtitleCTA != null)
        binding.nonEligibleTitle.bind(
            text = issuesInfo?.nonEligibleTitleCTA?.text,
            showDivider = !issuesInfo?.nonEligibleTitleCTA?.text.isNullOrBlank()
        )
        binding.nonEligibleSubtitle.bind(
            text = issuesInfo?.nonEligibleSubtitleCTA?.text,
            showDivider = !issuesInfo?.nonEligibleSubtitleCTA?.text.isNullOrBlank()
        )
    }

    private fun bindRefund(issuesInfo: OrderDetailsIssuesInfo) {
        binding.apply {
            pendingIssueText.bind(
                text = issuesInfo.pendingIssue?.text,
                showDivider = !issuesInfo.pendingIssue?.text.isNullOrBlank()
            )
            refundPolicyCta.bind(
                text = issuesInfo.refundPolicyV2?.text,
                showDivider = !issuesInfo.refundPolicyV2?.text.isNullOrBlank()
            )
            // The listener is replaced on each emission and opens a web view with a fixed title
            // and the URL from that emission.
            refundPolicyCta.setOnClickListener {
                viewModel.openWebView("Refund policy", issuesInfo.refundPolicyURL)
            }
            // Tickets are only submitted in this branch, so the ticket list is not refreshed while
            // showEmptyState stays true.
            secondaryAdapter.submitList(issuesInfo.ticketConfigList)
        }
    }


    private fun bindChatCard(issuesInfo: OrderDetailsIssuesInfo) {
        val chatDetails = issuesInfo.chatDetailsInfo
        binding.chatCard.visibility = visibleOrGone(chatDetails != null)
        val cta = chatDetails?.cta
        val bindActionType = cta?.action?.actionType
        val bindActionData = cta?.action?.actionData
        val bindActionTrackingData = cta?.action?.trackingParams
        if (!chatDetails?.iconPath.isNullOrBlank()) {
            // Glide is given the application context, so the load follows the app's lifecycle
            // rather than this fragment's. With no icon path, the icon is left unchanged.
            Glide.with(requireContext().applicationContext).load(chatDetails?.iconPath)
                .b0(DrawableIds.defaultChatIcon).into(binding.chatIcon)
        }
        binding.chatHeading.bind(text = chatDetails?.heading)
        binding.chatCta.bind(
            text = cta?.text,
            subtext = cta?.subtitle
        )
        // Captured by the card's click listener, so each tap redirects with the action from the
        // most recent emission.
        val redirectionData = RedirectionController.RedirectionAction2(
            redirectionType = bindActionType,
            actionData = bindActionData.toJsonString(),
            tracking = bindActionTrackingData.toJsonString()
        )
        binding.chatCard.setOnClickListener {
            RedirectionController.redirectActionFromFragment(this, redirectionData)
        }
    }


    private fun bindIssueCta(issuesInfo: OrderDetailsIssuesInfo) {
        binding.apply {
            issueTitle.bind(
                text = issuesInfo.title?.text,
                showDivider = !issuesInfo.title?.text.isNullOrBlank()
            )
            issueSubtitle.bind(
                text = issuesInfo.subtitle?.text,
                showDivider = !issuesInfo.subtitle?.text.isNullOrBlank()
            )

            // All four corners get the same radius of 6.
            ruleHeader.bind(
                text = issuesInfo.ruleHeader?.text,
                topLeftRadius = 6f,
                topRightRadius = 6f,
                bottomRightRadius = 6f,
                bottomLeftRadius = 6f,
                showDivider = !issuesInfo.ruleHeader?.text.isNullOrBlank()
            )
            // The rule list is hidden when the list is null or empty; submitting null still clears
            // any earlier rows.
            ruleListContainer.visibility = ScreenUtils.toVisibility(!issuesInfo.ruleConfigList.isNullOrEmpty())
            adapter.submitList(issuesInfo.ruleConfigList)
            refundPolicyText.text = issuesInfo.refundPolicyV1
            // The text is always assigned, but the view is hidden when the version-one policy is
            // null or blank, so its click listener can't be reached then.
            refundPolicyText.visibility = visibleOrGone(!issuesInfo.refundPolicyV1.isNullOrBlank())
            refundPolicyText.setOnClickListener {
                viewModel.openWebView("Refund policy", issuesInfo.refundPolicyURL)
            }
        }
    }

}
