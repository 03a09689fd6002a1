/*
 * Turns pill and dialog callbacks into changes to the applied filter keys held by
 * FilterDataCuratorViewModel, and keeps its own state for the open filter dialog. Tapping or
 * removing a pill adds or removes one key and fires onFiltersChanged. Link taps and dialog
 * requests store a dialog object and pass a key to the subclass through onDialogKeyChanged, while
 * item actions pick a v2 modal for onV2DialogChanged. When a dialog applies its result,
 * onFiltersApplied removes keys before adding them, replaces the modal text map and publishes the
 * modal params. It then notifies and publishes per-container counts, computed against the stored
 * dialog object.
 */
package com.zomato.android.zcommons.filters.viewmodels

import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.v2_filters.data.FiltersV2DialogObject
import com.zomato.android.zcommons.v2_filters.data.V2ModalFiltersData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

abstract class BaseSearchFilterViewModel : FilterDataCuratorViewModel(),
    PillView.PillListener, FilterChangeListener {

        /**
         * Replaced by setDialogObject; computeCounts scans the containers of whichever object was
         * stored last.
         */
        private var dialogObject: SearchData.FilterDialogObject? = filterInfo?.filterDialogObject
        private var modalFilters: V2ModalFiltersData? = filterInfo?.v2ModalFilters
        private var clearOnApply = true
        /**
         * Per-container counts keyed by container modelID, published after each apply.
         */
        private val modalCountsLiveData = MutableLiveData<HashMap<String, Int>>()
        /**
         * Cleared and refilled as a whole on every apply, so keys missing from the new map do not
         * survive.
         */
        private val modalTextMap = HashMap<String, TextData>()

        private val pillsLiveData = MutableLiveData<HashMap<Int, RecyclerItemData>>()
        private val pillsMap = HashMap<Int, RecyclerItemData>()

        override fun onFiltersApplied(
            appliedKeys: Set<String>,
            removedKeys: Set<String>,
            modalMap: Map<String, TextData>,
            modalParams: SearchData.CommonFilterModalParams?
        ) {
            // Removal runs before adding, so a key present in both sets ends up applied.
            removeAppliedKeys(removedKeys)
            addAppliedKeys(appliedKeys)
            setModalMap(modalMap)
            setModalParams(modalParams)
            onFiltersChanged()
            // Counts come from the two argument sets, not from the full applied set, and are set
            // only after the key changes and the notification.
            modalCountsLiveData.value = computeCounts(appliedKeys, removedKeys)
        }

        abstract fun onDialogKeyChanged(key: String?)
        abstract fun onV2DialogChanged(modalData: FiltersV2DialogObject?)
        abstract fun onFilterItemTouched(item: FilterObject.FilterItem)
        abstract fun onFilterItemPicked(item: FilterObject.FilterItem)

        /**
         * The flag is true for link taps and false for dialog requests.
         */
        private fun setDialogObject(
            dialogObject: SearchData.FilterDialogObject?,
            shouldClear: Boolean,
            key: String?
        ) {
            this.dialogObject = dialogObject
            clearOnApply = shouldClear
            onDialogKeyChanged(key)
        }

        // Picks the modal matching the key, falling back to the first modal.
        private fun applyModalData(
            modalData: V2ModalFiltersData?,
            key: String?,
            clickedItem: FilterObject.FilterItem?
        )  {
            // The matched modal takes the clicked item's scrollToSectionId, which is null when no
            // item was clicked and overwrites any earlier value.
            modalFilters = modalData
            var keyItem = modalData?.modals
                ?.firstOrNull { it.v2ModalKey?.equals(key, true) == true }
                ?.also {
                    it.scrollToSectionId = clickedItem?.scrollToSectionId
                }
            // With no key match the subclass gets the first modal, read through
            // ListUtils2.getSafely, and the fallback's scroll target is left as it was.
            onV2DialogChanged(
                keyItem ?: modalData?.modals?.let { ListUtils2.getSafely(it, 0) }
            )
        }

        private fun setModalMap(map: Map<String, TextData>) {
            modalTextMap.clear()
            modalTextMap.putAll(map)
        }

        // Counts matching keys per checkbox container; removed keys only lower the counts
        // when no added key matched.
        private fun computeCounts(
            addedKeys: Set<String>?,
            popedKeys: Set<String>?
        ): HashMap<String, Int> {
            val hashTextMap = HashMap<String, Int>()
            // Only containers whose filterType equals "checkbox", ignoring case, are counted; when
            // there is no dialog object nothing matches and the map stays empty.
            val checkboxSections = dialogObject?.filterContainerList?.filter { "checkbox".equals(it.filterType, true) }
            var hasChanges = false
            addedKeys?.forEach { key ->
                checkboxSections?.forEach { container ->
                    val containerKey = container.modelID ?: return@forEach

                    // A direct item match adds 1 to this container and moves on to the next
                    // container. Example: added {"a","b"} both in container C gives {C: 2}.
                    if (container.filterItemList?.find { key.equals(it.key, true) } != null) {
                        hashTextMap[containerKey] = hashTextMap[containerKey]?.plus(1) ?: 1
                        hasChanges = true
                        return@forEach
                    }

                    container.sectionalFilterList?.forEach { section ->
                        section.items?.find { key.equals(it.key, true) }?.let {
                            hashTextMap[containerKey] = hashTextMap[containerKey]?.plus(1) ?: 1
                            hasChanges = true
                            // This return leaves only the section loop, so the next section of the
                            // same container is still searched.
                            return@forEach
                        }
                    }

                }
            }

            // Once any added key matched, removed keys are ignored entirely.
            if (hasChanges) return hashTextMap

            // The map is still empty here, so each matching container is first set to 0 and the
            // decrement branch keeps it at 0. Example: removed {"a","b"} in container C gives {C:
            // 0}.
            popedKeys?.forEach { key ->

                checkboxSections?.forEach { container ->

                    val containerKey = container.modelID ?: return@forEach

                    if (container.filterItemList?.find { key.equals(it.key, true) } != null) {
                        if (hashTextMap.containsKey(containerKey))
                                hashTextMap[containerKey] = (hashTextMap[containerKey] ?: 0)
                                    .let {
                                        if (it == 0) {
                                            0
                                        } else {
                                            it.minus(1)
                                        }
                                    }
                        else
                            hashTextMap[containerKey] = 0
                        // Moves on to the next container without searching its sections.
                        return@forEach
                    }

                    container.sectionalFilterList?.forEach { section ->
                        section.items?.find { key.equals(it.key, true) }?.let {
                            if (hashTextMap.containsKey(containerKey))
                                    hashTextMap[containerKey] = (hashTextMap[containerKey] ?: 0)
                                        .let {
                                            if (it == 0) {
                                                0
                                            } else {
                                                it.minus(1)
                                            }
                                        }
                            else
                                hashTextMap[containerKey] = 0
                        }
                    }

                }
            }

            return hashTextMap
        }


        override fun onLinkClicked(key: String?, trackable: Trackable?) {
            setDialogObject(filterInfo?.filterDialogObject, true, key)
        }

        override fun onItemSelected(data: FilterObject.FilterItem) {
            onFilterItemTouched(data)
            // A null or empty key ends the call after onFilterItemTouched, so no key is added and
            // no change is signalled.
            addAppliedKey((data.key?.let { if (it.isNotEmpty()) it else null } ?: return), true)
        }

        override fun onItemAction(key: String?, clickedItem: FilterObject.FilterItem?) {
            clickedItem?.let { onFilterItemPicked(it) }
            // The modals always come from filterInfo, not from the modalFilters field.
            applyModalData(filterInfo?.v2ModalFilters, key, clickedItem)
        }

        override fun onItemRemoved(data: FilterObject.FilterItem) {
            onFilterItemTouched(data)
            // An item with a clickAction goes to onItemClickAction and keeps its key; only items
            // without one have their non-empty key removed, with tracking.
            data.clickAction?.also { onItemClickAction(data) }
                ?: removeAppliedKey(
                    ((data.key
                        ?.let {
                            if (it.isNotEmpty()) it else null
                        }
                        ?: return)),
                    true
                )
        }

        override fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject) {
            setDialogObject(dialogData, false, null)
        }

        fun getSearchQuery(): String?  = searchText

        fun getAppliedKeys(): Set<String> {
            // Returns the base class's backing set itself, typed read-only, so it reflects later
            // additions and removals.
            return appliedKeySet
        }

        /**
         * Does nothing with the action.
         */
        override fun onActionClicked(
            actionData: ActionItemData,
            trackingDataProvider: FilterObject.FilterItem
        ) {

        }
}
