/*
 * Shows a tab bar over a ViewPager2 whose pages, tab look, selection and side effects are all
 * driven by a view model shared at activity scope. onViewCreated fetches that view model,
 * registers every observer, then reads the arguments and calls resume. Each tabs emission builds a
 * new adapter and mediator, and each tab's custom view keeps the whole TabsInfo plus its position
 * as tags, which styleTab and updateCredits use to find its item. Taps go from the TabLayout
 * listener to the view model, and index emissions move the pager back.
 */
package app.navigation.tabs

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.action.ActionNavigator
import app.R
import app.base.BaseHPFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.onboarding.StepFourActivityV2
import coachmark.CoachMarkManager
import app.databinding.TabPagerBinding
import app.text.parseColorOrNull
import app.text.visibilityOf
import app.home2.HomeFragment
import kotlin.reflect.KClass as Selection

class TabsFragment : BaseHPFragment() {

    companion object {
        /**
         * The bundle becomes this fragment's arguments, which readScreenSource reads and the
         * adapter hands to every page fragment it creates.
         */
        fun newInstance(bundle: Bundle?): TabsFragment {
            return TabsFragment().apply {
                arguments = bundle
            }
        }
    }

    private var pagerAdapter: TabsPagerAdapter? = null
    /**
     * Kept so the previous mediator can be detached before a new one is attached on the next
     * render.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Kept so the old listener is removed first; otherwise each render would add one more
     * listener, and every tap would style the tab and notify the view model once per listener.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Activity-scoped and set in onViewCreated, so reloadTabs, loadArguments or resetState called
     * before then would throw.
     */
    private lateinit var viewModel: HPTabsVM
    private lateinit var binding: TabPagerBinding

    inner class TabsPagerAdapter(private val fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Stays null until bindTabs sets it, and getItemCount then reports 0 pages.
         */
        private var items: List<TabManager.Tab>? = null


        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            // The pager only asks for positions below getItemCount, so items is non-null whenever
            // this runs.
            return viewModel.interactor
                .createFragmentForTab(items!![position], fragment.arguments)
        }

        fun setItems(items: List<TabManager.Tab>?) {
            this.items = items
        }

