/*
 * Shows a filter picker as a bottom sheet. The host passes a filter container, applied ids,
 * sorting and a colour config in the arguments, and the sheet renders sections of filter pills in
 * a recycler view with Apply and Clear all buttons. onCreate copies the arguments into the view
 * model and picks the light or dark theme. onCreateView binds the views and builds the adapter,
 * and onViewCreated fills the list, expands the sheet and starts observing selection changes. Pill
 * taps go through handleFilterClick, which runs any attached action, updates the item and reruns
 * the background lookup that enables or disables pills. Both buttons dismiss the sheet, and
 * dismiss cancels that lookup.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.FilterPillsRailVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundHelper
import com.zomato.ui.lib.utils.ViewUtils2Snippets
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View fields stay null until onCreateView binds them, and every use goes through a safe call, so
 * a missing view is skipped rather than crashing.
 */
class FiltersBottomSheet : BaseBottomSheetProviderFragment() {

    companion object {}

    /**
     * Holds the single in-flight disabled-filter lookup; a new call cancels an active one before
     * replacing it, and dismiss cancels and clears it.
     */
    private var disabledFiltersJob: Job? = null
    /**
     * Read from the is_dark_mode argument in initModels, which runs before setStyle so the theme
     * choice sees it; setData later uses it to pick fixed dark colours.
     */
    private var isDarkMode: Boolean = false
    /**
     * Stays null when setupAdapter runs while the fragment is not added or its activity is
     * finishing or destroyed; every later adapter?. call then does nothing.
     */
    private var adapter: RendererAdapter? = null
    private var rootContainer: FrameLayout? = null
    private var titleView: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var bottomBar: LinearLayout? = null
    private var applyButton: ZButton? = null
    private var clearAllButton: ZButton? = null
    private var topDivider: View? = null
    private var bottomDivider: View? = null

    /**
     * Set once in onCreate, before onCreateView builds the renderers that pass it on in
     * InteractionSourceConfig; it is the empty string until then.
     */
    var commonsTag: String = ""
        private set

    /**
     * Lazy and scoped to this fragment through the provider's factory; the first access is in
     * initModels during onCreate, so the arguments land in the same instance the views later read.
     */
    private val viewModel: FiltersBottomSheetViewModel by lazy {
        ViewModelProvider(this, FiltersBottomSheetViewModel.Companion.FilterQuickLinksViewModelProvider())[FiltersBottomSheetViewModel::class.java]
    }

    private fun initModels() {
        // A missing argument or bundle gives false, so light mode is the default.
        isDarkMode = arguments?.getBoolean("is_dark_mode") == true
        val sdkInt = Build.VERSION.SDK_INT
        // API 33 added the typed getSerializable overload; older releases use the untyped call and
        // a safe cast, which yields null on a wrong type instead of throwing.
        val filterContainer: FilterObject.FilterContainer? = if (sdkInt >= 33) {
            arguments?.getSerializable("init_model", FilterObject.FilterContainer::class.java)
        } else {
            arguments?.getSerializable("init_model") as? FilterObject.FilterContainer
        }
        viewModel.filterContainer = filterContainer
        val colorConfig: FilterObject.RailFilterColorConfig? = if (sdkInt >= 33) {
            arguments?.getSerializable("color_config", FilterObject.RailFilterColorConfig::class.java)
        } else {
            arguments?.getSerializable("color_config") as? FilterObject.RailFilterColorConfig
        }
        // Only a present config replaces the view model's colour config, so its existing value
        // survives; the other fields are assigned even when null.
        if (colorConfig != null) {
            viewModel.railColorConfig = colorConfig
        }
        viewModel.selectedIds = arguments?.getStringArrayList("applied_filters_from_parent")
        viewModel.resId = arguments?.getString("res_id")
        viewModel.source = arguments?.getString("source")
        val appliedSorting: AppliedSortingData? = if (sdkInt >= 33) {
            arguments?.getSerializable("applied_sorting_from_parent", AppliedSortingData::class.java)
        } else {
            arguments?.getSerializable("applied_sorting_from_parent") as? AppliedSortingData
        }
        viewModel.appliedSorting = appliedSorting
    }

