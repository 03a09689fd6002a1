/*
 * Shows one order's details screen: a toolbar and header with two CTAs, a tab strip over a
 * ViewPager2 of per-tab fragments, and a bottom bar with order-again and report-issue buttons. All
 * content arrives as LiveData from an HPOrderDetailsViewModel that is scoped to the host activity.
 * onViewCreated attaches the observers before it passes the arguments and calls fetchOrderDetails,
 * so the first load is rendered. Clicks, tab changes, child-fragment results, activity results and
 * payment callbacks are each turned into view-model calls, and the view model answers by emitting
 * new LiveData values.
 */
package com.elsavo.app.v2.orderdetails

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.AppFonts
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.OrderDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setTintColor
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.OrderDetailsHeader
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPUtils
import com.zomato.ui.atomiclib.utils.setGradientBackground
import payments.zomato.paymentkit.models.PaymentInstrument

class HPOrderDetailsFragment : BaseHPFragment() {

    private var title: String? = null

    private lateinit var binding: OrderDetailsBinding

    private lateinit var viewModel: HPOrderDetailsViewModel

    /**
     * Null until setupViewPager builds it; setupTabs reaches it through safe calls, so tab data
     * sent before that point is silently dropped.
     */
    private var pagerAdapter: TabsAdapter? = null

    /**
     * Binds the report-issue and order-again CTAs; either may be null, and a null CTA gets null
     * fields and no margin.
     */
    private fun bindBottomCtas(cta: HPOrderDetailsInteractor.OrderDetailsBottomCTA) {
        val ctaAgain: CTA? = cta.orderAgainCTA
        val ctaReport: CTA? = cta.reportIssueCTA
        // The bar is hidden only when both texts are null or blank; for example, a blank
        // order-again text with a report text of "Help" still shows the bar.
        val hasCta = !(ctaAgain?.text.isNullOrBlank() && ctaReport?.text.isNullOrBlank())
        binding.bottomCtaContainer.visibility = HPUtils.getVisibility(hasCta)

        binding.reportIssueHitv.setData(
            text = ctaReport?.text,
            fontName = ctaReport?.fontName,
            bgColor = ctaReport?.bgColor,
            textColor = ctaReport?.textColor,
            leftTextColor = ctaReport?.leftTextColor,
            rightTextColor = ctaReport?.rightTextColor,
            topLeftRadius = 4f,
            topRightRadius = 4f,
            bottomRightRadius = 4f,
            bottomLeftRadius = 4f,
            needMargin = !ctaReport?.text.isNullOrBlank()
        )

        // The listener sits on the whole report container, while the order-again listener below
        // sits on its text view only.
        binding.reportIssueContainer.setOnClickListener {
            viewModel.onReportIssueClicked()
        }

        binding.orderAgainHitv.setData(
            text = ctaAgain?.text,
            bgColor = ctaAgain?.bgColor,
            textColor = ctaAgain?.textColor,
            leftTextColor = ctaAgain?.leftTextColor,
            rightTextColor = ctaAgain?.rightTextColor,
            topLeftRadius = 4f,
            topRightRadius = 4f,
            bottomRightRadius = 4f,
            bottomLeftRadius = 4f,
            needMargin = !ctaAgain?.text.isNullOrBlank()
        )

        binding.orderAgainHitv.setOnClickListener {
            viewModel.onOrderAgainClicked()
        }
    }

