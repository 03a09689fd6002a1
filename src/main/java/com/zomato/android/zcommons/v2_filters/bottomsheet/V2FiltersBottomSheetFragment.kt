/*
 * Shows a bottom-sheet dialog whose RecyclerView lists filter sections and keeps that list in step
 * with a FiltersViewModel through LiveData observers. onCreate reads the init model and tag.
 * onCreateView inflates the sheet and schedules its peek height. onViewCreated binds the views,
 * creates the view model, builds the adapter, wires clicks, observes the view model and only then
 * calls loadFilters. Section diffs from the view model are applied per section: the range is
 * replaced when the item count changes, otherwise items are patched in place with payloads, and
 * sections that vanished are removed. A "show more" child fragment shares the same view model and
 * is tracked by tag; back press and the clear icon pop it and restore the main header.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.InteractionSource
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ItemUpdate
import com.zomato.android.zcommons.utils.ItemsUtils
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.SectionUpdateType
import com.zomato.android.zcommons.v2_filters.data.SectionsState
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.decorations.DefaultDecoration
import com.zomato.android.zcommons.v2_filters.decorations.FilterDecoration
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.android.zcommons.v2_filters.view.ZFilterContainerWrapperVR
import com.zomato.android.zcommons.v2_filters.viewmodel.BaseTabSectionData
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModel
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModelFactory
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewState
import com.zomato.commons.events.EventEntry
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.BackPressOverride
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemPayload
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterUpdateUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterPayload
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundHelper
import com.zomato.ui.lib.utils.ViewUtils2Dialog
import com.zomato.ui.lib.utils.ViewUtils2Snippets
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer

/**
 * Open so subclasses can override the view model, view-state rendering, peek height and show-more
 * fragment through the open members. BackPressOverride routes back presses to handleBackPress,
 * which either closes the sub screen or dismisses the sheet.
 */
