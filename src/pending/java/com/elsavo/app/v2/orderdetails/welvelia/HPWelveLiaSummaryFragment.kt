/*
 * Renders the report-issue summary screen from HPOrderDetailsViewModel, which is scoped to the
 * host activity and therefore shared with other fragments of that activity. onCreateView inflates
 * the binding, and onActivityCreated then wires clicks and the two lists, gets the view model,
 * starts observing the summary and asks for it to be loaded. Each emitted ReportIssueSummaryInfo
 * goes through onSummaryChanged to renderSummary, which refills the texts, both adapters and both
 * buttons. Submit and contact clicks are forwarded to the view model, and back goes to the
 * activity.
 */
package com.elsavo.app.v2.orderdetails.welvelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentWelveLiaSummaryBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.ReportIssueSummaryInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsViewModel
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPWelveLiaSummaryFragment : BaseHPFragment() {

    private lateinit var binding: FragmentWelveLiaSummaryBinding

    private lateinit var viewModel: HPOrderDetailsViewModel

    // region ADAPTERS

    private val issueAdapter = HPWidgetAdapter()

    /**
     * Holds the note widgets for notesRv, while issueAdapter holds the summary products; both are
     * created with the fragment and attached to their lists in setupListeners.
     */
    private val extraAdapter = HPWidgetAdapter()

    // endregion

    // region RENDERING

    private fun renderSummary(info: ReportIssueSummaryInfo) {
        binding.toolbarTitleTv.setTextConfig(info.toolbarTitle?.text)
        binding.toolbarSubtitleTv.setTextConfig(info.toolbarSubtitle?.text)
        binding.issueCountTv.setTextConfig(info.issueCount?.text)

        issueAdapter.submitList(info.summaryProductConfigList)
        extraAdapter.submitList(info.noteConfigList)

        // The notes section is hidden when noteConfigList is null or empty; extraAdapter still
        // receives whatever value was submitted above.
        binding.notesGroup.visibility = ScreenUtils.toVisibility(!info.noteConfigList.isNullOrEmpty())

        binding.totalPriceTv.setTextConfig(info.totalPrice?.text)
        // Both buttons get the same 6f radius on all four corners; their colours come from the CTA
        // config and are null when that config is missing.
        binding.dismissCtaTv.setTextConfig(
            info.dismissCTA?.text,
            textColor = info.dismissCTA?.textColor,
            bgColor = info.dismissCTA?.bgColor,
            borderColor = info.dismissCTA?.borderColor,
            topLeftRadius = 6f,
            topRightRadius = 6f,
            bottomRightRadius = 6f,
            bottomLeftRadius = 6f
        )
        binding.nextCtaTv.setTextConfig(
            info.nextCTA?.text,
            textColor = info.nextCTA?.textColor,
            bgColor = info.nextCTA?.bgColor,
            borderColor = info.nextCTA?.borderColor,
            topLeftRadius = 6f,
            topRightRadius = 6f,
            bottomRightRadius = 6f,
            bottomLeftRadius = 6f
        )
    }

    // endregion

    // region OBSERVERS

    private fun observeSummary() {
        // The observer is tied to viewLifecycleOwner, so it follows the lifecycle of the
        // fragment's view rather than the fragment itself.
        viewModel.reportIssueSummaryEvent().observe(viewLifecycleOwner, Observer { info ->
            onSummaryChanged(info)
        })
    }

    // endregion

    // region ON EVENTS

    private fun onSummaryChanged(info: ReportIssueSummaryInfo) {
        renderSummary(info)
    }

    // endregion

    // region LISTENERS

    private fun setupListeners() {
        binding.backButton.setOnClickListener { this.onBackClicked(it) }

        binding.summaryProductsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = issueAdapter
        }

        binding.notesRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = extraAdapter
        }

        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
        binding.contactButton.setOnClickListener { onContactClicked(it) }
    }

    // endregion

    // region CALLBACKS

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        viewModel.submitWelveLia()
    }

    private fun onContactClicked(view: View) {
        viewModel.contactSupport()
    }

    // endregion

    // region HELPERS

    private fun onBackPressed() {
        // The back button defers to the activity's back handling rather than removing this
        // fragment directly.
        activity?.onBackPressed()
    }

    // endregion

    // region LIFECYCLE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters in this method. viewModel is lateinit, so it must be assigned before
        // observeSummary and the load call. Listeners can be set first because they read viewModel
        // only when clicked. Observation is registered before loadReportIssueSummary is called.
        setupRootView(binding.rootCl)

        // region INITIALIZE

        setupListeners()

        // endregion

        // region CREATE VIEW-MODEL

        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)

        // endregion

        // region SETUP OBSERVERS

        observeSummary()

        // endregion

        // region LOAD SUMMARY

        viewModel.loadReportIssueSummary()

        // endregion
    }

    // endregion

    // region INIT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // region BINDING

        binding = FragmentWelveLiaSummaryBinding.inflate(inflater, container, false)

        // endregion

        return binding.root
    }

    // endregion

    companion object {

        fun newInstance(): HPWelveLiaSummaryFragment {
            return HPWelveLiaSummaryFragment()
        }

    }

}
