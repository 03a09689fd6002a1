/*
 * Shows the credit plans as widget cards in a RecyclerView, with a title, a back icon and a
 * continue button, all driven by a view model shared with the hosting activity. onViewCreated gets
 * that view model, fills the static texts, wires the clicks, subscribes to the plan list,
 * selection and error LiveData, and then asks the view model to fetch plans, whose results arrive
 * through the observers. The continue button is enabled when the view model reports a selection,
 * or when exactly one plan is delivered. Continuing requests an OTP through the view model and
 * logs an analytics event when the selected plan's tracking data converts to non-null JSON.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentCreditPlansBinding
import com.elsavo.app.hpuikit.utilities.performClickFeedback
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class CreditPlansFragment : BaseHPFragment() {

    /**
     * Set only by newInstance and read in setUpViews for the page title and button text; a null
     * value passes null into both views.
     */
    var pageDetails: GenericPageDetails? = null
    lateinit var binding: FragmentCreditPlansBinding
    lateinit var viewModel: HPCreditOnboardVM
    private var adapter: HPWidgetAdapter? = null

    companion object {
        fun newInstance(pageDetails: GenericPageDetails?): CreditPlansFragment {
            val fragment = CreditPlansFragment()
            fragment.pageDetails = pageDetails
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreditPlansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when the fragment is detached or the activity is finishing, so viewModel
        // stays uninitialised and no fetch runs.
        if (activity != null && activity?.isFinishing != true) {
            // Scoped to the activity, so the fragments of this flow share one HPCreditOnboardVM
            // and its interactor's selected plan.
            viewModel = ViewModelProvider(requireActivity()).get(HPCreditOnboardVM::class.java)
            setUpViews()
            bindListeners()
            // Observers are registered before fetchCreditPlans, so a result posted by the fetch
            // reaches updatePlanList.
            observeViewModel()
            viewModel.fetchCreditPlans()
        }
    }

    private fun setUpViews() {
        binding.titleView.setIconText(pageDetails?.pageName)
        binding.ctaButton.setText(pageDetails?.ctaText)

        adapter = HPWidgetAdapter()
        binding.plansRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // The qualified reference is needed because inside apply, a bare adapter names the
            // RecyclerView's own property.
            adapter = this@CreditPlansFragment.adapter
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed,
        // not only when the fragment is.
        viewModel.planWidgetsLiveData.observe(viewLifecycleOwner) { widgets ->
            updatePlanList(widgets)
        }
        viewModel.planChecking.observe(viewLifecycleOwner) { hasSelection ->
            setNextEnabled(hasSelection)
        }
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { error ->
            showPlansError(error)
        }
    }

    private fun bindListeners() {
        binding.backIcon.setOnClickListener { view -> handleBackClick(view) }
        binding.ctaButton.setOnClickListener { view -> handleContinueClick(view) }
    }

    private fun handleBackClick(view: View) {
        binding.backIcon.performClickFeedback()
        activity?.onBackPressed()
    }

    private fun handleContinueClick(view: View) {
        viewModel.onOtpRequested()
        viewModel.interactor.selectedPlan?.trackingData.toJson()?.let {
            AnalyticsTracker.trackEvent("credit_plan_selected", it)
        }
    }

    private fun updatePlanList(items: List<HPWidgetConfig>) {
        adapter?.submitList(items)
        // The interactor auto-selects a lone plan, so the button is enabled without waiting for a
        // selection; with zero or two or more items, planChecking alone sets the state.
        if (items.size == 1) {
            binding.ctaButton.isEnabled = true
        }
    }

    private fun setNextEnabled(status: Boolean) {
        binding.ctaButton.isEnabled = status
    }

    private fun showPlansError(error: HPError?) {
        handleRetryableError(Bundle(), error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter along with the view; setUpViews builds a fresh one if the view is
        // created again.
        adapter = null
    }
}