    /**
     * Registered once per fragment instance from onCreate with this fragment as lifecycle owner,
     * so results set on the child fragment manager reach it. The popup key and the reasons key
     * both wrap a CreditPaymentStatusPopup as JSON in an INFORMATION_POPUP redirection. The
     * slot-error key turns a CTAAction into a redirection of its own type. A missing bundle or
     * parcel does nothing.
     */
    private fun registerResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "fragment_result_order_details_request_key",
            this
        ) { _, bundle ->
            if (bundle != null) {
                val creditPaymentStatusPopup =
                    bundle.getParcelable<CreditPaymentStatusPopup>("fragment_result_order_details_data_key")

                creditPaymentStatusPopup?.run {
                    val redirectionAction = RedirectionController.RedirectionAction(type = "INFORMATION_POPUP",
                        data = creditPaymentStatusPopup.toJson())
                    viewModel.handlePopupAction(redirectionAction)
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            "slot_error_fragment_result_request_key",
            this
        ) { _, bundle ->
            val cta =
                bundle?.getParcelable<CTAAction>("slot_error_fragment_result_data_key")

            // Only a CTA with a non-null actionType is forwarded; its action data and tracking
            // params are serialized to JSON strings.
            cta?.actionType?.run {
                RedirectionController.RedirectionAction(
                    type = this,
                    data = cta.actionData.toJson(),
                    trackingData = cta.trackingParams.toJson()
                ).apply {
                    viewModel.handleCtaAction(this)
                }
            }
        }
        childFragmentManager.setFragmentResultListener(
            "hp_reasons_fragment_result_request_key",
            this
        ) { _, bundle ->
            if (bundle != null) {
                val creditPaymentStatusPopup: CreditPaymentStatusPopup? =
                    bundle.getParcelable("hp_reasons_fragment_result_data_key")

                creditPaymentStatusPopup?.run {
                    val redirectionAction = RedirectionController.RedirectionAction(
                        type = "INFORMATION_POPUP",
                        data = creditPaymentStatusPopup.toJson()
                    )
                    viewModel.handlePopupAction(redirectionAction)
                }
            }
        }

    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and re-added when a new view is created.
     */
    private fun observeViewModel() {
        viewModel.orderDetailsEvent.observe(viewLifecycleOwner) { details ->
            bindDetails(details)
        }


        // A null header emission is ignored rather than hiding the header.
        viewModel.headerEvent.observe(viewLifecycleOwner) { details ->
            details?.run { bindHeader(details) }
        }

        // The pair carries the activity toolbar title first and the in-layout toolbar styling
        // second; the title reaches the host only when it is an HPOrderDetailsActivityV3.
        viewModel.toolbarEvent.observe(viewLifecycleOwner) { titleData ->
            this.title = titleData.first
            (activity as? HPOrderDetailsActivityV3)?.updateToolbarTitle(title ?: "")
            val toolbarData = titleData.second
            // The gradient is applied only when the fragment is added, the activity is alive and
            // not destroyed, and toolbar data exists; otherwise the existing background stays.
            if (isAdded && isActivityAlive) {
                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isDestroyed && toolbarData != null) {
                    toolbarData.gradient?.let { gradient ->
                        binding.headerBackgroundLlc.setGradientBackground(
                            gradient,
                            ColorRes.defaultHeaderBackground,
                            GradientDrawable.Orientation.LEFT_RIGHT
                        )
                    }
                }
            }
            // Icon, title and subtitle colours each fall back to the same fixed default when the
            // toolbar data or that field is null.
            binding.backHiv.setTintColor(toolbarData?.backIconColor ?: "#363636")
            (toolbarData?.titleColor ?: "#363636").let { colorTitle ->
                binding.titleTv.text = toolbarData?.title
                binding.titleTv.setTextColor(Color.parseColor(colorTitle))
                Glide.with(requireContext()).load(toolbarData?.titleImage).into(binding.titleIv)
                // The title image view is hidden whenever the image URL is null or blank.
                binding.titleIv.visibility = (!toolbarData?.titleImage.isNullOrBlank()).toVisibility()
                (toolbarData?.subTitleColor ?: "#363636").let { subTitleColor ->
                    binding.subtitleTv.text = toolbarData?.subTitle
                    binding.subtitleTv.setTextColor(Color.parseColor(subTitleColor))
                }
            }
        }

        viewModel.tabsEvent.observe(viewLifecycleOwner) { tabs ->
            updateTabTitles(tabs)
        }
        viewModel.selectedTabEvent.observe(viewLifecycleOwner) { selectedPosition ->
            binding.viewPager.setCurrentItem(selectedPosition)
        }
        viewModel.bottomCtaEvent.observe(viewLifecycleOwner) { actionButtons ->
            bindBottomCtas(actionButtons)
        }
        // An empty bundle is passed, so the base retry handling calls onRetryAction with no data,
        // which simply refetches.
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { hpError ->
            handleRetryableError(data = Bundle(), error = hpError)
        }

        // The map value is not read; each emission starts the payment flow on the controller that
        // initPaymentController created in onViewCreated.
        viewModel.trackingMapEvent.observe(viewLifecycleOwner) { map ->
            paymentController?.launchPayment()
        }
    }

    /**
     * Sets RESULT_OK before finishing only when the interactor reports that the issue flow has
     * started, so the caller can react to it; otherwise the activity finishes with no result set.
     */
    private fun onBackPressed() {
        activity?.let {
            if ((viewModel.getInteractor() as HPOrderDetailsInteractor).isIssueFlowStarted()) {
                it.setResult(RESULT_OK)
            }
            it.finish()
        }
    }

    /**
     * Makes the header CTA row visible for every header and styles both CTAs with equal 4f corner
     * radii, adding a margin only to a CTA that has text.
     */
    private fun bindHeader(header: OrderDetailsHeader) {
        binding.headerCtaContainer.visibility = View.VISIBLE

        binding.headerPrimaryHitv.setData(text = header.primaryCta?.text,
            fontName = header.primaryCta?.fontName,
            bgColor = header.primaryCta?.bgColor,
            textColor = header.primaryCta?.textColor,
            topLeftRadius = 4f,
            topRightRadius = 4f,
            bottomRightRadius = 4f,
            bottomLeftRadius = 4f,
            needMargin = !header.primaryCta?.text.isNullOrBlank())

        binding.headerSecondaryHitv.setData(text = header.secondaryCta?.text,
            fontName = header.secondaryCta?.fontName,
            bgColor = header.secondaryCta?.bgColor,
            textColor = header.secondaryCta?.textColor,
            topLeftRadius = 4f,
            topRightRadius = 4f,
            bottomRightRadius = 4f,
            bottomLeftRadius = 4f,
            needMargin = !header.secondaryCta?.text.isNullOrBlank())
    }

    /**
     * The order matters: setupViewPager creates the adapter, setupTabs gives it the tab data, and
     * only then can setCurrentItem move to the default position.
     */
    private fun bindDetails(info: HPOrderDetailsInteractor.OrderDetailInfo) {
        bindHeader(info.orderDetailsHeader)
        setupViewPager(info.toolBarData)
        setupTabs(info.orderDetailsTabs, info.toolBarData)
        binding.viewPager.setCurrentItem(info.defaultSelectedTabPosition)
    }

    /**
     * The mediator is attached while the adapter still has zero items. notifyDataSetChanged then
     * makes it rebuild one tab per adapter item, inflating the custom view below. tabs[index]
     * lines up with the adapter because the adapter list is mapped one-to-one from the same list.
     */
    private fun setupTabs(tabs: List<OrderDetailsTab>, data: ToolbarData?) {
        TabLayoutMediator(binding.tabLayout,
            binding.viewPager
        ) { tab, index ->
            val view = layoutInflater.inflate(LayoutIds.orderDetailsTabItem, null)
            val textView = view.findViewById<HPTextView>(AppIds.tabTitleTv)
            // New tabs start in the unselected text colour, with a fixed fallback when the colour
            // is missing or unparseable; the selection listener restyles them later.
            textView.run {
                setTextColor(
                    data?.tabColors?.unSelectedTextColor.parseColorOrNull() ?: Color.parseColor(
                        "#1C1C1C",
                    ),
                )
                text = tabs[index].title
            }
            tab.customView = view
        }.attach()

        pagerAdapter?.setTabs(tabs.map {
            it.tabData
        })
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the adapter and registers a selection listener that styles tabs with the given
     * toolbar colours and reports the new position to the view model.
     */
    private fun setupViewPager(data: ToolbarData?) {
        pagerAdapter = TabsAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // Pages up to four positions from the current one stay created, so moving between nearby
        // tabs does not rebuild their fragments.
        binding.viewPager.offscreenPageLimit = 4
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The non-null assertion relies on setupTabs having given every tab a custom view;
                // the smart cast after it makes tab.position non-null.
                styleTab(selected = true, tab?.customView!!, data = data)
                viewModel.onTabSelected(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(selected = false, tab?.customView!!, data = data)
            }
        })
    }

    /**
     * Only rewrites titles on tabs that already exist and never adds or removes tabs. Tabs without
     * a custom view or title view are skipped. A tab with no matching list entry gets an empty
     * title; for example, three tabs and two titles leave the third tab blank.
     */
    private fun updateTabTitles(tabs: List<OrderDetailsTab>?) {
        if (tabs == null) return
        val count = binding.tabLayout.tabCount
        for (i in 0 until count) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val view = tab.customView ?: continue
            val text = view.findViewById<HPTextView?>(AppIds.tabTitleTv) ?: continue
            val titleText = tabs.getOrNull(i)?.title.orEmpty()
            text.text = titleText
        }
    }

    /**
     * Colours come from the selected or unselected set in the toolbar data, with fixed fallbacks
     * when a value is missing or unparseable; the font switches between semi-bold and regular.
     */
    private fun styleTab(selected: Boolean, view: View, data: ToolbarData?) {
        val container = view.findViewById<ViewGroup>(AppIds.tabContainer)
        val textView = view.findViewById<HPTextView>(AppIds.tabTitleTv)

        val bgColor =
            if (selected) data?.tabColors?.selectedBgColor.parseColorOrNull()
            else data?.tabColors?.unSelectedBgColor.parseColorOrNull()
        container.setBackgroundColor(bgColor ?: Color.parseColor("#FFFFFF"))

        val textColor =
            if (selected) data?.tabColors?.selectedTextColor.parseColorOrNull()
            else data?.tabColors?.unSelectedTextColor.parseColorOrNull()
        textView.setTextColor(textColor ?: Color.parseColor("#1C1C1C"))

        val font = if (selected) AppFonts.semiBold else AppFonts.regular
        textView.typeface = ResourcesCompat.getFont(requireContext(), font)
    }

    // Reload the order details when a screen launched from here finishes successfully
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The three handled request codes behave identically: on RESULT_OK the data-changed flag
        // is set before the refetch, and any other result code is ignored.
        when (requestCode) {
            3 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.setDataChanged(true)
                    viewModel.fetchOrderDetails()
                }
            }

            11 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.setDataChanged(true)
                    viewModel.fetchOrderDetails()
                }
            }

            13 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.setDataChanged(true)
                    viewModel.fetchOrderDetails()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in onViewCreated registers the listeners once per instance,
        // not once per view.
        registerResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding is lateinit; any use before this point or from code outside the view's
        // lifetime would fail.
        binding = OrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRootLayout(binding.rootCl)

        binding.backHiv.setOnClickListener {
            onBackPressed()
        }

        // Because the provider uses the activity, this fragment shares the view-model instance
        // with anything else scoped to the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)
        observeViewModel()
        // Arguments are handed over after the observers are attached and before the payment
        // controller and the first fetch.
        viewModel.handleArguments(arguments)

        initPaymentController("order")
        observeBaseViewModel(viewModel)
        viewModel.fetchOrderDetails()
    }

    /**
     * The retry type and data are ignored; every retry reloads the whole order.
     */
    override fun <DATA : Parcelable> onRetryAction(type: String, data: DATA?) {
        viewModel.fetchOrderDetails()
    }

    /**
     * Holds the tab data list; the pager sees zero items until setTabs is called and the data-set
     * change is announced.
     */
    inner class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        private var tabs: List<OrderDetailsTabData>? = null

        fun setTabs(tabList: List<OrderDetailsTabData>) {
            this.tabs = tabList
        }

        override fun getItemCount(): Int = tabs?.size ?: 0

        override fun createFragment(position: Int): Fragment {
            // The non-null assertion holds because the pager asks only for positions below
            // getItemCount, which is zero while tabs is null.
            val tabData = tabs!![position]
            return createFragmentForTab(tabData)
        }

        /**
         * Maps each tab-data subtype to a new fragment created with no arguments; the when is
         * exhaustive over the four subtypes handled here.
         */
        fun createFragmentForTab(tabData: OrderDetailsTabData): Fragment {
            return when (tabData) {
                is OrderDetailsTabData.SummaryTabData -> HPOrderDetailsSummaryFragment.newInstance()
                is OrderDetailsTabData.DeliveryTabData -> HPOrderDetailsDeliveryFragment.newInstance()
                is OrderDetailsTabData.ItemsTabData -> HPOrderDetailsItemsFragment.newInstance()
                is OrderDetailsTabData.IssuesTabData -> HPOrderDetailsIssuesFragment.newInstance()
            }
        }
    }

    override fun onPaymentMethodSelected(instrument: PaymentInstrument?) {
        viewModel.onPaymentInstrumentSelected(instrument)
    }

    override fun onPaymentMethodFailure(errorMessage: String?) {
        // A null failure message shows no toast.
        errorMessage?.run {
            showToast(HPToastPOJO(this))
        }
    }

    companion object {
        /**
         * Copies the caller's bundle into a new one, so null data gives empty but non-null
         * arguments, and later changes to the caller's bundle do not reach this fragment.
         */
        fun newInstance(data: Bundle?): HPOrderDetailsFragment = HPOrderDetailsFragment().apply {
            val bundle = Bundle()
            data?.let { bundle.putAll(it) }
            arguments = bundle
        }
    }
}
