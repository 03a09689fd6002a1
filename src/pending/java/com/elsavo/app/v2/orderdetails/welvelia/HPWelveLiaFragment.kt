/*
 * Shows the report-issue screen, with a header, a refund policy link, a rules list, a products
 * list and a submit CTA, all filled from the activity-scoped HPOrderDetailsViewModel. onCreateView
 * inflates the binding. onActivityCreated then applies insets, wires the back button, recyclers
 * and CTA, fetches the view model, observes reportInfoEvent and ctaEvent, and finally calls
 * loadData. Each ReportIssueInfo emission rebinds the texts and both lists, and each CTA emission
 * rebinds the button. The CTA button submits the issue through the view model.
 */
package com.elsavo.app.v2.orderdetails.welvelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.HpWelveLiaFragmentBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsViewModel
import com.elsavo.app.v2.utilities.ViewUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData

class HPWelveLiaFragment : BaseHPFragment() {

    companion object {

        /**
         * Copies the given bundle into a new one, so arguments is never null and a null bundle
         * yields an empty Bundle.
         */
        fun newInstance(bundle: Bundle? = null) = HPWelveLiaFragment().apply {
            arguments = Bundle().apply {
                if (bundle != null) {
                    putAll(bundle)
                }
            }
        }
    }

    private lateinit var binding: HpWelveLiaFragmentBinding
    private lateinit var viewModel: HPOrderDetailsViewModel

    /**
     * The adapters are created once per fragment instance, so they outlive the view and are
     * reattached to the new recyclers in setupViews; primaryAdapter serves rules and
     * secondaryAdapter serves products.
     */
    private val primaryAdapter = HPWidgetAdapter()
    private val secondaryAdapter = HPWidgetAdapter()

    private fun bindCta(cta: CTA?) {
        // The container shows only for a non-null CTA, yet the button is still bound with null
        // values in that case.
        binding.ctaContainer.visibility = ViewUtils.toVisibility(cta != null)

        // Shimmer is on only for non-blank text: "Submit" turns it on, while null, "" or "  " turn
        // it off.
        binding.ctaButton.bind(
            text = cta?.text,
            bgColor = cta?.bgColor,
            iconRes = cta?.icon,
            textColor = cta?.textColor,
            cornerRadiusTopLeft = 6f,
            cornerRadiusTopRight = 6f,
            cornerRadiusBottomLeft = 6f,
            cornerRadiusBottomRight = 6f,
            hasShimmer = !cta?.text.isNullOrBlank(),
            showRipple = true
        )
    }

    private fun bindReportIssueInfo(info: HPOrderDetailsInteractor.ReportIssueInfo) {
        binding.titleText.bindText(
            StyledTextData.create(
                25,
                TextData(info.toolbarTitle?.text)
            )
        )
        binding.subtitleText.bindText(
            StyledTextData.create(
                12,
                TextData(info.toolbarSubtitle?.text)
            )
        )

        binding.refundPolicyText.bindText(
            StyledTextData.create(
                12,
                TextData(info.refundPolicy?.text)
            )
        )
        // The listener is replaced on every bind, so a tap opens the refund URL of the most recent
        // info.
        binding.refundPolicyText.setOnClickListener { onRefundPolicyClick(info, it) }

        binding.ruleHeaderText.bindText(
            StyledTextData.create(
                13,
                TextData(info.ruleHeader?.text)
            )
        )
        // Visibility and content are set separately: a null or empty rule list hides
        // rulesContainer and is still submitted to the adapter.
        binding.rulesContainer.visibility = ViewUtils.toVisibility(!info.ruleConfigList.isNullOrEmpty())
        primaryAdapter.submitList(info.ruleConfigList)

        binding.productHeaderText.bindText(
            StyledTextData.create(
                14,
                TextData(info.headerCTA?.text)
            )
        )
        // An empty product list hides only the recycler; productHeaderText stays visible.
        binding.productsRecycler.visibility = ViewUtils.toVisibility(!info.productConfigList.isNullOrEmpty())
        secondaryAdapter.submitList(info.productConfigList)
    }

    private fun onRefundPolicyClick(info: HPOrderDetailsInteractor.ReportIssueInfo, view: View) {
        viewModel.openWebView("Refund policy", info.refundPolicyURL)
    }

    private fun observeViewModel() {
        viewModel
            .reportInfoEvent
            .observe(viewLifecycleOwner, this::handleReportInfo)

        viewModel
            .ctaEvent
            .observe(viewLifecycleOwner, this::handleCta)
    }

    private fun handleReportInfo(info: HPOrderDetailsInteractor.ReportIssueInfo) {
        bindReportIssueInfo(info)
    }

    private fun handleCta(cta: CTA?) {
        bindCta(cta)
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { onBackClick(it) }

        binding
            .rulesRecycler
            .apply {
                layoutManager = LinearLayoutManager(context)
                adapter = primaryAdapter
            }

        binding
            .productsRecycler
            .apply {
                layoutManager = LinearLayoutManager(context)
                adapter = secondaryAdapter
            }

        binding.ctaButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSubmitClick(view: View) {
        viewModel.submitIssue()
    }

    private fun onBackPressed() {
        // Does nothing while the fragment is detached from an activity.
        activity?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyWindowInsets(binding.rootCl)
        setupViews()
        // setupViews runs before viewModel is assigned; this works because the click lambdas read
        // viewModel only when tapped.
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)
        // Observers are registered before loadData is called and are tied to viewLifecycleOwner,
        // so they stop with the view.
        observeViewModel()
        viewModel.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HpWelveLiaFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
