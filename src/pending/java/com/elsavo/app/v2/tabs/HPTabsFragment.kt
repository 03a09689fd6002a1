/*
 * Shows a bottom tab bar over a ViewPager2, with tabs and pages built from data emitted by an
 * activity-scoped HPTabsVM. onViewCreated fetches the view model, subscribes to its events, parses
 * the arguments, reports the notification permission state and asks for tabs. Each tabsInfo
 * emission builds a new adapter and re-attaches a TabLayoutMediator, which inflates one custom
 * view per tab. Every custom view carries the whole TabsInfo as its tag and its index under
 * R.string.tab_position, and bindTabView and updateElsavoCredits read those tags back to draw the
 * icon, title, colours and badge. Tab selections go from the listener to the view model, which can
 * move the pager back through currentTabEvent.
 */
package com.elsavo.app.v2.tabs

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.R
import com.elsavo.app.databinding.FragmentTabsBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.utilities.toColorOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.onboarding.TnCActivity
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.notification.utilities.NotificationController
import com.elsavo.app.v2.notification.utilities.RedirectionController

import kotlin.reflect.c_2

class HPTabsFragment : BaseHPFragment() {

    private lateinit var binding: FragmentTabsBinding
    private lateinit var viewModel: HPTabsVM

    /**
     * Restyles the tab view for its new selection state and passes the selected position to the
     * view model. It relies on populateTabs giving every tab a custom view. Reselecting a tab does
     * nothing.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            bindTabView(true, tab?.customView!!)
            viewModel.onTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            bindTabView(false, tab?.customView!!)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    companion object {
        /**
         * The arguments are read by the view model in onViewCreated, and TabsAdapter also passes
         * them to every page fragment.
         */
        fun newInstance(arguments: Bundle?) = HPTabsFragment().apply {
            this.arguments = arguments
        }
    }

    /**
     * The adapter is replaced on every bindTabsInfo call. The mediator is kept so that
     * populateTabs can detach it before it attaches a new one.
     */
    private var pagerAdapter: TabsAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    private fun updateNotificationPermission() {
        // Returns early when the fragment has no activity, because requireActivity would throw in
        // that case.
        if (activity == null)
            return
        val notificationManager = NotificationManagerCompat.from(requireActivity())
        val isEnabled = NotificationController.areNotificationsEnabled(notificationManager)
        viewModel.setNotificationsEnabled(isEnabled)
    }

    /**
     * Works in two passes. The first copies the credits badge onto every tab entry whose action
     * type is ELSAVO_CREDITS, so that any later bindTabView call draws the new badge.
     */
    private fun updateElsavoCredits(credits: HPTabsInteractor.TabItem.ElsavoCreditsTab?) {
        (0 until binding.tabLayout.tabCount).forEach {
            binding.tabLayout.getTabAt(it)?.customView?.apply {
                val tabsInfo = tag as? HPTabsInteractor.TabsInfo ?: return@apply
                tabsInfo.tabs.forEach {
                    val tab = it.bottomTab
                    if (tab?.action?.actionType == "ELSAVO_CREDITS") {
                        tab.badge = credits?.bottomTab?.badge
                    }
                }
            }

        }
        // The second pass looks for the tab view whose shown title equals the credits title, and
        // the last match wins.
        var view: View? = null
        (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)?.customView }
            .forEach {
                val title = it?.findViewById<HPTextView>(R.id.tab_title)?.text?.toString()
                if (title == credits?.bottomTab?.title)
                    view = it
            }
        // Stops when no tab view matches, or when the matching view has no TabsInfo tag.
        val view1 = view?: return
        val tabInfo = view1.tag as? HPTabsInteractor.TabsInfo ?: return
        // The position tag was set in populateTabs, so the index is within the tabs list the tag
        // points to.
        val tab = tabInfo.tabs[view1.getTag(R.string.tab_position) as Int].bottomTab
        val badgeView = view1.findViewById<HPIconTextView>(R.id.tab_badge)
        // Redraws only this one badge, which is shown only when its text is non-blank; for
        // example, an empty text hides it.
        badgeView.setData(
            tab?.badge?.text,
            startIconToggleableTintColor = tab?.badge?.textColor,
            startIconToggleableBackgroundColor = tab?.badge?.backgroundColor,
            paddingTop = 8f,
            paddingBottom = 8f,
            paddingStart = 8f,
            paddingEnd = 8f,
            visible = !tab?.badge?.text.isNullOrBlank(),
        )

    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so callbacks stop when the view is destroyed and
        // restart when it is created again.
        viewModel.redirectActionEvent.observe(viewLifecycleOwner, Observer {
            RedirectionController.redirectActionFromFragment(this, it)
        })

        viewModel.tabsInfoEvent.observe(viewLifecycleOwner, Observer {
            bindTabsInfo(it)
        })

        viewModel.currentTabEvent.observe(viewLifecycleOwner, Observer {
            binding.viewPager.currentItem = it
        })

        viewModel.creditsTab.observe(viewLifecycleOwner, Observer {
            updateElsavoCredits(it)
        })

        viewModel.finishEvent.observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })

        viewModel.restartSignal.observe(viewLifecycleOwner, Observer {
            refreshHomeFragment()
        })

        // The loading dialog is shown only in dining mode. Any false value, or any value outside
        // dining mode, dismisses it.
        viewModel.loaderEvent.observe(viewLifecycleOwner, Observer { show ->
            if (show && viewModel.isDiningMode) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        })

        viewModel.firebaseRedirectEvent.observe(viewLifecycleOwner, Observer {
            // Drops the redirect when the activity is no longer alive.
            if (!isActivityAlive) kotlin.run { return@Observer }
            RedirectionController.redirectFromFragment(this, it)
        })

        viewModel.tncAcceptedEvent.observe(viewLifecycleOwner, Observer {
            // When the terms have not been accepted, opens TnCActivity for a result with request
            // code 4.
            if (it.not()) {
                val intent = Intent(activity, TnCActivity::class.java)
                startActivityForResult(intent, 4)
            }
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            // Hands the error to the base class's retry handling with an empty Bundle.
            handleRetryableError(Bundle(), it)
        })


        viewModel.ctaLoading.observe(viewLifecycleOwner, Observer {
            activity?.let {
                requireActivity().finishAffinity()
            }
        })

        viewModel.toastEvent.observe(viewLifecycleOwner, Observer {
            showToast(it)
        })

        observeBaseViewModel(viewModel)
    }



    private fun populateTabs(tabsInfo: HPTabsInteractor.TabsInfo) {
        val tabs = tabsInfo.tabs
        // Detaching first means the old configuration strategy stops building tabs. The new one
        // inflates item_bottom_tab for each position, tags it and draws it unselected.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabView = layoutInflater.inflate(R.layout.item_bottom_tab, null)
                tabView.tag = tabsInfo
                tabView.setTag(R.string.tab_position, position)

                bindTabView(false, tabView)
                tab.customView = tabView
            })
        // The mediator is attached while the adapter may still be empty. notifyDataSetChanged
        // after setItems makes the mediator rebuild the tabs from the new items.
        tabLayoutMediator?.attach()
        pagerAdapter?.setItems(tabs)
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs in this order: a fresh adapter, then visibility, then the indicator colour, then the
     * tabs, then the start page. A single tab hides the bar and its divider, while two or more
     * tabs show them.
     */
    private fun bindTabsInfo(tabsInfo: HPTabsInteractor.TabsInfo) {
        setupViewPager()

        val isVisible = (tabsInfo.tabs.size > 1).toVisibility()
        binding.tabLayout.setVisibility(isVisible)
        binding.tabsDivider.setVisibility(isVisible)

        // The indicator colour is applied only when the colour string parses; otherwise the
        // previous colour stays.
        tabsInfo.indicatorColor.toColorOrNull()?.let {
            binding.tabLayout.setSelectedTabIndicatorColor(it.toInt())
        }
        populateTabs(tabsInfo)
        binding.viewPager.currentItem = tabsInfo.selectedPosition
    }

    private fun setupViewPager() {
        pagerAdapter = TabsAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // Keeps up to four pages on each side alive. Swiping is disabled, so pages change only
        // through tab taps or view model events.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.isUserInputEnabled = false
        // Removes the listener before adding it again, so repeated bindTabsInfo calls do not stack
        // duplicate listeners.
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    private fun refreshHomeFragment() {
        // FragmentStateAdapter adds its pages to childFragmentManager, so this refreshes the first
        // HPHomeFragment page, if one exists.
        childFragmentManager.fragments
            .filterIsInstance<HPHomeFragment>()
            .firstOrNull()
            ?.onRefresh()
    }


    private fun bindTabView(selected: Boolean, tabView: View) {
        val imageView = tabView.findViewById<HPImageView>(R.id.tab_icon)
        val titleView: TextView = tabView.findViewById<HPTextView>(R.id.tab_title)
        val badgeView = tabView.findViewById<HPIconTextView>(R.id.tab_badge)
        // Reads back the tags set in populateTabs, and leaves the view unchanged when its tag is
        // not a TabsInfo.
        val tabsInfo = tabView.tag as? HPTabsInteractor.TabsInfo ?: return
        val tab = tabsInfo.tabs[tabView.getTag(R.string.tab_position) as Int].bottomTab
        // Selected tabs load selectedImage and other tabs load image, so the icon switches
        // whenever the listener rebinds the view.
        Glide.with(requireContext().applicationContext).load(if (selected) tab?.selectedImage else tab?.image)
            .into(imageView)

        badgeView.setData(tab?.badge?.text,
            startIconToggleableTintColor = tab?.badge?.textColor,
            startIconToggleableBackgroundColor = tab?.badge?.backgroundColor,
            paddingTop = 8f,
            paddingBottom = 8f,
            paddingStart = 8f,
            paddingEnd = 8f,
            visible = !tab?.badge?.text.isNullOrBlank(),
        )

        titleView.text = tab?.title
        // If the chosen colour string does not parse, the title falls back to
        // R.color.tab_title_default; for example, a selected tab with an unparseable
        // selectedTitleColor gets the default colour.
        titleView.setTextColor((if (selected) tabsInfo.selectedTitleColor else tabsInfo.titleColor).toColorOrNull()?.toInt()
            ?: resources.getColor(R.color.tab_title_default))
        titleView.typeface = ResourcesCompat.getFont(requireContext(),
            if (selected) R.font.tab_selected else R.font.tab_unselected)
    }

    override fun onMessageUpdated(message: String?) {
        viewModel.updateMessage(message)
    }

    /**
     * Repeats the parse-then-load order of onViewCreated, but does not update the notification
     * state.
     */
    fun onArgumentsReceived(arguments: Bundle?) {
        viewModel.parseArguments(arguments)
        viewModel.loadTabs()
    }

    fun refreshTabs() {
        viewModel.refreshTabs()
    }

    override fun onTabRedirect(tabType: c_2<HPTabsInteractor.TabItem>?) {
        // A null value is ignored.
        tabType?.let { viewModel.redirectToTab(it) }
    }

    fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTabsBinding.inflate(inflateWithTheme(inflater),
            container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares one HPTabsVM instance with anything else
        // that requests it from the same activity. Observers are registered before loadTabs so
        // that its emissions are received.
        viewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class.java)
        observeViewModel()
        viewModel.parseArguments(arguments)
        updateNotificationPermission()
        viewModel.loadTabs()
    }

    override fun <DATA : Parcelable> onDataReceived(type: String, parcelable: DATA?) {
        // Any received data triggers a full tab reload, whatever its type or payload.
        viewModel.loadTabs()
    }

    override fun getViewModels() = listOf(viewModel)

    /**
     * Items stay null until setItems is called, so the item count is 0 and createFragment is not
     * called before then. Each page is built by the view model's interactor from its tab item and
     * the host's arguments.
     */
    inner class TabsAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

        private var items: List<HPTabsInteractor.TabItem>? = null

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun createFragment(position: Int): BaseHPFragment {
            return viewModel.interactor.createFragment(items!![position], fragment.arguments)
        }

        fun setItems(items: List<HPTabsInteractor.TabItem>) {
            this.items = items
        }
    }
}
