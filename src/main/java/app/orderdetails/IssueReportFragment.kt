/*
 * Shows an issue-report screen: a toolbar, a refund-policy link, a list of rules and a list of
 * products, plus a footer proceed button. All of its data comes from OrderDetailsViewModel2,
 * scoped to the host activity, so it shares state with other screens in that activity.
 * onActivityCreated attaches the adapters and click handlers, fetches the view model and
 * subscribes to two LiveData values. It then asks the view model to build the screen.
 * reportIssueState fills the body through bindReportInfo, and reportIssueCta drives the footer
 * through bindSummary. Taps on proceed and on the refund policy go back to the view model.
 */
package app.orderdetails

import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseHPFragment
import app.elsavo.utilities.DialogHelper
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import app.model2.CTA
import orderdetails.OrderDetailsViewModel2
import resources.LayoutIds
import resources.ViewIds

class IssueReportFragment : BaseHPFragment() {

    companion object IssueReportFactory {
        /**
         * Entries from the given bundle are copied into a fresh Bundle. A null argument yields
         * empty, non-null arguments.
         */
        fun create(bundle: Bundle? = null): IssueReportFragment =
            IssueReportFragment().apply {
                    arguments = Bundle().apply {
                    bundle?.let { putAll(it) }
                }
            }
    }

    /**
     * setupViews runs before this is assigned, but its click handlers read it only when tapped,
     * after onActivityCreated has finished.
     */
    private lateinit var viewModel: OrderDetailsViewModel2
    /**
     * Both adapters belong to the fragment instance and are attached to their RecyclerViews in
     * setupViews.
     */
    private val rulesAdapter: HPWidgetAdapter = HPWidgetAdapter()
    private val productsAdapter: HPWidgetAdapter = HPWidgetAdapter()

    /**
     * A null CTA hides the whole footer. A CTA with blank text keeps the footer visible but hides
     * the button text view inside it.
     */
    private fun bindSummary(summaryCta: CTA?) {
        requireView().findViewById<ConstraintLayout>(ViewIds.footerCl).visibility =
            DialogHelper.getVisibility(summaryCta != null)

        requireView().findViewById<HPIconTextView>(ViewIds.proceedHitv).setIconTextData(
            summaryCta?.text, textColor = summaryCta?.textColor, bgColor = summaryCta?.bgColor,
            topLeftRadius = 6f, topRightRadius = 6f, bottomRightRadius = 6f, bottomLeftRadius = 6f,
            isVisible = !summaryCta?.text.isNullOrBlank()
        )
    }


    /**
     * Each text view is hidden when its text is null or blank, so missing fields leave no empty
     * rows.
     */
    private fun bindReportInfo(reportInfo: HPOrderDetailsInteractor.ReportIssueInfo) {

        requireView().findViewById<HPIconTextView>(ViewIds.toolbarTitleHitv).setIconTextData(
            text = reportInfo.toolbarTitle?.text,
            isVisible = !reportInfo.toolbarTitle?.text.isNullOrBlank()
        )

        requireView().findViewById<HPIconTextView>(ViewIds.toolbarSubtitleHitv).setIconTextData(
            text = reportInfo.toolbarSubtitle?.text,
            isVisible = !reportInfo.toolbarSubtitle?.text.isNullOrBlank()
        )

        requireView().findViewById<HPIconTextView>(ViewIds.refundPolicyHitv).setIconTextData(
            text = reportInfo.refundPolicy?.text,
            isVisible = !reportInfo.refundPolicy?.text.isNullOrBlank()
        )
        // The title is fixed; the URL is passed as given, even if null.
        requireView().findViewById<HPIconTextView>(ViewIds.refundPolicyHitv).setOnClickListener {
            viewModel.openWebView(
                    "Refund policy",
                    reportInfo.refundPolicyURL
            )
        }


        requireView().findViewById<HPIconTextView>(ViewIds.rulesHeaderHitv).setIconTextData(
            text = reportInfo.ruleHeader?.text,
            isVisible = !reportInfo.ruleHeader?.text.isNullOrBlank(),
            topLeftRadius = 6f, topRightRadius = 6f, bottomRightRadius = 6f, bottomLeftRadius = 6f
        )

        // The rules container is shown only for a non-empty list. The adapter still receives the
        // list, even if it is null or empty.
        requireView().findViewById<ConstraintLayout>(ViewIds.rulesCl).visibility =
            DialogHelper.getVisibility(reportInfo.ruleConfigList.isNullOrEmpty().not())
        rulesAdapter.submitList(
            reportInfo.ruleConfigList
        )

        requireView().findViewById<HPIconTextView>(ViewIds.headerCtaHitv).setIconTextData(
            text = reportInfo.headerCTA?.text,
            isVisible = !reportInfo.headerCTA?.text.isNullOrBlank()
        )

        // The products RecyclerView itself is hidden when its list is null or empty.
        requireView().findViewById<RecyclerView>(ViewIds.productsRv).visibility =
            DialogHelper.getVisibility(reportInfo.productConfigList.isNullOrEmpty().not())

        productsAdapter.submitList(
            reportInfo.productConfigList
        )

    }

    private fun goBack() {
        activity?.onBackPressed()
    }


    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. They are
     * re-registered, and receive the latest value again, when the view is recreated.
     */
    private fun observeViewModel() {
        viewModel.reportIssueState.observe(viewLifecycleOwner) {
            bindReportInfo(it)
        }
        viewModel.reportIssueCta.observe(viewLifecycleOwner) {
            bindSummary(it)
        }
    }

    private fun setupViews() {
        requireView().findViewById<HPImageView>(ViewIds.backIv).setOnClickListener {
            goBack()
        }

        requireView().findViewById<RecyclerView>(ViewIds.rulesRv)
            .also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = rulesAdapter
            }

        requireView().findViewById<RecyclerView>(ViewIds.productsRv)
            .also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = productsAdapter
            }

        // The tap target is the proceedCl container, not the proceedHitv text view that
        // bindSummary styles.
        requireView().findViewById<ConstraintLayout>(ViewIds.proceedCl).setOnClickListener {
            viewModel.onWelveLiaProductsSelectedProceedClick()
        }

    }


    /**
     * Order matters here. The adapters are attached before any data is bound, and the view model
     * is assigned before observing it. Observers are registered before buildReportIssueScreen asks
     * for the state to be produced.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        viewModel =
            ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
        observeViewModel()
        viewModel.buildReportIssueScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with a cloned inflater from the base class rather than the one
        // passed in.
        return cloneInflater(inflater).inflate(LayoutIds.fragment_issue_report, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
