/*
 * Builds a home screen with a search bar, delivery and rewards widgets, an app-update widget, a
 * categories header with a dropdown list, and tabbed pages in a ViewPager2 linked to a TabLayout.
 * onViewCreated sets up the click handlers, fetches four activity-scoped view models and observes
 * them, then hands over the arguments and asks for the tabs. Each tabsInfo emission rebuilds the
 * pager adapter, the tab listener and the TabLayoutMediator. A tab selection goes back to the view
 * model, and selectedIndex moves the pager. A popupCategories emission opens a ListPopupWindow,
 * and picking a row applies that row's config as a filter.
 */
package app.ralrelix

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.brilavan.BrilaVanConfig
import app.valdania.HPValdaNiaWidgetConfig as ValdaNiaWidgetConfig
import app.R
import app.base.BaseHPFragment
import app.databinding.HomeBinding as FragmentHpServiceableTabsBinding
import app.databinding.IconTextBinding7 as HpCategoriesListPopupWindowBinding
import app.melneren.ScreenUtils
import app.text.dimBehind
import app.text.onClickListener
import app.text.setSVGColor
import app.text.visibilityOf
import app.home.HomeViewModel as HPHomeVM
import app.filtersub.FilterSubTalreTixConfig as HPFilterSubTalreTixConfig
import app.model2.CTA
import app.pelroto.RenneNorViewModel as RenneNorVM
import app.elsavo.utilities.AppUpdateViewModel as HPAppUpdateVM
import app.elsavo.utilities.scaleFloatToInt
import app.widgets.BaseConfig
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.hpuikit.atom.HPIconTextView

class ServiceableTabFragment : BaseHPFragment() {

    /**
     * Assigned in onCreateView, so every view access below assumes the view has been created.
     */
    lateinit var binding: FragmentHpServiceableTabsBinding
    /**
     * Replaced on every tabsInfo emission rather than updated in place.
     */
    private var tabPagerAdapter: TabPagerAdapter? = null
    /**
     * Kept so the previous mediator can be detached before a new one is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private lateinit var viewModel: ServiceableTabsVM
    private lateinit var homeViewModel: HPHomeVM
    private lateinit var appUpdateViewModel: HPAppUpdateVM
    private lateinit var regularBuyVM: RenneNorVM

    /**
     * Holds at most one popup at a time. showCategoriesPopup dismisses the old one before creating
     * the next.
     */
    private var categoriesPopup: ListPopupWindow? = null

