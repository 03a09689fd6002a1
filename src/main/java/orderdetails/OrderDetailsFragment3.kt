/*
 * Renders the order-details issues tab from a view model shared with the host activity. Once the
 * activity exists, the fragment wires two recycler lists, gets the view model, subscribes to its
 * issues page and then asks it to load. Each emitted page is drawn by several render methods that
 * look views up again with requireView. The page's empty-state flag switches between the policy
 * block and the return block, while the status, refund-eligibility, help, header and footer parts
 * are drawn every time. Clicks pass back to the view model, and onDestroyView detaches both
 * adapters from their lists.
 */
package orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.BaseHPFragment
import app.utilities.ViewUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import app.text.setHtmlText
import app.text.visibilityOf
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsIssuesInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryOrderStatusInfo

class OrderDetailsFragment3 : BaseHPFragment() {
    private lateinit var viewModel: OrderDetailsViewModel2
    /**
     * Both adapters are created once per fragment instance and outlive any one view, so
     * onDestroyView must unhook them from the recyclers.
     */
    private val rulesAdapter = HPWidgetAdapter()
    private val issuesAdapter = HPWidgetAdapter()
    companion object {
        fun newInstance() = OrderDetailsFragment3()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return cloneInflater(inflater).inflate(R.layout.tab_order_details_v2, container, false)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The recyclers are found through requireView, which only works once onCreateView has
        // returned a view, as it has by this callback.
        setupRecyclers()
        // The provider is keyed on the activity, so every fragment of that activity asking for
        // this class gets the same instance and the same issues page.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
        observeOrderDetails()
        // Loading is requested only after the observer is registered, so the resulting page is
        // delivered to it.
        viewModel.onIssuesPageLoaded()
    }

