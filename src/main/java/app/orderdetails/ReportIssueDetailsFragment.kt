/*
 * Shows a report-issue summary screen. onCreateView inflates the layout; onActivityCreated then
 * attaches the two lists and the click handlers, gets the view model shared with the host
 * activity, starts observing its summary state and tells the view model the page has loaded. Each
 * summary it emits fills the toolbar texts, issue count, item and note lists, total price and the
 * two buttons. Button clicks go to the view model, and the back icon goes to the activity's back
 * handling.
 */
package app.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseHPFragment
import app.elsavo.utilities.DialogHelper
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import orderdetails.OrderDetailsViewModel2
import res.LayoutIds
import res.ViewIds

/**
 * Shows the reported-issue summary. The summary comes from the activity-scoped
 * OrderDetailsViewModel2, and the back and dismiss actions are handled by the activity and the view
 * model.
 */
class ReportIssueDetailsFragment : BaseHPFragment() {

    /**
     * Items and notes use separate adapters so each list is submitted on its own. Both exist from
     * construction and are attached to their RecyclerViews in setupListeners.
     */
    private val itemsAdapter = HPWidgetAdapter()
    private val notesAdapter = HPWidgetAdapter()

    /**
     * Assigned in onActivityCreated and read by observeSummary and the click handlers, so it must
     * be set before any of them runs.
     */
    private lateinit var viewModel: OrderDetailsViewModel2

    private fun observeSummary() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so bindSummary and
        // its requireView calls only run while the view exists.
        viewModel.reportSummaryState.observe(viewLifecycleOwner, Observer { summary ->
            bindSummary(summary)
        })
    }

    private fun bindSummary(summary: HPOrderDetailsInteractor.ReportIssueSummaryInfo) {
        requireView().findViewById<HPIconTextView>(ViewIds.toolbarTitleHitv).applyStyle(
            text = summary.toolbarTitle?.text
        )
        requireView().findViewById<HPIconTextView>(ViewIds.toolbarSubtitleHitv).applyStyle(
            text = summary.toolbarSubtitle?.text
        )
        requireView().findViewById<HPIconTextView>(ViewIds.issueCountHitv).applyStyle(
            text = summary.issueCount?.text
        )
        itemsAdapter.submitList(summary.summaryProductConfigList)
        notesAdapter.submitList(summary.noteConfigList)
        // The notes group is shown only when the note list has entries, and a null list hides it
        // just as an empty one does.
        requireView().findViewById<Group>(ViewIds.notesGp).visibility = DialogHelper.getVisibility(
            !summary.noteConfigList.isNullOrEmpty()
        )
        requireView().findViewById<HPIconTextView>(ViewIds.totalPriceHitv).applyStyle(
            text = summary.totalPrice?.text
        )

        // let on the nullable CTA runs even when it is null, so the button still gets set up with
        // null text and colours instead of being skipped. All four corners use a fixed radius of
        // 6.
        summary.dismissCTA.let { cta ->
            requireView().findViewById<HPIconTextView>(ViewIds.dismissCtaHitv).setIconTextData(
                text = cta?.text,
                textColor = cta?.textColor,
                bgColor = cta?.bgColor,
                borderColor = cta?.borderColor,
                topLeftRadius = 6f,
                topRightRadius = 6f,
                bottomRightRadius = 6f,
                bottomLeftRadius = 6f
            )
        }

        // Same binding as the dismiss button, with the same null handling and 6 radius corners.
        summary.nextCTA.let { cta ->
            requireView().findViewById<HPIconTextView>(ViewIds.nextCtaHitv).setIconTextData(
                text = cta?.text,
                textColor = cta?.textColor,
                bgColor = cta?.bgColor,
                borderColor = cta?.borderColor,
                topLeftRadius = 6f,
                topRightRadius = 6f,
                bottomRightRadius = 6f,
                bottomLeftRadius = 6f
            )
        }
    }

    private fun setupListeners() {

        requireView().findViewById<HPImageView>(ViewIds.backHiv).setOnClickListener { goBack() }

        // Both lists use a vertical LinearLayoutManager and are set up once here, before any
        // summary arrives.
        requireView().findViewById<RecyclerView>(ViewIds.itemsRv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemsAdapter
        }
        requireView().findViewById<RecyclerView>(ViewIds.notesRv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notesAdapter
        }


        // The click targets are the ConstraintLayouts that wrap the buttons, not the
        // HPIconTextViews that submitSummary styles.
        requireView().findViewById<ConstraintLayout>(ViewIds.dismissCtaCl).setOnClickListener {
            viewModel.confirmReportIssueExit()
        }
        requireView().findViewById<ConstraintLayout>(ViewIds.nextCtaCl).setOnClickListener {
            viewModel.onReportIssueSummaryNextClick()
        }
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = cloneInflater(inflater)
        return localInflater.inflate(LayoutIds.fragment_report_issue_summary, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before viewModel is assigned. This works because the click lambdas read viewModel
        // only when a click arrives, which is after this method returns.
        setupListeners()

        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)


        // The observer is registered first, and then the view model is told the page has loaded.
        observeSummary()
        viewModel.onReportIssueSummaryPageLoaded()
    }

    companion object {
        fun newInstance(): ReportIssueDetailsFragment = ReportIssueDetailsFragment()
    }

}