    /**
     * The four properties are lateinit and set in onViewCreated, so reading this list earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun getViewModels() = listOf(
        viewModel,
        homeViewModel,
        regularBuyVM,
        appUpdateViewModel
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching to the container, and the framework adds the
        // returned root itself.
        binding = FragmentHpServiceableTabsBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The click lambdas look up the view models only when clicked, so they can be set before
        // the lateinit properties are assigned.
        setupSearch()
        setupCategoriesView()

        // Scoping to the activity shares these instances with other fragments of the same activity
        // and keeps them across view recreation.
        viewModel = ViewModelProvider(requireActivity()).get(ServiceableTabsVM::class.java)
        homeViewModel = ViewModelProvider(requireActivity()).get(HPHomeVM::class.java)
        regularBuyVM = ViewModelProvider(requireActivity()).get(RenneNorVM::class.java)
        appUpdateViewModel = ViewModelProvider(requireActivity()).get(HPAppUpdateVM::class.java)

        // This must follow the four assignments above because every observer reads one of them.
        observeViewModels()


        viewModel.readScreenSource(arguments)
        viewModel.loadTabs()

        appUpdateViewModel.onResumeCheck()
    }

    private fun setupCategoriesView() {
        // The tag is null until popupData first emits; a click before then does nothing.
        binding.categoriesHitv.onClickListener { (it.tag as? CTA)?.let { cta -> regularBuyVM.onPopupCTAClick(cta) } }
        // CHANGING makes the container animate size changes of its children, not only additions
        // and removals.
        binding.categoriesFl.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner removes observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        homeViewModel.getDeliveryInfoLiveData().observe(
            this.viewLifecycleOwner, Observer { showBrilaVan(it) })

        homeViewModel.getRewardsInfoLiveData().observe(
            this.viewLifecycleOwner, Observer { showValdaNia(it) })

        registerFlexibleAppUpdateObservers()
        appUpdateViewModel.uiInfoLiveData.observe(
            this.viewLifecycleOwner, Observer {
                binding.appUpdateWidgetView.visibility = it?.showUpdates.visibilityOf()
                it.config?.let { config -> binding.appUpdateWidgetView.bind(config) }
            })

        // Any emission closes the screen through the back action, whatever value it carries.
        appUpdateViewModel.actionResult.observe(this.viewLifecycleOwner,
                                                Observer { activity?.onBackPressed() })
        viewModel.tabsInfo.observe(this.viewLifecycleOwner,
                                   Observer { showTabs(it) })

        // Because the mediator links the pager to the TabLayout, moving the pager also moves the
        // tab selection.
        viewModel.selectedIndex.observe(this.viewLifecycleOwner,
                                        Observer { position -> binding.tabsVp.currentItem = position })

        viewModel.tabsVisible.observe(this.viewLifecycleOwner,
                                      Observer { binding.categoriesFl.visibility = it.visibilityOf() })

        regularBuyVM.popupData.observe(this.viewLifecycleOwner,
                                       Observer { bindCategoriesHeader(it) })

        // Null emissions are ignored, and a non-null list replaces any popup already open.
        regularBuyVM.popupCategories.observe(this.viewLifecycleOwner,
                                             Observer { it?.let { showCategoriesPopup(it) } })

        regularBuyVM.popupSelectedIndex.observe(this.viewLifecycleOwner,
                                                Observer { position ->
                                                    categoriesPopup?.listView?.let { listView ->
                                                        listView.post {
                                                            // post() delays the scroll until after pending
                                                            // layout. Nothing scrolls when no popup is showing or no index came.
                                                            position?.let { listView.smoothScrollToPosition(it) }
                                                        }
                                                    }
                                                })

        // Any filter emission closes an open popup. When none is open, nothing happens.
        regularBuyVM.filterData.observe(this.viewLifecycleOwner,
                                             Observer { categoriesPopup?.dismiss() })

        // The whole home list goes to the status bar, which picks what it shows.
        homeViewModel.getHomeListLiveData().observe(this.viewLifecycleOwner,
                                               Observer { binding.deliveryStatusBar.set(it) })
    }

    private fun setupSearch() {
        binding.searchMcv.onClickListener { homeViewModel.openSearchSuggestions() }
        binding.searchHiv.setSVGColor(R.color.search_icon)

    }


    /**
     * The popup is anchored to a view in this layout, so it is closed before the view goes away.
     * Dismissing also fires its dismiss listener, which calls regularBuyVM.showCategoriesPopup().
     */
    override fun onDestroyView() {
        categoriesPopup?.dismiss()
        categoriesPopup = null
        super.onDestroyView()
    }

    /**
     * A null config hides the widget and leaves its last binding in place. A non-null one shows
     * and rebinds it.
     */
    private fun showBrilaVan(config: BrilaVanConfig?) {
        binding.brilaVan.visibility = (config != null).visibilityOf()
        config?.let {
            binding.brilaVan.bind(it)
        }
    }

    private fun showValdaNia(config: ValdaNiaWidgetConfig?) {
        binding.valdaNia.visibility = (config != null).visibilityOf()
        config?.let {
            binding.valdaNia.bind(it)
        }
    }