    /**
     * Runs the action attached to the item's selection change.
     * Returns true when the selection itself should not be changed.
     */
    private fun handleSelectionAction(item: FilterObject.FilterItem): Boolean {
        // isApplied still holds the state from before the toggle, so a selected item runs its
        // deselect action and an unselected item runs its select action.
        val actionData = if (item.isApplied) item.unSelectedActionData else item.selectedActionData
        if (actionData != null) {
            // The action is launched only while the fragment is attached and its activity alive,
            // but the return value below is worked out either way.
            val fragment = if (isAdded) this else null
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActivityUtils2.handleActionItemData(commonsTag, actionData.clickAction, activity, activity.applicationContext, null)
                }
            }
            // Only an explicit true lets the selection change; false or null block it. Example: a
            // select action with shouldToggleFilter null runs its click action and returns true,
            // so handleFilterClick stops before touching isApplied.
            return actionData.shouldToggleFilter != true
        }
        // With no action attached, the caller goes on to change the selection as usual.
        return false
    }

    private fun handleFutureDisabledFilters(
        filterItems: List<FilterObject.FilterItem>?,
        selectedItems: List<FilterObject.FilterItem>?,
        onComplete: ((List<String>?) -> Unit)? = null
    ) {
        // Cancelling an older active lookup first keeps at most one running at a time.
        val runningJob = disabledFiltersJob
        if (runningJob != null && runningJob.isActive) {
            disabledFiltersJob?.cancel()
        }
        // An exception thrown inside the job reaches this handler and is logged through the
        // communicator rather than crashing the app.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            ZCommonsInit.getCommunicator().log(throwable.toString())
        }
        // The job runs in the activity's lifecycleScope, not the fragment's, so it can outlive the
        // sheet; dismiss cancels it explicitly. When the activity is not an AppCompatActivity
        // nothing is launched and the field becomes null.
        disabledFiltersJob = (activity as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO + exceptionHandler) {
            getListener()
            val disabledIds: List<String>? = null
            // Pill updates and the callback touch the adapter, so they run on the main thread, and
            // only while the fragment is attached and its activity alive; otherwise onComplete is
            // not called.
            withContext(Dispatchers.Main) {
                val fragment = if (isAdded) this@FiltersBottomSheet else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (disabledIds != null) {
                        updateDisabledPills(disabledIds)
                    }
                    onComplete?.invoke(disabledIds)
                }
            }
        }
    }

    private fun handleFilterClick(item: FilterObject.FilterItem, isClicked: Boolean) {
        // An early return leaves isApplied and the Clear all button untouched.
        if (handleSelectionAction(item)) {
            return
        }
        // The first change that gets past the action check enables Clear all, which onViewCreated
        // left disabled.
        setClearButtonEnabled(true)
        val previouslySelected = viewModel.collectSelectedItems(adapter?.getItems())
        // Sort items go to toggleFilterItem without being flipped here. Other items are flipped
        // first, so notifySelectionPosition sees the new state.
        if (item.key == "sort_by") {
            viewModel.toggleFilterItem(adapter?.getItems(), item)
            viewModel.collectSelectedItems(adapter?.getItems())
            item.id
        } else {
            item.isApplied = !item.isApplied
            viewModel.notifySelectionPosition(adapter?.getItems(), item)
            // After each non-sort toggle the disabled-pill lookup is rerun against all filter
            // items and the current selection.
            val filterItems = viewModel.collectFilterItems(adapter?.getItems())
            handleFutureDisabledFilters(filterItems, viewModel.collectSelectedItems(adapter?.getItems())) {
                viewModel.collectSelectedItems(adapter?.getItems())
                item.id
            }
        }
    }

    private fun expandSheet() {
        setSheetState(3)
        // design_bottom_sheet is the Material dialog's sheet container; when the dialog or that
        // view is absent, this and the two helpers below do nothing.
        val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (layout != null) {
            // Posting waits for a layout pass so the height is measured; with the peek height
            // equal to the full height, a collapse still shows the whole sheet. Example: a 900 px
            // sheet gets peekHeight 900.
            layout.post { setPeekHeight(layout.height) }
        }
    }

    private fun setPeekHeight(height: Int) {
        val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (layout != null) {
            BottomSheetBehavior.from(layout).peekHeight = height
        }
    }

    private fun setSheetState(state: Int) {
        val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (layout != null) {
            BottomSheetBehavior.from(layout).state = state
        }
    }

    private fun setupAdapter() {
        // The adapter is built only while attached to a live activity; otherwise it stays null and
        // the list shows nothing.
        val fragment = if (isAdded) this else null
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val customRenderers = ArrayList<FilterPillsRailVR>()
                // Selecting and removing a pill both go to handleFilterClick; the other listener
                // events are ignored by this sheet.
                customRenderers.add(FilterPillsRailVR(object : PillView.PillListener {
                    override fun onItemSelected(item: FilterObject.FilterItem) {
                        handleFilterClick(item, true)
                    }

                    override fun onActionClicked(actionItemData: ActionItemData, item: FilterObject.FilterItem) {
                    }

                    override fun onGuidedTourRequested(pillButtonReference: WeakReference<View>, guidedTourData: GuidedTourData?) {
                    }

                    override fun onItemRemoved(item: FilterObject.FilterItem) {
                        handleFilterClick(item, false)
                    }

                    override fun onItemTracked(item: FilterObject.FilterItem) {
                    }

                    override fun onLinkClicked(modalKey: String?, trackable: Trackable?) {
                    }

                    override fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject) {
                    }
                }))
                // The shared snippet renderers are combined with the pill rail renderer, and
                // EmptySnippetVR is appended to the returned list.
                val renderers = ViewUtils2Snippets.getRendererList(
                    InteractionSourceConfig(commonsTag, activity, "key_interaction_source_menu_quick_links_filter"),
                    customRenderers
                )
                renderers.add(EmptySnippetVR())
                adapter = RendererAdapter(renderers)
            }
        }
    }

    private fun applyDarkBackgrounds() {
        titleView?.setBackgroundColor(ResourceUtils.getColor(context, R.color.sushi_grey_400))
        recyclerView?.setBackgroundColor(ResourceUtils.getColor(context, R.color.sushi_grey_400))
        topDivider?.setBackgroundColor(ResourceUtils.getColor(context, R.color.sheet_divider_dark))
        bottomDivider?.setBackgroundColor(ResourceUtils.getColor(context, R.color.sheet_divider_dark))
        bottomBar?.setBackgroundColor(ResourceUtils.getColor(context, R.color.colorSecondary))
    }

    private fun bindViews(view: View) {
        rootContainer = view.findViewById(R.id.container)
        titleView = view.findViewById(R.id.title)
        recyclerView = view.findViewById(R.id.recycler_view)
        applyButton = view.findViewById(R.id.submitButton)
        clearAllButton = view.findViewById(R.id.clearAll)
        topDivider = view.findViewById(R.id.top_divider)
        bottomDivider = view.findViewById(R.id.bottom_divider)
        bottomBar = view.findViewById(R.id.bottom_bar)
        setupAdapter()
        recyclerView?.adapter = adapter
        // The grid manager reads each position's item from the adapter through this provider.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            view.context,
            itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter?.getItem(position)
                }
            }
        )
        // A click on the root container dismisses the sheet.
        rootContainer?.setOnClickListener { dismiss() }
        rootContainer?.visibility = View.VISIBLE
        // Spacing comes from each item that holds a SpacingConfiguration; other items return null.
        recyclerView?.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingConfigurationProvider {
            override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                val item = adapter?.getItem(position)
                return (item as? SpacingConfigurationHolder)?.spacingConfiguration
            }
        }))
        // Background colour and corner radii come from item interfaces; an item without them, or a
        // detached fragment with no context, returns null for that position.
        recyclerView?.addItemDecoration(SnippetBackgroundHelper(object : SnippetBackgroundHelper.BackgroundProvider {
            override fun getBackgroundColor(position: Int): Int? {
                val item = adapter?.getItem(position)
                val bgColor = (item as? BackgroundColorProvider)?.bgColor ?: return null
                val context = context ?: return null
                return ViewUtils2.getColorFromData(context, bgColor)
            }

            override fun getBottomCornerRadius(position: Int): Float? {
                val item = adapter?.getItem(position)
                return (item as? RvInteractiveItem)?.bottomRadius
            }

            override fun getTopCornerRadius(position: Int): Float? {
                val item = adapter?.getItem(position)
                return (item as? RvInteractiveItem)?.topRadius
            }
        }))
        val list = recyclerView
        if (list != null) {
            // Each child's fall-down animation lasts 300 ms and plays when setData calls
            // scheduleLayoutAnimation.
            val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.pills_layout_animation_fall_down)
            controller.animation.duration = 300L
            list.layoutAnimation = controller
        }
        applyButton?.setOnClickListener { onApplyClicked() }
        clearAllButton?.setOnClickListener { onClearAllClicked() }
    }

    private fun setData() {
        // Without a filter container nothing is filled: the list stays empty, the title keeps the
        // default set in onViewCreated and the sheet is not expanded.
        val container = viewModel.filterContainer ?: return
        // Dark mode uses fixed colours; light mode reads theme attributes, and the header
        // attribute also colours the bottom bar.
        if (isDarkMode) {
            applyDarkBackgrounds()
        } else {
            context?.let {
                val color = ViewUtils2.getColorFromAttr(it, R.attr.sheetHeaderBackground)
                titleView?.setBackgroundColor(color)
            }
            context?.let {
                val color = ViewUtils2.getColorFromAttr(it, R.attr.sheetListBackground)
                recyclerView?.setBackgroundColor(color)
            }
            topDivider?.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE))
            bottomDivider?.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE))
            context?.let {
                val color = ViewUtils2.getColorFromAttr(it, R.attr.sheetHeaderBackground)
                bottomBar?.setBackgroundColor(color)
            }
        }
        // Replaces the default title set in onViewCreated with the container's text.
        ViewUtils2.setTextData(titleView, ZTextData.create(46, container.textData))
        applyButton?.setButtonData(container.actionButton)
        clearAllButton?.setButtonData(container.actionButton2)
        val items = viewModel.buildSnippets(container.sectionalFilterList, null)
        // Clearing before setItems drops rows from an earlier fill, so calling setData again does
        // not duplicate sections.
        adapter?.clear()
        adapter?.setItems(items)
        // Expanding after setItems means the posted peek height is measured with the filled list
        // in place.
        expandSheet()
        recyclerView?.scheduleLayoutAnimation()
    }

    private fun setupObservers() {
        // Uses viewLifecycleOwner, so it must be called from onViewCreated or later; null
        // emissions are ignored.
        observeLiveData(viewModel.selectionChanges, viewLifecycleOwner) { pair ->
            if (pair != null) {
                notifyItemUpdate(pair)
            }
        }
    }

    private fun onClearAllClicked() {
        // Only deselects and records the resulting selection; unlike Apply it never calls
        // submitFilters, and the sheet dismisses even when the adapter is null.
        val currentAdapter = adapter
        if (currentAdapter != null) {
            viewModel.deselectAllFilters(currentAdapter.getItems())
            viewModel.updateAppliedFilters(viewModel.collectSelectedItems(currentAdapter.getItems()))
            viewModel.filterContainer?.actionButton2
        }
        dismiss()
    }

    private fun onApplyClicked() {
        // A button click action takes the place of submitting: when present it runs, only for a
        // live activity, and the selection is neither recorded nor sent to the listener.
        val clickAction = viewModel.filterContainer?.actionButton?.clickAction
        if (clickAction != null) {
            val activity = activity
            if (activity != null) {
                val aliveActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null
                if (aliveActivity != null) {
                    ActivityUtils2.handleActionItemData(commonsTag, clickAction, aliveActivity, aliveActivity.applicationContext, null)
                }
            }
        } else {
            val currentAdapter = adapter
            if (currentAdapter != null) {
                // Records the current selection in the view model, then hands it to the host
                // listener, which may be null.
                viewModel.updateAppliedFilters(viewModel.collectSelectedItems(currentAdapter.getItems()))
                viewModel.submitFilters(getListener())
            }
        }
        viewModel.filterContainer?.actionButton
        // Apply dismisses the sheet whichever branch ran.
        dismiss()
    }

    private fun setClearButtonEnabled(enabled: Boolean) {
        clearAllButton?.isEnabled = enabled
    }

    /** First is the adapter position, second the position inside a horizontal list, -1 when absent. */
    private fun notifyItemUpdate(pair: Pair<Int, Int>) {
        val position = pair.first
        val childPosition = pair.second
        // With both positions known, a payload rebinds just that child of the horizontal row; with
        // only the row known, the whole row rebinds; with position -1 nothing changes. Example:
        // (4, 2) updates pill 2 in row 4.
        if (position != -1 && childPosition != -1) {
            adapter?.notifyItemChanged(position, HorizontalListVR.HorizontalVRPayload.UpdatePayload(childPosition))
        } else if (position != -1) {
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Syncs each pill's isDisabled with disabledIds in rows whose first child is a pill, notifying
     * only the pills whose flag changed.
     */
    private fun updateDisabledPills(disabledIds: List<String>) {
        val items = adapter?.getItems() ?: return
        items.forEachIndexed { index, item ->
            if (item != null && item is NestedListData &&
                item.items?.getSafely(0) is PillRenderer.PillData
            ) {
                val rvData = adapter?.getItem(index) as? NestedListData
                val pills = rvData?.items
                // Example: disabledIds ["veg"] with pills veg (enabled) and egg (disabled)
                // disables veg and enables egg, sending updates for children 0 and 1 of that row.
                pills?.forEachIndexed { pillIndex, _ ->
                    val pillData = pills.getSafely(pillIndex) as? PillRenderer.PillData
                    val filterItem = pillData?.filterItem as? FilterObject.FilterItem
                    // A pill without a filter item or id counts as not disabled and is re-enabled
                    // if needed.
                    if (filterItem?.id != null && disabledIds.contains(filterItem.id)) {
                        val pill = pills.getSafely(pillIndex) as? PillRenderer.PillData
                        // Only a pill whose flag actually flips is notified, so unchanged pills
                        // are not rebound.
                        if (pill != null && pill.isDisabled == false) {
                            (pills.getSafely(pillIndex) as? PillRenderer.PillData)?.isDisabled = true
                            adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.UpdatePayload(pillIndex))
                        }
                    } else {
                        val pill = pills.getSafely(pillIndex) as? PillRenderer.PillData
                        if (pill != null && pill.isDisabled == true) {
                            (pills.getSafely(pillIndex) as? PillRenderer.PillData)?.isDisabled = false
                            adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.UpdatePayload(pillIndex))
                        }
                    }
                }
            }
        }
    }

    /** The host that opened the sheet hears the filters it applies. */
    fun getListener(): FiltersBottomSheetListener? {
        // A parent fragment takes precedence over the activity; if the parent fragment exists but
        // does not implement the listener, the result is null even when the activity would.
        return (parentFragment ?: activity) as? FiltersBottomSheetListener
    }

    override fun dismiss() {
        // The job is cancelled after super.dismiss; nulling the field lets a later lookup start
        // fresh.
        super.dismiss()
        val runningJob = disabledFiltersJob
        if (runningJob != null && runningJob.isActive) {
            disabledFiltersJob?.cancel()
        }
        disabledFiltersJob = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read first because isDarkMode picks the style below.
        initModels()
        if (isDarkMode) {
            setStyle(0, R.style.FiltersBottomSheetDarkTheme)
        } else {
            setStyle(0, R.style.FiltersBottomSheetTheme)
        }
        // The activity's tag wins over the KeyCommonsTag argument; with neither, onCreate throws
        // and the sheet cannot be created.
        commonsTag = (activity as? BaseAppCompactActivity)?.commonsTag
            ?: arguments?.getString("KeyCommonsTag")
            ?: throw Exception("tag not registered")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a themed wrapper of the activity, then bindViews wires the views and the
        // adapter before the view is returned.
        val view = View.inflate(
            ThemeUtils.getThemedContext(activity, R.style.FiltersBottomSheet_Material),
            R.layout.filters_bottomsheet_rv_layout,
            container
        )
        bindViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets a default title, kept only if setData finds no container.
        ViewUtils2.setTextData(titleView, TextData(ResourceUtils.getString(R.string.filters)))
        setData()
        setupObservers()
        val filterItems = viewModel.collectFilterItems(adapter?.getItems())
        // Runs the first disabled-pill lookup for the freshly filled list, without a completion
        // callback.
        handleFutureDisabledFilters(filterItems, viewModel.collectSelectedItems(adapter?.getItems()))
        // Clear all starts disabled until a pill change passes handleFilterClick's action check.
        setClearButtonEnabled(false)
    }
}