open class V2FiltersBottomSheetFragment :
    BaseBottomSheetProviderFragment(),
    BackPressOverride {
    /**
     * Created in setupRecyclerView and null before that, so every use is null-safe. The diff
     * helpers mutate the list from getItems and then send the matching notify calls themselves.
     */
    internal var adapter: AdapterViewTypes? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var recyclerView: RecyclerView? = null
    private var headerIcon: ZIconFontTextView? = null
    private var topContainer: FrameLayout? = null
    private var contentLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var primaryButton: ZButton? = null
    private var secondaryButton: ZButton? = null
    private var progressBar: ProgressBar? = null
    private var dividerTop: View? = null
    private var dividerBottom: View? = null
    private var titleView: StaticTextView? = null
    private var clearIcon: ZIconFontTextView? = null
    private var containerLayout: ConstraintLayout? = null
    private var showMoreContainer: FrameLayout? = null
    private var overlayView: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Assigned only by initializeViewModel, and only when initModel is present. createSnippets
     * dereferences it with !!, so it must be set before setupRecyclerView runs.
     */
    open var viewModel: FiltersViewModel? = null
    /**
     * Guards the delayed recycler-height update so it is scheduled once, on the first submitItems,
     * rather than on every list refresh.
     */
    private var isRetryListenerAttached = false
    /**
     * Read from the bundle in onCreate. If it is null, onViewCreated dismisses the sheet before
     * any view is bound.
     */
    private var initModel: V2FiltersBottomSheetInitModel? = null
    /**
     * The host that opened the sheet, found in onCreate and handed to the view model factory.
     */
    private var filterUtils: FilterChangeListener? = null
    /**
     * Overwritten in onCreate and used as the tag name for the interaction source. It must be set
     * before createInteractionSource is called.
     */
    open var commonsTag: String = ""

    /**
     * Reports the first visible position only when scrolling settles, so the view model gets one
     * value per gesture instead of one per frame. The cast requires the layout manager from
     * createLayoutManager to be a LinearLayoutManager.
     */
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    // When the list is empty this is RecyclerView.NO_POSITION (-1), which is
                    // passed on unchanged.
                    val position = layoutManager.findFirstVisibleItemPosition()
                    viewModel?.onFirstVisiblePositionChanged(position)
                }
            }
        }

    /**
     * A tap on the coordinator layout dismisses, the primary button applies and dismisses, the
     * secondary button resets without closing, and the clear icon closes the show-more screen.
     */
    private fun bindClickListeners() {
        coordinatorLayout?.setOnClickListener { handleCloseClick() }
        primaryButton?.setOnClickListener { handleApplyClick() }
        secondaryButton?.setOnClickListener { handleResetClick() }
        clearIcon?.setOnClickListener { handleClearClick() }
    }

    private fun handleCloseClick() {
        dismissFragment()
    }

    /**
     * The view model is told first, while the fragment is still attached, and the sheet is
     * dismissed afterwards.
     */
    private fun handleApplyClick() {
        viewModel?.onApplyClicked()
        dismissFragment()
    }

    private fun isChildFragmentAdded(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag) != null

    /**
     * Does not dismiss; the reset state comes back through the view model's LiveData.
     */
    private fun handleResetClick() {
        viewModel?.onClearAllClicked()
    }

    /**
     * Mirrors the show-more branch of handleBackPress. Here the pop is guarded by any child
     * fragment existing, not by the show-more tag.
     */
    private fun handleClearClick() {
        if (childFragmentManager.fragments.size > 0) {
            childFragmentManager.popBackStack()
        }
        resetHeader()
        viewModel?.onShowMoreClosed()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none outlive the view. Handlers touch the
     * adapter and views, so this must run after setupRecyclerView and before loadFilters.
     */
    private fun observeViewModel() {
        viewModel?.getHeaderLD()?.observe(viewLifecycleOwner) { header ->
            handleHeaderUpdate(header)
        }

        viewModel?.getItemsLD()?.observe(viewLifecycleOwner) { sectionList ->
            handleSectionList(sectionList)
        }

        viewModel?.getFilterUpdateLD()?.observe(viewLifecycleOwner) { update ->
            handleUpdateEvent(update)
        }

        viewModel?.getTabSectionLD()?.observe(viewLifecycleOwner) { tabSection ->
            handleTabSectionSelected(tabSection)
        }

        viewModel?.getResetTabLD()?.observe(viewLifecycleOwner) { tabSection ->
            handleTabSectionReset(tabSection)
        }

        viewModel?.getShowToastLD()?.observe(viewLifecycleOwner) {
            handleToast(it)
        }

        viewModel?.getViewStateLD()?.observe(viewLifecycleOwner) {
            handleStateChange(it)
        }

        viewModel?.getObjectLD()?.observe(viewLifecycleOwner) {
            handleObjectUpdate(it)
        }

        viewModel?.getSectionsDiffLD()?.observe(viewLifecycleOwner) { state ->
            handleSectionsDiff(state)
        }

        viewModel
            ?.getPillUpdateLD()
            ?.observe(viewLifecycleOwner) { item ->
                handlePillUpdate(item)
            }

        viewModel
            ?.getShowMoreLD()
            ?.observe(viewLifecycleOwner) { model ->
                handleShowMoreInit(model)
            }

        viewModel?.getOverlayLD()?.observe(viewLifecycleOwner) { overlayData ->
            handleOverlay(overlayData)
        }

        viewModel?.getScrollPositionLD()?.observe(viewLifecycleOwner) { position ->
            scrollToPosition(position)
        }
    }

    /**
     * Only sectionHeader == true switches to the back-icon style; false or null leave the current
     * style alone. The title is set even when header is null, with a null title.
     */
    private fun handleHeaderUpdate(header: Header?) {
        header?.let {
            if (it.sectionHeader == true) {
                updateHeaderStyle(true)
            }
        }

        val sectionTextData =
            ZTextData.create(15, header?.title, textColorRes = R.color.filters_title_color)

        StaticIconUtils.setTextData(titleView, sectionTextData)
    }

    /**
     * Pill updates take the same path as generic object updates.
     */
    private fun handlePillUpdate(item: Any?) {
        handleObjectUpdate(item)
    }

    private fun handleShowMoreInit(model: ShowMoreV2FiltersInitModel?) {
        showMoreFragment(model)
    }

    /**
     * Uses INVISIBLE, so the list keeps its size behind the overlay. It becomes visible again only
     * through setupRecyclerView or submitItems.
     */
    private fun handleOverlay(overlayData: NitroOverlayData?) {
        setRecyclerVisibility(false)

        // Pop the sub screen if open
        val showMoreFragment = childFragmentManager.findFragmentByTag(SHOW_MORE_FRAGMENT_TAG)
        // The is-check also covers a missing fragment. The sub screen is told not to notify on
        // dismiss before it is popped.
        if (showMoreFragment is ShowMoreV2FiltersFragment) {
            showMoreFragment.setShouldNotifyOnDismiss(false)
            childFragmentManager.popBackStack()
        }

        overlayView?.setItem(overlayData)

        // Overlay background
        overlayView?.setBackgroundColor(
            ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
        )
    }

    /**
     * A whole new section list replaces all adapter items, unlike the per-section diff path.
     */
    private fun handleSectionList(sectionList: List<RecyclerItemData>) {
        submitItems(sectionList)
    }

    /**
     * Order matters: the adapter is created first because both decorations and the background
     * helper read items from it. The adapter is attached before the animation and scroll listener
     * are set, and the background color is applied last.
     */
    private fun setupRecyclerView() {
        adapter = AdapterViewTypes(createSnippets())

        recyclerView?.layoutManager = createLayoutManager()

        // Decorations
        val decorationConfig =
            if (initModel?.shouldIgnoreDecoration == true) {
                // With shouldIgnoreDecoration, padding is dropped, FilterDecoration is used and no
                // background helper is added. Otherwise DefaultDecoration is paired with
                // SnippetBackgroundHelper.
                recyclerView?.setPadding(0, 0, 0, 0)
                FilterDecoration(adapter = adapter)
            } else {
                DefaultDecoration(adapter = adapter)
            }

        recyclerView?.addItemDecoration(DecorationWrapper(decorationConfig))

        // Background decoration
        if (initModel?.shouldIgnoreDecoration != true) {
            val snippetBackgroundHelper =
                SnippetBackgroundHelper(
                    object : SnippetBackgroundHelper.BackgroundProvider {
                        // Returns null when the item is not BackgroundColorable, has no bgColor,
                        // or the fragment has lost its context.
                        override fun getBackgroundColor(position: Int): Int? {
                            val item = getAdapter()?.getItem(position)
                            if (item is BackgroundColorable) {
                                return item.bgColor?.let {
                                    context?.let { ctx -> ViewUtils2.getColor(ctx, it) }
                                }
                            }
                            return null
                        }

                        // getItemSafely guards positions outside the list. Items that are not
                        // RvInteractiveItem get no radius.
                        override fun getTopCornerRadius(position: Int): Float? =
                            (ListUtils2.getItemSafely(getAdapter()?.getItems(), position) as? RvInteractiveItem)
                                ?.topRadius

                        override fun getBottomCornerRadius(position: Int): Float? =
                            (ListUtils2.getItemSafely(getAdapter()?.getItems(), position) as? RvInteractiveItem)
                                ?.bottomRadius

                        override fun getBackgroundMarginLookup(): SnippetBackgroundHelper.MarginLookup = SnippetBackgroundHelper.MarginLookup()
                    },
                )

            recyclerView?.addItemDecoration(snippetBackgroundHelper)
        }

        recyclerView?.adapter = adapter

        setRecyclerVisibility(true)

        // Animation
        recyclerView?.let {
            // The duration from the resource is overridden to 450 ms.
            val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.filters_layout_animation)
            controller.animation.duration = 450L
            it.layoutAnimation = controller
        }

        // Scroll tracking
        recyclerView?.removeOnScrollListener(scrollListener)
        // The listener is removed first so a repeated setup cannot register the same listener
        // twice.
        recyclerView?.addOnScrollListener(scrollListener)

        // Background color
        applyBackgroundColor(initModel?.bgColor)
    }

    /**
     * The update is applied only when the RecyclerView is not computing a layout. An update that
     * arrives during layout is not applied or queued here.
     */
    private fun handleUpdateEvent(update: ItemUpdate) {
        adapter?.let { targetAdapter ->
            if (recyclerView?.isComputingLayout == false) {
                update.applyTo(targetAdapter)
            }
        }
    }

    // Sections diff update
    private fun handleSectionsDiff(state: SectionsState?) {
        // currentItems and previousItems map a section id to its items. An ON_BACK_PRESS diff
        // restores sections via restoreOnBackPress; any other type is treated as a selection
        // click.
        if (state?.type == SectionUpdateType.ON_BACK_PRESS.value) {
            restoreOnBackPress(state?.currentItems)
        } else {
            // Handle selection clicks
            val updatedListOfSectionsFromClick = mutableListOf<String>()
            state?.currentItems?.forEach { (sectionId, newSectionBaseItems) ->

                if (newSectionBaseItems.size != (state.previousItems?.get(sectionId)?.size ?: 0)) {
                    replaceSectionItems(state, sectionId)
                } else {
                    updateSectionItemsFromSections(state, sectionId)
                }
                // A null section id is recorded as "".
                updatedListOfSectionsFromClick.add(sectionId ?: "")
            }
            state?.previousItems?.keys?.forEach { key ->
                if (!updatedListOfSectionsFromClick.contains(key)) removeSectionItems(state, key)
            }
        }
    }

    private fun handleStateChange(it: FiltersViewState) {
        applyViewState(it)
    }

    /**
     * Button enabling follows the state directly. The apply text is changed only when non-null, so
     * earlier text is kept. The title comes from showMoreHeader while the show-more fragment is in
     * the child manager, otherwise from header. updateTitle ignores empty titles, and the progress
     * bar is GONE rather than INVISIBLE when not loading.
     */
    open fun applyViewState(state: FiltersViewState) {
        // Clear button state
        secondaryButton?.isEnabled = state.isClearEnabled

        // Apply button state
        primaryButton?.isEnabled = state.isApplyEnabled
        primaryButton?.isClickable = state.isApplyClickable

        state.applyButtonText?.let {
            primaryButton?.text = it
        }

        updateTitle(
            if (isChildFragmentAdded(
                    SHOW_MORE_FRAGMENT_TAG,
                )
            ) {
                state.showMoreHeader
            } else {
                state.header
            },
        )

        progressBar?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Dispatches each section by its first item's type: a single NestedListData goes to
     * updateHeaderItems, FilterItemData to updateBaseFilterItems and FilterDataType6 to
     * updateFilterType6Item. Other types and empty lists are skipped.
     */
    private fun restoreOnBackPress(newSectionBaseItems: Map<String?, List<RecyclerItemData>>?) {
        newSectionBaseItems?.forEach { (id, itemsToAdd) ->
            val item = itemsToAdd.getOrNull(0)

            adapter?.getItems()?.let { items ->
                if (itemsToAdd.size == 1 && item is NestedListData) {
                    updateHeaderItems(id, itemsToAdd, items)
                } else if (item is FilterItemData) {
                    updateBaseFilterItems(id, itemsToAdd, items)
                } else if (item is FilterDataType6) {
                    updateFilterType6Item(id, itemsToAdd, items)
                }
            }
        }
    }

    /**
     * Treats every position from the first to the last FilterItemData with this sectionId as the
     * section. The back-press section gets a full rebind of every item; other sections skip
     * rebinding items that were selected and enabled.
     */
    private fun updateBaseFilterItems(
        id: String?,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        var firstIndex = items.indexOfFirst { it is FilterItemData && it.sectionId == id }
        val lastIndex = items.indexOfLast { it is FilterItemData && it.sectionId == id }
        if (firstIndex != -1 && lastIndex != -1) {
            if (id == this.viewModel?.getBackPressSectionId()) {
                updateItemRange(firstIndex, lastIndex, itemsToAdd, items, true)
            } else {
                updateItemRange(firstIndex, lastIndex, itemsToAdd, items, false)
            }
        }
    }

    /**
     * Patches the pill container with this id only when the old and new pill counts are equal;
     * differing counts are left as they are. The clicked section keeps its pill objects and only
     * gets flag payloads, while other sections have their pills replaced.
     */
    private fun updateSectionItems(
        id: String?,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        var firstIndex =
            items.indexOfFirst { it is NestedListData && it.id == id }

        if (firstIndex != -1) {
            (items[firstIndex] as? NestedListData)?.items?.let { initialPill ->
                val finalPills = (itemsToAdd.getOrNull(0) as? NestedListData)?.items

                // A null finalPills size never equals a real size, so a missing new container also
                // skips the update.
                if (initialPill.size == finalPills?.size) {
                    if (id == viewModel?.getClickedSectionId()) {
                        updatePillItems(firstIndex, initialPill, finalPills)
                    } else {
                        updateItemsAnimated(
                            firstIndex,
                            initialPill,
                            finalPills,
                            false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies isSelected and isDisabled from each new pill onto the existing object. It then sends
     * an UpdatePayload, holding the pill index and a FilterItemPayload, to the container position,
     * so only that pill needs to rebind. New pills beyond the old count are ignored.
     */
    private fun updatePillItems(
        pillContainerIndex: Int,
        initialPill: List<RecyclerItemData>?,
        finalPills: List<RecyclerItemData>?,
    ) {
        initialPill?.forEachIndexed { pillIndex, pillData ->
            finalPills?.getOrNull(pillIndex)?.let {
                (pillData as? FilterItemData)?.isSelected = (it as? FilterItemData)?.isSelected
                (pillData as? FilterItemData)?.isDisabled = (it as? FilterItemData)?.isDisabled
                adapter?.notifyItemChanged(
                    pillContainerIndex,
                    HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                        pillIndex,
                        FilterItemPayload(
                            (it as? FilterItemData)?.id,
                            (it as? FilterItemData)?.isSelected,
                            (it as? FilterItemData)?.isDisabled,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * The back-press counterpart of updateSectionItems. Counts must match; the back-press section
     * notifies every pill, and other sections skip pills that were selected and enabled.
     */
    private fun updateHeaderItems(
        id: String?,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        var firstIndex =
            items.indexOfFirst { it is NestedListData && it.id == id }

        if (firstIndex != -1) {
            (items[firstIndex] as? NestedListData)?.items?.let { initialPill ->
                val finalPills = (itemsToAdd.getOrNull(0) as? NestedListData)?.items

                if (initialPill.size == finalPills?.size) {
                    if (id == viewModel?.getBackPressSectionId()) {
                        updateItemsAnimated(
                            firstIndex,
                            initialPill,
                            finalPills,
                            true,
                        )
                    } else {
                        updateItemsAnimated(
                            firstIndex,
                            initialPill,
                            finalPills,
                            false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces the first FilterDataType6 with this id by the first new item, with a full rebind.
     */
    private fun updateFilterType6Item(
        id: String?,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        val index = items.indexOfFirst { it is FilterDataType6 && it.id == id }
        if (index != -1) replaceItemAt(index, itemsToAdd, items)
    }

    /**
     * The clicked section is patched in place with flag payloads, with a full rebind only where a
     * title changed. Other sections are replaced, skipping the rebind of items that were selected
     * and enabled.
     */
    private fun updateFilterItemsSmart(
        id: String?,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        var firstIndex = items.indexOfFirst { it is FilterItemData && it.sectionId == id }
        val lastIndex = items.indexOfLast { it is FilterItemData && it.sectionId == id }

        if (firstIndex != -1 && lastIndex != -1) {
            if (id == viewModel?.getClickedSectionId()) {
                updateFilterItemsRange(firstIndex, lastIndex, itemsToAdd, items)
            } else {
                updateItemRange(firstIndex, lastIndex, itemsToAdd, items, false)
            }
        }
    }

    /**
     * The clicked section's pills are refreshed in place with a PillPayload; any other matching
     * container is replaced and fully rebound.
     */
    private fun updateFilterType6ItemWithRefresh(
        id: String?,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        val index = items.indexOfFirst { it is FilterDataType6 && it.id == id }
        if (index != -1) {
            if (id == viewModel?.getClickedSectionId()) {
                updatePillItemsInPlace(index, itemsToAdd, items)
            } else {
                replaceItemAt(index, itemsToAdd, items)
            }
        }
    }

    /**
     * Writes each new item into the container's own nested list at the same index and sends a
     * PositionDataPayload to the container position. Extra new items beyond the old count are
     * dropped.
     */
    private fun updateItemsAnimated(
        nestedListContainerIndex: Int,
        initialNestedItemsList: MutableList<RecyclerItemData>?,
        finalNestedItemsList: List<RecyclerItemData>?,
        isHorizontalList: Boolean?,
    ) {
        if (isHorizontalList == true) {
            initialNestedItemsList?.forEachIndexed { nestedItemIndex, nestedItemData ->
                finalNestedItemsList?.getOrNull(nestedItemIndex)?.let {
                    // The slot is replaced before notifying, so the payload and the stored data
                    // agree.
                    initialNestedItemsList[nestedItemIndex] = it
                    adapter?.notifyItemChanged(
                        nestedListContainerIndex,
                        HorizontalListVR.HorizontalVRPayload.PositionDataPayload(
                            nestedItemIndex,
                            it,
                        ),
                    )
                }
            }
        } else {
            initialNestedItemsList?.forEachIndexed { nestedItemIndex, nestedItemData ->
                finalNestedItemsList?.getOrNull(nestedItemIndex)?.let {
                    initialNestedItemsList[nestedItemIndex] = it
                    // nestedItemData is the old item, captured before the replacement. For
                    // example, a pill that was selected and enabled gets its data swapped
                    // silently, while an unselected or disabled pill is also notified.
                    if (!((nestedItemData as? FilterItemData)?.isSelected == true && (nestedItemData as? FilterItemData)?.isDisabled != true)) {
                        adapter?.notifyItemChanged(
                            nestedListContainerIndex,
                            HorizontalListVR.HorizontalVRPayload.PositionDataPayload(
                                nestedItemIndex,
                                it,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * A reset is forwarded with the tab id, its position and maxItems from the init model's filter
     * section whose id equals the tab id. maxItems is null when no section matches.
     */
    private fun handleTabSectionReset(tabSection: BaseTabSectionData?) {
        applyTabSectionData(tabSection)
    }

    private fun applyTabSectionData(tabSection: BaseTabSectionData?) {
        tabSection?.let { section ->
            viewModel?.onTabSectionReset(
                section.tabId,
                section.position,
                initModel
                    ?.filterSections
                    ?.firstOrNull {
                        it.id == section.tabId
                    }?.config
                    ?.maxItems,
            )
        }
    }

    private fun handleTabSectionSelected(tabSection: BaseTabSectionData?) {
        applyTabSelection(tabSection)
    }

    /**
     * Same lookup as the reset path, but calls onTabSectionSelected.
     */
    private fun applyTabSelection(tabSection: BaseTabSectionData?) {
        tabSection?.let { section ->
            viewModel?.onTabSectionSelected(
                section.tabId,
                section.position,
                initModel
                    ?.filterSections
                    ?.firstOrNull {
                        it.id == section.tabId
                    }?.config
                    ?.maxItems,
            )
        }
    }

    private fun handleToast(message: String) {
        showToast(message)
    }

    /**
     * index - start maps an adapter position onto the new list. With start 4, end 6 and two new
     * items, positions 4 and 5 are updated and 6 is left untouched.
     */
    private fun updateFilterItemsRange(
        start: Int,
        end: Int,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        for (index in start..end) {
            itemsToAdd.getOrNull(index - start)?.let {
                val newFilter = it as? FilterItemData
                val currentFilter = items[index] as? FilterItemData
                // Flags are copied onto the current object before the title check, so they are set
                // even when that object is replaced just after.
                currentFilter?.isSelected = newFilter?.isSelected
                currentFilter?.isDisabled = newFilter?.isDisabled

                val newTitle = newFilter?.titleData?.text ?: ""
                // Null titles count as "", so null and empty are treated as equal.
                val currentTitle = currentFilter?.titleData?.text ?: ""

                // A changed title needs a full rebind, otherwise a payload update is enough
                if (newTitle != currentTitle) {
                    items[index] = it
                    adapter?.notifyItemChanged(index)
                } else {
                    adapter?.notifyItemChanged(
                        index,
                        FilterItemPayload(
                            newFilter?.id,
                            newFilter?.isSelected,
                            newFilter?.isDisabled,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Returns without change when there is no first new item or it is not a FilterDataType6. It
     * also does nothing when the pill counts differ. Two null pill lists compare equal, so the
     * container is still replaced in that case.
     */
    private fun updatePillItemsInPlace(
        index: Int,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        val newData = itemsToAdd.getOrNull(0) ?: return
        val currentData = items[index]

        val current = currentData as? FilterDataType6
        val new = newData as? FilterDataType6 ?: return

        if (current?.items?.size == new.items?.size) {
            // Flags are copied onto each old pill, and then that slot is overwritten with the new
            // pill.
            current?.items?.forEachIndexed { pillIndex, pillData ->
                pillData.isApplied = new.items?.getOrNull(pillIndex)?.isApplied
                pillData.isDisabled = new.items?.getOrNull(pillIndex)?.isDisabled

                new.items?.getOrNull(pillIndex)?.let {
                    current?.items?.set(
                        pillIndex,
                        it,
                    )
                }
            }
            // The container itself is swapped for the new data, and a PillPayload asks for a
            // partial rebind instead of a full one.
            items[index] = newData
            adapter?.notifyItemChanged(
                index,
                FilterPayload.PillPayload(new),
            )
        }
    }

    /**
     * A null or empty title leaves the current text in place, so a header without a title never
     * blanks the view.
     */
    private fun updateTitle(header: Header?) {
        if (header
                ?.title
                ?.text
                .isNullOrEmpty()
        ) {
            return
        }
        titleView?.setText(header?.title?.text)
    }

    /**
     * Only the first new item is used; an empty list is a no-op.
     */
    private fun replaceItemAt(
        index: Int,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
    ) {
        itemsToAdd.getOrNull(0)?.let {
            items[index] = it
            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * In horizontal mode every slot is replaced and rebound. Otherwise every slot is replaced, but
     * a slot whose old item was selected and not disabled is not notified.
     */
    private fun updateItemRange(
        start: Int,
        end: Int,
        itemsToAdd: List<RecyclerItemData>,
        items: ArrayList<RecyclerItemData>,
        isHorizontalList: Boolean?,
    ) {
        if (isHorizontalList == true) {
            for (index in start..end) {
                itemsToAdd.getOrNull(index - start)?.let {
                    items[index] = it
                    adapter?.notifyItemChanged(index)
                }
            }
        } else {
            for (index in start..end) {
                itemsToAdd.getOrNull(index - start)?.let {
                    val updatedFilter = items[index] as? FilterItemData
                    items[index] = it

                    // The check reads the item captured before the replacement, not the new one.
                    if (updatedFilter?.isSelected == true && updatedFilter.isDisabled != true) {
                        // Selected, enabled items are not rebound
                    } else {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * The click counterpart of restoreOnBackPress, using the same type dispatch but the
     * clicked-section variants. A section absent from currentItems yields an empty list and
     * nothing happens.
     */
    private fun updateSectionItemsFromSections(
        state: SectionsState,
        sectionId: String?,
    ) {
        val itemsToAdd = state.currentItems?.get(sectionId) ?: emptyList()
        val item = itemsToAdd.getOrNull(0)
        adapter?.let {
            it.getItems()?.let { items ->
                if (itemsToAdd.size == 1 && item is NestedListData) {
                    updateSectionItems(sectionId, itemsToAdd, items)
                } else if (item is FilterItemData) {
                    updateFilterItemsSmart(sectionId, itemsToAdd, items)
                } else if (item is FilterDataType6) {
                    updateFilterType6ItemWithRefresh(sectionId, itemsToAdd, items)
                }
            }
        }
    }

    /**
     * Removes every adapter item whose Identifiable id equals the id of the section's first
     * previous item, then refreshes the whole list.
     */
    private fun removeSectionItems(
        state: SectionsState,
        sectionId: String?,
    ) {
        val previouslySelectedData = state.previousItems?.get(sectionId)?.firstOrNull()
        adapter?.let {
            it.getItems()?.let { items ->
                items.filter { item -> (item as? Identifiable)?.id == (previouslySelectedData as? Identifiable)?.id }.let { matches ->
                    items.removeAll(matches)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Swaps a section whose item count changed: the run of previousItemsCount items starting where
     * the first previous item's id is found is removed, and the new items are inserted at that
     * same index. For example, 3 old items at index 10 and 5 new ones remove 10..12, insert at 10
     * and notify the removal of 10..12 and the insertion of 10..14.
     */
    private fun replaceSectionItems(
        state: SectionsState,
        sectionId: String?,
    ) {
        val previouslySelectedData = state.previousItems?.get(sectionId)?.firstOrNull()
        val previousItemsCount = state.previousItems?.get(sectionId)?.size ?: 0
        val newItemsCount = state.currentItems?.get(sectionId)?.size ?: 0
        // indexOfFirst returns -1 when nothing matches, which equals RecyclerView.NO_POSITION. So
        // a missing adapter and a missing item both skip the swap.
        var prevIndex =
            adapter?.getItems()?.indexOfFirst { (it as? FilterItemData)?.id == (previouslySelectedData as? FilterItemData)?.id }
                ?: RecyclerView.NO_POSITION

        if (prevIndex != RecyclerView.NO_POSITION) {
            // Remove previously selected items and insert the new ones
            adapter?.let {
                it.getItems()?.let { items ->
                    if (prevIndex >= 0 && prevIndex <= prevIndex + previousItemsCount && prevIndex + previousItemsCount <= items.size) {
                        items
                            .subList(prevIndex, prevIndex + previousItemsCount)
                            .toList()
                            .let { removed ->
                                items.removeAll(removed)
                            }
                        // The insert uses the current section items, and both notify counts come
                        // from the sizes read before the lists changed.
                        state.currentItems?.get(sectionId)?.let { newItems -> items.addAll(prevIndex, newItems) }
                        it.notifyItemRangeRemoved(prevIndex, previousItemsCount)
                        it.notifyItemRangeInserted(prevIndex, newItemsCount)
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null model, a detached fragment, a finishing or destroyed activity, or a
     * missing container. The sub screen shares this view model and is added under
     * SHOW_MORE_FRAGMENT_TAG on the back stack; applyViewState, handleBackPress and handleOverlay
     * find it by that tag.
     */
    private fun showMoreFragment(model: ShowMoreV2FiltersInitModel?) {
        if (model == null) {
            return
        }

        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        val container = showMoreContainer ?: return
        container.visibility = View.VISIBLE

        val showMoreFrag = createShowMoreFragment(model)

        showMoreFrag.setViewModel(viewModel)

        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.show_more_enter,
                R.anim.show_more_exit,
                R.anim.show_more_pop_enter,
                R.anim.show_more_pop_exit,
            ).replace(
                container.id,
                showMoreFrag,
                SHOW_MORE_FRAGMENT_TAG,
            ).addToBackStack(null)
            .commit()
    }

    /**
     * Counts height plus vertical margins only for VISIBLE views; INVISIBLE and GONE count 0. For
     * example, height 48 with margins 8 and 8 gives 64.
     */
    private fun getViewHeightWithMarginAndVisibility(view: View): Int =
        if (view.visibility == View.VISIBLE) {
            view.height + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0)
        } else {
            0
        }

    protected fun dismissFragment() {
        // The close is posted with true; onViewCreated posts the same entry with false on open.
        // dismissAllowingStateLoss also works after the state has been saved.
        EventManager.getInstance().post(EventEntry(ItemsUtils, true))
        dismissAllowingStateLoss()
    }

    protected fun scheduleHeightAdjustment(view: View?) {
        // post runs once the view is attached and the message queue reaches it, so the parent
        // bottom-sheet view exists by then.
        view?.post { handlePostLayout(view) }
    }

    /**
     * Skips a null item, a missing view model or a missing adapter. Otherwise it hands the item
     * and a ShouldUpdateItemReference built from the view model to AdapterUpdateUtils.updateItem.
     */
    private fun handleObjectUpdate(item: Any?) {
        if (item == null) return

        val tabData = ShouldUpdateItemReference(viewModel ?: return)
        val adapter = adapter ?: return

        AdapterUpdateUtils.updateItem(adapter, item, tabData)
    }

    private fun scrollToPosition(position: Int?) {
        recyclerView?.let {
            // Waits for layout so the target position exists before smooth scrolling; a null
            // position is ignored.
            ViewUtils2.runAfterLayout(it) {
                position?.let { target ->
                    recyclerView?.smoothScrollToPosition(target)
                }
            }
        }
    }

    /**
     * Throws if viewModel is null. These renderers are passed to
     * ViewUtils2Snippets.getRendererList together with the view model.
     */
    private fun createSnippets(): ArrayList<Any> =
        ViewUtils2Snippets.getRendererList(
            viewModel!!,
            arrayListOf(
                EmptySnippetVR(),
                TabSnippetViewRenderer(viewModel),
                PillRenderer(viewModel),
                ZFilterContainerWrapperVR(),
            ),
        )

    /**
     * requireContext throws when the fragment is detached. The scroll listener casts the result to
     * LinearLayoutManager.
     */
    protected fun createLayoutManager(): RecyclerView.LayoutManager =
        V2FiltersLayoutManager(requireContext(), V2FiltersItemProvider(this))

    protected fun getRecyclerView(): RecyclerView? = recyclerView

    /**
     * activity!! throws when the fragment is detached. It reads commonsTag, so it must run after
     * onCreate has set the tag.
     */
    fun createInteractionSource(): InteractionSource =
        InteractionSourceConfig(
            getTagName(),
            activity!!,
            KEY_INTERACTION_SOURCE_SEARCH,
        )

    /**
     * Leaves viewModel null when initModel is missing; onViewCreated has already returned in that
     * case.
     */
    open fun initializeViewModel() {
        initModel?.let {
            viewModel = FiltersViewModelFactory.create(this, it, createInteractionSource(), filterUtils, V2FiltersRepositoryImpl())
        }
    }

    /**
     * Takes PEEK_HEIGHT_PERCENT of the screen height, preferring the context-based height and
     * falling back to ViewUtils2.getScreenHeight() when detached.
     */
    open fun getPeekHeight(): Int =
        ListUtils2
            .getPercentage(
                context?.let {
                    ViewUtils2.getScreenHeight(
                        it,
                    )
                } ?: ViewUtils2.getScreenHeight(),
                PEEK_HEIGHT_PERCENT,
            )

    /**
     * Returns to the non-back-icon style and re-applies the main header title from the latest view
     * state, if there is one.
     */
    private fun resetHeader() {
        updateHeaderStyle(false)
        viewModel?.getViewStateLD()?.value?.header?.let {
            updateTitle(it)
        }
    }

    /**
     * The content view's height is fixed to the peek height as well, so the sheet opens at that
     * size.
     */
    private fun handlePostLayout(bottomSheetContentView: View) {
        val peekHeight = getPeekHeight()
        setBottomSheetPeekHeight(bottomSheetContentView, peekHeight)
        ViewUtils.setHeight(bottomSheetContentView, peekHeight)
    }

    private fun setBottomSheetPeekHeight(
        view: View?,
        peekHeight: Int,
    ) {
        (view?.parent as? View)?.let {
            // BottomSheetBehavior.from throws IllegalArgumentException if the parent is not a
            // CoordinatorLayout child with a BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(it)
            behavior.peekHeight = peekHeight
        }
    }

    private fun applyBackgroundColor(data: ColorData?) {
        recyclerView?.let {
            // The secondary background token is used when the context is gone or resolveColor
            // yields null.
            val color =
                context?.let { ctx -> ViewUtils2.resolveColor(ctx, data) }
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
            it.setBackgroundColor(color)
        }
    }

    /**
     * Replaces all items and shows the list. The first call also schedules the height fit after
     * layout. It always ends in the main header style, so a fresh list drops the back-icon look.
     */
    private fun submitItems(sectionList: List<RecyclerItemData>) {
        adapter?.clearItems()

        adapter?.addItems(sectionList)

        setRecyclerVisibility(true)

        if (!isRetryListenerAttached) {
            recyclerView?.let {
                ViewUtils2.runAfterLayout(it) {
                    scheduleContentHeightUpdate()
                }
            }
            isRetryListenerAttached = true
        }

        updateHeaderStyle(false)
    }

    private fun scheduleContentHeightUpdate() {
        // Measures 500 ms after the callback, giving the header, footer and buttons time to
        // settle.
        contentLayout?.postDelayed({ updateRecyclerHeight() }, 500L)
    }

    // Fits the list into the space left by the header, footer, dividers and the apply button
    private fun updateRecyclerHeight() {
        val content = contentLayout ?: return
        val measuredHeight = content.measuredHeight
        val headerHeight =
            if (topContainer?.visibility == View.VISIBLE) {
                topContainer?.let { getViewHeightWithMarginAndVisibility(it) } ?: 0
            } else {
                0
            }
        val footerHeight = footerLayout?.let { getViewHeightWithMarginAndVisibility(it) } ?: 0
        val dividerTopHeight = dividerTop?.let { getViewHeightWithMarginAndVisibility(it) } ?: 0
        val dividerBottomHeight = dividerBottom?.let { getViewHeightWithMarginAndVisibility(it) } ?: 0
        val buttonSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.filters_footer_vertical_spacing)
        val buttonHeight = primaryButton?.let { getViewHeightWithMarginAndVisibility(it) } ?: 0
        // The footer spacing dimension is counted twice, above and below the button. For example,
        // 1800 − 120 − 200 − 2 − 2 − (16 + 64 + 16) = 1364. Nothing here clamps the result, so an
        // unmeasured content view gives a negative value.
        val recyclerHeight =
            measuredHeight - headerHeight - footerHeight - dividerTopHeight - dividerBottomHeight -
                (buttonSpacing + buttonHeight + ResourceUtils.getDimensionPixelOffset(R.dimen.filters_footer_vertical_spacing))
        ViewUtils.setHeight(recyclerView, recyclerHeight)
    }

    /**
     * Skips the toast when the fragment is detached or its activity is finishing or destroyed.
     */
    private fun showToast(message: String) {
        if (!isAdded) return

        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun setRecyclerVisibility(visible: Boolean) {
        // INVISIBLE keeps the list's size so the layout does not jump while it is hidden.
        recyclerView?.visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The back-icon style uses page-side margins on the title and shows the clear icon. The
     * default style uses the smaller macro margins and hides the icon.
     */
    private fun updateHeaderStyle(showBackIcon: Boolean) {
        if (showBackIcon) {
            titleView?.let {
                ViewUtils2.setMarginsRes(
                    it,
                    R.dimen.sushi_spacing_page_side,
                )
            }
            clearIcon?.visibility = View.VISIBLE
        } else {
            titleView?.let {
                ViewUtils2.setMarginsRes(
                    it,
                    R.dimen.sushi_spacing_macro,
                )
            }
            clearIcon?.visibility = View.GONE
        }
    }

    private fun setupBottomSheetDialog() {
        // The dialog helper gets the dialog and header views, plus a callback that dismisses
        // through handleDismissAction.
        ViewUtils2Dialog.setupDialog(
            dialog,
            containerLayout,
            topContainer,
            headerIcon,
        ) {
            handleDismissAction()
        }

        // The sheet starts in the main header style, and the show-more container stays hidden
        // until showMoreFragment makes it visible.
        updateHeaderStyle(false)

        // Initially hide the "Show More" sub screen
        showMoreContainer?.visibility = View.GONE
    }

    /**
     * Same lifecycle guards as showToast, so a dismiss request arriving after detach is ignored.
     */
    private fun handleDismissAction() {
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        dismissFragment()
    }

    protected fun getFilterUtils(): FilterChangeListener? = filterUtils

    protected fun getAdapter(): AdapterViewTypes? = adapter

    protected fun getInitModel(): V2FiltersBottomSheetInitModel? = initModel

    /**
     * With the show-more fragment present, back only closes it, restores the main header and
     * notifies the view model; otherwise the whole sheet is dismissed.
     */
    override fun handleBackPress() {
        val fragment = childFragmentManager.findFragmentByTag(SHOW_MORE_FRAGMENT_TAG)
        if (fragment is ShowMoreV2FiltersFragment) {
            childFragmentManager.popBackStack()
            resetHeader()
            viewModel?.onShowMoreClosed()
        } else {
            dismissFragment()
        }
    }

    fun getTagName(): String = commonsTag

    /**
     * The arguments are preferred over a saved state bundle. If the chosen bundle lacks
     * PARAM_INIT_MODEL or holds another type, initModel stays null and onViewCreated dismisses the
     * sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: savedInstanceState
        initModel = bundle?.getSerializable(PARAM_INIT_MODEL) as? V2FiltersBottomSheetInitModel
        // The full-screen style must be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // The applied filters go back to the host that opened the sheet.
        filterUtils = (parentFragment ?: activity) as? FilterChangeListener
        // Prefers the activity's commons tag when it is a BaseAppCompactActivity returning
        // non-null, then the "KeyCommonsTag" argument. If neither is available an Exception is
        // thrown, so the sheet cannot be created without a tag.
        val tagName =
            (activity as? BaseAppCompactActivity)
                ?.getCommonsTag()
                ?: run {
                    arguments?.getString(
                        "KeyCommonsTag",
                    )
                        ?: throw Exception("tag not registered")
                }

        commonsTag = tagName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with a ZTheme-themed context, rounds the corners by the macro spacing
        // dimension, and defers peek-height setup until the view is attached.
        val scrollSabkuch = View.inflate(ThemeUtils.getThemedContext(activity, R.style.ZTheme), R.layout.v2_layout_scroll_sabkuch_bottomsheet, container)
        ViewUtils2.setCornerRadius(scrollSabkuch, ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
        scheduleHeightAdjustment(scrollSabkuch)
        return scrollSabkuch
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Safety check: ensure initModel exists
        if (initModel == null) {
            // Returns before any view is bound, so no other setup runs without an init model.
            dismissFragment()
            return
        }

        // ===============================
        // View Binding (findViewById)
        // ===============================

        coordinatorLayout =
            view.findViewById(R.id.coordinator_filters)

        headerIcon =
            view.findViewById(R.id.imageHeaderIcon)

        topContainer =
            view.findViewById(R.id.header_filters)

        contentLayout =
            view.findViewById(R.id.filters_main_content)

        footerLayout =
            view.findViewById(R.id.footerRoot)

        recyclerView =
            view.findViewById(R.id.filter_recycler_view)

        primaryButton =
            view.findViewById(R.id.filter_apply_button)

        secondaryButton =
            view.findViewById(R.id.scroll_sabkuch_close_lhs_button)

        progressBar =
            view.findViewById(R.id.ZProgressBar)

        dividerTop =
            view.findViewById(R.id.filters_content_divider_top)

        dividerBottom =
            view.findViewById(R.id.filters_content_divider_bottom)

        clearIcon =
            view.findViewById(R.id.btn_all_filters)

        titleView =
            view.findViewById(R.id.filters_title)

        containerLayout =
            view.findViewById(R.id.container)

        showMoreContainer =
            view.findViewById(R.id.show_more_fragment_container)

        overlayView =
            view.findViewById(R.id.nitroOverlay)

        // ===============================
        // Core Initialization Flow
        // ===============================

        initializeViewModel()

        // The recycler is built after the view model exists because the renderers need it.
        // Observers are added after the adapter exists, and loadFilters comes last so the first
        // emissions find observers in place.
        setupRecyclerView()

        bindClickListeners()

        setupBottomSheetDialog()

        observeViewModel()

        // ===============================
        // Trigger Initial Data Load
        // ===============================

        viewModel?.loadFilters()

        // Marks the sheet as open; dismissFragment posts the same entry with true.
        EventManager.getInstance().post(
            EventEntry(
                ItemsUtils,
                false,
            ),
        )
    }

    protected fun getPrimaryButton(): ZButton? = primaryButton

    /**
     * Re-applies the last pill update still held by the LiveData; handleObjectUpdate ignores a
     * null value.
     */
    override fun onResume() {
        super.onResume()

        // Re-apply the latest pill update
        viewModel?.getPillUpdateLD()?.value?.let { item ->
            handleObjectUpdate(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Matches the add in setupRecyclerView, so the listener does not outlive the view.
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    protected fun getSecondaryButton(): ZButton? = secondaryButton

    /**
     * Override hook for a different sub screen; showMoreFragment hands it this view model after
     * creation.
     */
    open fun createShowMoreFragment(data: ShowMoreV2FiltersInitModel): ShowMoreV2FiltersFragment = ShowMoreV2FiltersFragment.newInstance(data)

    /**
     * PARAM_INIT_MODEL is the bundle key read in onCreate. SHOW_MORE_FRAGMENT_TAG is shared by
     * every lookup of the sub screen. PEEK_HEIGHT_PERCENT sets the peek height used by
     * getPeekHeight.
     */
    companion object {
        private const val KEY_INTERACTION_SOURCE_SEARCH = "key_interaction_source_search"

        private const val PARAM_INIT_MODEL = "init_model"

        private const val SHOW_MORE_FRAGMENT_TAG = "ShowMoreV2FiltersFragment"

        private const val PEEK_HEIGHT_PERCENT = 95
    }
}