    /**
     * The header shows only for non-blank text, and its icon is scaled from 30. Colours are
     * overwritten only when present, so a config without them keeps the previous colours. A null
     * config hides the header and clears the tag, which makes clicks do nothing.
     */
    private fun bindCategoriesHeader(config: CTA?) {

        binding.categoriesHitv.apply {
            applyStyle(text = config?.text,
                       startDrawableRes = config?.imageIcon,
                       visible = !config?.text.isNullOrBlank(),
                       widthPx = 30f.scaleFloatToInt(),
                       heightPx = 30f.scaleFloatToInt())
            config?.textColorInt?.let { setTextColor(it) }
            config?.bgColorInt?.let { setBackgroundColor(it) }
            tag = config
        }
    }

    /**
     * The size comes from screen size: on a 1080 by 2400 screen the popup is 756 wide and 1200
     * tall. END or BOTTOM gravity aligns it to the anchor's end edge, the scaled negative vertical
     * offset moves it up, and modal mode makes it take touches outside its bounds.
     */
    private fun showCategoriesPopup(configList: List<BaseConfig>) {
        categoriesPopup?.dismiss()

        val context = requireContext()
        val width = ScreenUtils.getScreenWidth(context)
        val height = ScreenUtils.getScreenHeight(context)
        categoriesPopup = ListPopupWindow(context)
        categoriesPopup?.setDropDownGravity(Gravity.END or Gravity.BOTTOM)

        categoriesPopup?.anchorView = binding.categoriesHitv
        categoriesPopup?.height = (height * 0.5).toInt()
        categoriesPopup?.width = (width * 0.7).toInt()
        categoriesPopup?.horizontalOffset = (-0f).scaleFloatToInt()
        categoriesPopup?.verticalOffset = (-12f).scaleFloatToInt()
        categoriesPopup?.isModal = true
        categoriesPopup?.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                                                         R.drawable.bg_categories_popup))
        categoriesPopup?.setAdapter(CategoryPopupAdapter(requireContext(), configList))
        // This runs on every dismiss, including the one at the top of this method, a row click, a
        // filter emission and view destruction.
        categoriesPopup?.setOnDismissListener {
            regularBuyVM.showCategoriesPopup()
        }
        categoriesPopup?.show()
        categoriesPopup?.dimBehind(0.5f)
    }


    /**
     * Lists the configs for the popup, styling the selected entry differently from the rest.
     */
    inner class CategoryPopupAdapter(
        private val context: Context,
        private val configList: List<BaseConfig>) : BaseAdapter() {
        override fun getItem(position: Int): Char? {
            val config = configList[position] as HPFilterSubTalreTixConfig
            return config.subCategory?.name?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return configList.size
        }


        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            // Recycled row views are reused, and a new row is inflated only when none is offered.
            val view = if (convertView == null) {
                val viewDataBinding = HpCategoriesListPopupWindowBinding.inflate(LayoutInflater.from(context),
                                                                                 parent,
                                                                                 false)
                viewDataBinding.root
            } else {
                convertView
            }

            // Every item must be an HPFilterSubTalreTixConfig, or this cast throws
            // ClassCastException.
            val config = configList[position] as HPFilterSubTalreTixConfig
            val parentCl = view.findViewById<ViewGroup>(R.id.parent_cl)
            val categoryText = view.findViewById<HPIconTextView>(R.id.category_htv)

            categoryText.apply {
                // The colour resource is read as its string value
                val color = resources.getString(if (config.isSelected) R.color.popup_selected_text else R.color.unselected_text)
                applyStyle(text = config.subCategory?.name, textColor = color)
                typeface = ResourcesCompat.getFont(context,
                                                   if (config.isSelected) {
                                                       R.font.selected_font
                                                   } else {
                                                       R.font.popup_unselected_font
                                                   }
                )
            }

            // The listener is set again on every bind, so a recycled row captures the config of
            // its current position. The popup is closed before the config is handed to the view
            // model.
            parentCl.onClickListener {
                categoriesPopup?.dismiss()
                regularBuyVM.applyFilterConfig(config)
            }
            return view
        }
    }

    /**
     * Item count stays 0 until setTabItems is called. createFragment then requires the items to be
     * set, and each page gets the host fragment's arguments.
     */
    inner class TabPagerAdapter(private val fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        private var tabItems: List<ServiceableTabsModel.ServiceableTab>? = null

        override fun getItemCount(): Int {
            return tabItems?.size ?: 0
        }

        override fun createFragment(position: Int): BaseHPFragment {
            return viewModel.interactor.createTabFragment(
                tabItems!![position], fragment.arguments
            )
        }

        fun setTabItems(tabItems: List<ServiceableTabsModel.ServiceableTab>) {
            this.tabItems = tabItems
        }
    }


    /**
     * The TabLayout shows only with two or more tabs. The adapter must be set before
     * setupTabLayout, because TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
     */
    private fun showTabs(tabsInfo: ServiceableTabsModel.ServiceableTabsInfoWrapper) {

        setupViewPager()
        binding.tabs.visibility = (tabsInfo.tabs.size > 1).visibilityOf()
        setupTabLayout(tabsInfo)
        binding.tabsVp.currentItem = tabsInfo.selectedPosition
    }

    private fun setupViewPager() {
        tabPagerAdapter = TabPagerAdapter(this@ServiceableTabFragment)
        binding.tabsVp.adapter = tabPagerAdapter
        // Two pages on each side stay alive. Swiping is off, so pages change only through tab
        // selection or selectedIndex.
        binding.tabsVp.offscreenPageLimit = 2
        binding.tabsVp.isUserInputEnabled = false

        // Clearing first stops listeners piling up across emissions. It also drops the old
        // mediator's listener, which attaching the new mediator adds back.
        binding.tabs.clearOnTabSelectedListeners()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Relies on the mediator having set a custom view on every tab, or the non-null
                // assertion throws.
                styleTabView(true, tab?.customView!!)
                viewModel.selectTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTabView(false, tab?.customView!!)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * At attach time the adapter still has no items, so no tabs are made. The notifyDataSetChanged
     * call after setTabItems makes the mediator rebuild the tabs, calling the lambda once per
     * position.
     */
    private fun setupTabLayout(tabsInfo: ServiceableTabsModel.ServiceableTabsInfoWrapper) {
        val items = tabsInfo.tabs

        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.tabsVp) {
            tab, position ->

            // The tab view keeps the tabs info and its own position as tags
            val tabView = layoutInflater.inflate(R.layout.serviceable_tab_item, null).apply {

                tag = tabsInfo
                setTag(R.string.tab_position_key, position)
            }
            styleTabView(false, tabView)
            tab.customView = tabView
        }.apply { attach() }

        tabPagerAdapter?.setTabItems(items)
        tabPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing unless the view carries the wrapper tag. The position tag is indexed into tabs,
     * so tab positions must match list order.
     */
    private fun styleTabView(isSelected: Boolean, view: View) {
        val tabCl = view.findViewById<ViewGroup>(R.id.tab_cl)
        val tabHtv = view.findViewById<HPIconTextView>(R.id.tab_htv)
        val tabsInfo = view.tag as? ServiceableTabsModel.ServiceableTabsInfoWrapper
        if (tabsInfo != null) {
            val tabPosition = view.getTag(R.string.tab_position_key) as Int

            val title = tabsInfo.tabs[tabPosition].serviceableTab.heading
            tabCl.background = if (isSelected) {
                // mutate() gives this view its own drawable state, so changing it does not alter
                // other drawables loaded from the same resource.
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_tab_selected,
                    null
                )?.apply { mutate() }
            } else null
            tabHtv.setText(title)
            tabHtv.setTextColor(ContextCompat.getColor(requireContext(),
                                                       if (isSelected) R.color.tab_selected_text else R.color.unselected_text))
            tabHtv.typeface = ResourcesCompat.getFont(requireContext(),
                                                      if (isSelected) R.font.selected_font else R.font.tab_unselected_font)
        }

    }

    companion object
}