        override fun getItemCount() = items?.size ?: 0
    }

    /**
     * The first pass copies the credits badge onto every item whose action type is
     * ELSAVO_CREDITS, and a null credit clears it. The second pass redraws only the tab whose
     * title text equals the credits title. If several tabs match, the last one wins.
     */
    private fun updateCredits(credit: TabManager.Tab.TabCredit?) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val view = tab?.customView
            // Every tab view is tagged with the same TabsInfo, so this pass updates the same list
            // once for each tab.
            val tabObj = view?.tag as? TabManager.TabsInfo
            tabObj?.tabs?.forEach { b ->
                when (b.tabItem?.action?.actionType) {
                    "ELSAVO_CREDITS" -> {
                        // The item is changed in place, so later styleTab calls on any tab also
                        // draw this badge.
                        b.tabItem.badge = credit?.tabItem?.badge
                    }
                }
            }
        }
        var refView: View? = null
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val view = tab?.customView
            val text =
                view?.findViewById<HPTextView>(R.id.tabHtv)?.text?.toString()
            if (text == credit?.tabItem?.title) {
                refView = view
            }
        }
        val tabsInfo = refView?.tag as? TabManager.TabsInfo
        tabsInfo?.let { o ->
            val item = o.tabs[refView.getTag(R.string.tab_position_key) as Int].tabItem
            val text = refView.findViewById<HPIconTextView>(R.id.tabBadge)
            text.setData(
                text = item?.badge?.text,
                textColorHex = item?.badge?.textColor,
                bgColorHex = item?.badge?.bgColor,
                paddingTop = 8.0f,
                paddingStart = 8.0f,
                paddingEnd = 8.0f,
                paddingBottom = 8.0f,
                isVisible = !item?.badge?.text.isNullOrBlank()
            )
        }
    }

    private fun handleTabsLoaded() {
        // A null emission is ignored, so the last tabs stay on screen.
        viewModel.tabsLiveData.observe(viewLifecycleOwner) { renderTabs(it ?: return@observe) }


        // Setting the page also moves the tab selection through the mediator, which runs the
        // listener's onTabSelected.
        viewModel.tabIndexLiveData
            .observe(
                viewLifecycleOwner,
            ) { index ->
                binding.viewPager.currentItem = index
            }
        viewModel.creditsLiveData.observe(viewLifecycleOwner) { updateCredits(it) }
        // Any emission closes the host activity, whatever its value.
        viewModel.getActionResult().observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModel.restartLiveData.observe(viewLifecycleOwner) {
            refreshChildFragment()
        }
        viewModel.getLoading().observe(viewLifecycleOwner) {
            if (it) transparentDialog?.show() else transparentDialog?.dismiss()
        }
        viewModel.getProductState().observe(viewLifecycleOwner) { state ->
            if (!isActivityActive())
                return@observe
            state?.let {
                ActionNavigator.handleFragmentRedirection(this, it)
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                // The same request code is matched in onActivityResult, which calls resume again
                // once that screen returns.
                startActivityForResult(Intent(activity, StepFourActivityV2::class.java), 4)
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            handleError(Bundle(), error)
        }
        viewModel.refresh.observe(viewLifecycleOwner) {
            // Posting waits for pending layout, and the check is repeated because the activity may
            // stop before the runnable runs.
            binding.root.post {
                if (isActivityActive()) {
                    CoachMarkManager.show(requireActivity(), binding)
                }
            }
        }
        observeViewModel(viewModel)
    }

    private fun renderTabs(tabsInfo: TabManager.TabsInfo) {
        // A new adapter has to exist before bindTabs, since bindTabs gives it the items and the
        // mediator reads its count.
        setupViewPager()
        // With a single tab, both the bar and the divider get the hidden visibility.
        val tabsVisibility = visibilityOf(tabsInfo.tabs.size > 1)
        binding.tabLayout.visibility = tabsVisibility
        binding.divider.visibility = tabsVisibility
        // Screens above the bar (the merchant aero bar) keep clear of it once it is laid out.
        binding.tabLayout.post { viewModel.setBottomBarHeight(binding.tabLayout.height.toFloat()) }
        // A missing or unparsable color leaves the current indicator color.
        tabsInfo.indicatorColor.parseColorOrNull()?.let { selected ->
            binding.tabLayout.setSelectedTabIndicatorColor(selected)
        }
        bindTabs(tabsInfo)
        binding.viewPager.currentItem = tabsInfo.selectedPosition
    }

    private fun bindTabs(tabsInfo: TabManager.TabsInfo) {
        val list = tabsInfo.tabs
        tabMediator?.detach()
        // autoRefresh is true and smoothScroll is false. At attach the new adapter has no items
        // yet, so the tabs are built when notifyDataSetChanged fires at the end.
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false
        ) { tab, position ->
            val view = layoutInflater.inflate(R.layout.item_tab, null)
            view.tag = tabsInfo
            view.setTag(R.string.tab_position_key, position)
            // Every tab starts with the unselected look. Only the listener switches a tab to the
            // selected look.
            styleTab(
                isSelected = false,
                view = view
            )
            tab.customView = view
        }.also { it.attach() }
        pagerAdapter?.setItems(list)
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun setupViewPager() {
        pagerAdapter = TabsPagerAdapter(this@TabsFragment)
        binding.apply {
            viewPager.adapter = pagerAdapter
            // Keeps up to four pages on each side alive, so nearby tabs keep their state while
            // hidden.
            viewPager.offscreenPageLimit = 4
            // Swiping is off, so pages change only through tab taps or currentItem.
            viewPager.isUserInputEnabled = false
            tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Relies on bindTabs having set a custom view on every tab.
                    val view = tab?.customView!!
                    styleTab(
                        isSelected = false,
                        view = view
                    )
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val view = tab?.customView!!
                    styleTab(
                        isSelected = true,
                        view = view
                    )
                    // The view model gets the position, so it can track the selected tab.
                    viewModel.onTabSelected(tab.position)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            }.also { tabLayout.addOnTabSelectedListener(it) }
        }
    }

    private fun refreshChildFragment() {
        // Page fragments of a FragmentStateAdapter live in this fragment's child manager. Only the
        // first HomeFragment found is refreshed, and none means nothing happens.
        val data = childFragmentManager.fragments.filterIsInstance<HomeFragment>()
        val fragment: HomeFragment? = data.getOrNull(0)
        if (fragment != null) {
            fragment.refresh()
        }
    }

    private fun styleTab(isSelected: Boolean, view: View) {
        val image = view.findViewById<HPImageView>(R.id.tabImage)
        val text = view.findViewById<HPTextView>(R.id.tabHtv)
        val badge = view.findViewById<HPIconTextView>(R.id.tabBadge)
        val tabObj = view.tag as? TabManager.TabsInfo
        tabObj?.let { o ->
            val tabItem = o.tabs[view.getTag(R.string.tab_position_key) as Int].tabItem
            val imageUrl = if (isSelected) tabItem?.selectedImage else tabItem?.image
            val context = requireContext()
            // Loads through the application context, so the request is not tied to this fragment's
            // lifecycle.
            Glide.with(context.applicationContext).load(imageUrl).into(image)
            badge.setData(
                text = tabItem?.badge?.text,
                textColorHex = tabItem?.badge?.textColor,
                bgColorHex = tabItem?.badge?.bgColor,
                paddingTop = 8.0f,
                paddingStart = 8.0f,
                paddingEnd = 8.0f,
                paddingBottom = 8.0f,
                isVisible = !tabItem?.badge?.text.isNullOrBlank()
            )
            text.text = tabItem?.title
            val color = if (isSelected) o.selectedTitleColor else o.titleColor
            text.setTextColor(
                color.parseColorOrNull() ?: resources.getColor(R.color.tab_title)
            )
            val font = if (isSelected) R.font.tab_selected else R.font.tab_unselected
            text.typeface = ResourcesCompat.getFont(requireContext(), font)
        }
    }

    override fun onMessageChanged(s: String?) {
        viewModel.onRefreshScreen(s)
    }

    /**
     * The type and data are ignored, and every retry just resumes the view model.
     */
    override fun <DATA : Parcelable> onRetry(
        type: String,
        data: DATA?
    ) {
        viewModel.resume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and data are ignored. Returning from the screen launched with this code
        // always resumes.
        if (requestCode == 4) {
            viewModel.resume()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding.inflate(
            cloneInflater(inflater),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so other fragments in that activity share this instance and its
        // state.
        viewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class.java)
        // Observers are registered before readScreenSource and resume, which may emit.
        handleTabsLoaded()
        viewModel.readScreenSource(arguments)
        viewModel.resume()
    }

    fun reloadTabs() {
        viewModel.ensureTabSelected()
    }

    fun loadArguments(arguments: Bundle?) {
        // The same read and resume pair as onViewCreated, run with new arguments.
        viewModel.readScreenSource(arguments)
        viewModel.resume()
    }


    fun resetState() {
        // The view model's restart leads, through restartLiveData, to refreshChildFragment.
        viewModel.onRestart()
    }

    override fun onTabChanged(c: Selection<TabManager.Tab>?) {
        // A null selection is ignored.
        c?.let {
            viewModel.selectTab(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