    private fun setupRecyclers() {
        requireView().findViewById<RecyclerView>(R.id.rv_refund_rules).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rulesAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.rv_refund_eligibility).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = issuesAdapter
        }
    }
    private fun observeOrderDetails() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // requireView calls in this block run only while a view exists.
        viewModel.issuesPage.observe(viewLifecycleOwner, Observer { info ->

            renderRefundEligibility(info)
            renderOrderStatus(info.summaryOrderStatusInfo)
            val showEmptyState = info.showEmptyState
            // One flag picks both the section to render and which container shows. For example,
            // true renders the policy block and sets emptyStateCl from true and nonEmptyStateCl
            // from false. The section not chosen keeps whatever it last showed.
            if (showEmptyState)
                renderPolicySection(info)
            else
                renderReturnSection(info)
            renderCancelSection(info)
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateCl).visibility =
                ViewUtils.getVisibility(showEmptyState)
            requireView().findViewById<ConstraintLayout>(R.id.nonEmptyStateCl).visibility =
                ViewUtils.getVisibility(!showEmptyState)

            // Header and footer are set visible on every emission, whichever state is chosen.
            requireView().findViewById<ConstraintLayout>(R.id.headerCl).visibility =
                android.view.View.VISIBLE

            requireView().findViewById<ConstraintLayout>(R.id.footerCl).visibility =
                android.view.View.VISIBLE
        })
    }

    private fun renderReturnSection(info: OrderDetailsIssuesInfo) {
        // The flag is false when the pending issue is missing or its text is null or blank, for
        // example an empty or whitespace-only string.
        requireView().findViewById<HPIconTextView>(R.id.htv_tatNote).applyHtmlPropertyModel(
            title = info.pendingIssue?.text,
            showTatNote = !info.pendingIssue?.text.isNullOrBlank()
        )

        requireView().findViewById<HPIconTextView>(R.id.htv_return_policy).apply {
            applyHtmlPropertyModel(
                title = info.refundPolicyV2?.text,
                showTatNote = !info.refundPolicyV2?.text.isNullOrBlank()
            )
            // The listener captures this emission's info, so each new page replaces it and the URL
            // it opens.
            setOnClickListener { viewModel.openWebView("Refund policy", info.refundPolicyURL) }
        }

        // The eligibility list shows the page's ticket configs, replacing the previous list.
        issuesAdapter.submitList(info.ticketConfigList)
    }

    private fun renderPolicySection(info: OrderDetailsIssuesInfo) {
        requireView().findViewById<HPIconTextView>(R.id.htv_refund_policy).apply {
            applyHtmlPropertyModel(
                title = info.title?.text,
                showTatNote = !info.title?.text.isNullOrBlank()
            )
        }

        requireView().findViewById<HPIconTextView>(R.id.htv_cancel_policy).apply {
            applyHtmlPropertyModel(
                title = info.ruleHeader?.text,
                showTatNote = !info.ruleHeader?.text.isNullOrBlank()
            )
        }

        requireView().findViewById<HPIconTextView>(R.id.htv_refund_policy_v2).apply {
            applyHtmlPropertyModel(
                title = info.refundPolicyV2?.text,
                showTatNote = !info.refundPolicyV2?.text.isNullOrBlank(),
                topRightRadius = 6f, topLeftRadius = 6f, bottomRightRadius = 6f,
                bottomLeftRadius = 6f
            )
        }

        // A null list and an empty list both count as no rules here, so the container is set from
        // false.
        requireView().findViewById<ConstraintLayout>(R.id.rulesCl).visibility =
            ViewUtils.getVisibility(info.ruleConfigList.isNullOrEmpty().not())

        rulesAdapter.submitList(info.ruleConfigList)

        // The policy text is set as a plain string, and the view's visibility follows whether that
        // string is non-blank.
        requireView().findViewById<TextView>(R.id.title4Hitv).apply {
            text = info.refundPolicyV1
            visibility = (!info.refundPolicyV1.isNullOrBlank()).visibilityOf()
        }

        // Opens the same refund-policy page as the return section does, using this emission's URL.
        requireView().findViewById<HPIconTextView>(R.id.title4Hitv).setOnClickListener {
            viewModel.openWebView("Refund policy", info.refundPolicyURL)
        }
    }

    private fun renderCancelSection(info: OrderDetailsIssuesInfo) {
        requireView().findViewById<HPIconTextView>(R.id.htv_Cancel).applyHtmlPropertyModel(
            title = info.helpText,
            showTatNote = !info.helpText.isNullOrBlank()
        )

        requireView().findViewById<HPIconTextView>(R.id.htv_Call_us).apply {
            applyHtmlPropertyModel(
                title = info.helpPhoneNo,
                showTatNote = !info.helpPhoneNo.isNullOrBlank(),
                endDrawableRes = R.drawable.ic_arrow_right_se1
            )
            // The number may be null or blank; in that case the flag passed above is false, but
            // the listener is still set.
            setOnClickListener { viewModel.callPhone(info.helpPhoneNo) }
        }
    }

    private fun renderOrderStatus(info: OrderDetailsSummaryOrderStatusInfo?) {
        // With no status info the whole include is hidden, and the early return leaves its inner
        // views as they were.
        requireView().findViewById<View>(R.id.orderStatusInclude).visibility =
            (info != null).visibilityOf()

        if (info == null)
            return

        // Comparing with true sends a null flag to the regular-status branch, just like false.
        if (info.showRefundLayout == true) { //refund
            // The two status layouts are always set opposite each other, so only one branch's
            // views are meant to show.
            requireView().findViewById<ConstraintLayout>(R.id.refundOrderStatusCl).visibility =
                true.visibilityOf()
            requireView().findViewById<ConstraintLayout>(R.id.orderStatusCl).visibility =
                false.visibilityOf()
            requireView().findViewById<HPIconTextView>(R.id.htv_refund_title).applyHtmlPropertyModel(
                title = info.refundTitleCTA?.text, textColorStr = info.refundTitleCTA?.textColor,
                startImageUrl = info.refundTitleCTA?.imageUrl
            )

            requireView().findViewById<HPIconTextView>(R.id.htv_refund_subtitle).applyHtmlPropertyModel(
                title = info.refundSubtitleCTA?.text
            )
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.refundOrderStatusCl).visibility =
                false.visibilityOf()
            requireView().findViewById<ConstraintLayout>(R.id.orderStatusCl).visibility =
                true.visibilityOf()
            requireView().findViewById<HPIconTextView>(R.id.htv_order_cancelled_title).applyHtmlPropertyModel(
                title = info.headerCTA?.text,
                startImageUrl = info.headerCTA?.imageUrl,
                showTatNote = !info.headerCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(R.id.htv_status_tag).applyHtmlPropertyModel(
                title = info.headerTagCTA?.text, textColorStr = info.headerTagCTA?.textColor,
                bgColorStr = info.headerTagCTA?.bgColor,
                showTatNote = !info.headerTagCTA?.text.isNullOrBlank(),
                topRightRadius = 4f, topLeftRadius = 4f, bottomRightRadius = 4f,
                bottomLeftRadius = 4f
            )

            requireView().findViewById<TextView>(R.id.htv_otp).apply {
                val text = info.otpCTA?.text
                // With null text the previous HTML stays in the view, but the next line hides it
                // anyway.
                text?.let {
                    setHtmlText(it)
                }
                visibility = ViewUtils.getVisibility(!text.isNullOrBlank())
            }

            requireView().findViewById<HPIconTextView>(R.id.htv_delivery_time).applyHtmlPropertyModel(
                title = info.arrivalDescCTA?.text, textColorStr = info.arrivalDescCTA?.textColor
            )

            requireView().findViewById<HPIconTextView>(R.id.htv_track).apply {
                applyHtmlPropertyModel(
                    title = info.callCTA?.text, textColorStr = info.callCTA?.textColor,
                    startImageUrl = info.callCTA?.imageUrl
                )

                setOnClickListener {
                    // The CTA object is passed as it is, even when null.
                    viewModel.executeCta(info.callCTA)
                }
            }
        }
    }

    private fun renderRefundEligibility(info: OrderDetailsIssuesInfo?) {
        val nonEligibilityTitleCTA = info?.nonEligibleTitleCTA
        val nonEligibilitySubTitleCTA = info?.nonEligibleSubtitleCTA

        // The container shows if either CTA object exists, even when its text is blank; each inner
        // view then checks its own text.
        requireView().findViewById<ConstraintLayout>(R.id.refundNotEligibleCl).visibility =
            (nonEligibilityTitleCTA != null || nonEligibilitySubTitleCTA != null).visibilityOf()

        requireView().findViewById<HPIconTextView>(R.id.htv_non_eligibility_Title).applyHtmlPropertyModel(
            title = nonEligibilityTitleCTA?.text,
            showTatNote = !nonEligibilityTitleCTA?.text.isNullOrBlank()
        )

        requireView().findViewById<HPIconTextView>(R.id.htv_non_eligibility_SubTitle).applyHtmlPropertyModel(
            title = nonEligibilitySubTitleCTA?.text,
            showTatNote = !nonEligibilitySubTitleCTA?.text.isNullOrBlank()
        )
    }
    override fun onDestroyView() {
        // Adapters are cleared before super so the recyclers release the long-lived adapters along
        // with the destroyed view.
        view?.findViewById<RecyclerView>(R.id.rv_refund_rules)?.adapter = null
        view?.findViewById<RecyclerView>(R.id.rv_refund_eligibility)?.adapter = null
        super.onDestroyView()
    }
}
