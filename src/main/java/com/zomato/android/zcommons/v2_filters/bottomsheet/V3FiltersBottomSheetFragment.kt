/*
 * Runs a filters bottom sheet whose side panel of sections stays in step with the main filter list
 * inherited from V2FiltersBottomSheetFragment. Tapping a side panel row marks it selected, passes
 * its id to V3FiltersViewModel and scrolls both lists to that section, while isAutoScrolling stops
 * scroll tracking until the programmatic scroll settles. The other way round, a scroll listener on
 * the main list works out the last section header reached and highlights the matching side panel
 * row. The view model feeds the side panel rows and initial scroll through two LiveData streams,
 * and the secondary button may open a GenericFormBottomSheet whose actions return through
 * onActionItemClick.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.AnimRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.StyleRes
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.android.zcommons.utils.ScrollUtils
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.android.zcommons.v2_filters.decorations.SectionSpacingDecoration
import com.zomato.android.zcommons.v2_filters.helper.FilterLayoutHelper
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.android.zcommons.v2_filters.view.V3FiltersSidePanelView
import com.zomato.android.zcommons.v2_filters.view.V3FiltersSidePanelVR
import com.zomato.android.zcommons.v2_filters.viewmodel.ViewModelFactory
import com.zomato.android.zcommons.v2_filters.viewmodel.V3FiltersViewModel
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationWrapper
import kotlin.math.abs

class V3FiltersBottomSheetFragment : V2FiltersBottomSheetFragment(), GenericFormBottomSheet.ActionListener {

    /**
     * Registered on the main list only by attachScrollListener, so scroll tracking starts only
     * after a delayed check has been scheduled; each scroll event tries to re-sync the side panel
     * highlight.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateCurrentSection()
        }
    }

    /**
     * Set to true once the listener is attached; while false, a drag on the touch overlay
     * schedules the attach, and no haptic feedback is given on highlight changes.
     */
    private var isListening: Boolean = false

    /**
     * The 300 ms delay lets a programmatic scroll already in flight start before listening
     * resumes.
     */
    private fun scheduleScrollCheck() {
        scrollHandler.postDelayed({
            attachScrollListener()
        }, 300)
    }

    private fun attachScrollListener() {
        // Removing before adding keeps the same listener from being registered twice when several
        // checks fire.
        getRecyclerView()?.removeOnScrollListener(scrollListener)
        getRecyclerView()?.addOnScrollListener(scrollListener)
        isListening = true
        // Attaching means tracking is wanted again, so any leftover auto-scroll suppression is
        // cleared here.
        isAutoScrolling = false
    }

    override fun getPeekHeight(): Int =
        ListUtils2.getPercentage(ViewUtils.getScreenHeight(), 85)

    companion object {}

    /**
     * Side panel list of sections, separate from the main filter list returned by
     * getRecyclerView().
     */
    private var recyclerView2: ZTouchInterceptRecyclerView? = null
    private var stickyView: View? = null
    private var primaryButton2: ZButton? = null
    private var adapter2: AdapterViewTypes? = null
    private var touchOverlay: View? = null

    /**
     * Posts the delayed selection and attach steps; emptied in onDestroyView so nothing runs on a
     * destroyed view.
     */
    private val scrollHandler =
        Handler(Looper.getMainLooper())

    private val sectionOffsets = mutableMapOf<String?, Float>()

    /**
     * True while a scroll started by a side panel selection is running, so updateCurrentSection
     * ignores the scroll events it causes.
     */
    private var isAutoScrolling = false
    /**
     * Holds only the pending reset of isAutoScrolling; it is cleared before each new programmatic
     * scroll so an older reset cannot end suppression early.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    private fun observeViewModel() {
        (viewModel as? V3FiltersViewModel)
            ?.sidePanelListLiveData
            ?.observe(viewLifecycleOwner) { list: List<RecyclerItemData> ->
                updateSidePanelList(list)
            }

        (viewModel as? V3FiltersViewModel)
            ?.scrollToSectionLiveData
            ?.observe(viewLifecycleOwner) { sectionId: String? ->
                scrollToSection(sectionId)
                // A null id means the list should start at the top, so scroll tracking is
                // scheduled at once, besides the delayed scheduling after the selection.
                if (sectionId == null)
                    scheduleScrollCheck()
            }
    }

    private fun detachScrollListener() {
        getRecyclerView()?.removeOnScrollListener(scrollListener)
    }

    /**
     * Kept between calls, so a scroll where no visible header qualifies still reports the last
     * known section.
     */
    private var currentSectionId: String? = null

    private fun findVisibleSectionId(recyclerView: RecyclerView): String? {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val adapter = recyclerView.adapter as? AdapterViewTypes ?: return null

        // An empty list or a list with no visible rows has no section to report.
        if (adapter.itemCount == 0) return null
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val scrollOffset = recyclerView.computeVerticalScrollOffset()
        val scrollRange = recyclerView.computeVerticalScrollRange()
        val scrollExtent = recyclerView.computeVerticalScrollExtent()

        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return null
        }

        // Scroll percent from 0 to 100
        val scrollPercent = abs(
            scrollOffset.toFloat() / (if (scrollRange != scrollExtent) scrollRange - scrollExtent else -1) * 100
        )

        // Later qualifying headers overwrite earlier ones, so the result is the lowest visible
        // header already passed. Example: offset 500, range 3000, extent 1000 gives scrollPercent
        // 25; a header 200 px below the viewport top has top 700 and sectionPercent 700 / 3000 ≈
        // 0.233, and 23.3 ≤ 25 so it becomes current.
        for (i in firstVisible..lastVisible) {
            val view = layoutManager.findViewByPosition(i) ?: continue
            val item = adapter.getItemAt(i)
            if (item is ZFilterContainerWrapperData) {
                val top = view.top + scrollOffset
                val sectionPercent = top.toFloat() / scrollRange

                sectionOffsets[item.sectionId] = sectionPercent

                // At offset zero the first visible header wins at once, so the top section is
                // chosen even if its header is not flush with the top.
                if (scrollOffset == 0 || scrollPercent >= sectionPercent * 100f) {
                    currentSectionId = item.sectionId
                    if(scrollOffset == 0) {
                        return currentSectionId
                    }
                }
            }
        }
        return currentSectionId
    }

    /**
     * The sheet instance is built before the guards, and nothing is committed if the fragment is
     * detached or its activity is finishing or destroyed.
     */
    private fun showGenericFormSheet(data: GenericFormBottomSheetData) {
        val genericFormBottomSheet = GenericFormBottomSheet.newInstance(data, commonsTag)

        val fragment = this.takeIf { isAdded } ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val existing = fragment.childFragmentManager.findFragmentByTag("GenericFormBottomSheet")
        // A sheet already added under the same tag is not added again unless the data asks to
        // force it open.
        if (existing == null || !existing.isAdded || data.shouldForceOpen == true) {
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(AnimRes.sheetEnter, AnimRes.sheetExit)
                .add(genericFormBottomSheet, "GenericFormBottomSheet")
                .commit()
        }
    }

    /**
     * Returns true only when a scroll was posted; false when the list has no completely visible
     * rows or the index is already fully on screen, in which case no isAutoScrolling reset is
     * scheduled.
     */
    private fun scrollIfNotVisible(targetRV: RecyclerView?, index: Int, smooth: Boolean = true): Boolean {
        val firstVisible = (targetRV?.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION

        if (firstVisible == RecyclerView.NO_POSITION) {
            return false
        }

        val lastVisible = (targetRV?.layoutManager as? LinearLayoutManager)
            ?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (lastVisible == RecyclerView.NO_POSITION) {
            return false
        }
        if (firstVisible <= index && index <= lastVisible) {
            return false
        }

        targetRV?.let { rv ->
            ViewUtils.runAfterLayout(rv) {
                // The non-smooth branch places the target row 200 px below the top of the list.
                if (smooth) {
                    ScrollUtils.smoothScrollToPosition(rv, index, 150, 200)
                } else {
                    (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 200)
                }

                // The 700 ms reset assumes the scroll has settled by then; it replaces any pending
                // reset.
                delayHandler.removeCallbacksAndMessages(null)
                delayHandler.postDelayed({
                    isAutoScrolling = false
                }, 700)
            }
        }

        return true
    }

    /**
     * A null id targets the first adapter item; an unknown id gives index -1 and nothing happens.
     */
    private fun scrollToSection(sectionId: String?) {
        val adapter = this.adapter2
        val targetItem = if (sectionId == null) {
            adapter?.getItemAt(0)
        } else {
            adapter?.getItems()?.firstOrNull { (it as? Identifiable)?.id == sectionId }
        }

        val index =
            if (sectionId == null) 0 else this.adapter2?.getItems()?.indexOf(targetItem)
        if (index != null && index != -1) {
            scrollHandler.postDelayed({
                // Selection runs without smooth scrolling, 300 ms later, so the lists have time to
                // lay out.
                selectSidePanelItemDelayed(targetItem)
            }, 300)
        }
    }

    private fun selectSidePanelItemDelayed(item: Any?) {
        // Items that are not V3FiltersSidePanelData are ignored by selectSidePanelData, but scroll
        // tracking is still scheduled afterwards.
        selectSidePanelData(item as? V3FiltersSidePanelData, false)
        scrollHandler.postDelayed({
            scheduleScrollCheck()
        }, 700)
    }

    private fun selectSidePanelData(data: V3FiltersSidePanelData?, smooth: Boolean = true) {
        val sectionId = data?.id ?: return

        // Set before any scroll starts so the scroll listener cannot override the tapped
        // selection.
        isAutoScrolling =
            true
        delayHandler.removeCallbacksAndMessages(null)

        val index = this.adapter2?.getItems()?.indexOf(data)
        if (index != null && index != -1) {
            (viewModel as? V3FiltersViewModel)?.setSelectedSectionId(sectionId)
            scrollToFilterItem(sectionId, index, smooth)
            updateSelectedSection(sectionId)
        }
    }

    /**
     * The main list is searched by the same section id in the base adapter, and the side panel is
     * scrolled to mainRVIndex; testFlag chooses smooth or instant scrolling.
     */
    private fun scrollToFilterItem(sectionId: String, mainRVIndex: Int, testFlag: Boolean) {
        val filterItem = adapter?.getItems()?.find { (it as? Identifiable)?.id == sectionId }
        val filterIndex = adapter?.getItems()?.indexOf(filterItem)

        if (filterIndex != null && filterIndex != -1) {
            getRecyclerView()?.let {
                ViewUtils.runAfterLayout(it) {
                    delayHandler.removeCallbacksAndMessages(null)

                    // When the main list needs no scroll, no delayed reset will come, so
                    // suppression ends at once.
                    if (!scrollIfNotVisible(getRecyclerView(), filterIndex, testFlag)) {
                        isAutoScrolling = false
                    }
                    scrollIfNotVisible(recyclerView2, mainRVIndex, testFlag)
                }
            }
        }
    }

    private fun updateSidePanelList(list: List<RecyclerItemData>) {
        // The selected row is looked up by id before the new list replaces it, so the highlight
        // survives an update from the view model.
        val prevSelectedId =
            (adapter2?.getItems()?.firstOrNull { it is V3FiltersSidePanelData && it.isSelected == true } as? V3FiltersSidePanelData)?.id

        if (prevSelectedId != null) {
            (list.firstOrNull {
                (it as? Identifiable)?.id == prevSelectedId
            } as? V3FiltersSidePanelData)?.isSelected = true
        }

        adapter2?.setItems(list)
    }

    private fun setupButtons() {
        primaryButton2?.apply {
            ViewUtils.bindButton(this, getInitModel()?.topRightActionButton) {
                viewModel?.onApplyClicked()
            }
        }

        getSecondaryButton()?.apply {
            ViewUtils.bindButton(this, getInitModel()?.secondaryActionButton) {
                // With no unapplied changes, closing needs no confirmation.
                if (viewModel?.hasUnappliedChanges() != true) {
                    dismissFragment()
                    return@bindButton
                }

                val actionData = getInitModel()?.secondaryActionButton?.clickAction ?: run {
                    dismissFragment()
                    return@bindButton
                }

                // A form payload is shown as a cancelable sheet with a height override of 0.8;
                // other actions go to the view model with true as their second argument.
                if (actionData.payload is GenericFormBottomSheetData) {
                    (actionData.payload as? GenericFormBottomSheetData)?.let {
                        it.cancelable = true
                        it.heightOverride = 0.8f
                        showGenericFormSheet(it)
                    }
                } else {
                    viewModel?.onActionItemClicked(actionData, true)
                }
            }
        }
    }

    private fun notifyViewReady() {
        (viewModel as? V3FiltersViewModel)?.onViewReady()
    }

    /**
     * The side panel adapter has a single renderer, for V3FiltersSidePanelData rows, whose taps
     * scroll smoothly.
     */
    private fun setupViews() {
        (getRecyclerView() as? ZTouchInterceptRecyclerView)
            ?.flingVelocityMultiplier = 0.7f
        adapter2 = AdapterViewTypes(
            listOf(
                V3FiltersSidePanelVR(object :
                    V3FiltersSidePanelView.Listener {
                    override fun onItemClicked(view: View, item: V3FiltersSidePanelData) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                        selectSidePanelData(item)
                    }
                })
            )
        ).apply {
            setHasDivider(true)
        }

        recyclerView2?.apply {
            layoutParams?.apply {
                width =
                    FilterLayoutHelper.getSidePanelWidth()
            }
            // Assigning the params back makes the view apply the new width.
            layoutParams = layoutParams
        }

        recyclerView2?.let { targetRecyclerView ->
            targetRecyclerView.addItemDecoration(
                DecorationWrapper(
                    SectionSpacingDecoration(
                        adapter = adapter2
                    )
                )
            )
            targetRecyclerView.adapter = adapter2
            targetRecyclerView.layoutManager = LinearLayoutManager(context)
            targetRecyclerView.setBackgroundColor(ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        }

        setupTouchListener()
    }

    private fun setupTouchListener() {
        touchOverlay?.setOnTouchListener { view, event ->
            when (event.action) {
                // The parent is kept from intercepting the gesture; returning false leaves the
                // event unconsumed.
                MotionEvent.ACTION_DOWN -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    // A drag is taken as user scrolling, so scroll tracking is scheduled if it is
                    // not yet on.
                    if (!isListening) {
                        scheduleScrollCheck()
                    }
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    false
                }

                // Interception is allowed again once the finger lifts, and the event is consumed.
                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }

                else -> true
            }
        }
    }

    /**
     * Exactly the rows whose id matches are marked selected, then every row is rebound.
     */
    private fun updateSelectedSection(selectedSectionId: String) {
        adapter2?.getItems()?.forEach {
            if (it is V3FiltersSidePanelData)
                it.isSelected = (it as? Identifiable)?.id == selectedSectionId
        }

        adapter2?.let {
            it.notifyItemRangeChanged(0, it.itemCount)
        }
    }

    private fun updateCurrentSection() {
        // Scroll events caused by a side panel selection must not move the highlight back.
        if (isAutoScrolling)
            return

        getRecyclerView()?.let { highlightSelectedItem(findVisibleSectionId(it)) }
    }

    private fun highlightSelectedItem(selectedId: String?) {
        // A null id leaves the current highlight unchanged.
        if (selectedId == null)
            return

        adapter2?.getItems()?.forEachIndexed { index, item ->
            val selectable = item as? SelectableData
            // Any other row still marked selected is cleared and rebound.
            if (selectable != null && selectable.isSelected == true && (item as? Identifiable)?.id != selectedId) {
                selectable.isSelected = false
                adapter2?.notifyItemChanged(index)
            } else if ((item as? Identifiable)?.id == selectedId) {
                // Haptic feedback fires only when the row changes to selected and the listener is
                // on, so repeated scroll events on the same section stay silent.
                if (selectable?.isSelected != true && isListening) {
                    recyclerView2?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                selectable?.isSelected = true
                adapter2?.notifyItemChanged(index)
                // Keeps the highlighted row fully visible in the side panel and reports the
                // section to the view model.
                scrollIfNotVisible(recyclerView2, index)
                (viewModel as? V3FiltersViewModel)?.setSelectedSectionId(selectedId)
            }
        }
    }

    /**
     * Receives actions from the GenericFormBottomSheet: apply reuses the primary button's click
     * handler, discard closes the sheet, and anything else non-null goes to the view model with
     * false.
     */
    override fun onActionItemClick(data: ActionItemData?) {
        val actionType = data?.actionType
        if (actionType == "apply_changes_v2_filters") {
            getPrimaryButton()?.callOnClick()
        } else if (actionType == "discard_changes_v2_filters") {
            dismissFragment()
        } else if (data != null) {
            viewModel?.onActionItemClicked(data, false)
        }
    }

    override fun applyViewState(viewState: FiltersViewState) {
        super.applyViewState(viewState)
        // The secondary button is enabled again after the base state is applied, while the
        // top-right button follows the view state.
        getSecondaryButton()?.setEnabled(true)
        primaryButton2?.isEnabled = viewState.isTopRightButtonEnabled
    }

    override fun initializeViewModel() {
        // Without an init model no view model is created.
        val initModel = getInitModel() ?: return
        viewModel = ViewModelFactory.create(
            this,
            initModel,
            createInteractionSource(),
            getFilterUtils(),
            V2FiltersRepositoryImpl()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = View.inflate(
            ThemeUtils.getThemedContext(activity, StyleRes.appTheme),
            LayoutRes.fragmentV3FiltersBottomSheet,
            container
        )
        // Rounded corners and the height adjustment are applied before the view is returned.
        ViewUtils.setCornerRadius(view, ResourceUtils.getDimension(DimenRes.sheetCornerRadius))
        scheduleHeightAdjustment(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener and both handlers are cleared so no delayed scroll or selection touches the
        // destroyed views.
        detachScrollListener()
        scrollHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up before setupViews and setupButtons, which depend on them.
        recyclerView2 = view.findViewById(IdRes.sidePanelRecyclerView)
        stickyView = view.findViewById(IdRes.stickyView)
        primaryButton2 = view.findViewById(IdRes.topRightButton)
        touchOverlay = view.findViewById(IdRes.touchOverlay)

        setupViews()
        setupButtons()
        // Observers are attached after the adapters exist, since their callbacks use adapter2, and
        // before onViewReady, so what it triggers is observed.
        observeViewModel()
        notifyViewReady()
    }

    /**
     * The "show more" screen opens as the V3 variant.
     */
    override fun createShowMoreFragment(initModel: ShowMoreV2FiltersInitModel): ShowMoreV2FiltersFragment =
        ShowMoreV3FiltersFragment.newInstance(initModel)

}
