/*
 * Shows one order as a header, a pager of tab pages and a bottom bar with up to two action
 * buttons, all fed by an activity-scoped view model. Each LiveData observer calls one bind method:
 * summary data rebuilds the header, pager and tabs together, item lists only rename existing tabs,
 * and CTA data restyles the bottom buttons. Tab selection goes back to the view model, and its
 * selectedIndex in turn moves the pager. Rebinding first detaches the previous TabLayoutMediator
 * and listener, so each rebuild starts from one mediator and one listener.
 */
package orderdetails

import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.R
import app.base.BaseHPFragment
import app.text.parseColorOrNull
import app.utilities.ViewUtils as VisibilityHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.hpuikit.atom.HPTextView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import app.model2.TrackingParams
import app.model2.OrderDetails2
import com.elsavo.app.v2.beans.OrderDetailsHeader
import com.elsavo.app.v2.beans.OrderDetailsTab
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Each view getter below runs findViewById on requireView() every time it is read, so it works
 * only between onCreateView and onDestroyView and throws outside that window.
 */
class OrderDetailsFragment2 : BaseHPFragment() {

    private lateinit var viewModel: OrderDetailsViewModel2
    /**
     * A new adapter is made on each summary bind, and pagerAdapter stays null until the first one.
     */
    private var pagerAdapter: OrderTabsAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private val backButton get() = requireView().findViewById<HPImageView>(R.id.backButton)
    private val bottomCtaCl get() = requireView().findViewById<ConstraintLayout>(R.id.bottomCtaCl)
    private val primaryCtaView get() = requireView().findViewById<HPIconTextView>(R.id.primaryCtaView)
    private val primaryCtaContainer get() = requireView().findViewById<LinearLayout>(R.id.primaryCtaContainer)
    private val secondaryCtaView get() = requireView().findViewById<HPIconTextView>(R.id.secondaryCtaView)
    private val headerTextHptv get() = requireView().findViewById<HPTextView>(R.id.headerTextHptv)
    private val subHeaderTextHptv get() = requireView().findViewById<HPTextView>(R.id.subHeaderTextHptv)
    private val separatorTabVP get() = requireView().findViewById<View>(R.id.separatorTabVP)
    private val paymentStatusTagView get() = requireView().findViewById<HPIconTextView>(R.id.paymentStatusTagView)
    private val deliveryStatusTagView get() = requireView().findViewById<HPIconTextView>(R.id.deliveryStatusTagView)
    private val tabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)
    private val orderDetailsVp get() = requireView().findViewById<ViewPager2>(R.id.orderDetailsVp)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = cloneInflater(inflater)
        .inflate(R.layout.fragment_order_details, container, false)!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        backButton.setOnClickListener {
            closeScreen()
        }
        // The view model is scoped to the host activity, and it must be assigned before
        // observeViewModel because that reads the lateinit field.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
        // Observers are registered before the screen source is read and before resume is called.
        observeViewModel()
        viewModel.readScreenSource(this.arguments)
        initDialogHelper("order")
        observeViewModel(viewModel)
        viewModel.resume()
    }

    private fun bindCta(bottomCta: HPOrderDetailsInteractor.OrderDetailsBottomCTA) {
        val orderAgainCta = bottomCta.orderAgainCTA
        val reportIssueCta = bottomCta.reportIssueCTA

        // The bar is hidden only when both texts are null or blank; for example, a blank report
        // text and an order-again text of "Reorder" give true, so the bar shows with only the
        // secondary button visible.
        val isVisible =
            !(orderAgainCta?.text.isNullOrBlank() && reportIssueCta?.text.isNullOrBlank())
        bottomCtaCl.visibility = VisibilityHelper.getVisibility(isVisible)

        // The report-issue CTA styles the primary view, and each button is shown only when its own
        // text is not blank.
        primaryCtaView.applyStyle(
            text = reportIssueCta?.text,
            textColor = reportIssueCta?.textColor,
            bgColor = reportIssueCta?.bgColor,
            borderColor = reportIssueCta?.borderColor,
            imageIcon = reportIssueCta?.imageIcon,
            imageColor = reportIssueCta?.imageColor,
            startPadding = 4f,
            endPadding = 4f,
            topPadding = 4f,
            bottomPadding = 4f,
            isVisible = !reportIssueCta?.text.isNullOrBlank()
        )

        primaryCtaContainer.setOnClickListener {
            viewModel.clearDismissSignal()
        }

        secondaryCtaView.applyStyle(
            text = orderAgainCta?.text,
            textColor = orderAgainCta?.textColor,
            bgColor = orderAgainCta?.bgColor,
            borderColor = orderAgainCta?.borderColor,
            imageIcon = orderAgainCta?.imageIcon,
            imageColor = orderAgainCta?.imageColor,
            startPadding = 4f,
            endPadding = 4f,
            topPadding = 4f,
            bottomPadding = 4f,
            isVisible = !orderAgainCta?.text.isNullOrBlank()
        )

        secondaryCtaView.setOnClickListener {
            viewModel.handleReorderClick()
        }
    }

    /**
     * The activity reports RESULT_OK only once the interactor says the issue flow has started, and
     * otherwise it finishes without setting a result.
     */
    private fun closeScreen() {
        activity?.apply {
            if (viewModel.interactor.isIssueFlowStarted()) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
     * and resume with the next view.
     */
    private fun observeViewModel() {
        viewModel.summaryState.observe(viewLifecycleOwner, Observer { bindOrderDetails(it) })
        viewModel.orderItems.observe(viewLifecycleOwner, Observer { updateTabTitles(it) })
        viewModel.selectedIndex.observe(viewLifecycleOwner, Observer { position ->
            orderDetailsVp.setCurrentItem(position)
        })
        viewModel.bottomCtas.observe(viewLifecycleOwner, Observer { bindCta(it) })
        // Errors are passed on with a fresh empty Bundle rather than any stored data.
        viewModel.error.observe(viewLifecycleOwner, Observer { handleError(Bundle(), it) })
        viewModel.trackingData.observe(viewLifecycleOwner, Observer {
            getDialogHelper()?.fetchDefaultPaymentMethod()
        })
    }

    /**
     * The separator is always made visible, and each status tag is hidden when its text is null or
     * blank.
     */
    private fun bindHeader(orderDetailsHeader: OrderDetailsHeader) {
        headerTextHptv.text = orderDetailsHeader.title
        subHeaderTextHptv.text = orderDetailsHeader.orderedOnText
        separatorTabVP.visibility = View.VISIBLE
        paymentStatusTagView.applyStyle(
            text = orderDetailsHeader.paymentStatusTag?.text,
            textColor = orderDetailsHeader.paymentStatusTag?.textColor,
            bgColor = orderDetailsHeader.paymentStatusTag?.bgColor,
            borderColor = orderDetailsHeader.paymentStatusTag?.borderColor,
            startPadding = 4f,
            endPadding = 4f,
            topPadding = 4f,
            bottomPadding = 4f,
            isVisible = !orderDetailsHeader.paymentStatusTag?.text.isNullOrBlank()
        )
        deliveryStatusTagView.applyStyle(
            text = orderDetailsHeader.deliveryStatusTag?.text,
            textColor = orderDetailsHeader.deliveryStatusTag?.textColor,
            bgColor = orderDetailsHeader.deliveryStatusTag?.bgColor,
            borderColor = orderDetailsHeader.deliveryStatusTag?.borderColor,
            startPadding = 4f,
            endPadding = 4f,
            topPadding = 4f,
            bottomPadding = 4f,
            isVisible = !orderDetailsHeader.deliveryStatusTag?.text.isNullOrBlank()
        )
    }

    /**
     * setupPager must run before setupTabs so that pagerAdapter is not null when the tabs are
     * handed to it. The default tab is applied last, after the adapter has items.
     */
    private fun bindOrderDetails(orderDetailInfo: HPOrderDetailsInteractor.OrderDetailInfo) {
        bindHeader(orderDetailInfo.orderDetailsHeader)
        setupPager()
        setupTabs(orderDetailInfo.orderDetailsTabs)
        orderDetailsVp.setCurrentItem(orderDetailInfo.defaultSelectedTabPosition)
    }

    /**
     * Detaching the old mediator first keeps two mediators from driving the same TabLayout and
     * ViewPager2.
     */
    private fun setupTabs(tabs: List<OrderDetailsTab>) {
        tabMediator?.detach()
        // The configure callback gives every tab an inflated custom view with its title, and
        // styleTab later relies on that custom view being present.
        tabMediator = TabLayoutMediator(tabLayout, orderDetailsVp) { tab, position ->
            val tabView = layoutInflater.inflate(R.layout.item_order_tab, null)
            tabView.findViewById<HPTextView>(R.id.tabTv).text = tabs[position].title
            tab.customView = tabView
        }.also { it.attach() }
        // Each bean becomes an app.model2.OrderDetailsTab whose assets are wrapped in
        // TrackingParams when not null, and parseTab turns it into the OrderDetails2 page type.
        // The notify that follows makes the attached mediator rebuild its tabs.
        pagerAdapter?.setTabs(tabs.map { app.model2.OrderDetailsTab(it.title, it.assets?.let { assets -> TrackingParams(assets) }).parseTab() })
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * A fresh adapter replaces any earlier one. The old tab listener is removed before a new one
     * is added, so repeated binds do not stack selection callbacks.
     */
    private fun setupPager() {
        pagerAdapter = OrderTabsAdapter(this)
        orderDetailsVp.adapter = pagerAdapter
        // This keeps up to four pages on each side of the current page alive, and with four page
        // types every tab can stay created.
        orderDetailsVp.offscreenPageLimit = 4
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(false, tab?.customView!!)
            }

            // Selection restyles the tab and reports its position to the view model, which may
            // later push the same index back through selectedIndex.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleTab(true, tab?.customView!!)
                viewModel.onSelectedIndexChanged(tab.position)
            }
        }.also { tabLayout.addOnTabSelectedListener(it) }
    }

    /**
     * Only tabs that already exist get new titles: a list shorter than tabCount blanks the extra
     * tabs, and a null list changes nothing.
     */
    private fun updateTabTitles(orderItems: List<OrderDetailsTab>?) {
        if (orderItems != null) {
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.customView?.apply {
                    findViewById<HPTextView>(R.id.tabTv)?.apply {
                        text = (orderItems.getOrNull(i)?.title ?: "")
                    }
                }
            }
        }
    }

    /**
     * The selected state uses one background colour, one text colour and the semibold font, and
     * the unselected state uses another pair with the regular font. The parse results are
     * force-unwrapped, so each literal must parse.
     */
    private fun styleTab(enable: Boolean, view: View) {
        with(view) {
            val tabContainer = findViewById<ViewGroup>(R.id.tabContainer)
            val tabTv = findViewById<HPTextView>(R.id.tabTv)
            tabContainer.setBackgroundColor(
                (if (enable) "#FFF5F6" else "#FFFFFF").parseColorOrNull()!!
            )
            tabTv.setTextColor((if (enable) "#E03546" else "#1C1C1C").parseColorOrNull()!!)
            tabTv.typeface = ResourcesCompat.getFont(
                requireContext(),
                if (enable) R.font.semibold else R.font.regular,
            )
        }
    }

    /**
     * Retry ignores its type and data and just calls resume again.
     */
    override fun <DATA : Parcelable> onRetry(type: String, data: DATA?) {
        viewModel.resume()
    }

    override fun onDefaultPaymentSelected(model: PaymentInstrument?) {
        viewModel.setCheckoutSession(model)
    }

    /**
     * A null error message shows nothing.
     */
    override fun onDefaultPaymentError(error: String?) {
        error?.apply {
            showSnackbarMessage(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both handled request codes react the same way on RESULT_OK by expanding the policy and
        // reloading, while other codes go to the superclass.
        when (requestCode) {
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.setPolicyExpanded(true)
                    viewModel.resume()
                }
            }

            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.setPolicyExpanded(true)
                    viewModel.resume()
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * FragmentStateAdapter built from this fragment keeps its page fragments as children of it.
     */
    inner class OrderTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private var tabs: List<OrderDetails2>? = null

        override fun getItemCount(): Int {
            // With no tabs set the count is 0, so createFragment is not called before setTabs.
            return tabs?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            return createTabFragment(tabs!![position])
        }

        fun createTabFragment(tabData: OrderDetails2): Fragment {
            // The when is exhaustive over four OrderDetails2 cases, and each maps to the page
            // fragment created in its branch.
            return when (tabData) {
                is OrderDetails2.OrderStatus -> {
                    OrderDetailsFragment.create()
                }

                is OrderDetails2.OrderSummary -> {
                    OrderStatusFragment.create()
                }

                is OrderDetails2.OrderIssue -> {
                    OrderDetailsFragment3.newInstance()
                }

                is OrderDetails2.OrderedItemDetails -> {
                    OrderDetailsFragment4.newInstance()
                }
            }
        }

        fun setTabs(tab: List<OrderDetails2>?) {
            this.tabs = tab
        }
    }

    companion object {
        /**
         * The caller's arguments are copied into a new Bundle, and null gives an empty but
         * non-null arguments bundle.
         */
        fun newInstance(arguments: Bundle?): OrderDetailsFragment2 {
            val fragment = OrderDetailsFragment2()
            val args = Bundle()
            if (arguments != null) {
                args.putAll(arguments)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
