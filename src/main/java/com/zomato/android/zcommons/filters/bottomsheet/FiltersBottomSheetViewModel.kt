/*
 * Builds the recycler list for a filter bottom sheet from groups of filter items, then reads and
 * changes selection on that same list. buildSnippets turns each group into a title, a horizontal
 * row of pills and a spacer, and marks each item applied from filterMode or selectedIds. The later
 * methods walk the list the adapter holds and flip isApplied on the same FilterItem objects in
 * place, so the built list and these methods share state. Changes are published on
 * selectionChanges as (list position, pill index) pairs so the view can redraw single cells.
 * submitFilters reports only what updateAppliedFilters last stored in selectedIds.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.filters.data.FilterItemGroup
import com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.FilterObject.RailFilterColorConfig
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class FiltersBottomSheetViewModel : ViewModel() {

    var filterContainer: FilterContainer? = null
    /**
     * Matched against each item's getKeyIdentifierValue() when pills are built;
     * updateAppliedFilters replaces the whole list.
     */
    var selectedIds: ArrayList<String>? = null
    /**
     * When set and not NONE, an item whose key maps to this same mode through FilterMode.fromId
     * counts as applied, even if selectedIds lacks it.
     */
    var filterMode: FilterMode? = null
    /**
     * Passed to aeroBarItem.isSortKey; if it is accepted, the "sort_by" group gets no title, pills
     * or spacer.
     */
    var sortKey: String? = null
    var lastCategoryId: String? = null
    var resId: String? = null
    var source: String? = null
    var appliedSorting: AppliedSortingData? = null

    /**
     * Fallback colours, given only to items that arrive without their own colorConfig.
     */
    var railColorConfig: RailFilterColorConfig? = RailFilterColorConfig(
        selectedBgColor = ColorData(themeBucket = BucketData(ColorToken.COLOR_SURFACE_SECONDARY)),
        selectedBorderColor = ColorData(themeBucket = BucketData(ColorToken.COLOR_BORDER_INTENSE))
    )

    /**
     * The first value is the index in the adapter list; the second is the pill index inside a
     * nested row, or -1 when the top-level item is itself the pill.
     */
    val selectionChanges = MutableLiveData<Pair<Int, Int>>()

    private fun emitSelectionChange(change: Pair<Int, Int>) {
        // Each change is posted to the main looper separately and then set with setValue, so
        // several changes made in one pass each reach the observer in order; postValue would keep
        // only the last pending value.
        Handler(Looper.getMainLooper()).post { selectionChanges.value = change }
    }

    /**
     * The output always starts with a spacer, and each kept group adds title, pill row, spacer;
     * for groups A and B that is spacer, A title, A pills, spacer, B title, B pills, spacer. A
     * null group list yields just the first spacer.
     */
    fun buildSnippets(
        filterItemGroupList: List<FilterItemGroup>?,
        aeroBarItem: AeroBarItem?
    ): List<RecyclerItemData> {
        val subItems = ArrayList<RecyclerItemData>()
        subItems.add(
            EmptySnippetData(
                height = ResourceUtils.getDimensionPixelOffset(DimenRes.sectionSpacing)
            )
        )
        filterItemGroupList?.forEach { filterItemGroup ->
            val currentSortKey = sortKey
            // The sort group is left out when the callback accepts the current sort key
            if (currentSortKey != null && aeroBarItem != null && aeroBarItem.isSortKey(currentSortKey) && filterItemGroup.id == "sort_by") {
                // Skips only this group; the loop goes on with the next one.
                return@forEach
            }

            // The title's top corners and the pill row's bottom corners use the same radius and
            // the group's bgColor, so the two read as one card.
            val titleSnippet = ZTextData.create(34, filterItemGroup.title, bgColor = filterItemGroup.bgColor)
            titleSnippet.topRadius = ResourceUtils.getDimension(DimenRes.sectionSpacing)
            subItems.add(titleSnippet)

            val pillsList: MutableList<PillData> = ArrayList()
            filterItemGroup.items?.forEach { pillSnippet ->
                pillSnippet?.let {
                    buildPill(it, filterItemGroup.id, aeroBarItem)?.let {
                        pillsList.add(it)
                    }
                }
            }
            val pillsListData = NestedListData(snippetList = pillsList)
            pillsListData.horizontalList = true
            // Later lookups find a row by this id: toggleFilterItem by "sort_by", and
            // notifySelectionPosition by the parentID that buildPill sets to the same group id.
            pillsListData.id = filterItemGroup.id
            pillsListData.spacingConfiguration = DefaultSpacing()
            pillsListData.bottomRadius = ResourceUtils.getDimension(DimenRes.sectionSpacing)
            pillsListData.bgColor = filterItemGroup.bgColor
            // If no pill was built, the row is dropped, but the title and the trailing spacer are
            // still added.
            if (pillsList.isNotEmpty()) {
                subItems.add(pillsListData)
            }

            subItems.add(
                EmptySnippetData(
                    height = ResourceUtils.getDimensionPixelOffset(DimenRes.sectionSpacing)
                )
            )
        }
        return subItems
    }

    private fun buildPill(
        item: FilterItem,
        parentId: String?,
        aeroBarItem: AeroBarItem?
    ): PillData? {
        // A pill is built unless aeroBarItem refuses the item; with none (the sheet passes none)
        // every filter gets a pill.
        if (aeroBarItem?.isEligible(item) != false) {
            // With filterMode null or NONE, only selectedIds decides whether the item is applied.
            val isSelectedByOrign = filterMode != null &&
                    filterMode != FilterMode.NONE &&
                    filterMode == FilterMode.fromId(item.getKeyIdentifierValue())

            // This mutates the passed FilterItem. The pill holds that same object, and the collect
            // and toggle methods later read and change it.
            item.isApplied = isSelectedByOrign || (selectedIds?.contains(item.getKeyIdentifierValue()) == true)
            item.parentID = parentId
            // An item's own colours win; railColorConfig fills in only a null.
            item.colorConfig = item.colorConfig ?: railColorConfig
            val pillData = PillData(
                filterItem = item,
                layoutConfig = LayoutConfigData(
                    paddingStart = DimenRes.pillSpacing,
                    paddingTop = DimenRes.pillSpacing
                )
            )
            pillData.trackingDataList = item.trackingDataList
            // The pill's id is item.id, while every selection match in this class uses
            // getKeyIdentifierValue().
            pillData.setId(item.id)
            return pillData
        }
        return null
    }

    /**
     * Items whose key is null are left out, so the result can be shorter than the input;
     * duplicates and order are kept.
     */
    fun getAppliedFilterIds(appliedFilterList: List<FilterItem>): List<String> {
        val list = ArrayList<String>()
        appliedFilterList.forEach { item ->
            if (item.getKeyIdentifierValue() != null) {
                item.getKeyIdentifierValue()?.let { list.add(it) }
            }
        }
        return list
    }

    /**
     * Scans top-level pills and nested containers whose first element is a pill. A container with
     * a non-pill first element is skipped whole. The result follows list order, then pill order
     * within each row.
     */
    fun collectSelectedItems(currentList: List<RecyclerItemData>?): List<FilterItem> {
        val selected = ArrayList<FilterItem>()
        currentList?.forEachIndexed { _, item ->
            when {
                item is NestedListData -> {
                    if (item is NestedSnippetContainer && item.items?.getOrNull(0) is PillData) {
                        item.items?.forEachIndexed { pillIndex, snippet ->
                            if (snippet is PillData &&
                                (snippet.filterItem as? FilterItem)?.isApplied == true
                            ) {
                                (snippet.filterItem as? FilterItem)?.let { selected.add(it) }
                            }
                        }
                    }
                }

                item is PillData -> {
                    if ((item.filterItem as? FilterItem)?.isApplied == true) {
                        (item.filterItem as? FilterItem)?.let { selected.add(it) }
                    }
                }
            }
        }
        return selected
    }

    /**
     * Uses the same traversal as collectSelectedItems but keeps every pill's item, applied or not.
     */
    fun collectFilterItems(currentList: List<RecyclerItemData>?): List<FilterItem> {
        val items = ArrayList<FilterItem>()
        currentList?.forEachIndexed { _, item ->
            when {
                item is NestedListData -> {
                    if (item is NestedSnippetContainer && item.items?.getOrNull(0) is PillData) {
                        item.items?.forEachIndexed { pillIndex, snippet ->
                            if (snippet is PillData) {
                                (snippet.filterItem as? FilterItem)?.let { items.add(it) }
                            }
                        }
                    }
                }

                item is PillData -> {
                    (item.filterItem as? FilterItem)?.let { items.add(it) }
                }
            }
        }
        return items
    }

    /**
     * Works only on the row with id "sort_by" and keeps at most one pill applied there. For
     * example, with pills a (applied) and b, toggling b clears a and sets b, emitting (pos, 0) and
     * (pos, 1). Toggling b again then leaves none applied. A null list or a missing row returns
     * with no change.
     */
    fun toggleFilterItem(currentList: List<RecyclerItemData>?, filterItem: FilterItem) {
        val filterListPosition =
            currentList?.indexOfFirst { it is NestedListData && it.id == "sort_by" } ?: return
        if (filterListPosition == -1) return
        val snippet = currentList.getOrNull(filterListPosition)
        (snippet as? NestedListData)?.let { cuisineListData ->
            cuisineListData.items?.forEachIndexed { index, item ->
                (item as? PillData)?.let { snippetData ->
                    (snippetData.filterItem as? FilterItem)?.let { activeFilterItem ->
                        if (activeFilterItem.getKeyIdentifierValue() != null && activeFilterItem.getKeyIdentifierValue() == filterItem.getKeyIdentifierValue()) {
                            // The match needs a non-null key, so an item without a key never flips
                            // here; it can only be cleared by the branch below.
                            activeFilterItem.isApplied = !activeFilterItem.isApplied
                            emitSelectionChange(Pair(filterListPosition, index))
                        } else if (activeFilterItem.isApplied) {
                            activeFilterItem.isApplied = false
                            emitSelectionChange(Pair(filterListPosition, index))
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes no state; it only tells observers where the pill for filterItem sits. The row is
     * found through parentID and the pill through the key. If no row matches, getOrNull(-1) gives
     * null and nothing is sent.
     */
    fun notifySelectionPosition(currentList: List<RecyclerItemData>?, filterItem: FilterItem) {
        val filterListPosition =
            currentList?.indexOfFirst { it is NestedListData && it.id == filterItem.parentID } ?: return
        val snippet = currentList.getOrNull(filterListPosition)
        (snippet as? NestedListData)?.let { cuisineListData ->
            val activeItemPosition =
                cuisineListData.items?.indexOfFirst { item -> (item as? PillData)?.let { pillSnippet -> (pillSnippet.filterItem as? FilterItem)?.getKeyIdentifierValue() == filterItem.getKeyIdentifierValue() } == true }
                    ?: return
            // This uses postValue rather than emitSelectionChange, so a pending value can be
            // replaced by a later one before the observer runs.
            selectionChanges.postValue(Pair(filterListPosition, activeItemPosition))
        }
    }

    /**
     * Replaces the stored ids wholesale, for example with the output of collectSelectedItems;
     * items with null keys are dropped.
     */
    fun updateAppliedFilters(selected: List<FilterItem>) {
        selectedIds = ArrayList(getAppliedFilterIds(selected))
    }

    /** Hands the applied filters' ids to the host. */
    fun submitFilters(listener: FiltersBottomSheetListener?) {
        // A null selectedIds is reported as an empty list; a null listener means nothing happens.
        listener?.onFiltersApplied(selectedIds.orEmpty())
    }

    /**
     * Clears every applied item in the same places collectSelectedItems looks. Each cleared item
     * emits one change, with -1 as the pill index for a top-level pill. Items that were not
     * applied emit nothing.
     */
    fun deselectAllFilters(currentList: List<RecyclerItemData>?) {
        currentList?.forEachIndexed { itemPosition, item ->
            when {
                item is NestedListData -> {
                    if (item is NestedSnippetContainer && item.items?.getOrNull(0) is PillData) {
                        item.items?.forEachIndexed { pillIndex, snippet ->
                            if (snippet is PillData
                                && (snippet.filterItem as? FilterItem)?.isApplied == true
                                && (snippet.filterItem as? FilterItem)?.isApplied == true
                            ) {
                                (snippet.filterItem as? FilterItem)?.isApplied = false
                                emitSelectionChange(Pair(itemPosition, pillIndex))
                            }
                        }
                    }
                }

                item is PillData -> {
                    if ((item.filterItem as? FilterItem)?.isApplied == true
                        && (item.filterItem as? FilterItem)?.isApplied == true
                    ) {
                        (item.filterItem as? FilterItem)?.isApplied = false
                        emitSelectionChange(Pair(itemPosition, -1))
                    }
                }
            }
        }
    }

    /**
     * The top spacing is always sectionSpacing. The sides shrink to emptySectionSpacing when the
     * group's items are null or empty. The bottom is left to the SpacingConfiguration default.
     */
    class SectionSpacing(
        private val filterItemGroup: FilterItemGroup
    ) : SpacingConfiguration {
        override fun getTopSpacing(): Int {
            return ResourceUtils.getDimensionPixelOffset(DimenRes.sectionSpacing)
        }

        override fun getLeftSpacing(): Int {
            return if (filterItemGroup.items.isNullOrEmpty()) {
                ResourceUtils.getDimensionPixelOffset(DimenRes.emptySectionSpacing)
            } else {
                ResourceUtils.getDimensionPixelOffset(DimenRes.sectionSpacing)
            }
        }

        override fun getRightSpacing(): Int {
            return if (filterItemGroup.items.isNullOrEmpty()) {
                ResourceUtils.getDimensionPixelOffset(DimenRes.emptySectionSpacing)
            } else {
                ResourceUtils.getDimensionPixelOffset(DimenRes.sectionSpacing)
            }
        }
    }

    /**
     * Overrides only the bottom spacing; buildSnippets gives this to every pill row.
     */
    class DefaultSpacing : SpacingConfiguration {
        override fun getBottomSpacing(): Int {
            return ResourceUtils.getDimensionPixelOffset(DimenRes.sectionSpacing)
        }
    }

    companion object {
        /**
         * Ignores modelClass and always creates a new FiltersBottomSheetViewModel, so the cast
         * holds only when this class is the one requested.
         */
        class FilterQuickLinksViewModelProvider : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FiltersBottomSheetViewModel() as T
            }
        }
    }
}
